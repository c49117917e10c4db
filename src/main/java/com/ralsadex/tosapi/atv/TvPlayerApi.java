/*
 * Wraps a native TV control library behind a lazily created singleton, covering input sources,
 * HDMI EDID versions, signal state, children mode, location and callbacks. The static initializer
 * loads the JNI library and runs native system init when the class is first initialized, before
 * any instance exists. If neither library name can be linked, the error is only logged, and later
 * native calls then throw UnsatisfiedLinkError. Most public methods forward to a native call and
 * turn its int result into a boolean, enum or ordinal, but the success rule differs: some treat
 * only -1 as failure, some need 0, some need a positive value.
 */
package com.ralsadex.tosapi.atv;

import app.tv.proxy.TvProxyHolder;

import com.ralsadex.tosapi.model.VideoResolution;
import com.ralsadex.tvmanager.vo.EdidVersion;
import com.ralsadex.tvmanager.vo.SignalState;

import tvos.tv.TUtils;

public class TvPlayerApi
{
  public static final String TAG = "TvPlayerApi";
  private static TvPlayerApi sInstance;
  private boolean bInited = false;

  /**
   * Runs once per class load, so systemInit_native is called here exactly once on success,
   * independent of getInstance or the private systemInit wrapper.
   */
  static
  {
    TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so and init code url=");
    try
    {
      System.loadLibrary("com_ralsadex_tv_jni");
      TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so  OK ,systemInit start!!");
      systemInit_native();
      TUtils.logd(TAG, "systemInit end!! Load libcom_tcl_tv_jni.so and init end");
    }
    catch (UnsatisfiedLinkError ule)
    {
      // The first name failed to link, so a second library name is tried with the same init
      // sequence.
      TUtils.logd(TAG, "Load libcom_tcl_tv_jni.so failed, try to load libcom_tcl_tv_jni.tcl.so");
      // try other name
      try
      {
        System.loadLibrary("com_ralsadex_tv_jni.tcl");
        TUtils.logd(TAG, "Load libcom_tcl_tv_jni.tcl.so  OK ,systemInit start!!");
        systemInit_native();
        TUtils.logd(TAG, "systemInit end!! Load libcom_tcl_tv_jni.tcl.so and init end");
      }
      catch (UnsatisfiedLinkError ule2)
      {
        TUtils.loge(TAG, "Load libcom_tcl_tv_jni.tcl.so error");
        ule2.printStackTrace();
      }
    }
  }

  /**
   * Private so instances come only from getInstance.
   */
  private TvPlayerApi()
  {
  }

  /**
   * Double-checked lazy creation: the unsynchronized check skips locking once the instance exists,
   * and the second check inside the lock stops two racing threads from each creating one.
   */
  public static TvPlayerApi getInstance()
  {
    if (sInstance == null)
    {
      synchronized (TvVideoApi.class)
      {
        if (sInstance == null)
          sInstance = new TvPlayerApi();
      }
    }
    return sInstance;
  }
  
  private static native int getLastServiceType_native();

  /**
   * Static, so it needs no instance; the native result is returned unchanged.
   */
  public static int addAdvCallBack(int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    return addAdvCallBack_native(paramInt1, paramInt2, paramInt3, paramInt4);
  }

  public static int removeAdvCallBack(int paramInt)
  {
    return removeAdvCallBack_native(paramInt);
  }
  
  private static native int removeCallBack_native(int paramInt);

  private static native int addCallBack_native(int paramInt);

  private static native int addAdvCallBack_native(int paramInt1, int paramInt2, int paramInt3, int paramInt4);

  private static native int removeAdvCallBack_native(int paramInt);

  private static native int sendMessage_native(int paramInt1, int paramInt2, int paramInt3);

  private static native int enableSignalForChildrenMode_native(boolean paramBoolean);
  
  private static native int setHdmiEdidVer_native(int paramInt1, int paramInt2);

  private static native int getHdmiEdidVer_native(int paramInt);

  private static native int getHdmiEdidVersionSupport_native(int paramInt);

  private static native int getSiganlStatus_native();

  private static native int getVideoResolution_native(int paramInt, VideoResolution paramVideoResolution);

  private static native int setChildrenMode_native(boolean paramBoolean);

  private static native int getChildrenMode_native();

  private static native int getSupportChildrenMode_native();

  private static native int setCountry_native(int paramInt);

  private static native int systemInit_native();

  private native int getAvVideoInput_native();

  private native int getInputSourceName_native(int paramInt);

  private native int getLocation_native();

  private static native int isCurrentSourceItv_native();

  private static native int isInserted_native(int paramInt);

  private static native boolean isHdmiMode_native();

  private static native int setSignalBridgeTiming_native(int paramInt);

  private native void setAvVideoInput_native(int paramInt);

  private native void setInputSourceName_native(int paramInt1, int paramInt2);

  private static native void setLastServiceType_native(int nEpgNew);

  private native void setLocation_native(int paramInt);

  private int systemFinalize()
  {
    return systemFinalize_native();
  }

  private static native int systemFinalize_native();

  private int systemInit()
  {
    return systemInit_native();
  }

