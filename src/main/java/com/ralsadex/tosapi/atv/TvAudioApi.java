package com.ralsadex.tosapi.atv;

import com.ralsadex.tosapi.common.AudioStreamInfo;
import com.ralsadex.tvmanager.vo.TCLAudioFormat;
import com.ralsadex.tvmanager.vo.TCLAudioLanguageInfo;
import com.ralsadex.tvmanager.vo.TCLAudioPreSelectionInfo;
import com.ralsadex.tvmanager.vo.ShortPair;
import com.ralsadex.tvmanager.vo.AudioSettings;
import com.ralsadex.tvmanager.vo.AudioSettingPair;
import com.ralsadex.tvmanager.vo.DolbyMs12Setting;
import com.ralsadex.tvmanager.vo.DtsLogoType;
import com.ralsadex.tvmanager.vo.DtsStreamType;
import com.ralsadex.tvmanager.vo.ActionType;
import com.ralsadex.tvmanager.vo.AudioAttribute;
import com.ralsadex.tvmanager.vo.SoundEffect;
import com.ralsadex.tvmanager.vo.AudioDeviceType;
import com.ralsadex.tvmanager.vo.FrequencyBand;
import com.ralsadex.tvmanager.vo.AudioFunction;
import com.ralsadex.tvmanager.vo.AudioInputType;
import com.ralsadex.tvmanager.vo.AudioType;

import tvos.tv.TUtils;

/*Native audio api of the tv*/

public class TvAudioApi {
	private static final String TAG = "TvAudioApi";
	private static TvAudioApi sInstance = null;
	
	/**
	 * get instance, singleton
	 * @return the instance of TvAudioApi
	 */
	public static TvAudioApi getInstance(){
		if (sInstance == null) {
			synchronized (TvAudioApi.class) {
				if (sInstance == null) {
					sInstance = new TvAudioApi();
				}
			}
		}
		return sInstance;
	}
	
	private TvAudioApi(){
		
	}
	
	private native int adjustFrondendVolume_native(int volume);
	
	/**
	 * adjust the volume value of tv device
	 * @param volume volume value
	 */
	public int adjustFrondendVolume(int volume) {
		return adjustFrondendVolume_native(volume);
	}
	private native int closeKtv_native();
	
	private native int getAudDeviceOutputOnOff_native(int device);
	
	/**
	 * get audio device output enable status
	 * @param deviceType the audio device
	 * @return 1 enable, 0 disable
	 */
	public int getAudDeviceOutputEnable(AudioDeviceType deviceType) {
		return getAudDeviceOutputOnOff_native(deviceType.ordinal());
	}
	private native boolean getAudSoundEffect_native(int type);
	
	/**
	 * get sound effect enable status
	 * @param type sound effect type
	 * @return true enable, false disable
	 */
	public boolean getAudSoundEffect(SoundEffect type) {
		return getAudSoundEffect_native(type.ordinal());
	}
	private native int getAudioCapability_native();
	
	/**
	 * get audio capability
	 * @return audio capability pair value, null on failure
	 */
	public ShortPair getAudioCapability() {
		int value = getAudioCapability_native();
		ShortPair mShortPair = null;
		if (value != -1) {
			// upper 16 bits hold the minimum delay time, lower 16 bits the maximum
			mShortPair = new ShortPair();
			mShortPair.low = (short)((value & 0xFFFF0000) >> 16);
			mShortPair.high = (short)(value & 0x0000FFFF);
			
			TUtils.logd(TAG, "audMinDelayTime=" + mShortPair.low + ", audMaxDelayTime=" + mShortPair.high);
		}
		return mShortPair;
	}
	private native int getAudioCapabilityEx_native(int type);
	
