/*
 * Exposes factory-menu and service operations of the TV through one process-wide object.
 * getInstance lazily creates the single instance. It holds a handle to the TFactoryApi singleton,
 * and almost every method forwards to that handle with its arguments and result unchanged. Numeric
 * settings are read and written through getAttribute and setAttribute using the FACTORY_ATTR_ ids.
 * String settings go through the info methods, whose type constants count from 0 to 5. Only two
 * methods route elsewhere: getTvsdkVersion asks TManager, and getFactoryCommands returns the
 * FactoryCommands object built from the stored Context.
 */
package tvos.tv;

import android.content.Context;

import app.update.UsbUpdateType;
import app.update.factory.FactoryCommandApi;
import app.update.factory.FactoryCommands;

import com.ralsadex.tosapi.atv.TFactoryApi;

/**
 * The constructor is private, so getInstance is the only way to get an instance. No method here
 * takes a lock or keeps state of its own, so what happens under concurrent calls depends entirely
 * on TFactoryApi.
 */
public class TFactoryManager {

    private static boolean DEBUG;

    // application attribute index type

    public static final int FACTORY_ATTR_PROJ_ID                               = 0;
    /**
     * The attribute ids run from 0 (FACTORY_ATTR_PROJ_ID, just above) to 126 without gaps. They go
     * straight to TFactoryApi as the id of getAttribute and setAttribute. A new id belongs after
     * FACTORY_ATTR_ROOT_SEEKER with the next free number. Renumbering an existing constant changes
     * the value sent for every caller that uses it.
     */
    public static final int FACTORY_ATTR_RED_GAIN                              = 1;
    public static final int FACTORY_ATTR_GREEN_GAIN                            = 2;
    public static final int FACTORY_ATTR_BLUE_GAIN                             = 3;
    public static final int FACTORY_ATTR_RED_OFFSET                            = 4;
    public static final int FACTORY_ATTR_GREEN_OFFSET                          = 5;
    public static final int FACTORY_ATTR_BLUE_OFFSET                           = 6;
    public static final int FACTORY_ATTR_POWER_MODE                            = 7;
    public static final int FACTORY_ATTR_HORIZON_POSITION                      = 8;
    public static final int FACTORY_ATTR_VERTICAL_POSITION                     = 9;
    public static final int FACTORY_ATTR_HORIZON_ZOOM_SIZE                     = 10;
    public static final int FACTORY_ATTR_VERTICAL_ZOOM_SIZE                    = 11;
    public static final int FACTORY_ATTR_MEMORY_SSC                            = 12;
    public static final int FACTORY_ATTR_MEMORY_SPAN                           = 13;
    public static final int FACTORY_ATTR_MEMORY_STEPS                          = 14;
    public static final int FACTORY_ATTR_LVDS_SSC                              = 15;
    public static final int FACTORY_ATTR_LVDS_SPAN                             = 16;
    public static final int FACTORY_ATTR_LVDS_STEPS                            = 17;
    public static final int FACTORY_ATTR_SI_TUNER_STATUS                       = 18;
    public static final int FACTORY_ATTR_MAX_VOLUME                            = 19;
    public static final int FACTORY_ATTR_PANEL_ROTATE_STATUS                   = 20;
    public static final int FACTORY_ATTR_NATURE_LIGHT_BP                       = 21;
    public static final int FACTORY_ATTR_NATURE_LIGHT_APL2                     = 22;
    public static final int FACTORY_ATTR_NATURE_LIGHT_MODE                     = 23;
    public static final int FACTORY_ATTR_NATURE_LIGHT_PRINT_ENABLE             = 24;
    public static final int FACTORY_ATTR_NATURE_LIGHT_VERBOSE_LEVEL            = 25;
    public static final int FACTORY_ATTR_NATURE_LIGHT_SB                       = 26;
    public static final int FACTORY_ATTR_NATURE_LIGHT_BKE                      = 27;
    public static final int FACTORY_ATTR_LOGO_INDEX                            = 28;
    public static final int FACTORY_ATTR_SIDE_PANEL_BUTTON                     = 29;
    public static final int FACTORY_ATTR_REMOTE_CONTROL_BUTTON                 = 30;
    public static final int FACTORY_ATTR_PANEL_KEY_LOCK_STATUS                 = 31;
    public static final int FACTORY_ATTR_NATURE_LIGHT_DIMAP                    = 32;
    public static final int FACTORY_ATTR_NATURE_LIGHT_ADIM_ENABLE              = 33;
    public static final int FACTORY_ATTR_NATURE_CHINA_DESCRAMBLER_BOX1         = 34;
    public static final int FACTORY_ATTR_NATURE_CHINA_DESCRAMBLER_BOX2         = 35;
    public static final int FACTORY_ATTR_NATURE_CHINA_DESCRAMBLER_BOX2_DELAY   = 36;
    public static final int FACTORY_ATTR_NATURE_VBY1_DRIVING_CURRENT           = 37;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_R_GAIN                 = 38;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_G_GAIN                 = 39;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_B_GAIN                 = 40;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_R_OFFSET               = 41;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_G_OFFSET               = 42;
    public static final int FACTORY_ATTR_AUTO_ADC_COLOR_B_OFFSET               = 43;
    public static final int FACTORY_ATTR_D_MODE                                = 44;
    public static final int FACTORY_ATTR_P_MODE                                = 45;
    public static final int FACTORY_ATTR_WARM_UP_MODE                          = 46;
    public static final int FACTORY_ATTR_HOTEL_MODE                            = 47;
    public static final int FACTORY_ATTR_HOTEL_POWER_LOGO                      = 48;
    public static final int FACTORY_ATTR_HOTEL_AUTO_SET                        = 49;
    public static final int FACTORY_ATTR_HOTEL_CH_LOCK                         = 50;
    public static final int FACTORY_ATTR_HOTEL_KEY_LOCK                        = 51;
    public static final int FACTORY_ATTR_HOTEL_POWER_VOLUME                    = 52;
    public static final int FACTORY_ATTR_HOTEL_SOURCE                          = 53;
    public static final int FACTORY_ATTR_HOTEL_POWER_ATV_CH                    = 54;
    public static final int FACTORY_ATTR_HOTEL_MAX_VOLUME                      = 55;
    public static final int FACTORY_ATTR_HOTEL_PICTURE_MODE                    = 56;
    public static final int FACTORY_ATTR_HOTEL_SOUND_MODE                      = 57;
    public static final int FACTORY_ATTR_PSHOTKEY                              = 58;
    public static final int FACTORY_ATTR_AUTO_ADC_STATUS                       = 59;
    public static final int FACTORY_ATTR_NATURE_LIGHT_ENABLE                   = 60;
    public static final int FACTORY_ATTR_SSC_FRC_ENABLE                        = 61;
    public static final int FACTORY_ATTR_SSC_FRC_SPAN                          = 62;
    public static final int FACTORY_ATTR_SSC_FRC_STEP                          = 63;
    public static final int FACTORY_ATTR_SSC_OSD_ENABLE                        = 64;
    public static final int FACTORY_ATTR_SSC_OSD_SPAN                          = 65;
    public static final int FACTORY_ATTR_SSC_OSD_STEP                          = 66;
    public static final int FACTORY_ATTR_PIC_MOD_ENBALE                        = 67;
    public static final int FACTORY_ATTR_ADC_MIN                               = 68;
    public static final int FACTORY_ATTR_ADC_MAX                               = 69;
    public static final int FACTORY_ATTR_RATIO_MIN                             = 70;
    public static final int FACTORY_ATTR_SHOP_INIT_FLAG                        = 71;
    public static final int FACTORY_ATTR_FRC_UPGRADE_PROCESS                   = 72;
    public static final int FACTORY_ATTR_PANEL_ID_SUPPORT                      = 73;
    public static final int FACTORY_ATTR_PANEL_ID                              = 74;
    public static final int FACTORY_ATTR_PANEL_ID_MAX                          = 75;
    public static final int FACTORY_ATTR_INTERNAL_PATTERN                      = 76;
    public static final int FACTORY_ATTR_TARGET_SOURCE                         = 77;
    public static final int FACTORY_ATTR_TARGET_TUNER_MODE                     = 78;
    public static final int FACTORY_ATTR_TARGET_CHANNEL_NUMBER                 = 79;
    public static final int FACTORY_ATTR_SITA_P_MODE                           = 80;
    public static final int FACTORY_ATTR_WB_MODE_TYPE                          = 81;
    public static final int FACTORY_ATTR_SKD_MODE                              = 82;
    public static final int FACTORY_ATTR_HOTEL_SCREEN_POSITION                 = 83;
    public static final int FACTORY_ATTR_HOTEL_SILENT_INSTALL                  = 84;
    public static final int FACTORY_ATTR_HOTEL_CHECK_BOOT_VIDEO               = 85;
    public static final int FACTORY_ATTR_HOTEL_MODE_BOOT_LOGO                  = 86;
    public static final int FACTORY_ATTR_HOTEL_MODE_BOOT_ANIMATION             = 87;
    public static final int FACTORY_ATTR_HOTEL_MODE_BOOT_VIDEO                 = 88;
    public static final int FACTORY_ATTR_HOTEL_MODE_POWER_ON                   = 89;
    public static final int FACTORY_ATTR_HOTEL_MODE_STANDBY_LED_INDICATOR      = 90;
    public static final int FACTORY_ATTR_HOTEL_CHECK_BOOT_VIDEO_FINISH         = 91;
    public static final int FACTORY_ATTR_HOTEL_MODE_BOOT_VIDEO_PLAY_STATUS     = 92;
    public static final int FACTORY_ATTR_HOTEL_CEC_DEVICE_POWER_OFF            = 93;
    public static final int FACTORY_ATTR_USER_POWER_ON_MODE                    = 94;
    public static final int FACTORY_ATTR_SAFE_MODE                             = 95;
    public static final int FACTORY_ATTR_LASER_CONTRAST                        = 96;
    public static final int FACTORY_ATTR_LASER_BRIGHTNESS_UNIFORMITY           = 97;
    public static final int FACTORY_ATTR_LASER_SN                              = 98;
    public static final int FACTORY_ATTR_LASER_COLOR_COORDINATE                = 99;
    public static final int FACTORY_ATTR_LASER_COLOR_WHEEL_ANGLE               = 100;
    public static final int FACTORY_ATTR_LASER_PICTURE_MODE                    = 101;
    public static final int FACTORY_ATTR_LASER_ENV_TEMP                        = 102;
    public static final int FACTORY_ATTR_LASER_COLOR_WHEEL_TEMP                = 103;
    public static final int FACTORY_ATTR_LASER_CHANNEL_ONE_TEMP                = 104;
    public static final int FACTORY_ATTR_LASER_CHANNEL_TWO_TEMP                = 105;
    public static final int FACTORY_ATTR_LASER_PRODUCT_MODE                    = 106;
    public static final int FACTORY_ATTR_LASER_DLP_VER                         = 107;
    public static final int FACTORY_ATTR_LASER_TEST_PATTERN                    = 108;
    public static final int FACTORY_ATTR_LASER_INPUT_SOURCE                    = 109;
    public static final int FACTORY_ATTR_LASER_LOAD_INFO                       = 110;
    public static final int FACTORY_ATTR_LASER_BODY_SENSOR_ONE_FUNC            = 111;
    public static final int FACTORY_ATTR_LASER_BODY_SENSOR_TWO_FUNC            = 112;
    public static final int FACTORY_ATTR_LASER_BODY_SENSOR_ONE_SENSE           = 113;
    public static final int FACTORY_ATTR_LASER_BODY_SENSOR_TWO_SENSE           = 114;
    public static final int FACTORY_ATTR_LASER_SN_INFO                         = 115;
    public static final int FACTORY_ATTR_HOTEL_TUNER_LOCK                      = 116;
    public static final int FACTORY_ATTR_HOTEL_MENU_LOCK                       = 117;
    public static final int FACTORY_ATTR_HOTEL_USB_LOCK                        = 118;
    public static final int FACTORY_ATTR_HOTEL_SOURCE_LOCK                     = 119;
    public static final int FACTORY_ATTR_HOTEL_FAVORITE_LIST_DISABLE           = 120;
    public static final int FACTORY_ATTR_LASER_MUTE_COLOR                      = 121;
    public static final int FACTORY_ATTR_WIFI_THROUGHPUT                       = 122;
    public static final int FACTORY_ATTR_CI_KEY_TYPE_CHECK                     = 123;
    public static final int FACTORY_ATTR_MOVIE_COPY_STATUS                     = 124;
    public static final int FACTORY_ATTR_WRITE_MODEL_NAME                      = 125;
    public static final int FACTORY_ATTR_ROOT_SEEKER                           = 126;

