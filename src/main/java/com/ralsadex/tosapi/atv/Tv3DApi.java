/*
 * Reads and writes 3D picture settings through a lazily created singleton. Each public getter or
 * setter names one configuration item string and routes it through get3DCfg or set3DCfg, which
 * always use source id 0 from getSourceId. A write calls two natives in sequence, one to set the
 * value and one to update it, and then combines their results. The frame-packing check and the
 * current-video format query call their own natives directly, without an item name or source id.
 */
package com.ralsadex.tosapi.atv;

public class Tv3DApi {

    private static final String TAG = "Tv3DApi";
    /**
     * Lazily created by getInstance and then shared by every caller.
     */
    private static Tv3DApi sInstance;

    private Tv3DApi() {
        // do nothing
    }

    /**
     * The one-argument form fills in the source id from getSourceId, so every public getter reads
     * the configuration for source 0.
     */
    private int get3DCfg(String itemName) {
        return get3DCfg(getSourceId(), itemName);
    }

    private int get3DCfg(int sourceId, String itemName) {
        return get3DCfg_native(sourceId, itemName);
    }

    /**
     * The natives are static, so the singleton instance only serves as the entry point; no
     * per-object state reaches native code.
     */
    private static native int get3DCfg_native(int sourceId, String itemName);

    private static native int get3DModeOfCurrentVideo_native();

    public static Tv3DApi getInstance() {
        if (sInstance == null) {
            synchronized (Tv3DApi.class) {
                if (sInstance == null) {
                    sInstance = new Tv3DApi();
                }
            }
        }

        return sInstance;
    }

    private int getSourceId() {
        // Source id is fixed at 0
        return 0;
    }

    private static native boolean isFramePackingMode_native();

    /**
     * Calls both natives unconditionally, so the update step still runs when the set step returns
     * nonzero. The two results are combined with bitwise OR, so any nonzero result from either
     * step makes the whole result nonzero: 0|0 gives 0, 0|2 gives 2, and 1|2 gives 3. Callers can
     * therefore test only zero versus nonzero, not which step produced it.
     */
    private int set3DCfg(String itemName, int value) {
        int result = 0;

        int sourceId = getSourceId();

        result = set3DCfg_native(sourceId, itemName, value);

        result = result | update3DCfg_native(sourceId, itemName, value);

        return result;
    }

    private static native int set3DCfg_native(int sourceId, String itemName, int value);

    private static native int update3DCfg_native(int sourceId, String itemName, int value);

    public int get3DBrightness() {
        String strBrightness = "grp_3d_brightness";
        return get3DCfg(strBrightness);
    }

    public int get3DColorTemperature() {
        String strColorTemperature = "grp_3d_color_temp";
        return get3DCfg(strColorTemperature);
    }

    public int get3DContrast() {
        String strContrast = "grp_3d_contrast";
        return get3DCfg(strContrast);
    }

    public int get3DDepthMode() {
        String strDepth = "grp_3d_depth";
        return get3DCfg(strDepth);
    }

    /**
     * Asks the native layer about the video currently playing, whereas getDisplayFormat reads the
     * stored grp_3d_display_format item.
     */
    public int get3DDisplayFormatOfCurrentVideo() {
        return get3DModeOfCurrentVideo_native();
    }

    public int get3DGamma() {
        String strGamma = "grp_3d_gamma";
        return get3DCfg(strGamma);
    }

    public int get3DNavigation() {
        String strNavigation = "grp_3d_navigation";
        return get3DCfg(strNavigation);
    }

    public int get3DOutputAspectMode() {
        String strOutputAspect = "grp_3d_output_aspect";
        return get3DCfg(strOutputAspect);
    }

    public int get3DPictureMode() {
        String strPictureMode = "grp_3d_pic_mode";
        return get3DCfg(strPictureMode);
    }

    public int get3DSaturation() {
        String strSaturation = "grp_3d_saturation";
        return get3DCfg(strSaturation);
    }


