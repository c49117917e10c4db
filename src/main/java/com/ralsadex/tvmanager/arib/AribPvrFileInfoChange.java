/*
 * Has no members of its own; an instance holds no data.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrFileInfoChange {
}
