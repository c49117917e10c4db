/*
 * Defines the string keys and integer option codes for the picture, sound and 3D settings. Each
 * key is a group prefix joined to a setting name, so CFG_TYPE_BRIGHTNESS is "grp_video_brightness"
 * and CFG_TYPE_3D_BRIGHTNESS is "grp_3d_brightness". Every part is a compile-time constant, so the
 * joined strings are constants too and can serve as switch case labels. The integer codes form
 * small runs that start at 0, each member one more than the one before, and many runs close with a
 * MAX entry equal to the run's count. Different runs reuse the same numbers, so a code only has
 * meaning beside the setting it was read for.
 */
package com.ralsadex.tosapi.common;

public class ConfigType {
    /**
     * Every key below starts with one of these three prefixes. Callers compiled against an old
     * prefix keep the inlined old string until they are rebuilt.
     */
    public static final String VIDEO = "grp_video_";
    public static final String AUDIO = "grp_audio_";
    public static final String ThreeD = "grp_3d_";

	/**
	 * Video keys. CFG_TYPE_PIC_MODE resolves to "grp_video_pic_mode", which differs from the 3D
	 * key CFG_TYPE_PICTURE_MODE ("grp_3d_pic_mode") although both end in pic_mode.
	 */
	public static final String CFG_TYPE_PIC_MODE = VIDEO + "pic_mode";
	public static final String CFG_TYPE_BACKLIGHT = VIDEO + "backlight";
	public static final String CFG_TYPE_BACKLIGHT_EXT = VIDEO + "backlight_ex";
	public static final String CFG_TYPE_BRIGHTNESS = VIDEO + "brightness";
	public static final String CFG_TYPE_CONTRAST = VIDEO + "contrast";
	public static final String CFG_TYPE_HUE = VIDEO + "hue";
	public static final String CFG_TYPE_SATURATION = VIDEO + "saturation";
	public static final String CFG_TYPE_SHARPNESS = VIDEO + "sharpness";
	public static final String CFG_TYPE_COLOR_TEMP = VIDEO + "color_temp";
	public static final String CFG_TYPE_GAMMA = VIDEO + "gamma";
	/**
	 * The *_MODE names end in whiteBalanceR/G/B and the *_OFFSET names end in
	 * whiteBalanceROffset/GOffset/BOffset, which gives six distinct keys.
	 */
	public static final String CFG_TYPE_WHITE_BLANCE_R_MODE = VIDEO + "whiteBalanceR";
	public static final String CFG_TYPE_WHITE_BLANCE_G_MODE = VIDEO + "whiteBalanceG";
	public static final String CFG_TYPE_WHITE_BLANCE_B_MODE = VIDEO + "whiteBalanceB";
	public static final String CFG_TYPE_WHITE_BLANCE_R_OFFSET = VIDEO + "whiteBalanceROffset";
	public static final String CFG_TYPE_WHITE_BLANCE_G_OFFSET = VIDEO + "whiteBalanceGOffset";
	public static final String CFG_TYPE_WHITE_BLANCE_B_OFFSET = VIDEO + "whiteBalanceBOffset";
	public static final String CFG_TYPE_PIC_VIEW = VIDEO + "pic_view";
	public static final String CFG_TYPE_PIC_TYPE = VIDEO + "pic_type";
	/**
	 * Sits among the video keys but takes the 3D prefix, giving "grp_3d_depth".
	 */
	public static final String CFG_TYPE_DEPTH = ThreeD + "depth";
	public static final String CFG_TYPE_FLESH_TONE_MODE = VIDEO + "fleshTone";
	public static final String CFG_TYPE_BLACK_STRETCH_MODE = VIDEO + "blackStretchMode";
	public static final String CFG_TYPE_DE_CONTOUR_LEVEL = VIDEO + "deContourLevel";
	public static final String CFG_TYPE_MPEG_NR_MODE = VIDEO + "mpegNRMode";
	public static final String CFG_TYPE_RGB_MODE = VIDEO + "rgbMode";
	public static final String CFG_TYPE_DCC = VIDEO + "dcc";
	public static final String CFG_TYPE_COLOR_ENHANCE = VIDEO + "colorEnhance";
	public static final String CFG_TYPE_NOISE_REDUCTION_MODE = VIDEO + "noiseReductionMode";
	public static final String CFG_TYPE_FILM_MODE_ENABLE = VIDEO + "filmModeEnable";
	public static final String CFG_TYPE_AUTO_VIDEO_FORMAT = VIDEO + "autoVideoFormat";
	public static final String CFG_TYPE_BLUR_LEVEL = VIDEO + "blurLevel";
	public static final String CFG_TYPE_JUDDER_LEVEL = VIDEO + "judderLevel";
	public static final String CFG_TYPE_OVER_SCAN_ENABLE = VIDEO + "overScanEnable";
	public static final String CFG_TYPE_ENERGY_SAVING = VIDEO + "energySaving";
	public static final String CFG_TYPE_RATIO = VIDEO + "ratio";
	public static final String CFG_TYPE_GAMEE_MODE = VIDEO + "gameMode";
	public static final String CFG_TYPE_MEMC = VIDEO + "memc";
	public static final String CFG_TYPE_AVSYNC_TIMEOUT = VIDEO + "avSyncTimeout";
	public static final String CFG_TYPE_MOTION_TOTAL = VIDEO + "motionTotal";
	public static final String CFG_TYPE_PC_CLOCK = VIDEO + "pc_clock";