	/**
	 * get audio capability
	 * @param deviceType the audio device
	 * @return audio capability pair value, null on failure
	 */
	public ShortPair getAudioCapabilityEx(AudioDeviceType deviceType) {
		int value = getAudioCapabilityEx_native(deviceType.ordinal());
		ShortPair mShortPair = null;
		if (value != -1) {
			// upper 16 bits hold the minimum delay time, lower 16 bits the maximum
			mShortPair = new ShortPair();
			mShortPair.low = (short)((value & 0xFFFF0000) >> 16);
			mShortPair.high = (short)(value & 0x0000FFFF);
			
			TUtils.logd(TAG, "getAudioCapabilityEx,audMinDelayTime=" 
			+ mShortPair.low + ", audMaxDelayTime=" + mShortPair.high);
		}
		return mShortPair;
	}
	
	/**
	 * get AD enable status
	 * @return 0:disable   1:enable
	 */
	public int getAudioDescriptionEnabled (){
	    return getAudioCfg("grp_audio_description");
	}
	
	/**
	 * get AD mix level
	 * @return AD mix level
	 */
	public int getAudioDescriptionMixLevel (){
	    return getAudioCfg("grp_audio_description_mix_level");
	}
	
	private native int getAudioDescriptionType_native(int deviceType);
	
	/**
	 * get AD type
	 * @param deviceType the audio device type 
	 * @return AD type
	 */
	public int getAudioDescriptionType(AudioDeviceType deviceType) {
		return getAudioDescriptionType_native(deviceType.ordinal());
	}
	
	/**
	 * get audio dtv stereo sound mode 
	 * @return dtv stereo sound mode
	 */
	public int getAudioDtvStereoSoundMode (){
	    return getAudioCfg("grp_audio_dtv_stereo_sound_mode");
	}
	private native int getAudioEqualizer_native(int eqband);

	/**
	 * get graphic equalizer EQ value
	 * @param eqband graphic equalizer EQ band
	 * @return graphic equalizer EQ value
	 */
	public int getAudioEqualizer(int eqband) {
		return getAudioEqualizer_native(eqband);
	}
	private native TCLAudioFormat getAudioFormat_native();
	
	/**
	 * get audio format
	 * @return TCLAudioFormat object
	 */
	public TCLAudioFormat getAudioFormat() {
		return getAudioFormat_native();
	}
	private native TCLAudioLanguageInfo getAudioLanguageInfo_native();
	
	public TCLAudioLanguageInfo getAudioLanguageInfo() {
		return getAudioLanguageInfo_native();
	}
	
    /**
     * get audio mode value
     * @return audio mode value
     */
    public int getAudioMode(){
        return getAudioCfg("grp_audio_audio_mode");
    }

	private native int getAudioMultiChannel_native(int type, int eqband);	
	
	public int getAudioMultiChannel(int type, int eqband) {
		return getAudioMultiChannel_native(type, eqband);
	}
	
	/**
	 * get audio mute enabled
	 * @return 1 mute, 0 not mute
	 */
	public int getAudioMuteEnabled (){
	    return getAudioCfg("grp_audio_mute");
	}
	
	private native TCLAudioPreSelectionInfo getAudioPreselectionInfo_native(int index);
	
	public TCLAudioPreSelectionInfo getAudioPreselectionInfo(int index) {
		return getAudioPreselectionInfo_native(index);
	}
	private native AudioStreamInfo getAudioStreamInfo_native();
	
	/**
	 * get audio spdif delay value
	 * @return audio spdif delay value
	 */
	public int getAudioSpdifDelay(){
	    return getAudioCfg("grp_audio_spdif_delay");
	}
	
	/**
     * get speaker enable status
     * @return 0:disable   1:enable
     */
    public int getAudioSpeakerEnabled (){
        return getAudioCfg("grp_audio_speaker");
    }
	
