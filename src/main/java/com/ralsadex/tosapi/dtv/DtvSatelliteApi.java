/*
 * Wraps native satellite-tuning functions behind a lazily created instance. These cover antenna
 * and band setup, operator and satellite lookup, automatic and manual scans, unicable queries and
 * locking onto a satellite. Most public methods hand their ints straight to a private native
 * method and return its int result. Java does work in three places. Enum arguments become their
 * ordinal before crossing to native code. List getters build an empty ArrayList, give it to the
 * native call, and return it unless that call reports -1. A few native methods are public and are
 * called directly, with no wrapper.
 */
package com.ralsadex.tosapi.dtv;

import com.ralsadex.tosapi.model.SatelliteAntennaInfo;
import com.ralsadex.tosapi.model.SatelliteBandInfo;
import com.ralsadex.tosapi.model.SatelliteIdInfo;
import com.ralsadex.tosapi.model.SatelliteInfo;
import com.ralsadex.tosapi.model.SatelliteOperatorInfo;
import com.ralsadex.tvmanager.vo.SatelliteAntennaType;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.channel.TunerType;

public class DtvSatelliteApi {

    private static final String TAG = "DtvSatelliteApi";
    private int selected_satellite_id = 0;

    private static DtvSatelliteApi sInstance = null;

    /**
     * Uses the same check, lock and recheck pattern as the other API classes: only the first
     * caller to win the lock builds the instance.
     */
    public static DtvSatelliteApi getInstance() {
        if (null == sInstance) {
            synchronized (DtvSatelliteApi.class) {
                if (null == sInstance) {
                    sInstance = new DtvSatelliteApi();
                }
            }
        }
        return sInstance;
    }

    public int setUserSelectedSatelliteId(int selectTvSatId) {
        return setUserSelectedSatelliteId_native(selectTvSatId);
    }

    public int getUserSelectedSatelliteId() {
        return getUserSelectedSatelliteId_native();
    }

    public int setSatelliteAntennaInfo(SatelliteAntennaInfo satInfo) {
        return setSatelliteAntennaInfo_native(satInfo);
    }

    public SatelliteAntennaInfo getSatelliteAntennaInfo() {
        return getSatelliteAntennaInfo_native();
    }

    public List<SatelliteBandInfo> getSatelliteBandFreqList(SatelliteAntennaType antennaType,
            int selectSatelliteId) {
        // A new list is built on every call, so entries from earlier calls are never mixed in. The
        // native call receives this list as an output parameter.
        List<SatelliteBandInfo> satBandList = new ArrayList<SatelliteBandInfo>();
        // The enum travels as its ordinal, so the native side sees its declaration position: the
        // first constant becomes 0, the second 1. Reordering or inserting constants in
        // SatelliteAntennaType changes what is sent.
        int result = getSatelliteBandFreqList_native(antennaType.ordinal(), selectSatelliteId,
                satBandList);
        // Only exactly -1 becomes null. Any other result, including other negatives, returns the
        // list, which is empty if the native call added nothing.
        if (result == -1) {
            return null;
        }
        return satBandList;
    }

    public int setSatelliteBandFreq(SatelliteAntennaType antennaType, int satelliteId, int index,
            int freqs) {
        // The antenna type is converted by ordinal here as well. The index and freqs values pass
        // through untouched.
        return setSatelliteBandFreq_native(antennaType.ordinal(), satelliteId, index, freqs);
    }

    public int startSatelliteAutoScan(int operatorId, int tvCountryId, int mode) {
        return startSatelliteAutoScan_native(operatorId, tvCountryId, mode);
    }

    public int startSatelliteManualScan(int operatorId, int tpId, int searchCountryId, int memberId, int mode) {
        return startSatelliteManualScan_native(operatorId, tpId, searchCountryId, memberId, mode);
    }

    public int checkDiseqcCombySatelliteId(int antType) {
        // Forwards the given antenna type value to checkDiseqcCom_native and returns its int.
        return checkDiseqcCom_native(antType);
    }

    public List<SatelliteOperatorInfo> getSatelliteOperatorList() {
        List<SatelliteOperatorInfo> satOperatorList = new ArrayList<SatelliteOperatorInfo>();
        // Follows the same out-list pattern as getSatelliteBandFreqList(): -1 yields null, and any
        // other value yields the possibly empty list.
        int result = getSatelliteOperatorList_native(satOperatorList);
        if (result == -1) {
            return null;
        }
        return satOperatorList;
    }

