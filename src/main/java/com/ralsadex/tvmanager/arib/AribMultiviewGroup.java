package com.ralsadex.tvmanager.arib;

/**
 * @hide
 */

public class AribMultiviewGroup {
}