	/**
	 * get audio stream info
	 * @return the AudioSettings object, null on failure
	 */
	public AudioSettings getAudioStreamInfo() {
		AudioStreamInfo audioStreamInfo = getAudioStreamInfo_native();
		AudioSettings audioSettings = null;
		if (audioStreamInfo != null) {
			audioSettings = new AudioSettings();
			if (audioStreamInfo.audioType < AudioType.values().length && audioStreamInfo.audioType >= 0) {
				audioSettings.audioType = AudioType.values()[audioStreamInfo.audioType];
			} else {
				audioSettings.audioType = AudioType.EN_TCL_AUDIO_TYPE_NORMAL;
			}
			
			// the type specific values are read but not stored in the result
			if (audioSettings.audioType == AudioType.EN_TCL_AUDIO_TYPE_DOBLY) {
				boolean isAtmos = audioStreamInfo.isAtmos;	
				int dolbyAudioFormat = audioStreamInfo.audioFormat;
			} else if (audioSettings.audioType == AudioType.EN_TCL_AUDIO_TYPE_DTS) {
				DtsLogoType dtsAudioType;
				if (audioStreamInfo.dtsLogoType + 1 < DtsLogoType.values().length 
						&& audioStreamInfo.dtsLogoType >= 0) {
					dtsAudioType = DtsLogoType.values()[audioStreamInfo.dtsLogoType + 1];
				} else {
					dtsAudioType = DtsLogoType.EN_TCL_AUDIO_DTS_LOGO_TYPE_DTS;
				}
			} else {
				int audioFormat = audioStreamInfo.audioFormat;
			}
			TUtils.logd(TAG, "audioFormat=" + audioStreamInfo.audioFormat + ", audioType=" + audioStreamInfo.audioType
					 + ", isAtmos=" + audioStreamInfo.isAtmos);
		} else {
			TUtils.logd(TAG, "getAudioStreamInfo_native get audio streaminfo fail.");
		}
		return audioSettings;
	}
	
	private native int getAudioSystemOption_native(int audioOptionItem);
	
	/**
	 * get audio option
	 * @param audioOptionItem audio option item
	 * @return audio option value
	 */
	public int getAudioSystemOption(int audioOptionItem) {
		return getAudioSystemOption_native(audioOptionItem);
	}
	
	/**
     * get avc enable
     * @return 0:disable   1:enable
     */
    public int getAvcEnabled (){
        return getAudioCfg("grp_audio_avc_volume");
    }
    
    /**
	 * get audio balance value
	 * @return audio balance value
	 */
    public int getBalance (){
        return getAudioCfg("grp_audio_balance");
    }
    
	private native int getDevOutPut_native();
	
	/**
	 * get tv device output
	 * @return device type
	 */
	public AudioDeviceType getDevOutput () {
		int returnValue = getDevOutPut_native();
		AudioDeviceType deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_MAIN;
		switch (returnValue) {
		case 1:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_MAIN;
			break;
		case 2:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_HEADPHONE;
			break;
		case 4:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_CAPTURE;
			break;
		case 8:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_SPDIF;
			break;
		case 16:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_AVOUT;
			break;
		case 64:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_ARC;
			break;
		case 512:
			deviceType = AudioDeviceType.EN_TCL_DEVICE_TYPE_SUBWOOFER;
			break;
		default:
			TUtils.logd(TAG, "get device output error");
			break;
		}
		return deviceType;
	}
	
	private native int getDtsStreamInfo_native();
	
	/**
	 * get dts audio stream info
	 * @return AudioSettingPair object, null on failure
	 */
	public AudioSettingPair getDtsStreamInfo() {
		int value = getDtsStreamInfo_native();
		AudioSettingPair mAudioSettingPair = null;
		if (value != -1) {
			// lower 16 bits hold the logo type, upper 16 bits the stream type
			mAudioSettingPair = new AudioSettingPair();
			mAudioSettingPair.logoType = DtsLogoType.values()[value & 0x0000FFFF];
			mAudioSettingPair.outputType = DtsStreamType.values()[(value & 0xFFFF0000) >> 16];
			
			TUtils.logd(TAG, "logoType=" + mAudioSettingPair.logoType + ", streamType=" + mAudioSettingPair.outputType);
		}
		return mAudioSettingPair;
	}
	
    /**
     * get dtv audio delay
     * @return dtv audio delay
     */
    public int getDtvAudioDelay (){
        return getAudioCfg("grp_audio_dtv_audio_delay");
    }
	
	private native int getExtSpeakerPluginFlag_native();
	
	/**
	 * get external speaker flag
	 * @return external speaker plugin flag
	 */
	public int getExtSpeakerPluginFlag() {
		return getExtSpeakerPluginFlag_native();
	}
	