    public List<SatelliteInfo> getSatelliteListByOperator(int operatorId) {
        List<SatelliteInfo> satelliteList = new ArrayList<SatelliteInfo>();
        int result = getSatelliteListByOperator_native(operatorId, satelliteList);
        if (result == -1) {
            return null;
        }
        return satelliteList;
    }

    public int setSatelliteInfo(int satelliteId, SatelliteInfo satInfo) {
        return setSatelliteInfo_native(satelliteId, satInfo);
    }

    public int getSatelliteUnicableSupport() {
        return getSatelliteUnicableSupport_native();
    }

    public int getSatelliteUbInuse() {
        return getSatelliteUbInuse_native();
    }

    public int getSatelliteUbAvail() {
        return getSatelliteUbAvail_native();
    }

    public int getSatelliteUbfrequ(int index) {
        return getSatelliteUbfrequ_native(index);
    }

    public int getSatelliteUbPin() {
        return getSatelliteUbPin_native();
    }

    public int startAntennaSetting(int tsk, int tpId, int lnbFreq, int toneBurst, int diseqcCmd,
            TunerType tunerType) {
        // tunerType is sent as its ordinal, so its position in TunerType is what native code
        // receives; the five ints before it are passed as given.
        return startAntennaSetting_native(tsk, tpId, lnbFreq, toneBurst, diseqcCmd, tunerType.ordinal());
    }

    public int lockSatellite(int satellite_id) {
        // The lock request goes through lockSatelliteMainFreq_native with the satellite id
        // unchanged.
        return lockSatelliteMainFreq_native(satellite_id);
    }

    public List<SatelliteIdInfo> getSearchedSatelliteInfoList() {
        List<SatelliteIdInfo> satList = new ArrayList<SatelliteIdInfo>();
        int result = getSearchedSatelliteInfoList_native(satList);
        if (result == -1) {
            return null;
        }
        return satList;
    }

    public void setSatelliteUnicableDetectEnableMode(boolean flag) {
        // The flag reaches setSatelliteDetectEnableMode_native; nothing is returned, so success
        // cannot be checked from here.
        setSatelliteDetectEnableMode_native(flag);
    }

    private native int setUserSelectedSatelliteId_native(int selectTvSatId);

    private native int getUserSelectedSatelliteId_native();

    private native int setSatelliteAntennaInfo_native(SatelliteAntennaInfo satInfo);

    private native SatelliteAntennaInfo getSatelliteAntennaInfo_native();

    /**
     * Receives the ordinal rather than the enum, plus the list the wrapper created; its int result
     * is the value compared against -1.
     */
    private native int getSatelliteBandFreqList_native(int antennaType, int selectSatelliteId,
            List<SatelliteBandInfo> satBandList);

    /**
     * Public native method with no Java wrapper, so callers invoke it directly on the instance, as
     * they do setSearchSeclect_native, isScanning_native and stopScan_native.
     */
    public native SatelliteInfo getSatelliteInfo_native(int satelliteId);

    private native int setSatelliteBandFreq_native(int antennaType, int satellite_id, int index,
            int freqs);

    private native int startSatelliteAutoScan_native(int operatorId, int tvCountryId, int mode);

    private native int startSatelliteManualScan_native(int operatorId, int tpId, int searchCountryId, int memberId, int mode);

    public native int setSearchSeclect_native(int index, boolean flag);

    private native int checkDiseqcCom_native(int antType);

    public native boolean isScanning_native();

    public native int stopScan_native();

    private native int getSatelliteOperatorList_native(List<SatelliteOperatorInfo> satOperatorList);

    private native int getSatelliteListByOperator_native(int operatorId,
            List<SatelliteInfo> satelliteList);

    private native int setSatelliteInfo_native(int satelliteId, SatelliteInfo satInfo);

    private native int getSatelliteUnicableSupport_native();

    private native int getSatelliteUbInuse_native();

    private native int getSatelliteUbAvail_native();

    private native int getSatelliteUbfrequ_native(int index);

    private native int getSatelliteUbPin_native();

    private native int startAntennaSetting_native(int tsk, int tpId, int lnbFreq, int toneBurst, int diseqcCmd,
            int tunerTypeId);

    private native int lockSatelliteMainFreq_native(int satellite_id);

    private native int getSearchedSatelliteInfoList_native(List<SatelliteIdInfo> satList);

    private native void setSatelliteDetectEnableMode_native(boolean enableDetect);

}