	/**
	 * CFG_TYPE_SHARP ("grp_video_sharp") is a separate key from CFG_TYPE_SHARPNESS
	 * ("grp_video_sharpness"), so the two strings do not collide.
	 */
	public static final String CFG_TYPE_SHARP = VIDEO + "sharp";
	public static final String CFG_TYPE_BACKLIGHT_ENABLE = VIDEO + "backlight_enable";

	public static final String CFG_TYPE_GRAPHIC_BACKLIGHT = VIDEO + "graphic_backlight";
	public static final String CFG_TYPE_PC_HPOS = VIDEO + "pc_hpos";
	public static final String CFG_TYPE_PC_VPOS = VIDEO + "pc_vpos";
	public static final String CFG_TYPE_PC_PHASE = VIDEO + "pc_phase";
	public static final String CFG_TYPE_PQDEMO_MODE = VIDEO + "pqdemo_mode";
	/**
	 * Audio keys. The two KTV entries also use the audio prefix, so CFG_KTV_MIC is
	 * "grp_audio_mic_volume".
	 */
	public static final String CFG_KTV_MP3 = AUDIO + "mp3_volume";
	public static final String CFG_KTV_MIC = AUDIO + "mic_volume";
	public static final String CFG_SRS = AUDIO + "srs";
	public static final String CFG_BALANCE = AUDIO + "balance";
	public static final String CFG_VOLUME = AUDIO + "volume";
	public static final String CFG_MAX_VOLUME = AUDIO + "max_volume";
	/**
	 * The split over two lines does not change the result, which is still one constant,
	 * "grp_audio_dtv_stereo_sound_mode".
	 */
	public static final String CFG_AUDIO_DTV_STEREO_SOUND_MODE = AUDIO
			+ "dtv_stereo_sound_mode";
	public static final String CFG_AUDIO_AUDIO_LANGUAGE_INFO = AUDIO
			+ "language_info";
	public static final String CFG_AUDIO_AUDIO_FORMAT = AUDIO + "audio_format";
	public static final String CFG_AUDIO_SPDIF_DELAY = AUDIO + "spdif_delay";
	public static final String CFG_AUDIO_DTV_AUDIO_DELAY = AUDIO + "dtv_audio_delay";
	public static final String CFG_AUDIO_MODE = AUDIO + "audio_mode";
	public static final String CFG_AUDIO_SCENE = AUDIO + "audio_scene";
	public static final String CFG_AUDIO_MUTE = AUDIO + "mute";
	public static final String CFG_AUDIO_DESCRIPTION = AUDIO + "description";
	public static final String CFG_ATMOS_ENABLED = AUDIO + "atmos_enabled";
	public static final String CFG_AUDIO_DESCRIPTION_MIX_LEVEL = AUDIO
			+ "description_mix_level";
	public static final String CFG_VIRTUAL_BASS = AUDIO + "virtual_bass";
	public static final String CFG_SPEAKER = AUDIO + "speaker";
	public static final String CFG_AVC_VOLUME = AUDIO + "avc_volume";
	public static final String CFG_SPDIF_OUT = AUDIO + "spdif_out";
	public static final String CFG_AUDIO_WIDE_STEREO = AUDIO + "wide_stereo";
	/**
	 * Each equalizer band label is part of the key text, for example "grp_audio_eq_1KHZ_type".
	 */
	public static final String CFG_AUDIO_EQ_100HZ_TYPE = AUDIO + "eq_100HZ_type";
	public static final String CFG_AUDIO_EQ_300HZ_TYPE = AUDIO + "eq_300HZ_type";
	public static final String CFG_AUDIO_EQ_1KHZ_TYPE = AUDIO + "eq_1KHZ_type";
	public static final String CFG_AUDIO_EQ_3KHZ_TYPE = AUDIO + "eq_3KHZ_type";
	public static final String CFG_AUDIO_EQ_10KHZ_TYPE = AUDIO + "eq_10KHZ_type";
	/**
	 * These three follow the audio keys but are built from the video prefix, so they resolve to
	 * "grp_video_light_sensor", "grp_video_nature_light" and "grp_video_panel_mode".
	 */
	public static final String CFG_TYPE_LIGHT_SENSOR = VIDEO + "light_sensor";
	public static final String CFG_TYPE_NATURE_LIGHT = VIDEO + "nature_light";
	public static final String CFG_TYPE_PANEL_MODE = VIDEO + "panel_mode";