    /**
     * get3DTo2DMode and get3DTo2D read the same grp_3d_3dto2d item, so both always return the same
     * value.
     */
    public int get3DTo2DMode() {
        String str3DTo2D = "grp_3d_3dto2d";
        return get3DCfg(str3DTo2D);
    }


    public int get3DTo2D() {
        String str3DTo2D = "grp_3d_3dto2d";
        return get3DCfg(str3DTo2D);
    }

    public int getDisplayFormat() {
        String str3DDisplayFormat = "grp_3d_display_format";
        return get3DCfg(str3DDisplayFormat);
    }


    /**
     * Returns the raw stored integer; setLrViewSwitch writes only 1 or 0 to this item.
     */
    public int getLrViewSwitch() {
        String strLRViewSwitch = "grp_3d_lr_view_switch";
        return get3DCfg(strLRViewSwitch);
    }


    public int getSelfAdaptiveDetect() {
        String strSelfDetect = "grp_3d_self_detect";
        return get3DCfg(strSelfDetect);
    }


    public boolean isFramePackingMode() {
        return isFramePackingMode_native();
    }

    public int set3DBrightness(int value) {
        String strBrightness = "grp_3d_brightness";
        return set3DCfg(strBrightness, value);
    }

    public int set3DColorTemperature(int value) {
        String strColorTemp = "grp_3d_color_temp";
        return set3DCfg(strColorTemp, value);
    }


    public int set3DContrast(int value) {
        String strContrast = "grp_3d_contrast";
        return set3DCfg(strContrast, value);
    }


    public int set3DDepthMode(int value) {
        String strDepth = "grp_3d_depth";
        return set3DCfg(strDepth, value);
    }


    public int set3DGamma(int value) {
        String strGamma = "grp_3d_gamma";
        return set3DCfg(strGamma, value);
    }


    public int set3DNavigation(int value) {
        String strNavigation = "grp_3d_navigation";
        return set3DCfg(strNavigation, value);
    }


    public int set3DOutputAspectMode(int value) {
        String strOutputAspect = "grp_3d_output_aspect";
        return set3DCfg(strOutputAspect, value);
    }


    public int set3DPictureMode(int value) {
        String strPictureMode = "grp_3d_pic_mode";
        return set3DCfg(strPictureMode, value);
    }


    public int set3DSaturation(int value) {
        String strSaturation = "grp_3d_saturation";
        return set3DCfg(strSaturation, value);
    }


    public int set3DTo2DMode(int value) {
        String str3DTo2D = "grp_3d_3dto2d";
        return set3DCfg(str3DTo2D, value);
    }


    /**
     * Writes the same grp_3d_3dto2d item as set3DTo2DMode, so a later call to either one
     * overwrites the other.
     */
    public int set3DTo2D(int value) {
        String str3DTo2D = "grp_3d_3dto2d";
        return set3DCfg(str3DTo2D, value);
    }


    public int setDisplayFormat(int value) {
        String str3DDisplayFormat = "grp_3d_display_format";
        return set3DCfg(str3DDisplayFormat, value);
    }


    /**
     * Converts the flag to 1 for true and 0 for false before writing. The local name
     * real3DTo2DValue does not match the item it writes, which is grp_3d_lr_view_switch.
     */
    public int setLrViewSwitch(boolean isLRViewSwitch) {
        String strLRViewSwitch = "grp_3d_lr_view_switch";
        int real3DTo2DValue = isLRViewSwitch ? 1 : 0;
        return set3DCfg(strLRViewSwitch, real3DTo2DValue);
    }


    /**
     * Stores 1 when isSelfAdaptive is true and 0 when it is false, matching what
     * getSelfAdaptiveDetect returns for values written through this method.
     */
    public int setSelfAdaptiveDetect(boolean isSelfAdaptive) {
        String strSelfDetect = "grp_3d_self_detect";
        int realValue = isSelfAdaptive ? 1 : 0;
        return set3DCfg(strSelfDetect, realValue);
    }


}
