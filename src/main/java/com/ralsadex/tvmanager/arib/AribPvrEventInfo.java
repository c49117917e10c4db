/*
 * Declares no fields or methods; instances carry nothing but their type.
 */
package com.ralsadex.tvmanager.arib;

public class AribPvrEventInfo {
}
