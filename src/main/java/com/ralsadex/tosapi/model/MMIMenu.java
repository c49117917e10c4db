package com.ralsadex.tosapi.model;

/**
 * An MMI menu or list of the CI card; the native side fills it.
 */
public class MMIMenu {
    private String title = "";
    private String subtitle = "";
    private String bottom = "";
    private String[] itemList = new String[0];

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getBottom() {
        return bottom;
    }

    public String[] getItemList() {
        return itemList;
    }
}