	private native int getFarFiledVoiceLedEnabled_native();
	
	public boolean getFarFiledVoiceLedEnabled() {
		if (getFarFiledVoiceLedEnabled_native() > 0) {
			return true;
		}
		return false;
	}
	private native int[] getGraphicEqBands_native();
	
	/**
	 * get graphic equalizer bands
	 * @return graphic equalizer bands
	 */
	public int[] getGraphicEqBands() {
		return getGraphicEqBands_native();
	}
	private native int getGraphicEqMethod_native();
	
	/**
	 * get the method of graphic equalizer
	 * @return the method of graphic equalizer
	 */
	public int getGraphicEqMethod() {
		return getGraphicEqMethod_native();
	}
	private native byte[] getHearingAidProfile_native();
	
	public byte[] getHearingAidProfile() {
		return getHearingAidProfile_native();
	}
	private native int getHpPluginFlag_native();
	
	/**
	 * get earphone pluged status
	 * @return earphone plugin flag
	 */
	public int getHpPluginFlag() {
		return getHpPluginFlag_native();
	}
	
	/**
	 * get ktv volume
	 * @param ktvType mp3volume = 0;mic 1;
	 * @return ktv volume, 0 for an unknown type
	 */
	public int getKtvVolume (int ktvType) {
	    String attrStr = null;
	    switch (ktvType){
	    case 0:
	        attrStr = "grp_audio_mp3_volume";
	        break;
	    case 1:
	        attrStr = "grp_audio_mic_volume";
	        break;
        default:
            break;
	    }
	    if(attrStr != null){
	        return getAudioCfg(attrStr);
	    }
	    return 0;
	}
	
	private native int getMS12Settings_native(int eqBand);
	public int getMS12Settings(DolbyMs12Setting ms12EqBand) {
		return getMS12Settings_native(ms12EqBand.ordinal());
	}
	
	/**
	 * get user max volume
	 * @return max volume value
	 */
	public int getMaxVolume (){
	    return getAudioCfg("grp_audio_max_volume");
	}
	private native int getMuteForDevice_native(int device, String miscKey);
	
	/**
	 * check whether tv mute for device status
	 * @param deviceType device type
	 * @param miscKey misc key
	 * @return 1 mute, 0 not mute
	 */
	public int getMuteForDevice(AudioDeviceType deviceType, String miscKey) {
		return getMuteForDevice_native(deviceType.ordinal(), miscKey);
	}
	private native int getMuteUi_native();
	
	/**
	 * check whether tv set mute for ui
	 */
	public int getMuteUi() {
		return getMuteUi_native();
	}
	
	/**
     * get SRS enable   
     * @return 0:disable   1:enable
     */
	public int getSRSEnabled (){
	    return getAudioCfg("grp_audio_srs");
	}
	
    /**
     * get sound equlizer mode
     * @param mode 100HZ 300HZ 1KHZ 3KHZ 10KHZ
     * @return sound equlizer mode, -1 for another band
     */
    public int getSoundEqType (FrequencyBand mode) {
        String attrStr = null;
        switch (mode){
        case EN_TCL_100HZ:
            attrStr = "grp_audio_eq_100HZ_type";
            break;
        case EN_TCL_300HZ:
            attrStr = "grp_audio_eq_300HZ_type";
            break;
        case EN_TCL_1KHZ:
            attrStr = "grp_audio_eq_1KHZ_type";
            break;
        case EN_TCL_3KHZ:
            attrStr = "grp_audio_eq_3KHZ_type";
            break;
        case EN_TCL_10KHZ:
            attrStr = "grp_audio_eq_10KHZ_type";
            break;
        default:
            break;
        }
        
        if(attrStr != null){
            return getAudioCfg(attrStr);
        }
        
        return -1;
    }
    
    /**
     * get audio scene 
     * @return audio scene
     */
    public int getSoundScene (){
        return getAudioCfg("grp_audio_audio_scene");
    }

	/**
     * get wide stereo      
     * @return wide stereo
     */
    public int getSoundWideStereo (){
        return getAudioCfg("grp_audio_wide_stereo");
    }
    
