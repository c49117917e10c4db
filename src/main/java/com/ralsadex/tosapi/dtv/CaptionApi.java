/*
 * Wraps the native closed-caption layer behind a lazily created singleton and converts between
 * Java enums and the integers the native methods take and return. Getters call a native method and
 * use its result as an index into the matching enum's values() array. Setters return false on any
 * null argument and otherwise pass ordinal() values down, usually together with an ActionType
 * ordinal. Style data crosses the boundary as a CaptionStyleInfoInner whose ten fields are filled
 * from, and read back into, a CcStyle in one fixed order. The class keeps no Java-side state
 * besides the instance, so every caption setting lives on the native side.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tvmanager.vo.ActionType;
import tvos.tv.TUtils;
import tvos.tv.closedcaption.AnalogCcMode;
import tvos.tv.closedcaption.CcColor;
import tvos.tv.closedcaption.CcFontEdgeStyle;
import tvos.tv.closedcaption.CcFontSize;
import tvos.tv.closedcaption.CcFontStyle;
import tvos.tv.closedcaption.CcMode;
import tvos.tv.closedcaption.CcOpacity;
import tvos.tv.closedcaption.CcPreset;
import tvos.tv.closedcaption.CcStyle;
import tvos.tv.closedcaption.CcStyleFlag;
import tvos.tv.closedcaption.CcVisibleFlag;
import tvos.tv.closedcaption.DigitalCcMode;
import tvos.tv.closedcaption.IsdbSiLangStatus;
import tvos.tv.closedcaption.IsdbSiLanguage;
import tvos.tv.closedcaption.IsdbSiSwitch;
import tvos.tv.impl.CaptionStyleInfoInner;

public class CaptionApi {
    private static final String TAG = "CaptionApi";
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static CaptionApi sInstance;

    /**
     * Most ints exchanged with these natives are enum ordinals, so the declaration order of each
     * Java enum must match the codes the native side uses; reordering constants silently changes
     * meaning.
     */
    private native int captionGetAnalogCCType_native();

    private native int captionGetDigitalCCType_native();

    private native int captionGetIsdbCCLang_native();

    private native int captionGetIsdbCCLangNum_native();

    private native int captionGetIsdbCCState_native();

    private native int captionGetIsdbSILang_native();

    private native int captionGetIsdbSIState_native();

    private native int captionGetPresetMode_native();

    private native CaptionStyleInfoInner captionGetStyle_native();

    private native int captionGetWorkingMode_native();

    private native boolean captionIsAvailable_native();

    private native boolean captionSetCCModuleMode_native(boolean flag);

    public native boolean captionSetIsdbCCLang_native(int actionType, int tclLang);

    public native boolean captionSetIsdbCCState_native(int actionType, int tclSwitch);

    public native boolean captionSetIsdbSILang_native(int actionType, int tclLang);

    public native boolean captionSetIsdbSIState_native(int actionType, int tclSwitch);

    private native boolean captionSetPresetMode_native(int actionType, int presetMode);

    private native boolean captionSetStyle_native(int actionType, int visibleFlag, CaptionStyleInfoInner styleInner);

    private native boolean captionSetVisibility_native(int visibility, boolean flag);

    private native boolean captionSetWorkingMode_native(int actionType, int workMode);

    private native boolean captionSwitchAnalogCC_native(int actionType, int analogCCMode);

    private native boolean captionSwitchDigitalCC_native(int actionType, int digitalCCMode);

    private CaptionApi() {
    }

    /**
     * The outer null test skips the lock once the instance exists, and the inner test under the
     * lock stops two threads that both saw null from each building one.
     */
    public static CaptionApi getInstance() {
        if (sInstance == null) {
            synchronized (CaptionApi.class) {
                if (sInstance == null) {
                    sInstance = new CaptionApi();
                }
            }
        }
        return sInstance;
    }

    public AnalogCcMode getAnalogCCType() {
        // The native result is used directly as an index: 0 gives the first AnalogCcMode constant
        // and 2 the third, while a negative or too-large value throws
        // ArrayIndexOutOfBoundsException instead of returning null.
        return AnalogCcMode.values()[captionGetAnalogCCType_native()];
    }

    public DigitalCcMode getDigitalCCType() {
        return DigitalCcMode.values()[captionGetDigitalCCType_native()];
    }

    public IsdbSiLanguage getIsdbCCLang() {
        return IsdbSiLanguage.values()[captionGetIsdbCCLang_native()];
    }

    public IsdbSiLangStatus getIsdbCCLangNum() {
        return IsdbSiLangStatus.values()[captionGetIsdbCCLangNum_native()];
    }

    public IsdbSiSwitch getIsdbCCState() {
        return IsdbSiSwitch.values()[captionGetIsdbCCState_native()];
    }

    public IsdbSiLanguage getIsdbSILang() {
        return IsdbSiLanguage.values()[captionGetIsdbSILang_native()];
    }

    public IsdbSiSwitch getIsdbSIState() {
        return IsdbSiSwitch.values()[captionGetIsdbSIState_native()];
    }

    public CcPreset getPresetMode() {
        return CcPreset.values()[captionGetPresetMode_native()];
    }

    public CcStyle getStyle() {
        // A null from native is handed straight back to the caller; no default CcStyle is built.
        CaptionStyleInfoInner tmpStyle = captionGetStyle_native();
        if (tmpStyle == null) {
            return null;
        }
        CcStyle ccStyle = new CcStyle();
        // Each value is decoded by position in its enum, in the same field order setStyle writes,
        // so a fontStyle sent as ordinal 1 comes back as CcFontStyle.values()[1].
        ccStyle.fontStyle = CcFontStyle.values()[tmpStyle.a];
        ccStyle.fontSize = CcFontSize.values()[tmpStyle.b];
        ccStyle.fontColor = CcColor.values()[tmpStyle.c];
        ccStyle.fontOpacity = CcOpacity.values()[tmpStyle.d];
        ccStyle.edgeStyle = CcFontEdgeStyle.values()[tmpStyle.e];
        // Colour slots all decode through CcColor and opacity slots through CcOpacity, so the same
        // integer gives the same constant in whichever slot it sits.
        ccStyle.edgeColor = CcColor.values()[tmpStyle.f];
        ccStyle.fgColor = CcColor.values()[tmpStyle.g];
        ccStyle.fgOpacity = CcOpacity.values()[tmpStyle.h];
        ccStyle.bgColor = CcColor.values()[tmpStyle.i];
        ccStyle.bgOpacity = CcOpacity.values()[tmpStyle.j];
        return ccStyle;
    }

    public CcMode getWorkingMode() {
        return CcMode.values()[captionGetWorkingMode_native()];
    }

    public boolean isAvailable() {
        return captionIsAvailable_native();
    }

    public boolean setAnalogCCType(ActionType actionType, AnalogCcMode mode) {
        // Null arguments return false before any native call, so a false result can mean either a
        // rejected argument or a native refusal.
        if (actionType == null || mode == null) {
            return false;
        }
        // Both values are sent as ordinals, so reordering ActionType or AnalogCcMode constants
        // changes what native receives.
        return captionSwitchAnalogCC_native(actionType.ordinal(), mode.ordinal());
    }

    public boolean setCCModuleMode(boolean status) {
        return captionSetCCModuleMode_native(status);
    }

    public boolean setDigitalCCType(ActionType actionType, DigitalCcMode mode) {
        if (actionType == null || mode == null) {
            return false;
        }
        return captionSwitchDigitalCC_native(actionType.ordinal(), mode.ordinal());
    }

    public boolean setIsdbCCLang(ActionType actionType, IsdbSiLanguage lang) {
        if (actionType == null || lang == null) {
            return false;
        }
        return captionSetIsdbCCLang_native(actionType.ordinal(), lang.ordinal());
    }

    public boolean setIsdbCCState(ActionType actionType, IsdbSiSwitch submode) {
        if (actionType == null || submode == null) {
            return false;
        }
        return captionSetIsdbCCState_native(actionType.ordinal(), submode.ordinal());
    }

    public boolean setIsdbSILang(ActionType actionType, IsdbSiLanguage lang) {
        if (actionType == null || lang == null) {
            return false;
        }
        return captionSetIsdbSILang_native(actionType.ordinal(), lang.ordinal());
    }

    public boolean setIsdbSIState(ActionType actionType, IsdbSiSwitch submode) {
        if (actionType == null || submode == null) {
            return false;
        }
        return captionSetIsdbSIState_native(actionType.ordinal(), submode.ordinal());
    }

    public boolean setPresetMode(ActionType actionType, CcPreset presetMode) {
        if (actionType == null || presetMode == null) {
            return false;
        }
        return captionSetPresetMode_native(actionType.ordinal(), presetMode.ordinal());
    }

    public boolean setStyle(ActionType actionType, CcStyleFlag stylesVisible, CcStyle style) {
        // All ten CcStyle fields must be set; one null field returns false without reaching
        // native, so a partial style cannot be sent.
        if (actionType == null || stylesVisible == null || style == null || style.fontStyle == null
                || style.fontSize == null || style.fontColor == null || style.fontOpacity == null
                || style.edgeStyle == null || style.edgeColor == null || style.fgColor == null
                || style.fgOpacity == null || style.bgColor == null || style.bgOpacity == null) {
            return false;
        }
        // Fields are copied in the same order getStyle reads them back, which keeps the two
        // conversions inverse to each other.
        CaptionStyleInfoInner tmpStyle = new CaptionStyleInfoInner();
        tmpStyle.a = style.fontStyle.ordinal();
        tmpStyle.b = style.fontSize.ordinal();
        tmpStyle.c = style.fontColor.ordinal();
        tmpStyle.d = style.fontOpacity.ordinal();
        tmpStyle.e = style.edgeStyle.ordinal();
        tmpStyle.f = style.edgeColor.ordinal();
        tmpStyle.g = style.fgColor.ordinal();
        tmpStyle.h = style.fgOpacity.ordinal();
        tmpStyle.i = style.bgColor.ordinal();
        tmpStyle.j = style.bgOpacity.ordinal();
        // Only the foreground and background values are logged; font and edge values are sent but
        // not logged.
        TUtils.logd(TAG, "bg_opacity:" + tmpStyle.j + " bg_color:" + tmpStyle.i + " fg_opacity:" + tmpStyle.h + " fg_color:" + tmpStyle.g);
        // The visibility flag goes down as getValue() rather than its ordinal, unlike the other
        // enum arguments.
        return captionSetStyle_native(actionType.ordinal(), stylesVisible.getValue(), tmpStyle);
    }

    /**
     * Takes no ActionType, unlike the other setters; a null flag returns false and the boolean is
     * passed through unchanged.
     */
    public boolean setVisibility(CcVisibleFlag cbVisibleFlag, boolean visible) {
        if (cbVisibleFlag == null) {
            return false;
        }
        return captionSetVisibility_native(cbVisibleFlag.getValue(), visible);
    }

    public boolean setWorkingMode(ActionType actionType, CcMode mode) {
        if (actionType == null || mode == null) {
            return false;
        }
        return captionSetWorkingMode_native(actionType.ordinal(), mode.ordinal());
    }
}