    /**
     * 3D keys. Several reuse a video setting name under the 3D prefix, so CFG_TYPE_3D_GAMMA
     * ("grp_3d_gamma") and CFG_TYPE_GAMMA ("grp_video_gamma") are different keys.
     */
    public static final String CFG_TYPE_PICTURE_MODE = ThreeD + "pic_mode";
    public static final String CFG_TYPE_3D_COLOR_TEMP = ThreeD + "color_temp";
    public static final String CFG_TYPE_3D_BRIGHTNESS = ThreeD + "brightness";
    public static final String CFG_TYPE_3D_CONTRAST = ThreeD + "contrast";
    public static final String CFG_TYPE_3D_SATURATION = ThreeD + "saturation";
    public static final String CFG_TYPE_3D_GAMMA = ThreeD + "gamma";
    public static final String CFG_TYPE_3D_NAVIGATION = ThreeD + "navigation";

    public static final String CFG_TYPE_DISPLAY_FORMAT = ThreeD + "display_format";
    public static final String CFG_TYPE_OUTPUT_ASPECT_MODE = ThreeD + "output_aspect";
    public static final String CFG_TYPE_LR_VIEW_SWITCH = ThreeD + "lr_view_switch";
    public static final String CFG_TYPE_3Dto2D = ThreeD + "3dto2d";

    public static final String CFG_TYPE_SELF_DETECT = ThreeD + "self_detect";

	/**
	 * Aspect codes run from 0 to 2. ASPECT_MAX is 3, the count of codes before it, so a valid
	 * value v satisfies 0 <= v < ASPECT_MAX.
	 */
	public static final int ASPECT_AUTO = 0x00;
	public static final int ASPECT_16X9 = (ASPECT_AUTO + 1);
	public static final int ASPECT_4X3 = (ASPECT_16X9 + 1);
	public static final int ASPECT_MAX = (ASPECT_4X3 + 1);

	/**
	 * These action codes are set as literals rather than chained. ACT_EXEC_SAVE is a third value,
	 * 2, not a bit combination of the other two, since 0 | 1 would give 1.
	 */
	public static final int ACT_EXEC = 0;
	public static final int ACT_SAVE = 1;
	public static final int ACT_EXEC_SAVE = 2;

	/**
	 * Consecutive codes 0 to 4 with no MAX entry, so MSG_TO_DBC_DEFAULT is 4.
	 */
	public static final int MSG_TO_DBC_GRAPHIC = 0x00;
	public static final int MSG_TO_DBC_TV = (MSG_TO_DBC_GRAPHIC + 1);
	public static final int MSG_TO_DBC_NO_SIGNAL = (MSG_TO_DBC_TV + 1);
	public static final int MSG_TO_DBC_HAS_SIGNAL = (MSG_TO_DBC_NO_SIGNAL + 1);
	public static final int MSG_TO_DBC_DEFAULT = (MSG_TO_DBC_HAS_SIGNAL + 1);

