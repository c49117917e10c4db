/*
 * Holds one public audio type, which starts at EN_TCL_AUDIO_TYPE_NORMAL for every new instance.
 */
package com.ralsadex.tvmanager.vo;

public class AudioSettings {
	public AudioType audioType = AudioType.EN_TCL_AUDIO_TYPE_NORMAL;
	
	public AudioSettings() {
		DtsLogoType dtsLogoType = DtsLogoType.EN_TCL_AUDIO_DTS_LOGO_TYPE_NONE;
	}
}