  /**
   * Only -1 counts as failure; any other native result, including other negative values, yields
   * true.
   */
  public boolean enableSignalForChildrenMode(boolean bEnable)
  {
    return enableSignalForChildrenMode_native(bEnable) != -1;
  }

  public int getAvVideoInput()
  {
    return getAvVideoInput_native();
  }

  /**
   * Only a positive native result means enabled; 0 or any negative value gives false.
   */
  public boolean getChildrenMode()
  {
    return getChildrenMode_native() > 0;
  }

  /**
   * Maps native codes to EdidVersion ordinals, e.g. native 2 gives EN_TCL_EDID_2_0.ordinal(); any
   * code other than 0, 1 or 2 yields -1.
   */
  public int getHdmiEdidVer(int port)
  {
    int version = 0;
    switch (getHdmiEdidVer_native(port))
    {
      case 0:// Auto
        version = EdidVersion.EN_TCL_EDID_ATUO.ordinal();
        break;
      case 1:// 1.4
        version = EdidVersion.EN_TCL_EDID_1_4.ordinal();
        break;
      case 2:// 2.0
        version = EdidVersion.EN_TCL_EDID_2_0.ordinal();
        break;
      default:
        version = -1;
        break;
    }
    TUtils.logd(TAG, "getHdmiEdidVer get version = " + version);
    return version;
  }

  public int getHdmiEdidVersionSupport(int port)
  {
    return getHdmiEdidVersionSupport_native(port);
  }

  public int getInputSourceName(int curSource)
  {
    return getInputSourceName_native(curSource);
  }

  public int getLastServiceType()
  {
    return getLastServiceType_native();
  }

  public int getLocation()
  {
    return getLocation_native();
  }

  /**
   * The native code indexes SignalState.values() directly, so native numbering must match enum
   * order; e.g. -1 or a code equal to values().length falls back to EN_TCL_NULL.
   */
  public SignalState getSignalStatus()
  {
    SignalState sigState = SignalState.EN_TCL_NULL;

    int signalType = getSiganlStatus_native();

    if (signalType > -1 && signalType < SignalState.values().length)
    {
      sigState = SignalState.values()[signalType];
    }

    return sigState;
  }

  public boolean getSupportChildrenMode()
  {
    return getSupportChildrenMode_native() > 0;
  }

  /**
   * The native call fills the passed object, and its return code is discarded, so fields stay at
   * the constructed zeros unless native writes them.
   */
  public VideoResolution getVideoResolution(int srcTypeValue)
  {
    VideoResolution mResolution = new VideoResolution(0, 0, 0, 0);
    getVideoResolution_native(srcTypeValue, mResolution);
    return mResolution;
  }

  /**
   * Always returns false; no native query is made.
   */
  public boolean is4k2kMode()
  {
    return false;
  }

  public int isCurrentSourceItv()
  {
    return isCurrentSourceItv_native();
  }

  public boolean isHdmiMode()
  {
    return isHdmiMode_native();
  }
  
  public int isInsert(int  deviceType)
  {
    return isInserted_native(deviceType);
  }

  public int sendMessage(int cmdType, int cmdTypeValue, int val)
  {
    return sendMessage_native(cmdType, cmdTypeValue, val);
  }

  public void setAvVideoInput(int val)
  {
    setAvVideoInput_native(val);
  }

  /**
   * Same rule as enableSignalForChildrenMode: only -1 is failure, and it is logged before
   * returning false.
   */
  public boolean setChildrenMode(boolean bEnable)
  {
    if (setChildrenMode_native(bEnable) == -1)
    {
      TUtils.logd(TAG, "setChildrenMode error!!");
      return false;
    }

    return true;
  }

  /**
   * 3 marks "no match"; only the three listed versions reach native, anything else returns -1
   * without a native call, and a null edidVersion throws NullPointerException at the switch.
   */
  public int setHdmiEdidVer(int port, EdidVersion edidVersion)
  {
    int hdmiEdidVer = 3;
    switch (edidVersion)
    {
      case EN_TCL_EDID_ATUO:
        hdmiEdidVer = 0;
        break;
      case EN_TCL_EDID_1_4:
        hdmiEdidVer = 1;
        break;
      case EN_TCL_EDID_2_0:
        hdmiEdidVer = 2;
        break;
      default:
        break;
    }
    if (hdmiEdidVer != 3)
    {
      return setHdmiEdidVer_native(port, hdmiEdidVer);
    }
    return -1;
  }

  public void setInputSourceName(int paramInt1, int paramInt2)
  {
    setInputSourceName_native(paramInt1, paramInt2);
  }

  public void setLastServiceType(int type)
  {
    setLastServiceType_native(type);
  }

  /**
   * The native setting is applied first; a missing proxy or any exception while notifying it is
   * swallowed, leaving the native location set without notification.
   */
  public void setLocation(int location)
  {
    setLocation_native(location);
    try
    {
        TvProxyHolder tp = TvProxyHolder.getInstance();
        if (tp == null)
        {
            return;
        }
        tp.notify(location);
    }
    catch (Exception e)
    {
        return;
    }
  }

  /**
   * Success only when native returns exactly 0.
   */
  public boolean setSignalBridgeTiming(int timing)
  {
    return setSignalBridgeTiming_native(timing) == 0;
  }
}