	private native boolean getSpdifDdpMode_native();
	
	/**
	 * get spdif ddp mode enable
	 * @return true enable, false disable
	 */
	public boolean getSpdifDdpMode() {
		return getSpdifDdpMode_native();
	}
	
    /**
     * get spdif out mode
     * @return spdif out mode
     */
    public int getSpdifOutMode (){
        return getAudioCfg("grp_audio_spdif_out");
    }
	
	private native int getStereoIs5p1Channel_native();
	
	/**
	 * get is stereo 5.1 channel
	 * @return whether the current audio source is stereo 5.1 channel
	 */
	public int getStereoIs5p1Channel() {
		return getStereoIs5p1Channel_native();
	}
	
	/**
     * get virtual bass enable
     * @return int 0:disable   1:enable
     */
    public int getVirtualBassEnabled (){
        return getAudioCfg("grp_audio_virtual_bass");
    }
	
	/**
	 * get tv volume value
	 * @return volume value
	 */
	public int getVolume (){
	    return getAudioCfg("grp_audio_volume");
	}
	private native int getVolumeForDevice_native(int deviceType, int inputType);
	
	/**
	 * get tv volume value
	 * @param deviceType device type
	 * @param inputType input type
	 * @return volume value
	 */
	public int getVolumeForDevice(AudioDeviceType deviceType, AudioInputType inputType) {
		return getVolumeForDevice_native(deviceType.ordinal(), inputType.ordinal());
	}
	private native int getWirelessSpeakerConnectStatus_native();
	public int getWirelessSpeakerConnectStatus() {
		return getWirelessSpeakerConnectStatus_native();
	}
	private native boolean isSupport_native(int audioFunction);
	
	/**
	 * check audio function status
	 * @param audioFunction audio function
	 * @return true suport, false unsupport
	 */
	public boolean isSupport(AudioFunction audioFunction) {
		return isSupport_native(audioFunction.ordinal());
	}
	private native int obtainMicData_native(String propertyValue);
	
	/**
	 * obtain microphone audio data
	 * @param propertyValue property value
	 */
	public int obtainMicData(String propertyValue) {
		return obtainMicData_native(propertyValue);
	}
	
	private native int openKtv_native();
	
	/**
	 * reset sound settings to default value
	 */
	public boolean resetSoundSettings() {
		return resetSoundSettings_native();
	}
	private native boolean resetSoundSettings_native();
	/**
	 * set Atmos enable
	 * @param enabled true Atmos enable, false Atmos disable
	 * @param actionType action type
	 */
	public int setAtmosEnabled (boolean enabled, ActionType actionType){
	    return setAtmosEnabled_native(enabled, actionType.ordinal());
	}
	
	public int setAtmosEnabled(boolean enabled) {
	    int isOn = enabled ? 1 : 0;
        return setAudioCfg("grp_audio_atmos_enabled", isOn);
    }
	
	/**
	 * get Atmos enable status
	 * @return true enable, false disable
	 */
	public boolean getAtmosEnabled() {
		return getAudioCfg("grp_audio_atmos_enabled") > 0;
	}
	
	private native int setAtmosEnabled_native(boolean enabled, int deviceType);
	private native int setAudDeviceOutputOnOff_native(int device, int onOff, int action);
	
	/**
	 * set audio device output enable status
	 * @param deviceType the audio device
	 * @param enabled true enable, false disable
	 * @param actionType action type
	 */
	public int setAudDeviceOutputEnable(AudioDeviceType deviceType, boolean enabled, int actionType) {
	    int isOn = enabled ? 1 : 0;
		return setAudDeviceOutputOnOff_native(deviceType.ordinal(), isOn, actionType);
	}
	
	private native boolean setAudSoundEffect_native(int type, boolean enabled, int action);
	
	/**
	 * set sound effect enable status
	 * @param type sound effect type
	 * @param enabled true enable, false disable
	 * @param actionType action type
	 */
	public boolean setAudSoundEffect(SoundEffect type, boolean enabled, ActionType actionType) {
		return setAudSoundEffect_native(type.ordinal(), enabled, actionType.ordinal());
	}
	