    /**
     * These string-info type codes take 0 to 3. The FACTORY_INFO_TYPE_ constants below continue
     * the same count at 4 and 5, so the six codes stay distinct from each other. Reusing a number
     * here would make two names send the same key downward.
     */
    public static final int HOTEL_INFO_TYPE_PACKAGE_NAME                              = 0;
    public static final int HOTEL_INFO_TYPE_ACTIVITY_NAME                             = 1;
    public static final int HOTEL_INFO_TYPE_DEFAULT_BOOT_ANIMATION_PATH               = 2;
    public static final int HOTEL_INFO_TYPE_PASSWORD                                  = 3;

    /**
     * System Info ID
     */

    /**
     * SN number
     */
    public static final int FACTORY_INFO_TYPE_CUSTOMER_SN_KEY                         = 4;

    /**
     * STB ID number
     */
    public static final int FACTORY_INFO_TYPE_CUSTOMER_STBID_KEY                      = 5;

    private static final String TAG = "TFactoryManager";
    /**
     * The field is volatile so that the unlocked first check in getInstance sees a fully
     * constructed object once another thread has published it. Without volatile, double-checked
     * locking could hand out a reference whose fields are not yet visible.
     */
    private static volatile TFactoryManager sInstance = null;

    /**
     * This handle is set once in the constructor and never reassigned. Every forwarding method
     * dereferences it without a null check.
     */
    private TFactoryApi mTFactoryApi;
    /**
     * This holds the Context from the first getInstance call that created the instance. Its only
     * use in this class is building the FactoryCommands object in getFactoryCommands.
     */
    private Context mContext;