	/*********************************
	 * VideoManager
	 *********************************/
	public static final int COLOR_TEMP_STANDARD = 0x00;
	/**
	 * With STANDARD at 0, COOL is 1, WARM 2, PERSONAL 3 and COLOR_TEMP_MAX 4. The 3D run further
	 * down stops at WARM, so its MAX is 3.
	 */
	public static final int COLOR_TEMP_COOL = (COLOR_TEMP_STANDARD + 1);
	public static final int COLOR_TEMP_WARM = (COLOR_TEMP_COOL + 1);
	public static final int COLOR_TEMP_PERSONAL=  (COLOR_TEMP_WARM + 1);
	public static final int COLOR_TEMP_MAX = (COLOR_TEMP_PERSONAL + 1);


	/**
	 * Picture modes run 0 to 4 in the order STANDARD, VIVID, MILD, USER, STUDIO, and PIC_MODE_MAX
	 * is 5. Inserting a mode in the middle shifts every later value by one.
	 */
	public static final int PIC_MODE_STANDARD = 0x00;
	public static final int PIC_MODE_VIVID = (PIC_MODE_STANDARD + 1);
	public static final int  PIC_MODE_MILD = (PIC_MODE_VIVID + 1);
	public static final int PIC_MODE_USER = (PIC_MODE_MILD + 1);
	public static final int PIC_MODE_STUDIO = (PIC_MODE_USER + 1);
	public static final int PIC_MODE_MAX = (PIC_MODE_STUDIO + 1);

	public static final int PIC_VIEW_FULL = 0x00;
	public static final int PIC_VIEW_NORMAL = (PIC_VIEW_FULL + 1);
	public static final int PIC_VIEW_MAX = (PIC_VIEW_NORMAL + 1);

	/**
	 * This two-entry run is separate from the PIC_MODE run: here PIC_USER is 1, while
	 * PIC_MODE_USER is 3.
	 */
	public static final int PIC_STANDARD = 0x00;
	public static final int PIC_USER = (PIC_STANDARD + 1);
	public static final int PIC_MAX = (PIC_USER + 1);

	/**
	 * De-contour levels run 0 to 2 with MAX 3. The MPEG NR, RGB and energy saving runs below each
	 * hold four codes, so their MAX is 4.
	 */
	public static final int PIC_DE_CONTOUR_LEVEL_OFF = 0x00;
	public static final int PIC_DE_CONTOUR_LEVEL_LOW = (PIC_DE_CONTOUR_LEVEL_OFF + 1);
	public static final int PIC_DE_CONTOUR_LEVEL_HIGH = (PIC_DE_CONTOUR_LEVEL_LOW + 1);
	public static final int PIC_DE_CONTOUR_LEVEL_MAX = (PIC_DE_CONTOUR_LEVEL_HIGH + 1);

	public static final int PIC_MPEG_NR_OFF = 0x00;
	public static final int PIC_MPEG_NR_LOW = (PIC_MPEG_NR_OFF + 1);
	public static final int PIC_MPEG_NR_MIDDLE = (PIC_MPEG_NR_LOW + 1);
	public static final int PIC_MPEG_NR_HIGH = (PIC_MPEG_NR_MIDDLE + 1);
	public static final int PIC_MPEG_NR_MAX = (PIC_MPEG_NR_HIGH + 1);

	public static final int PIC_RGB_OFF = 0x00;
	public static final int PIC_RGB_RED_ONLY = (PIC_RGB_OFF + 1);
	public static final int PIC_RGB_GREEN_ONLY = (PIC_RGB_RED_ONLY + 1);
	public static final int PIC_RGB_BLUE_ONLY = (PIC_RGB_GREEN_ONLY + 1);
	public static final int PIC_RGB_MAX = (PIC_RGB_BLUE_ONLY + 1);

