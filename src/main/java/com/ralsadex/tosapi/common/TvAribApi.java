/*
 * Wraps a set of static native methods for ARIB broadcast features behind one shared instance. The
 * features are area codes, mail and auto-display messages, PVR disks, recordings and files, board
 * info, OAD download flags, and tuner power settings. Most public methods pass their arguments
 * straight through to the matching native method. Enum arguments go down as their ordinal ints,
 * and int results come back as enum constants by indexing values(), so the Java enum orders must
 * match what the native side expects. Several methods copy fields from native result objects into
 * app-facing types, and they return null whenever the native side returns null. Beyond the
 * singleton reference, the class keeps no state of its own.
 */
package com.ralsadex.tosapi.common;

import app.tv.ipc.RecordId;
import com.ralsadex.tosapi.model.SignalInfo;
import com.ralsadex.tvmanager.arib.AribAudioTagInfo;
import com.ralsadex.tvmanager.arib.AribAutoDisplayMessageNative;
import com.ralsadex.tvmanager.arib.AribBcasEmmDeleteType;
import com.ralsadex.tvmanager.arib.AribBcasEmmMsgPosition;
import com.ralsadex.tvmanager.arib.AribBookRecordInfoNative;
import com.ralsadex.tvmanager.arib.AribCopyControl;
import com.ralsadex.tvmanager.arib.AribCopyControlListener;
import com.ralsadex.tvmanager.arib.AribDataStub;
import com.ralsadex.tvmanager.arib.AribDeliveryInfo;
import com.ralsadex.tvmanager.arib.AribMailItem;
import com.ralsadex.tvmanager.arib.AribMailType;
import com.ralsadex.tvmanager.arib.AribMessageInfo;
import com.ralsadex.tvmanager.arib.AribMultiviewGroup;
import com.ralsadex.tvmanager.arib.AribMultiviewIndexType;
import com.ralsadex.tvmanager.arib.AribOadUnzipResult;
import com.ralsadex.tvmanager.arib.AribPvrClassInfoNative;
import com.ralsadex.tvmanager.arib.AribPvrContentsInfo;
import com.ralsadex.tvmanager.arib.AribPvrContentsType;
import com.ralsadex.tvmanager.arib.AribPvrEventInfo;
import com.ralsadex.tvmanager.arib.AribPvrFileInfoChange;
import com.ralsadex.tvmanager.arib.AribPvrRecordStartParamsNative;
import com.ralsadex.tvmanager.arib.AribPvrRegisteredDiskInfo;
import com.ralsadex.tvmanager.arib.AribPvrStatusInfo;
import com.ralsadex.tvmanager.arib.AribProgramInfo;
import com.ralsadex.tvmanager.arib.AribRecordException;
import com.ralsadex.tvmanager.arib.AribRecordListener;
import com.ralsadex.tvmanager.arib.AribRecordState;
import com.ralsadex.tvmanager.arib.AribServiceDetailInfo;
import com.ralsadex.tvmanager.arib.AribSettingsListener;
import com.ralsadex.tvmanager.arib.AribStatus;
import com.ralsadex.tvmanager.vo.SignalStatusInfo;

import java.util.ArrayList;
import java.util.List;

import tvos.tv.TUtils;
import tvos.tv.channel.TunerType;

@SuppressWarnings("unused")
public class TvAribApi {

	/**
	 * Log tag for TUtils.logd; getMessage is the only method here that logs.
	 */
	private static final String TAG = "TvAribApi";
	/**
	 * Created lazily by getInstance and never reset, so every caller shares this one instance.
	 */
	private static TvAribApi sInstance;

