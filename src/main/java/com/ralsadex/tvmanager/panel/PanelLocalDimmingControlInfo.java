/*
 * Declares an empty type in the panel package, with no fields or methods.
 */
package com.ralsadex.tvmanager.panel;

public class PanelLocalDimmingControlInfo {
}