	public static final int PIC_ENERGY_SAVING_OFF = 0x00;
	public static final int PIC_ENERGY_SAVING_LOW = (PIC_ENERGY_SAVING_OFF + 1);
	public static final int PIC_ENERGY_SAVING_HIGH = (PIC_ENERGY_SAVING_LOW + 1);
	public static final int PIC_ENERGY_SAVING_HDR = (PIC_ENERGY_SAVING_HIGH + 1);
	public static final int PIC_ENERGY_SAVING_MAX = (PIC_ENERGY_SAVING_HDR + 1);

	public static final int PIC_BLACK_OFF = 0x00;
	public static final int PIC_BLACK_LOW = (PIC_BLACK_OFF + 1);
	public static final int PIC_BLACK_HIGH = (PIC_BLACK_LOW + 1);
	public static final int PIC_BLACK_MAX = (PIC_BLACK_HIGH + 1);

	/**
	 * Noise reduction adds an AUTO step after HIGH, so AUTO is 4 and PIC_NOISE_REDUCTION_MAX is 5,
	 * one more than in the MPEG NR run.
	 */
	public static final int PIC_NOISE_REDUCTION_OFF = 0x00;
	public static final int PIC_NOISE_REDUCTION_LOW = (PIC_NOISE_REDUCTION_OFF + 1);
	public static final int PIC_NOISE_REDUCTION_MIDDLE = (PIC_NOISE_REDUCTION_LOW + 1);
	public static final int PIC_NOISE_REDUCTION_HIGH = (PIC_NOISE_REDUCTION_MIDDLE + 1);
	public static final int PIC_NOISE_REDUCTION_AUTO = (PIC_NOISE_REDUCTION_HIGH + 1);
	public static final int PIC_NOISE_REDUCTION_MAX = (PIC_NOISE_REDUCTION_AUTO + 1);

	/**
	 * Fifteen ratio codes run from AUTO at 0 to DOT_BY_DOT at 14, with RATIO_MAX at 15. Tracing
	 * the chain gives RATIO_14X9_ZOOM 5 and RATIO_14X9 8, so the two 14X9 entries are not
	 * adjacent.
	 */
	public static final int RATIO_AUTO = 0x00;
	public static final int RATIO_16X9 = (RATIO_AUTO + 1);
	public static final int RATIO_4X3 = (RATIO_16X9 + 1);
	public static final int RATIO_SUPERLIVE = (RATIO_4X3 + 1);
	public static final int RATIO_CINERAMA = (RATIO_SUPERLIVE + 1);
	public static final int RATIO_14X9_ZOOM = (RATIO_CINERAMA + 1);
	public static final int RATIO_16X9_ZOOM = (RATIO_14X9_ZOOM + 1);
	public static final int RATIO_16X9_ZOOMUP = (RATIO_16X9_ZOOM + 1);
	public static final int RATIO_14X9 = (RATIO_16X9_ZOOMUP + 1);
	public static final int RATIO_STRETCH_ZOOM = (RATIO_14X9 + 1);
	public static final int RATIO_WIDE_ZOOM = (RATIO_STRETCH_ZOOM + 1);
	public static final int RATIO_ZOOM_2 = (RATIO_WIDE_ZOOM + 1);
	public static final int RATIO_WIDE_ZOOM2 = (RATIO_ZOOM_2 + 1);
	public static final int RATIO_NATIVE = (RATIO_WIDE_ZOOM2 + 1);
	public static final int RATIO_DOT_BY_DOT = (RATIO_NATIVE + 1);
	public static final int RATIO_MAX = (RATIO_DOT_BY_DOT + 1);

	/**
	 * MEMC codes run 0 to 5 and end at MEMC_24PFILM, with no MAX entry giving the count.
	 */
	public static final int MEMC_OFF = 0x00;
	public static final int MEMC_LOW = (MEMC_OFF + 1);
	public static final int MEMC_MIDDLE = (MEMC_LOW + 1);
	public static final int MEMC_HIGH = (MEMC_MIDDLE + 1);
	public static final int MEMC_CUSTOMER = (MEMC_HIGH + 1);
	public static final int MEMC_24PFILM = (MEMC_CUSTOMER + 1);

	/**
	 * PIC_TYPE_PC is 2 and PIC_TYPE_MAX is 3.
	 */
	public static final int PIC_TYPE_AUTO = 0x00;
	public static final int PIC_TYPE_VIDEO = (PIC_TYPE_AUTO + 1);
	public static final int PIC_TYPE_PC = (PIC_TYPE_VIDEO + 1);
	public static final int PIC_TYPE_MAX = (PIC_TYPE_PC + 1);

