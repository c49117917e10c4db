/*
 * Holds four fixed int identifiers as compile-time constants that other code can refer to by name.
 */
package com.ralsadex.uicompat;

public final class ResourceIds {
    public static final int ID_FIRST = 2131820744;
    public static final int ID_SECOND = 2131821061;
    public static final int ID_THIRD = 2131821062;
    public static final int ID_FOURTH = 2131821063;
}
