package com.ralsadex.app.screenshot.vo;

/**
 * A screen area: a, b = x, y of its top left corner; c, d = width, height.
 */
public class ScreenRect {
    public int a;
    public int b;
    public int c;
    public int d;
}