	/**
	 * The first null check skips locking once the instance exists. The second check, made inside
	 * the class lock, stops a thread that waited on the lock from creating a second instance after
	 * another thread already did.
	 */
	public static TvAribApi getInstance() {
		if (sInstance == null) {
			synchronized (TvAribApi.class) {
				if (sInstance == null) {
					sInstance = new TvAribApi();
				}
			}
		}
		return sInstance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private TvAribApi() {
	}

	/**
	 * Every native method below is static, so the instance carries no per-object state into native
	 * code. By Java rules, calling one whose native body has not been bound throws
	 * UnsatisfiedLinkError.
	 */
	private static native int aribGetAreaInfo_native(int AribAreaType);

	private static native boolean aribSetAreaInfo_native(int AribAreaType, int AreaCode);

	private static native void delAllMail_Native();

	private static native void delMailById_Native(int MainId);

	private static native List<AribProgramInfo> getMailItem_Native();

	private static native String readMail_Native(int MainId);

	private static native AribAutoDisplayMessageNative getMessage_Native(int emmTpye);

	private static native AribBookRecordInfoNative getBookRecordInfo_Native();

	private static native void setExceptionReasonByScheduleId_native(int id, int errorCode);

	private static native List<AribServiceDetailInfo> getPvrFileInfoList_Native(String path, AribPvrClassInfoNative pvrClassInfo);

	private static native int[] getBookingRepeatScheduleId_native(int bookID);

	private static native List<Object> getEventGenreCodeList_native();

	private static native String getEventGenreName_native(int content);

	private static native List<Object> getBCASCardId_Native();

	private static native long getPostcode_native();

	private static native boolean setPostcode_native(long code);

	private static native int getOneTouchByChannelNum_Native(int channelNum, int type, int presetRecord);

	private static native void setOneTouchByChannelNum_Native(int channelNum, int type, int presetRecord, int Key);

	private static native int getChannelIdByOneTouch_Native(int type, int key, int presetRecord);

	private static native int[] getChannelEventShareInfo_Native(int channelId, int ShareType);

	private static native AribAudioTagInfo getMultiviewAudioInfo_Native();

	private static native void switchCurrentProgramComponent_Native(int type, int trackIndex);

	private static native List<com.ralsadex.tvmanager.arib.AribPvrStatusInfo> getCopyControlInfoList_Native(int startCorrection, int channelID);

	private static native List<AribServiceDetailInfo> getPvrFileInfoChildrenList_Native(String path, int type, int svcId);

	/**
	 * The element count travels separately from the array; deletePvrFile fills it from the array's
	 * own length.
	 */
	private static native void deletePvrFile_Native(String path, int[] old, int size);

	private static native int getPvrRecordingState_Native(int recordId);

	private static native void startPvrRecord_Native(int tunerReserveId, boolean enable);

	private static native List<Object> getPvrCaptureList_Native(String path);

	private static native List<AribPvrClassInfoNative> getPvrClassInfoListByPath_Native(String path);

	private static native AribPvrEventInfo getPvrPlayEventInfo_Native(String path, long mainFlag);

	private static native void updatePvrFileInfo_Native(String path, AribPvrFileInfoChange pvrFIleChange);

	private static native String getBoardInfoText_native(int titleIndex, int dataPos);

	private static native String getBoardInfoTitle_native(int dataPos, int titleId);

	private static native int getBoardInfoTitleCount_native(int titleIndex);

	private static native boolean startReceiveBoardInfo_native(int titleIndex);

	private static native boolean stopReceiveBoardInfo_native(int titleIndex);

	private static native void deletePvrRegisteredDisk_Native(String index);

	private static native List<AribPvrRegisteredDiskInfo> getPvrRegisteredDisks_Native();

	private static native boolean formatPvrDisk_Native(String index);

	private static native boolean pvrRegisterDisk_Native(AribPvrRegisteredDiskInfo pvrDisk);

	private static native void changeRegisteredDiskName_Native(String index, String label);

	private static native void preparePvrRecord_Native(AribPvrRecordStartParamsNative tunerReserveParams);

	private static native void selectPvrDisk_Native(String index, String label, String Path);

	private static native String getChannelLogoPath_Native(int index, int type);

	private static native int getCasEcmErrCode_native(int ecmCode);

	/**
	 * Returns an array read by position: index 0 is tested by isAribDiskRegistered and index 1 by
	 * isAribDiskInUse, so it needs at least two elements.
	 */
	private static native int[] checkPvrDiskRegistered_Native(String index);

	private static native void setPvrDiskAutoSpindown_Native(boolean flag);

	private static native boolean getPvrDiskAutoSpindown_Native();

	private static native void setDefaultRecordDuration_Native(int defaultRecordDuration);

	private static native int getDefaultRecordDuration_Native();

	private static native boolean getOadAutoDownloadStatus_native();

	private static native boolean setOadAutoDownloadStatus_native(boolean flag);

	private static native boolean getOadManualDownloadFlag_native(int type);

	private static native boolean updateOadManualDownloadFlag_Native(int type, boolean flag);

	private static native boolean setOadUnzipStatus_native(int type);

	private static native boolean getSatelliteLnbPowerStatus_native();

	private static native boolean setSatelliteLnbPowerStatus_native(boolean flag);

	private static native boolean getAntennaLnaStatus_native();

	private static native boolean setAntennaLnaStatus_native(boolean flag);

	private static native SignalInfo getSignalInfoByChannelId_native(int channelId);

	private static native boolean getAlwaysWarmStatus_native();

	private static native boolean setAlwaysWarmStatus_native(boolean flag);

	private static native boolean BCASTest_native();

	private static native int getProgramBroadcastStatus_Native(int channelNumber);

	private static native AribDeliveryInfo getDeliveryInfo_Native();

	private static native AribMultiviewGroup getMultiviewGroupInfo_Native(int groupID, int viewId);

	private static native int getEwbsChannel_Native();

	private static native void setPvrAutoCapture_Native(boolean flag);

	private static native boolean getPvrAutoCapture_Native();

	private static native List<Object> getAudioTrackInfo_Native();

	private static native List<Object> getVideoTrackInfoList_Native();

	private static native int getPvrDiskSize_Native(String strName);

	private static native int getCurrentPlayVideoId_Native();

	private static native void setPlayVideoTrack_Native(int trackId);

	private static native boolean getPvrAutoDeleteStatus_Native();

	private static native void setPvrAutoDeleteStatus_Native(boolean enable);

	private static native boolean isPvrFileExist_native(String tunerReserveResult);

	public boolean BCASTest() {
		return BCASTest_native();
	}

	/**
	 * The area type goes down as its ordinal, so reordering AribAreaType constants changes which
	 * area is queried without any compile error.
	 */
	public int aribGetAreaInfo(com.ralsadex.tvmanager.arib.AribAreaType areaType) {
		return aribGetAreaInfo_native(areaType.ordinal());
	}

	public boolean aribSetAreaInfo(com.ralsadex.tvmanager.arib.AribAreaType areaType, int areaCode) {
		return aribSetAreaInfo_native(areaType.ordinal(), areaCode);
	}

	public void changeRegisteredDiskName(String index, String label) {
		changeRegisteredDiskName_Native(index, label);
	}

	public void delAllMail() {
		delAllMail_Native();
	}

	public void delMailById(int mailId) {
		delMailById_Native(mailId);
	}

	/**
	 * old must be non-null because its length is read before the native call. An empty array
	 * passes a size of 0.
	 */
	public void deletePvrFile(String path, int[] old) {
		deletePvrFile_Native(path, old, old.length);
	}

	public void deletePvrRegisteredDisk(String index) {
		deletePvrRegisteredDisk_Native(index);
	}

	public boolean formatPvrDisk(String index) {
		return formatPvrDisk_Native(index);
	}

	public boolean getAlwaysWarmStatus() {
		return getAlwaysWarmStatus_native();
	}

	public boolean getAntennaLnaStatus() {
		return getAntennaLnaStatus_native();
	}

	public List<Object> getAudioTrackInfo() {
		return getAudioTrackInfo_Native();
	}

	public List<Object> getBCASCardId() {
		return getBCASCardId_Native();
	}

	public String getBoardInfoText(int titleIndex, int dataPos) {
		return getBoardInfoText_native(titleIndex, dataPos);
	}

	public String getBoardInfoTitle(int dataPos, int titleId) {
		return getBoardInfoTitle_native(dataPos, titleId);
	}

	public int getBoardInfoTitleCount(int titleIndex) {
		return getBoardInfoTitleCount_native(titleIndex);
	}

	/**
	 * Returns null when native code has no booking record. Otherwise it builds a fresh
	 * AribRecordListener and feeds the record into it: book id into onStatusChanged, a tuner type
	 * into onEventInfo, and end time into onErrorCode.
	 */
	public AribRecordListener getBookRecordInfo() {
		AribBookRecordInfoNative _res = getBookRecordInfo_Native();
		if (_res == null) {
			return null;
		}
		AribRecordListener _out = new AribRecordListener();
		_out.onStatusChanged(_res.getBookId());
		// The channel id is used as a TunerType index. For example, a channel id of 2 selects the
		// third declared constant. Any value at or above TunerType.values().length throws
		// ArrayIndexOutOfBoundsException.
		_out.onEventInfo(TunerType.values()[_res.getChannelId()]);
		_out.onErrorCode(_res.getEndTime());
		return _out;
	}

	public int[] getBookingRepeatScheduleId(int bookId) {
		return getBookingRepeatScheduleId_native(bookId);
	}

	public int getCasEcmErrCode(int ecmCode) {
		return getCasEcmErrCode_native(ecmCode);
	}

	public int[] getChannelEventShareInfo(int channelId, int shareType) {
		return getChannelEventShareInfo_Native(channelId, shareType);
	}

	public int getChannelIdByOneTouch(TunerType type, int key, int presetRecord) {
		return getChannelIdByOneTouch_Native(type.ordinal(), key, presetRecord);
	}

	public String getChannelLogoPath(TunerType arg0, int arg1) {
		return getChannelLogoPath_Native(arg0.ordinal(), arg1);
	}

	/**
	 * Converts each native status entry into a new AribCopyControlListener, keeping list order.
	 * Duration is passed to onCopyLimit and flags to onCopyControlChanged. A null native list
	 * gives null, and an empty one gives an empty list.
	 */
	public List<AribCopyControlListener> getCopyControlInfoList(int startCorrection, int channelId) {
		List<AribPvrStatusInfo> _res = getCopyControlInfoList_Native(startCorrection, channelId);
		if (_res == null) {
			return null;
		}
		List<AribCopyControlListener> listener = new ArrayList<AribCopyControlListener>();
		for (int i = 0; i < _res.size(); i++) {
			AribCopyControlListener _out = new AribCopyControlListener();
			_out.onCopyLimit(_res.get(i).getDuration());
			// Flags must be a valid AribCopyControl ordinal. For example, flags 1 selects the
			// second constant.
			_out.onCopyControlChanged(AribCopyControl.values()[_res.get(i).getFlags()]);
			listener.add(_out);
		}
		return listener;
	}

	public int getCurrentPlayVideoId() {
		return getCurrentPlayVideoId_Native();
	}

	public int getDefaultRecordDuration() {
		return getDefaultRecordDuration_Native();
	}

	public AribDeliveryInfo getDeliveryInfo() {
		return getDeliveryInfo_Native();
	}

	public List<Object> getEventGenreCodeList() {
		return getEventGenreCodeList_native();
	}

	public String getEventGenreName(int content) {
		return getEventGenreName_native(content);
	}

	public int getEwbsChannel() {
		return getEwbsChannel_Native();
	}

	/**
	 * Copies each native AribProgramInfo into a new AribMailItem field by field, in the same order
	 * as the native list. A null native list gives null.
	 */
	public List<AribMailItem> getMailItem() {
		List<AribProgramInfo> _res = getMailItem_Native();
		if (_res == null) {
			return null;
		}
		List<AribMailItem> _out = new ArrayList<AribMailItem>();
		for (AribProgramInfo item : _res) {
			AribMailItem mailItem = new AribMailItem();
			mailItem.setServiceId(item.getServiceId());
			// The event id picks the mail type by ordinal, so it must lie within AribMailType's
			// range.
			mailItem.setType(AribMailType.values()[item.getEventId()]);
			mailItem.setName(item.getName());
			mailItem.setChannel(item.getChannel());
			mailItem.setEncrypted(item.isEncrypted());
			mailItem.setRecording(item.isRecording());
			mailItem.setReserved(item.isReserved());
			mailItem.setEnabled(item.isEnabled());
			_out.add(mailItem);
		}
		return _out;
	}

	/**
	 * Returns null when native code has no message for this EMM type. Otherwise every display
	 * attribute is copied into a new AribMessageInfo.
	 */
	public AribMessageInfo getMessage(int emmType) {
		AribAutoDisplayMessageNative _res = getMessage_Native(emmType);
		if (_res == null) {
			return null;
		}
		AribMessageInfo _out = new AribMessageInfo();
		// Position and delete type arrive as ints and are used as ordinals of their enums.
		// Out-of-range values throw before anything is logged or returned.
		_out.setPosition(AribBcasEmmMsgPosition.values()[_res.getPosition()]);
		_out.setDeleteType(AribBcasEmmDeleteType.values()[_res.getDeleteType()]);
		_out.setCode(_res.getCode());
		_out.setCount(_res.getCount());
		_out.setInterval(_res.getInterval());
		_out.setMessage(_res.getMessage());
		_out.setFontSize(_res.getFontSize());
		_out.setColor(_res.getColor());
		_out.setSpeed(_res.getSpeed());
		_out.setX(_res.getX());
		_out.setY(_res.getY());
		_out.setRepeat(_res.getRepeat());
		// Logs only after all fields have been copied, so the log line marks a complete
		// conversion.
		TUtils.logd(TAG, " getMessage success...,FontSize= " + _res.getFontSize());
		return _out;
	}

	public AribMultiviewGroup getMultiviewGroupInfo(int groupId, int viewId) {
		return getMultiviewGroupInfo_Native(groupId, viewId);
	}

	public AribAudioTagInfo getMutiviewAudioInfo() {
		return getMultiviewAudioInfo_Native();
	}

	public boolean getOadAutoDownloadStatus() {
		return getOadAutoDownloadStatus_native();
	}

	public boolean getOadManualDownloadFlag(int type) {
		return getOadManualDownloadFlag_native(type);
	}

	public int getOneTouchByChannelNum(TunerType arg0, int arg1, int arg2) {
		return getOneTouchByChannelNum_Native(arg0.ordinal(), arg1, arg2);
	}

	public long getPostcode() {
		return getPostcode_native();
	}

	/**
	 * The native result is a primitive, so there is no null case. The int is the AribStatus
	 * ordinal; for example, 0 maps to the first declared constant.
	 */
	public AribStatus getProgramBroadcastStatus(int channelNumber) {
		int _res = getProgramBroadcastStatus_Native(channelNumber);
		return AribStatus.values()[_res];
	}

	public boolean getPvrAutoCapture() {
		return getPvrAutoCapture_Native();
	}

	public boolean getPvrAutoDeleteStatus() {
		return getPvrAutoDeleteStatus_Native();
	}

	public List<Object> getPvrCaptureList(String path) {
		return getPvrCaptureList_Native(path);
	}

	/**
	 * Maps each native class entry to an AribPvrContentsInfo: class id becomes the contents index,
	 * and class flag becomes the contents type ordinal. getPvrFileInfoList performs the reverse
	 * mapping before its own native call.
	 */
	public List<AribPvrContentsInfo> getPvrClassInfoListByPath(String path) {
		List<AribPvrClassInfoNative> _res = getPvrClassInfoListByPath_Native(path);
		if (_res == null) {
			return null;
		}
		List<AribPvrContentsInfo> _out = new ArrayList<AribPvrContentsInfo>();
		for (int i = 0; i < _res.size(); i++) {
			AribPvrContentsInfo _single = new AribPvrContentsInfo();
			_single.setContentsIndex(_res.get(i).getClassId());
			_single.setContentsType(AribPvrContentsType.values()[_res.get(i).getClassFlag()]);
			_out.add(_single);
		}

		return _out;
	}

	public boolean getPvrDiskAutoSpindown() {
		return getPvrDiskAutoSpindown_Native();
	}

	public int getPvrDiskSize(String name) {
		return getPvrDiskSize_Native(name);
	}

	/**
	 * Lists the entries under a path for one service, converting each native detail record into an
	 * AribSettingsListener with the same field mapping as getPvrFileInfoList.
	 */
	public List<AribSettingsListener> getPvrFileInfoChildrenList(String path, int type, int svcId) {

		// A service id of 0 returns null without reaching native code, so callers cannot tell it
		// apart from a null native result.
		if (svcId == 0) { return null; }

		List<AribServiceDetailInfo> _res = getPvrFileInfoChildrenList_Native(path, type,
				svcId);
		if (_res == null) {
			return null;
		}
		List<AribSettingsListener> listener = new ArrayList<AribSettingsListener>();
		for (int i = 0; i < _res.size(); i++) {
			AribSettingsListener _out = new AribSettingsListener();

			  // Component tag is read as a TunerType ordinal and genre as an AribPvrContentsType
			  // ordinal. Each must be in range, or the whole call throws partway through the list.
			  _out.setDataSource(TunerType.values()[_res.get(i).getComponentTag()]);
			  _out.setStartOffset(_res.get(i).getStartTime());
			  _out.setEndOffset(_res.get(i).getRatingCode());
			  _out.setContentsType(AribPvrContentsType.values()[_res.get(i).getGenre()]);
			  _out.setDurationLimit(_res.get(i).getDuration());
			  _out.setEnabled(_res.get(i).isEncrypted());
			  _out.setPriority(_res.get(i).getAudioType());
			  _out.setSubtitle(_res.get(i).isSubtitleEnabled());
			  _out.setAudioDescription(_res.get(i).isDualMono());
			  _out.setRepeat(_res.get(i).isSdttAvailable());
			  _out.setTitle(_res.get(i).getTitle());
			  _out.setPath(_res.get(i).getExtendedText());
			  _out.setDescription(_res.get(i).getShortText());
			  _out.setScrambled(_res.get(i).isFreeCa());
			  _out.setChannel(_res.get(i).getStartOffset());
			  _out.setMode(_res.get(i).getTransportStreamId());
			  _out.setVolume(_res.get(i).getChannelIndex());
			  _out.setLimit(_res.get(i).getEventId());
			  _out.setIndex(_res.get(i).getServiceId());
			  _out.setTimeout(_res.get(i).getRemoteControlKeyId());
			  _out.setStatus(_res.get(i).getNetworkId());
			  _out.setQuality(_res.get(i).getContentType());
			
			listener.add(_out);
		}
		return listener;
	}

	/**
	 * contentsInfo must be non-null. A contents index of 0 returns null before any native call.
	 */
	public List<AribSettingsListener> getPvrFileInfoList(String path, AribPvrContentsInfo contentsInfo) {
		if (contentsInfo.getContentsIndex() == 0) {
			return null;
		}
		
		// Rebuilds the native class descriptor from the Java contents info, reversing the mapping
		// done in getPvrClassInfoListByPath.
		AribPvrClassInfoNative _pvrClassInfo = new AribPvrClassInfoNative();
		_pvrClassInfo.setClassId(contentsInfo.getContentsIndex());
		// The contents type ordinal is narrowed to a byte. For example, ordinal 3 becomes (byte)
		// 3; ordinals above 127 would wrap to negative values.
		_pvrClassInfo.setClassFlag((byte) contentsInfo.getContentsType().ordinal());

		List<AribServiceDetailInfo> _res = getPvrFileInfoList_Native(path, _pvrClassInfo);
		if (_res == null) {
			return null;
		}
		List<AribSettingsListener> listener = new ArrayList<AribSettingsListener>();
		for (int i = 0; i < _res.size(); i++) {
			AribSettingsListener _out = new AribSettingsListener();

			  // This mapping is the same as the one in getPvrFileInfoChildrenList. If one block
			  // changes without the other, the two lists fill the same setters from different
			  // native fields.
			  _out.setDataSource(TunerType.values()[_res.get(i).getComponentTag()]);
			  _out.setStartOffset(_res.get(i).getStartTime());
			  _out.setEndOffset(_res.get(i).getRatingCode());
			  _out.setContentsType(AribPvrContentsType.values()[_res.get(i).getGenre()]);
			  _out.setDurationLimit(_res.get(i).getDuration());
			  _out.setEnabled(_res.get(i).isEncrypted());
			  _out.setPriority(_res.get(i).getAudioType());
			  _out.setSubtitle(_res.get(i).isSubtitleEnabled());
			  _out.setAudioDescription(_res.get(i).isDualMono());
			  _out.setRepeat(_res.get(i).isSdttAvailable());
			  _out.setTitle(_res.get(i).getTitle());
			  _out.setPath(_res.get(i).getExtendedText());
			  _out.setDescription(_res.get(i).getShortText());
			  _out.setScrambled(_res.get(i).isFreeCa());
			  _out.setChannel(_res.get(i).getStartOffset());
			  _out.setMode(_res.get(i).getTransportStreamId());
			  _out.setVolume(_res.get(i).getChannelIndex());
			  _out.setLimit(_res.get(i).getEventId());
			  _out.setIndex(_res.get(i).getServiceId());
			  _out.setTimeout(_res.get(i).getRemoteControlKeyId());
			  _out.setStatus(_res.get(i).getNetworkId());
			  _out.setQuality(_res.get(i).getContentType());
			
			listener.add(_out);
		}
		return listener;
	}

	public AribPvrEventInfo getPvrPlayEventInfo(String path, long mainFlag) {
		return getPvrPlayEventInfo_Native(path, mainFlag);
	}

	/**
	 * The RecordId ordinal selects the recording. The native int is returned as an AribRecordState
	 * ordinal, so both enum orders must match the native side.
	 */
	public AribRecordState getPvrRecordingState(RecordId recordId) {
		int _res = getPvrRecordingState_Native(recordId.ordinal());
		return AribRecordState.values()[_res];
	}

	public List<AribPvrRegisteredDiskInfo> getPvrRegisteredDisks() {
		return getPvrRegisteredDisks_Native();
	}

	public boolean getSatelliteLnbPowerStatus() {
		return getSatelliteLnbPowerStatus_native();
	}

	/**
	 * Copies only signal quality and strength into the public fields of a new SignalStatusInfo. A
	 * null native result gives null.
	 */
	public SignalStatusInfo getSignalInfoByChannelId(int channelId) {
		SignalInfo _res = getSignalInfoByChannelId_native(channelId);
		if (_res == null) {
			return null;
		}
		SignalStatusInfo _out = new SignalStatusInfo();
		_out.quality = _res.getSigQuality();
		_out.strength = _res.getSigStrength();
		return _out;
	}

	public List<Object> getVideoTrackInfoList() {
		return getVideoTrackInfoList_Native();
	}

	/**
	 * Each call makes its own native query. Calling this and isAribDiskRegistered one after the
	 * other can therefore observe two different disk states.
	 */
	public boolean isAribDiskInUse(String index) {
		return checkPvrDiskRegistered_Native(index)[1] != 0;
	}

	/**
	 * A nonzero first element means the disk is registered.
	 */
	public boolean isAribDiskRegistered(String index) {
		return checkPvrDiskRegistered_Native(index)[0] != 0;
	}

	public boolean isPvrFileExist(String path) {
		return isPvrFileExist_native(path);
	}

	public void preparePvrRecord(AribDataStub arg0) {
		arg0.getStatusCode();
		// Not supported: always ends with a NullPointerException.
		throw null;
	}

	public boolean pvrRegisterDisk(AribPvrRegisteredDiskInfo pvrDisk) {
		return pvrRegisterDisk_Native(pvrDisk);
	}

	public String readMail(int mailId) {
		return readMail_Native(mailId);
	}

	public void selectPvrDisk(String index, String label, String path) {
		selectPvrDisk_Native(index, label, path);
	}

	public boolean setAlwaysWarmStatus(boolean flag) {
		return setAlwaysWarmStatus_native(flag);
	}

	public boolean setAntennaLnaStatus(boolean flag) {
		return setAntennaLnaStatus_native(flag);
	}

	public void setDefaultRecordDuration(int defaultRecordDuration) {
		setDefaultRecordDuration_Native(defaultRecordDuration);
	}

	/**
	 * The reason's ordinal is sent as the error code for the schedule id.
	 */
	public void setExceptionReasonByScheduleId(int id, AribRecordException reason) {
		setExceptionReasonByScheduleId_native(id, reason.ordinal());
	}

	public boolean setOadAutoDownloadStatus(boolean flag) {
		return setOadAutoDownloadStatus_native(flag);
	}

	/**
	 * The unzip result is sent as its ordinal, and the returned boolean comes straight from native
	 * code.
	 */
	public boolean setOadUnzipStatus(AribOadUnzipResult result) {
		return setOadUnzipStatus_native(result.ordinal());
	}

	/**
	 * Arguments follow the same order as getOneTouchByChannelNum, with the key last. The tuner
	 * type is sent as its ordinal.
	 */
	public void setOneTouchByChannelNum(TunerType arg0, int arg1, int arg2, int arg3) {
		setOneTouchByChannelNum_Native(arg0.ordinal(), arg1, arg2, arg3);
	}

	public void setPlayVideoTrack(int trackId) {
		setPlayVideoTrack_Native(trackId);
	}

	public boolean setPostcode(long code) {
		return setPostcode_native(code);
	}

	public void setPvrAutoCapture(boolean flag) {
		setPvrAutoCapture_Native(flag);
	}

	public void setPvrAutoDeleteStatus(boolean enable) {
		setPvrAutoDeleteStatus_Native(enable);
	}

	public void setPvrDiskAutoSpindown(boolean flag) {
		setPvrDiskAutoSpindown_Native(flag);
	}

	public boolean setSatelliteLnbPowerStatus(boolean flag) {
		return setSatelliteLnbPowerStatus_native(flag);
	}

	/**
	 * The RecordId ordinal is passed as the tuner reserve id, alongside the enable flag.
	 */
	public void startPvrRecord(RecordId recordId, boolean enable) {
		startPvrRecord_Native(recordId.ordinal(), enable);
	}

	/**
	 * Starts receiving board info for the title index. The text and title accessors read data by
	 * the same index, and stopReceiveBoardInfo ends reception for it.
	 */
	public boolean startReceiveBoardInfo(int titleIndex) {
		return startReceiveBoardInfo_native(titleIndex);
	}

	public boolean stopReceiveBoardInfo(int titleIndex) {
		return stopReceiveBoardInfo_native(titleIndex);
	}

	/**
	 * The multiview index type goes down as its ordinal, together with the track index within that
	 * component type.
	 */
	public void switchCurrentProgramComponent(AribMultiviewIndexType type, int trackIndex) {
		switchCurrentProgramComponent_Native(type.ordinal(), trackIndex);
	}

	public boolean updateOadManualDownloadFlag(int type, boolean flag) {
		return updateOadManualDownloadFlag_Native(type, flag);
	}

	public void updatePvrFileInfo(String path, AribPvrFileInfoChange pvrFileChange) {
		updatePvrFileInfo_Native(path, pvrFileChange);
	}
	  
}
