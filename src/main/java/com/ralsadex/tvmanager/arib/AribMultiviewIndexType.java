/*
 * Says which multiview index a value refers to: group, video or audio.
 */
package com.ralsadex.tvmanager.arib;

public enum AribMultiviewIndexType {
	EN_TCL_MUTIVIEW_GROUP_INDEX_TYPE,
	EN_TCL_MUTIVIEW_VIDEO_INDEX_TYPE,
	EN_TCL_MUTIVIEW_AUDIO_INDEX_TYPE;
}