    /**
     * The constructor runs only inside the locked block of getInstance. It keeps the given context
     * and fetches the TFactoryApi singleton once, so all later calls share that one handle.
     */
    private TFactoryManager(Context context) {
        mContext = context;
        mTFactoryApi = TFactoryApi.getInstance();
    }

    /**
     * This uses double-checked locking. The outer null test skips the lock once the instance
     * exists. The inner test stops two threads that both saw null from each building an object.
     * The context counts only on the first call. For example, calling first with context A and
     * then with context B returns the same object, and mContext stays A. Being protected, the
     * method is reachable only from the tvos.tv package and from subclasses.
     */
    protected static TFactoryManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (TFactoryManager.class) {
                if (sInstance == null) {
                    sInstance = new TFactoryManager(context);
                }
            }
        }

        return sInstance;
    }

    /**
     * This returns whatever int TFactoryApi reports for the id. No range check is done here, so an
     * id outside 0 to 126 is passed down unchanged, and its handling is up to TFactoryApi.
     */
    public int getAttribute(int id) {
        return mTFactoryApi.doGetAttribute(id);
    }

    /**
     * This writes value under id with no validation of either. The boolean is TFactoryApi's own
     * success flag, returned as is.
     */
    public boolean setAttribute(int id, int value) {
        return mTFactoryApi.doSetAttribute(id, value);
    }

    /**
     * This returns TFactoryApi's result for clearing the channel list. No confirmation step or
     * state change happens in this class.
     */
    public boolean cleanChannelList() {
        return mTFactoryApi.doCleanChannelList();
    }

    public boolean resetUserSettings() {
        return mTFactoryApi.doResetUserSettings();
    }

    /**
     * The path string is passed through untouched, and this method does not check whether it is
     * null or empty.
     */
    public boolean startRecordTS(String path) {
        return mTFactoryApi.doStartRecordTS(path);
    }

    public boolean stopRecordTS() {
        return mTFactoryApi.doStopRecordTS();
    }

    /**
     * The three components go down in r, g, b order. Their range is not checked here.
     */
    public boolean setPatternRGB(int r, int g, int b) {
        return mTFactoryApi.doSetPatternRGB(r, g, b);
    }

    public boolean setSupportChildMode(boolean mode) {
        return mTFactoryApi.doSetSupportChildMode(mode);
    }

    public boolean getSupportChildMode() {
        return mTFactoryApi.doGetSupportChildMode();
    }

    public boolean setBluetooth3dSyncStatus(int status) {
        return mTFactoryApi.doSetBluetooth3dSyncStatus(status);
    }

    /**
     * The returned array is the one TFactoryApi returns. Its length and null-ness are not checked
     * here, so callers must handle both.
     */
    public int[] getPanelPixel(int index, int x, int y) {
        return mTFactoryApi.doGetPanelPixel(index, x, y);
    }

    public boolean getUartStatus() {
        return mTFactoryApi.doGetUartStatus();
    }

    public String getBuildCodeVersion() {
        return mTFactoryApi.doGetBuildCodeVersion();
    }

    public String getDeviceID() {
        return mTFactoryApi.doGetDeviceID();
    }

    public String getBootCodeVersion() {
        return mTFactoryApi.doGetBootCodeVersion();
    }

    public String getDSPDriverVersion() {
        return mTFactoryApi.doGetDSPDriverVersion();
    }

    public String getStbcCodeVersion() {
        return mTFactoryApi.doGetStbcCodeVersion();
    }

    public String getTconVersion() {
        return mTFactoryApi.doGetTconVersion();
    }

    public String getLocalDimmingVersion() {
        return mTFactoryApi.doGetLocalDimmingVersion();
    }

    public String getFrcCodeVersion() {
        return mTFactoryApi.doGetFrcCodeVersion();
    }

    public String getSitasCodeVersion() {
        return mTFactoryApi.doGetSitasCodeVersion();
    }

    public String getProjectName() {
        return mTFactoryApi.doGetProjectName();
    }

    public String getPanelName() {
        return mTFactoryApi.doGetPanelName();
    }

    public String getRegisterCode() {
        return mTFactoryApi.doGetRegisterCode();
    }

    /**
     * This method is void, so a caller cannot learn from it whether the operator flag was applied.
     * Read the result back through getOperatorName if needed.
     */
    public void setOperator(boolean operatorStatus) {
        mTFactoryApi.doSetOperator(operatorStatus);
    }

    public String getOperatorName() {
        return mTFactoryApi.doGetOperatorName();
    }

    public boolean setPVRStatus(boolean status) {
        return mTFactoryApi.doSetPVRStatus(status);
    }

    public boolean getPVRStatus() {
        return mTFactoryApi.doGetPVRStatus();
    }

    public boolean getBGM() {
        return mTFactoryApi.doGetBGM();
    }

    public boolean setBGM(boolean open) {
        return mTFactoryApi.doSetBGM(open);
    }

    /**
     * This and getGetUserIDStatus form a set/get pair on the same flag. Both simply forward the
     * call.
     */
    public boolean setGetUserIDStatus(boolean enable) {
        return mTFactoryApi.doSetGetUserIDStatus(enable);
    }

    /**
     * Key and Value are forwarded unchanged. FACTORY_INFO_TYPE_CUSTOMER_SN_KEY (4) and
     * FACTORY_INFO_TYPE_CUSTOMER_STBID_KEY (5) are the only keys declared in this class with this
     * role.
     */
    public boolean setInformation(int Key, String Value) {
        return mTFactoryApi.setInformation(Key, Value);
    }

    public boolean getGetUserIDStatus() {
        return mTFactoryApi.doGetGetUserIDStatus();
    }

    public String getUserID() {
        return mTFactoryApi.doGetUserID();
    }

    public String getTvModelName() {
        return mTFactoryApi.doGetTvModelName();
    }

    /**
     * The command string is handed to TFactoryApi without change. The method returns nothing, so
     * neither output nor exit status reaches the caller.
     */
    public void shellExecute(String cmd) {
        mTFactoryApi.doShellExecute(cmd);
    }

    public boolean getDRMStatus() {
        return mTFactoryApi.doGetDRMStatus();
    }

    public String getDrmKeyCode() {
        return mTFactoryApi.doGetDrmKeyCode();
    }

    public String getMacAddress() {
        return mTFactoryApi.doGetMacAddress();
    }

    public boolean getNMR() {
        return mTFactoryApi.doGetNMR();
    }

    public boolean setNMR(boolean enable) {
        return mTFactoryApi.doSetNMR(enable);
    }

    /**
     * This reads the running time as a preformatted string. setRunningTime below writes it as an
     * int, so the two forms cannot be compared directly in this class.
     */
    public String getRunningTimeString() {
        return mTFactoryApi.doGetRunningTimeString();
    }

    public boolean setRunningTime(int time) {
        return mTFactoryApi.doSetRunningTime(time);
    }

    public boolean getWatchDog() {
        return mTFactoryApi.doGetWatchDog();
    }

    public boolean setWatchDog(boolean enable) {
        return mTFactoryApi.doSetWatchDog(enable);
    }

    /**
     * The source argument is an int passed straight through. No source constants are defined in
     * this class.
     */
    public boolean getHDCPStatus(int source) {
        return mTFactoryApi.doGetHDCPStatus(source);
    }

    /**
     * The category int is forwarded unchanged. cloneTV2USB below takes the same kind of argument
     * for the opposite direction.
     */
    public boolean cloneUSB2TV(int category) {
        return mTFactoryApi.doCloneUSB2TV(category);
    }

    public boolean cloneTV2USB(int category) {
        return mTFactoryApi.doCloneTV2USB(category);
    }

    /**
     * The UsbUpdateType value is passed to TFactoryApi.doUSBUpdate as is, including a null.
     */
    public boolean updateUSB(UsbUpdateType updateType) {
        return mTFactoryApi.doUSBUpdate(updateType);
    }

    public boolean upgradeMacAddrByUSB() {
        return mTFactoryApi.doMacAddrUpgrade();
    }

    public String getConfigPackVersion() {
        return mTFactoryApi.doGetConfigPackVersion();
    }

    public String getSnCode() {
        return mTFactoryApi.doGetSnCode();
    }

    /**
     * Unlike most setters here, this calls native_doSetAutoShopMode directly. getAutoShopMode
     * below calls the matching native getter.
     */
    public boolean setAutoShopMode(boolean bStatus) {
        return mTFactoryApi.native_doSetAutoShopMode(bStatus);
    }

    public boolean getAutoShopMode() {
        return mTFactoryApi.native_doGetAutoShopMode();
    }

    public boolean setBluetooth3dWorkStatus(int status) {
        return mTFactoryApi.doSetBluetooth3dWorkStatus(status);
    }

    /**
     * This method and the four after it each return TFactoryApi's yes/no answer for one kind of
     * key. Nothing is cached, so each call asks again.
     */
    public boolean hasPlayReadyKey() {
        return mTFactoryApi.hasPlayReadyKey();
    }

    public boolean hasWideVineKey() {
        return mTFactoryApi.hasWideVineKey();
    }

    public boolean hasNetflixMGKKey() {
        return mTFactoryApi.hasNetflixMGKKey();
    }

    public boolean hasAttestationKey() {
        return mTFactoryApi.hasAttestationKey();
    }

    public boolean hasCIKey() {
        return mTFactoryApi.hasCIKey();
    }

    /**
     * activityType selects which string to fetch. The HOTEL_INFO_TYPE_ constants, 0 to 3, are the
     * values declared for it in this class.
     */
    public String getHotelInfo(int activityType) {
        return mTFactoryApi.getHotelInfo(activityType);
    }

    /**
     * resid is forwarded unchanged. This class declares no constants for it.
     */
    public String getLaserInfo(int resid) {
        return mTFactoryApi.getLaserInfo(resid);
    }

    /**
     * Despite its name, packagename is simply the string stored for whatever type activityType
     * selects. For example, type 3 (HOTEL_INFO_TYPE_PASSWORD) passes the same argument through.
     */
    public boolean setHotelInfo(int activityType, String packagename) {
        return mTFactoryApi.setHotelInfo(activityType, packagename);
    }

    /**
     * This is the only query here that goes through TManager instead of TFactoryApi. It passes
     * null as the Context to TManager.getInstance.
     */
    public int getTvsdkVersion() {
        return TManager.getInstance(null).getTvsdkVersion();
    }

    public boolean getHbbTVMode() {
        return mTFactoryApi.doGetHbbTVMode();
    }

    public boolean setHbbTVMode(boolean hbbTVMode) {
        return mTFactoryApi.doSetHbbTVMode(hbbTVMode);
    }

    /**
     * The three ints are forwarded in order. The method is void, so the caller gets no result.
     */
    public void facCmdsConfirm(int command, int gid, int address) {
        mTFactoryApi.facCmdsConfirm(command, gid, address);
    }

    public String getClientTypeFromFile() {
        return mTFactoryApi.doGetClientTypeFromFile();
    }

    /**
     * The string argument is passed unchanged, and the boolean comes back from TFactoryApi.
     */
    public boolean OpenHbbtvPortal(String hbbtvfrom) {
        return mTFactoryApi.doOpenHbbtvPortal(hbbtvfrom);
    }

    /**
     * The getter and setter names end in Value here, but they call doGetDVBT2Mode and
     * doSetDVBT2Mode.
     */
    public int getDVBT2ModeValue() {
        return mTFactoryApi.doGetDVBT2Mode();
    }

    public boolean setDVBT2ModeValue(int dvbt2mode) {
        return mTFactoryApi.doSetDVBT2Mode(dvbt2mode);
    }

    /**
     * This uses the Context captured on the first getInstance call, not any later one. The result
     * is typed as the FactoryCommandApi interface.
     */
    public FactoryCommandApi getFactoryCommands() {
        return FactoryCommands.getInstance(mContext);
    }

    /**
     * Both getCurve and setCurve address a point by the same type and index pair. setCurve is
     * void, so read the value back through getCurve to check a write.
     */
    public int getCurve(int type, int index) {
        return mTFactoryApi.doGetCurve(type, index);
    }

    public void setCurve(int type, int index, int value) {
        mTFactoryApi.doSetCurve(type, index, value);
    }

    public boolean setAutoADCColor() {
        return mTFactoryApi.doSetAutoADCColor();
    }

    /**
     * All five arguments reach TFactoryApi in the same order. The int result is returned
     * unchanged, and its meaning is defined below this class.
     */
    public int palPreSetChannel(int type, String band, int id, int para, int mode) {
        return mTFactoryApi.doPalPreSetChannel(type, band, id, para, mode);
    }

    public int getGammaOffset() {
        return mTFactoryApi.doGetGammaOffset();
    }

    /**
     * The returned array comes from TFactoryApi unchanged. Its contents and possible null are not
     * checked here.
     */
    public int[] getProjectIDArray()
    {
        return mTFactoryApi.doGetProjectIDArray();
    }

    /**
     * This class keeps no record of whether the port is open. It does not stop a second open or
     * enforce any order among these three calls.
     */
    public void openSerialPort()
    {
        mTFactoryApi.doOpenSerialPort();
    }
    /**
     * Like openSerialPort, this only forwards the call and tracks no state.
     */
    public void closeSerialPort()
    {
        mTFactoryApi.doCloseSerialPort();
    }
    /**
     * The same array reference the caller passed goes to TFactoryApi. Nothing here checks that the
     * port was opened first or that data is non-null.
     */
    public void outSerialData(byte data[])
    {
        mTFactoryApi.doOutSerialData(data);
    }
}