	/**
     * set AD enable
     * @param enabled
     * @return int
     */
    public int setAudioDescriptionEnabled (boolean enabled){
        int isOn = enabled ? 1 : 0;
        return setAudioCfg("grp_audio_description", isOn);
    }
    
    /**
     * set AD mix level
     * @param value mix level
     * @return int
     */
    public int setAudioDescriptionMixLevel (int value){
        return setAudioCfg("grp_audio_description_mix_level", value);
    }

	private native boolean setAudioDescriptionType_native(int deviceType, int adType, int actionType);
	
	/**
	 * set audio description type
	 * @param deviceType the audio device type
	 * @param adType AD type
	 * @param actionType action type
	 */
	public boolean setAudioDescriptionType(AudioDeviceType deviceType, int adType, ActionType actionType) {
		return setAudioDescriptionType_native(deviceType.ordinal(), adType, actionType.ordinal());
	}
	
	/**
     * set dtv stereo sound mode
     * @param enabled int
     * @return int
     */
    public int setAudioDtvStereoSoundMode (int enabled){
        return setAudioCfg("grp_audio_dtv_stereo_sound_mode", enabled);
    }
	
	private native int setAudioEqualizer_native(int eqband, int value, int isNearField, int actionType);
	
	public int setAudioEqualizer(int eqband, int value, int isNearField, ActionType actionType) {
		return setAudioEqualizer_native(eqband, value, isNearField, actionType.ordinal());
	}

	/**
	 * set audio format
	 * @param format format
	 */
	public int setAudioFormat (int format){
	    return setAudioCfg("grp_audio_audio_format", format);
	}
	
	/**
	 * set audio language info
	 * @param info info
	 */
	public int setAudioLanguageInfo (int info) {
	    return setAudioCfg("grp_audio_language_info", info);
    }
	
	private native int setAudioPreselectionInfo_native(int id, int index);
	
	public int setAudioLanguageInfo(int id, int index) {
		return setAudioPreselectionInfo_native(id, index);
	}
	
	/**
	 * set audio mode 
	 * @param mode audio mode
	 */
	public int setAudioMode (int mode){
	    return setAudioCfg("grp_audio_audio_mode", mode);
	}
	
	private native int setAudioMultiChannel_native(int type, int eqband, int value, int actionType);
	
	public int setAudioMultiChannel(int type, int eqband, int value, ActionType actionType) {
		return setAudioMultiChannel_native(type, eqband, value, actionType.ordinal());
	}
	
	/**
	 * set audio mute
	 * @param enabled true mute, false not mute
	 */
	public int setAudioMuteEnabled (boolean enabled){
	    int isOn = enabled ? 1 : 0;
	    return setAudioCfg("grp_audio_mute", isOn);
	}
	
	/**
     * set spdif delay
     * @param val spdif delay
     * @return int
     */
    public int setAudioSpdifDelay (int val){
        return setAudioCfg("grp_audio_spdif_delay", val);
    }
    
    /**
     * set speaker enable
     * @param enabled boolean
     * @return int
     */
    public int setAudioSpeakerEnabled (boolean enabled){
        int isOn = enabled ? 1 : 0;
        return setAudioCfg("grp_audio_speaker", isOn);
    }
	
	private native int setAudioSystemOption_native(int audioOptionItem, int audioOptionValue, int actionType);
	
	public int setAudioSystemOption(int audioOptionItem, int audioOptionValue, ActionType actionType) {
		return setAudioSystemOption_native(audioOptionItem, audioOptionValue, actionType.ordinal());
	}
	
	/**
     * set avc enable
     * @param enabled boolean
     * @return int
     */
    public int setAvcEnabled (boolean enabled){
        
        int isOn = enabled ? 1 : 0;
        return setAudioCfg("grp_audio_avc_volume", isOn);
    }
	
    /**
	 * set audio balance value
	 * @param balance balance value
	 */
    public int setBalance (int balance){
        return setAudioCfg("grp_audio_balance", balance);
    }
	
	private native int setDevOutput_native(int type, int actionType);
	
