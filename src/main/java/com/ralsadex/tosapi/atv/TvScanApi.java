/*
 * Singleton wrapper over native channel-scan functions for analogue (ATV) and digital (DTV)
 * tuning: starting, pausing, resuming and stopping scans, saving or replacing manually found
 * analogue channels, locking a transponder per broadcast standard, and reading operator and
 * target-region lists. Native int results are translated here: status codes map through the
 * E_SCAN_STATUS constants to ScanStatus, list getters hand native a fresh ArrayList to fill and
 * return null on failure, and boolean methods mostly treat 0 as success, with stopAtvScan needing
 * a positive value instead. All DTV scan control passes through one native entry point selected by
 * ScanCommon command codes.
 */
package com.ralsadex.tosapi.atv;

import com.ralsadex.tosapi.common.ScanCommon;
import com.ralsadex.tosapi.model.SatelliteOperatorInfo;
import com.ralsadex.tosapi.model.ScanParams;
import com.ralsadex.tvmanager.vo.CountryCode;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.channel.CqamTuner;
import tvos.tv.channel.DvbcTuner;
import tvos.tv.channel.ScanStatus;
import tvos.tv.channel.TunerType;

public class TvScanApi
{
    private static final String TAG   = "TvScanApi";

    /**
     * Status codes returned by both native scan-status getters; E_SCAN_STATUS_NUM equals the
     * number of codes, 0 through 4.
     */
    private static final int E_SCAN_STATUS_NONE = 0;
    private static final int E_SCAN_STATUS_PROGRESS = 1;
    private static final int E_SCAN_STATUS_PAUSED = 2;
    private static final int E_SCAN_STATUS_COMPLETED = 3;
    private static final int E_SCAN_STATUS_ERROR = 4;
    private static final int E_SCAN_STATUS_NUM = 5;

    private static TvScanApi sInstance;

    private TvScanApi()
    {
    }

    /**
     * Double-checked lazy creation locked on this class, so concurrent first calls still share one
     * instance.
     */
    public static TvScanApi getInstance()
    {
        if (sInstance == null)
        {
            synchronized (TvScanApi.class)
            {
                if (sInstance == null)
                {
                    sInstance = new TvScanApi();
                }
            }
        }
        return sInstance;
    }

    private native int CancelSaveAtvScanedChannel_native();

    private native int atvAutoUpdateSan_native();

    private native int getDtvOperatorCount_native(int paramInt);

    private native int getDtvOperatorList_native(int paramInt, List<SatelliteOperatorInfo> paramList);

    private native int native_getAtvScanStatus();

    private native int native_getDtvScanStatus();

    private native int native_getTartgetRegionList(List<Object> paramList);

    private native int native_lockATSCTransponder(int one, int two, int three);

    private native int native_lockCQAMTransponder(int paramInt1, int paramInt2, int paramInt3);

    private native int native_lockDVBCTransponder(int paramInt1, int paramInt2, int paramInt3);

    private native int native_lockDVBTTransponder(int ethree, int ptwo, int bone);

    private native int native_setPreferredRegion(int up, int down, int pos, int dig);

    private native int native_startAtvAutoScan();

    private native int native_startAtvManualScan(int paramInt1, int paramInt2);

    private native int native_startAtvUpdateScan();

    private native int native_stopAtvScan();

    private native int sendCommandToDtvScan_native(int paramInt, ScanParams paramScanParams);

    private native int setAtvManualScanReplace_native();

    private native int setAtvManualScanSave_native(boolean paramBoolean);

    /**
     * Returns true only when native returns 0; the same rule holds for the other logged ATV save,
     * replace and cancel wrappers below.
     */
    public boolean atvAutoUpdateSan()
    {
        TUtils.logd(TAG, "Enter atvAutoUpdateSan");
        return atvAutoUpdateSan_native() == 0;
    }

    public boolean atvCancelSaveProgram()
    {
        TUtils.logd(TAG, "Enter atvCancelSaveProgram");
        return CancelSaveAtvScanedChannel_native() == 0;
    }

    public boolean atvReplaceProgram()
    {
        TUtils.logd(TAG, "Enter atvReplaceProgram");
        return setAtvManualScanReplace_native() == 0;
    }

    public boolean atvSaveProgram()
    {
        TUtils.logd(TAG, "Enter atvSaveProgram");
        return setAtvManualScanSave_native(true) == 0;
    }

    /**
     * E_SCAN_STATUS_NONE and any unrecognised code both fall through to STATUS_STOPPED; e.g.
     * native 3 gives STATUS_COMPLEMTED and native 7 gives STATUS_STOPPED.
     */
    public ScanStatus getAtvScanStatus()
    {
        ScanStatus ass = ScanStatus.STATUS_STOPPED;
        int value = native_getAtvScanStatus();
        if (value == E_SCAN_STATUS_PROGRESS)
            ass = ScanStatus.STATUS_SCANNING;
        else if (value == E_SCAN_STATUS_COMPLETED)
            ass = ScanStatus.STATUS_COMPLEMTED;
        else if (value == E_SCAN_STATUS_PAUSED)
            ass = ScanStatus.STATUS_PAUSED;
        else if (value == E_SCAN_STATUS_ERROR)
            ass = ScanStatus.STATUS_ERROR;
        return ass;
    }

