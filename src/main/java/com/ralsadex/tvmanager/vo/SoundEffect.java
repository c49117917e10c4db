/*
 * Selectable sound effects: auto volume control or virtual bass, then MAX.
 */
package com.ralsadex.tvmanager.vo;

public enum SoundEffect {
    EN_TCL_SUDEFFECT_AUTO_VOLUME_CONTROL,
    EN_TCL_SUDEFFECT_VIRTUAL_BASS,
    EN_TCL_SUDEFFECT_MAX
}