	/**
	 * set tv device output
	 * @param deviceType device type
	 * @param actionType action type
	 */
	public int setDevOutput (AudioDeviceType deviceType, ActionType actionType) {
		return setDevOutput_native(deviceType.ordinal(), actionType.ordinal());
	}
	
	 /**
     * set dtv audio delay
     * @param value dtv audio delay
     * @return int
     */
    public int setDtvAudioDelay (int value){
        return setAudioCfg("grp_audio_dtv_audio_delay", value);
    }
	
	private native int setEchoMode_native(boolean bOnly, int side);
	
	public int setEchoMode(boolean bOnly, int side) {
		return setEchoMode_native(bOnly, side);
	}
	private native int setFarFiledVoiceLedEnabled_native(boolean enabled, int actionType);
	
	public int setFarFiledVoiceLedEnabled(boolean enabled, ActionType actionType) {
		return setFarFiledVoiceLedEnabled_native(enabled, actionType.ordinal());		
	}
	private native int setHearingAidProfile_native(byte[] mHearingAidProfile, int actionType);
	
	public int setHearingAidProfile(byte[] mHearingAidProfile, ActionType actionType) {
		return setHearingAidProfile_native(mHearingAidProfile, actionType.ordinal());
	}
	private native int setKeyShift_native(boolean isUp, int value);
	
	public int setKeyShift(boolean isUp, int value) {
		return setKeyShift_native(isUp, value);
	}
	
    /**
     * set ktv volume
     * @param ktvType mp3volume = 0;mic 1;
     * @param value
     * @return -1 for an unknown type
     */
	public int setKtvVolume (int ktvType, int value){
	    String attrStr = null;
	    switch (ktvType){
	    case 0:
	        attrStr = "grp_audio_mp3_volume";
	        break;
	    case 1:
	        attrStr = "grp_audio_mic_volume";
	        break;
        default:
            break;
	    }
	    if(attrStr != null){
	        return setAudioCfg(attrStr, value);
	    }
	    return -1;
	}
	
	private native boolean setMS12Settings_native(int eqBand, int value,int actionType);
	public boolean setMS12Settings(DolbyMs12Setting ms12EqBand, int value,ActionType actionType) {
		return setMS12Settings_native(ms12EqBand.ordinal(), value, actionType.ordinal());
		
	}
	
    /**
     * set the max volume value
     * @param value max volume value
     */
    public int setMaxVolume (int value){
        return setAudioCfg("grp_audio_max_volume", value);
    }
	private native int setMicrophoneMute_native(boolean mute);
	
	public int setMicrophoneMute(boolean mute) {
		return setMicrophoneMute_native(mute);
	}
	private native void setMuteForDevice_native(int device, String miscKey, int value);
	
	/**
	 * set mute for device
	 * @param deviceType the audio device type
	 * @param miscKey misc key
	 * @param mute true mute, false not mute
	 */
	public void setMuteForDevice(AudioDeviceType deviceType, String miscKey, boolean mute) {
	    int isOn = mute ? 1 : 0;
		setMuteForDevice_native(deviceType.ordinal(), miscKey, isOn);
	}
	private native int setMuteUi_native(boolean muteStatus);
	
	/**
	 * set mute for ui
	 * @param muteStatus true mute, false not mute
	 */
	public int setMuteUi(boolean muteStatus) {
		return setMuteUi_native(muteStatus);
	}

    /**
     * set SRS enable
     * @param enabled boolean
     * @return int
     */
	public int setSRSEnabled (boolean enabled){
	    int isOn = enabled ? 1 : 0;
	    return setAudioCfg("grp_audio_srs", isOn);
	}
	