    public int getDtvOperatorCount(int paramInt)
    {
        return getDtvOperatorCount_native(paramInt);
    }

    /**
     * Native fills the list; a result of 0 or below returns null rather than the list, so a call
     * that finds no operators yields null, not an empty list.
     */
    public List<SatelliteOperatorInfo> getDtvOperatorList(int paramInt)
    {
        List<SatelliteOperatorInfo> list = new ArrayList<SatelliteOperatorInfo>();
        int rst = getDtvOperatorList_native(paramInt, list);

        if (rst <= 0)
            return null;
        return list;
    }

    /**
     * Same mapping as getAtvScanStatus, applied to the DTV native status.
     */
    public ScanStatus getDtvScanStatus()
    {
        ScanStatus tss = ScanStatus.STATUS_STOPPED;
        int value = native_getDtvScanStatus();

        if (value == E_SCAN_STATUS_PROGRESS)
            tss = ScanStatus.STATUS_SCANNING;
        else if (value == E_SCAN_STATUS_COMPLETED)
            tss = ScanStatus.STATUS_COMPLEMTED;
        else if (value == E_SCAN_STATUS_PAUSED)
            tss = ScanStatus.STATUS_PAUSED;
        else if (value == E_SCAN_STATUS_ERROR)
            tss = ScanStatus.STATUS_ERROR;

        return tss;
    }

    /**
     * Unlike getDtvOperatorList, only a native result of exactly 0 keeps the list; any other
     * value, positive or negative, returns null.
     */
    public List<Object> getTargetRegionList()
    {
        List<Object> list = new ArrayList<Object>();
        int rst = native_getTartgetRegionList(list);
        if (rst != 0)
        {
            list = null;
            TUtils.logd(TAG, " TargetRegionlist null");
        }
        return list;
    }

    /**
     * TunerType is sent as its ordinal, so reordering that enum changes the value native receives.
     */
    public int lockATSC(TunerType type, int frequency, int modulation)
    {
        int rst = native_lockATSCTransponder(type.ordinal(), frequency, modulation);
        return rst;
    }

    /**
     * Frequency, bandwidth and the mode ordinal are read from the tuner; a null tuner throws
     * NullPointerException before any native call.
     */
    public int lockCQAM(CqamTuner tuner)
    {
        int rst = native_lockCQAMTransponder(tuner.getFrequency(), tuner.getBandwidth(), tuner.getMode().ordinal());
        return rst;
    }

    public int lockDVBC(DvbcTuner tuner)
    {
        int rst = native_lockDVBCTransponder(tuner.getFrequency(), tuner.getBandwidth(), tuner.getMode().ordinal());
        return rst;
    }

    public int lockDVBT(TunerType type, int frequency, int bandwidth)
    {
        int rst = native_lockDVBTTransponder(type.ordinal(), frequency, bandwidth);
        return rst;
    }

    /**
     * Pause, resume and stop send a ScanCommon command with null parameters; only start carries
     * ScanParams, and this method returns the raw native code.
     */
    public int pauseDtvScan()
    {
        int rst = sendCommandToDtvScan_native(ScanCommon.SCAN_PAUSE, null);
        return rst;
    }

    public int resumeDtvScan()
    {
        int rst = sendCommandToDtvScan_native(ScanCommon.SCAN_RESUME, null);
        return rst;
    }

    /**
     * The country is sent as its CountryCode ordinal, so native depends on that enum's order.
     */
    public int setPreferredRegion(int up, int down, int pos, CountryCode dig)
    {
        int rst = native_setPreferredRegion(up, down, pos, dig.ordinal());
        return rst;
    }

    public int startAtvAutoScan()
    {
        int rst = native_startAtvAutoScan();
        return rst;
    }

    private native int fineTune_native(int paramInt1, int paramInt2);

    /**
     * The native result is discarded, so callers get no success indication.
     */
    public void startAtvFineTune(int paramInt1, int paramInt2)
    {
        fineTune_native(paramInt1, paramInt2);
    }

    public int startAtvManualScan(int paramInt1, int paramInt2)
    {
        int rst = native_startAtvManualScan(paramInt1, paramInt2);
        return rst;
    }

    public int startAtvUpdateScan()
    {
        int rst = native_startAtvUpdateScan();
        return rst;
    }

    /**
     * Returns true only when the start command returns 0.
     */
    public boolean startDtvScan(ScanParams dtvScanParams)
    {
        TUtils.logd(TAG, "in startDtvScan(),dtvScanParams=" + dtvScanParams);
        return sendCommandToDtvScan_native(ScanCommon.SCAN_START, dtvScanParams) == 0;
    }

    /**
     * The reverse of most wrappers here: only a positive native result counts as stopped, and 0
     * gives false.
     */
    public boolean stopAtvScan()
    {
        return native_stopAtvScan() > 0;
    }

    /**
     * Success only when the stop command returns 0.
     */
    public boolean stopDtvScan()
    {
        int rst = sendCommandToDtvScan_native(ScanCommon.SCAN_STOP, null);
        return rst == 0;
    }

}
