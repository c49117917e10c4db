/*
 * System modes, ending with EN_MAX at ordinal 3, after three other constants.
 */
package com.ralsadex.tvmanager.vo;

public enum SystemMode {

    EN_HOME,
    EN_SHOP,
    EN_SHOP_WITH_DEMO,
    EN_MAX,
}