	/**
	 * set sound equlizer mode
	 * @param mode 100HZ 300HZ 1KHZ 3KHZ 10KHZ
     * @param val  sound equlizer mode
	 */
	public void setSoundEqType (FrequencyBand mode, int val){
	    String attrStr = null;
        switch (mode){
        case EN_TCL_100HZ:
            attrStr = "grp_audio_eq_100HZ_type";
            break;
        case EN_TCL_300HZ:
            attrStr = "grp_audio_eq_300HZ_type";
            break;
        case EN_TCL_1KHZ:
            attrStr = "grp_audio_eq_1KHZ_type";
            break;
        case EN_TCL_3KHZ:
            attrStr = "grp_audio_eq_3KHZ_type";
            break;
        case EN_TCL_10KHZ:
            attrStr = "grp_audio_eq_10KHZ_type";
            break;
        default:
            break;
        }
        if(attrStr != null){
            setAudioCfg(attrStr, val);
        }	 
	}
	private native int setSoundFieldAdaptationPEQ_native(int eqBand, float[] valueArray, int valueCount);
	
	/**
	 * set sound field adaptation PEQ values
	 * @param eqBand EQ band
	 * @param valueArray EQ value
	 * @param valueCount valueCount
	 */
	public int setSoundFieldAdaptationPEQ(int eqBand, float[] valueArray, int valueCount) {
		return setSoundFieldAdaptationPEQ_native(eqBand, valueArray, valueCount);
	}
		
	/**
     * set current audio scene
     * @param val audio scene
     */
    public int setSoundScene(int val){
        return setAudioCfg("grp_audio_audio_scene", val);
    }

	/**
     * set wide stereo       
     * @param val wide stereo
     */
    public int setSoundWideStereo (int val){
        return setAudioCfg("grp_audio_wide_stereo", val);
    }
    
	private native boolean setSpdifDdpMode_native(boolean mode, int actionType);
	
	/**
	 * set spdif ddp mode
	 * @param mode true enable, false disable
	 * @param actionType action type
	 */
	public boolean setSpdifDdpMode(boolean mode, ActionType actionType) {
		return setSpdifDdpMode_native(mode, actionType.ordinal());
	}
	
    /**
     * set spdif out mode        
     * @param val spdif out mode
     */
    public int setSpdifOutMode (int val){
        return setAudioCfg("grp_audio_spdif_out", val);
    }
	
    /**
     * set virtual bass enable
     * @param enabled boolean
     * @return int
     */
	public int setVirtualBassEnabled (boolean enabled){
	    int isOn = enabled ? 1 : 0;
	    return setAudioCfg("grp_audio_virtual_bass", isOn);
	}
	
	/**
	 * set current audio volume
	 * @param value int 
	 */
	public int setVolume (int value){
	    return setAudioCfg("grp_audio_volume", value);
	}
	
	private native void setVolumeForDevice_native(int deviceType, int volumeType, int volumeValue, int actionType);
	
	/**
	 * set volume for device
	 * @param deviceType the audio device type
	 * @param volumeType the volume type
	 * @param volumeValue the volume value need to set
	 * @param actionType action type
	 */
	public void setVolumeForDevice(AudioDeviceType deviceType, AudioInputType volumeType, int volumeValue, int actionType) {
		setVolumeForDevice_native(deviceType.ordinal(), volumeType.ordinal(), volumeValue, actionType);
	}
	private native int startWirelessSpeakerScan_native();
	public int startWirelessSpeakerScan() {
		return startWirelessSpeakerScan_native();
	}
	private native int stopObtainMicData_native(String propertyValue);
	
	/**
	 * stop obtain microphone audio data
	 * @param propertyValue property value
	 * @return stop flag
	 */
	public int stopObtainMicData(String propertyValue) {
		return stopObtainMicData_native(propertyValue); 
	}
	private native int stopWirelessSpeakerScan_native();
	public int stopWirelessSpeakerScan() {
		return stopWirelessSpeakerScan_native();
	}
	private native int updateAttribute_native(int attrType, int value);
	
	/**
	 * update attribute
	 * @param audioAttribute audio attribute
	 * @param value value
	 */
	public int updateAttribute (AudioAttribute audioAttribute, int value){
	    return updateAttribute_native(audioAttribute.ordinal(), value);
	}
	
	private int setAudioCfg(String key, int value){
        return setAudioCfg_native(key, value);
    }
	
	private native int setAudioCfg_native(String key, int value);
	
	private int getAudioCfg(String key){
        return getAudioCfg_native(key);
    }
	
	private native int getAudioCfg_native(String key);
}