	public static final int FINE_TUNE_UP = 0x00;
	public static final int FINE_TUNE_DOWN = (FINE_TUNE_UP + 1);
	public static final int FINE_TUNE_MAX = (FINE_TUNE_DOWN + 1);

	/**
	 * HDMI_EDID_V2_0 is 2. This run closes with HDMI_EDID_NUM, which is 3, instead of a MAX name.
	 */
	public static final int HDMI_EDID_AUTO = 0x00;
	public static final int HDMI_EDID_V1_4 = (HDMI_EDID_AUTO + 1);
	public static final int HDMI_EDID_V2_0= (HDMI_EDID_V1_4 + 1);
	public static final int HDMI_EDID_NUM = (HDMI_EDID_V2_0 + 1);

	public static final int PANEL_MODE_4K2K = 0x00;
	public static final int PANEL_MODE_NORMAL = (PANEL_MODE_4K2K + 1);
	public static final int PANEL_MODE_MAX = (PANEL_MODE_NORMAL + 1);

	/**
	 * OFF takes 0, so T3DTO2D_LEFT is 1, RIGHT 2 and MAX 3.
	 */
	public static final int T3DTO2D_OFF = 0x00;
	public static final int T3DTO2D_LEFT  = (T3DTO2D_OFF + 1);
	public static final int T3DTO2D_RIGHT = (T3DTO2D_LEFT + 1);
	public static final int T3DTO2D_MAX = (T3DTO2D_RIGHT + 1);

	/*********************************
	 * AudioManager
	 *********************************/
	public static final int KTV_MP3_VOLUME = 0x00;
	/**
	 * KTV_MIC_VOLUEM is 1, next after KTV_MP3_VOLUME at 0.
	 */
	public static final int KTV_MIC_VOLUEM = (KTV_MP3_VOLUME + 1);

	/**
	 * The on/off pairs put ON at 0 and OFF at 1, the reverse of a boolean. SRS_ON, AVC_VOLUME_ON
	 * and AUDIO_MUTE_ON are each 0, so a test like value != 0 selects OFF.
	 */
	public static final int SRS_ON = 0x00;
	public static final int SRS_OFF = (SRS_ON + 1);

	public static final int AVC_VOLUME_ON = 0x00;
	public static final int AVC_VOLUME_OFF = (AVC_VOLUME_ON + 1);
	/*********************************
	 * AudioManager
	 *********************************/
	public static final int SPDIF_OUT_OFF = 0x00;
	/**
	 * SPDIF output codes run 0 to 3, ending with PASSTHROUGH at 3, with no MAX entry.
	 */
	public static final int SPDIF_OUT_PCM = (SPDIF_OUT_OFF + 1);
	public static final int SPDIF_OUT_AUTO = (SPDIF_OUT_PCM + 1);
	public static final int SPDIF_OUT_PASSTHROUGH = (SPDIF_OUT_AUTO + 1);

	/**
	 * Eleven sound modes run from STANDARD at 0 to LIVE at 10; for example, AUDIO_MODE_GAME is 7
	 * and AUDIO_MODE_SPORT is 8.
	 */
	public static final int AUDIO_MODE_STANDARD = 0x00;
	public static final int AUDIO_MODE_MUSIC = (AUDIO_MODE_STANDARD + 1);
	public static final int AUDIO_MODE_MOVIE = (AUDIO_MODE_MUSIC + 1);
	public static final int AUDIO_MODE_NEWS = (AUDIO_MODE_MOVIE + 1);
	public static final int AUDIO_MODE_USER = (AUDIO_MODE_NEWS + 1);
	public static final int AUDIO_MODE_SUBWOOFER = (AUDIO_MODE_USER + 1);
	public static final int AUDIO_MODE_STADIUM = (AUDIO_MODE_SUBWOOFER + 1);
	public static final int AUDIO_MODE_GAME = (AUDIO_MODE_STADIUM + 1);
	public static final int AUDIO_MODE_SPORT = (AUDIO_MODE_GAME + 1);
	public static final int AUDIO_MODE_SMART = (AUDIO_MODE_SPORT + 1);
	public static final int AUDIO_MODE_LIVE = (AUDIO_MODE_SMART + 1);

