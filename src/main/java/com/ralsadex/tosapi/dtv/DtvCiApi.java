/*
 * Singleton facade that passes CI, MMI, HC and OP requests to static native methods, one native
 * per public method. Most methods pass their arguments through and return the native int or String
 * unchanged. Only clearOPChannels, isOPExisted, exitHC and getHCStatus translate values, between
 * native ints and booleans or enum ordinals. The MMI methods work in pairs: getMMIMenu and
 * getMMIEnq fill a caller-supplied model object, and answerMenu, backMenu and answerEnq send the
 * reply.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.MMIEnq;
import com.ralsadex.tosapi.model.MMIMenu;
import com.ralsadex.tvmanager.vo.CiHcExitMode;
import com.ralsadex.tvmanager.vo.CiHcState;

public class DtvCiApi {
    private static final String TAG = "DtvCiApi";
    /**
     * Lazily created by getInstance. Every native is static, so the instance carries no state of
     * its own.
     */
    private static DtvCiApi sInstance;

    private static native int answerMMIEnq_native(boolean flag, String string);

    private static native int answerMMIMenu_native(int choice);

    private static native int cancelInstallOP_native(int flag);

    private static native int clearOPChannels_native();

    private static native int closeMMI_native();

    private static native int enterMMI_native();

    private static native int eraseCert_native();

    private static native int exitHC_native(int exitMode);

    private static native int getAICount_native();

    private static native String getAIName_native(int ai_index);

    private static native int getCAMUpgrStatus_native();

    private static native int getCIEnableMode_native();

    private static native String getCertCustomCode_native();

    private static native int getHCStatus_native();

    private static native int getMMIEnq_native(int ai_index, MMIEnq mmiEnq);

    private static native int getMMIMenu_native(int ai_index, MMIMenu mmiMenu);

    private static native String getOPName_native();

    private static native int getZiggoCbctStatus_native();

    private static native int getZiggoItvStatus_native();

    private static native int handleOPChannelUpdate_native();

    private static native int handleOPNITUpdate_native();

    private static native int isCamInsert_native();

    private static native int isOPExisted_native();

    private static native int isScreenCaptureAllowed_native();

    private static native int prepareAIPoweroff_native();

    private static native int resendCIMessage_native();

    private static native int setCIEnableMode_native(boolean arg0);

    private static native int setCIMessageResendFlag_native(int arg0, boolean flag);

    private static native int stopAIHds_native();

    private static native int updateCert_native(int arg0, String string);

    private DtvCiApi() {
    }

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops a second
     * construction when two threads both pass the outer check before either takes the lock.
     */
    public static DtvCiApi getInstance() {
        if (sInstance == null) {
            synchronized (DtvCiApi.class) {
                if (sInstance == null) {
                    sInstance = new DtvCiApi();
                }
            }
        }
        return sInstance;
    }

    public int answerEnq(String ansStr) {
        // The flag is always true here, so no method in this class sends the native a false
        // enquiry answer.
        return answerMMIEnq_native(true, ansStr);
    }

    public int answerMenu(int index) {
        return answerMMIMenu_native(index);
    }

    /**
     * Uses the same native as answerMenu with choice 0, so answerMenu(0) has the same effect as
     * going back.
     */
    public int backMenu() {
        return answerMMIMenu_native(0);
    }

    public int cancelInstallOP(int flag) {
        return cancelInstallOP_native(flag);
    }

    public boolean clearOPChannels() {
        // True only when the native returns exactly 0. Any other code, positive or negative, gives
        // false.
        return (clearOPChannels_native() == 0);
    }

    public int closeCIMMI() {
        return closeMMI_native();
    }

    public int enterMenu() {
        return enterMMI_native();
    }

    public int eraseCert() {
        return eraseCert_native();
    }

    public int exitHC(CiHcExitMode mode) {
        // A null mode returns 0 without calling the native, so callers cannot tell a skipped call
        // from a native result of 0.
        if (mode != null) {
            // The exit mode is sent as its ordinal, so the order of the CiHcExitMode constants
            // must match the native numbering.
            return exitHC_native(mode.ordinal());
        }
        return 0;
    }

    public int getAICount() {
        return getAICount_native();
    }

    public String getAIName(int aiIndex) {
        return getAIName_native(aiIndex);
    }

    public int getCAMUpgrStatus() {
        return getCAMUpgrStatus_native();
    }

    public int getCIEnableMode() {
        return getCIEnableMode_native();
    }

    public int getCardState() {
        // Returns the raw isCamInsert_native code, with no conversion to boolean.
        return isCamInsert_native();
    }

    public String getCertCustomCode() {
        return getCertCustomCode_native();
    }

    public CiHcState getHCStatus() {
        // The native int indexes CiHcState.values() directly. For example, 1 maps to the second
        // constant, while a negative or too-large value throws ArrayIndexOutOfBoundsException.
        return CiHcState.values()[getHCStatus_native()];
    }

    public int getMMIEnq(int index, MMIEnq mmiEnq) {
        // The native writes the enquiry into mmiEnq; only its status code is returned.
        return getMMIEnq_native(index, mmiEnq);
    }

    public int getMMIMenu(int index, MMIMenu mmiMenu) {
        return getMMIMenu_native(index, mmiMenu);
    }

    public String getOPName() {
        return getOPName_native();
    }

    public int getZiggoCbctStatus() {
        return getZiggoCbctStatus_native();
    }

    public int getZiggoItvStatus() {
        return getZiggoItvStatus_native();
    }

    public int handleOPChannelUpdate() {
        return handleOPChannelUpdate_native();
    }

    public int handleOPNITUpdate() {
        return handleOPNITUpdate_native();
    }

    public boolean isOPExisted() {
        // Any positive native result counts as existing; 0 or a negative result gives false.
        return isOPExisted_native() > 0;
    }

    public int isScreenCaptureAllowed() {
        return isScreenCaptureAllowed_native();
    }

    public int prepareAIPoweroff() {
        return prepareAIPoweroff_native();
    }

    public int resendCIMessage() {
        return resendCIMessage_native();
    }

    public int setCIEnableMode(boolean mode) {
        return setCIEnableMode_native(mode);
    }

    public int setCIMessageResendFlag(int flag, boolean message) {
        return setCIMessageResendFlag_native(flag, message);
    }

    public int stopAIHds() {
        return stopAIHds_native();
    }

    public int updateCert(int path, String detail) {
        return updateCert_native(path, detail);
    }
}
