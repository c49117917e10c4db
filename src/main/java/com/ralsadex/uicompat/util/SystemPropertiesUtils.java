/*
 * Wraps the hidden SystemProperties.getInt, which returns defaultValue for an unset or unparsable
 * key.
 */
package com.ralsadex.uicompat.util;

import android.os.SystemProperties;

public class SystemPropertiesUtils {

    public static int getInt(String key, int defaultValue) {
        return SystemProperties.getInt(key, defaultValue);
    }
}