	public static final int AUDIO_SCENE_DESKTOP = 0x00;
	public static final int AUDIO_SCENE_HANGUP = (AUDIO_SCENE_DESKTOP + 1);
	public static final int AUDIO_SCENE_USER = (AUDIO_SCENE_HANGUP + 1);

	/**
	 * The mute pair keeps the same ON-is-0 layout, so muted is 0 and unmuted is 1.
	 */
	public static final int AUDIO_MUTE_ON = 0x00;
	public static final int AUDIO_MUTE_OFF = (AUDIO_MUTE_ON + 1);

	/*********************************
	 * 3DManager
	 *********************************/
	public static final int COLOR_TEMP_3D_STANDARD = 0x00;
	/**
	 * 3D colour temperatures run 0 to 2 with MAX 3; unlike the video run, there is no PERSONAL
	 * entry.
	 */
	public static final int COLOR_TEMP_3D_COOL = (COLOR_TEMP_3D_STANDARD + 1);
	public static final int COLOR_TEMP_3D_WARM = (COLOR_TEMP_3D_COOL + 1);
	public static final int COLOR_TEMP_3D_MAX = (COLOR_TEMP_3D_WARM + 1);

	/**
	 * 3D formats run from NONE at 0 to ALTERNATIVE at 9, with FORMAT_MAX at 10. FORMAT_AUTO is 6,
	 * so it falls between the fixed layouts rather than at either end.
	 */
	public static final int FORMAT_NONE = 0x00;
	public static final int FORMAT_SIDE_BY_SIDE = (FORMAT_NONE + 1);
	public static final int FORMAT_TOP_BOTTOM = (FORMAT_SIDE_BY_SIDE +1);
	public static final int FORMAT_FRAME_PACKING = (FORMAT_TOP_BOTTOM +1);
	public static final int FORMAT_LINE_ALTERNATIVE = (FORMAT_FRAME_PACKING +1);
	public static final int FORMAT_2DTO3D = (FORMAT_LINE_ALTERNATIVE +1);
	public static final int FORMAT_AUTO = (FORMAT_2DTO3D +1);
	public static final int FORMAT_CHECK_BOARD = (FORMAT_AUTO +1);
	public static final int FORMAT_PIXEL_ALTERNATIVE = (FORMAT_CHECK_BOARD +1);
	public static final int FORMAT_ALTERNATIVE = (FORMAT_PIXEL_ALTERNATIVE +1);
	public static final int FORMAT_MAX = (FORMAT_ALTERNATIVE + 1);

	/**
	 * Three codes with no MAX: OFF 0, ON 1 and NORMAL 2, so NORMAL is a third value distinct from
	 * ON.
	 */
	public static final int MIXED_DIMMING_MODE_OFF = 0x00;
	public static final int MIXED_DIMMING_MODE_ON = (MIXED_DIMMING_MODE_OFF + 1);
	public static final int MIXED_DIMMING_MODE_NORMAL = (MIXED_DIMMING_MODE_ON + 1);

	/**
	 * Navigation codes run 0 to 3, and the closing entry T3D_NAVIGATION_MAXL equals 4.
	 */
	public static final int T3D_NAVIGATION_MANAUL = 0x00;
	public static final int T3D_NAVIGATION_AUTO = (T3D_NAVIGATION_MANAUL + 1);
	public static final int T3D_NAVIGATION_SEMI_AUTO = (T3D_NAVIGATION_AUTO + 1);
	public static final int T3D_NAVIGATION_AUTO_3D_TO_2D = (T3D_NAVIGATION_SEMI_AUTO + 1);
	public static final int T3D_NAVIGATION_MAXL = (T3D_NAVIGATION_AUTO_3D_TO_2D + 1);

	/**
	 * DCC_DISENABLE is 0 and DCC_ENABLE is 1, the usual boolean order, unlike the SRS, AVC and
	 * mute pairs.
	 */
	public static final int DCC_DISENABLE = 0x00;
	public static final int DCC_ENABLE = (DCC_DISENABLE + 1);
}
