/*
 * Video mute reasons, each carrying an int flag that getValue returns. Every constant except the
 * last owns one distinct bit, so flags can be OR'd into one mask and each can be tested with &.
 */
package com.ralsadex.tvmanager.vo;

public enum VideoMuteType {

    /**
     * Bits go up by one per constant in order, from 1 << 0 (1) to 1 << 22 (4194304).
     */
    EN_TCL_VIDEO_MUTE_EXTERNAL1(1 << 0),
    EN_TCL_VIDEO_MUTE_EXTERNAL2(1 << 1),
    EN_TCL_VIDEO_MUTE_FACTORY(1 << 2),
    EN_TCL_VIDEO_MUTE_BY_COLOR(1 << 3),
    EN_TCL_VIDEO_MUTE_PVR(1 << 4),
    EN_TCL_VIDEO_MUTE_MHEG(1 << 5),
    EN_TCL_VIDEO_MUTE_SYNC(1 << 6),
    EN_TCL_VIDEO_MUTE_PLAY(1 << 7),
    EN_TCL_VIDEO_MUTE_LOCK(1 << 8),
    EN_TCL_VIDEO_MUTE_ENTERNAL1(1 << 9),
    EN_TCL_VIDEO_MUTE_ENTERNAL2(1 << 10),
    EN_TCL_VIDEO_MUTE_SCAN(1 << 11),
    EN_TCL_VIDEO_MUTE_CHANGE_CHANNEL(1 << 12),
    EN_TCL_VIDEO_MUTE_CHANGE_LINEIN(1 << 13),
    EN_TCL_VIDEO_MUTE_ZOOM(1 << 14),
    EN_TCL_VIDEO_MUTE_HBBTV(1 << 15),
    EN_TCL_VIDEO_MUTE_CHILDREN_LOCK(1 << 16),
    EN_TCL_VIDEO_MUTE_SCART(1 << 17),
    EN_TCL_VIDEO_MUTE_STILL_IMG(1 << 18),
    EN_TCL_VIDEO_MUTE_DECODER(1 << 19),
    EN_TCL_VIDEO_MUTE_APP(1 << 20),
    EN_TCL_VIDEO_MUTE_STR_STD(1 << 21),
    EN_TCL_VIDEO_MUTE_TEST_PATTERN(1 << 22),
    /**
     * 0xFFFFFFFF sets all 32 bits and is -1 as an int, so ANDing a mask with it keeps every flag
     * from bit 0 to bit 22.
     */
    EN_TCL_VIDEO_MUTE_LV_ANY(0xFFFFFFFF);

    private final int value;

    private VideoMuteType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
