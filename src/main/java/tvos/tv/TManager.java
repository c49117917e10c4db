/*
 * Holds a process-wide TV manager singleton that lazily creates and caches the subsystem managers
 * (channels, EPG, picture, sound, HbbTV, HAL, browser, factory, common) and keeps per-slot lists
 * of message listeners. getInstance builds the single TManagerImpl, falling back to the current
 * application context when given null. The getters then pass the stored static context to each
 * subsystem's getInstance on first use. Listener registration and removal share the TManager.class
 * lock with getInstance, and every add attempt is reported to the implementation through
 * onListenerAdded.
 */
package tvos.tv;

import android.content.Context;
import android.os.Handler;

import com.ralsadex.tosapi.atv.TvPlayerApi;

import app.tv.event.HandlerAddedListener;

import browser.api.Browser;

import java.util.ArrayList;

import tvos.browser.impl.BrowserImpl;
import tvos.tv.channel.ChannelManager;
import tvos.tv.event.EventManager;
import tvos.tv.hbbtv.HbbtvManager;
import tvos.tv.impl.ChannelManagerImpl;
import tvos.tv.impl.TManagerImpl;
import tvos.tv.picture.PictureListener;
import tvos.tv.picture.PictureManager;
import tvos.tv.picture.stub.UnsupportedPictureFactory;
import tvos.tv.picture.stubinit.UnsupportedPictureFactoryInit;
import tvos.tv.picture.stubsized.SizedPictureFactory;
import tvos.tv.speaker.WirelessSpeakerManager;
import tvos.tv.thal.THalManager;

public class TManager {
    /**
     * Static so the lazy getters can reach the context captured by the constructor; it is
     * overwritten each time a TManager is constructed.
     */
    protected static Context mContext = null;
    private static final int MAJOR_VERSION = 3;
    private static final int MINOR_VERSION = 0;
    private static final String TAG = "TManager";
    private static TManagerImpl sInstance = null;
    protected Browser mBrowser;
    protected ChannelManager mChannelManager;
    protected TCommonManager mCommonManager;
    protected TEpgManager mEpgManager;
    protected TFactoryManager mFactoryManager;
    protected HbbtvManager mHbbtvManager;
    protected PictureListener mITPictureFactory;
    protected PictureManager mPictureManager;
    protected WirelessSpeakerManager mSoundManager;
    protected EventManager mTEventRegister;
    protected THalManager mTHalManager;
    /**
     * Three parallel outer lists with one inner list per slot, from 0 to MAX_HANDLER - 1, all
     * filled in the constructor; a slot index is only valid below that bound.
     */
    protected ArrayList<ArrayList<HandlerAddedListener>> handlerAddCallbackList;
    protected ArrayList<ArrayList<Handler>> handlerList;
    protected ArrayList<ArrayList<TMessageListener>> listenerList;
    /**
     * Sized to MAX_HANDLER and every element starts null.
     */
    protected Handler[] pHandler;

    /**
     * Gives every slot its own empty inner list in all three parallel structures, so later calls
     * can index by slot without creating lists.
     */
    protected TManager(Context context) {
        this.pHandler = new Handler[TUtils.MAX_HANDLER];
        this.handlerList = new ArrayList<>();
        this.listenerList = new ArrayList<>();
        this.handlerAddCallbackList = new ArrayList<>();
        // The returned player API instance is not kept here.
        TvPlayerApi.getInstance();
        mContext = context;
        for (int i = 0; i < TUtils.MAX_HANDLER; i++) {
            this.pHandler[i] = null;
            this.handlerList.add(new ArrayList());
            this.listenerList.add(new ArrayList());
            this.handlerAddCallbackList.add(new ArrayList());
        }
    }

    /**
     * Creation runs under the class lock, so at most one TManagerImpl is built; the Context
     * argument only matters on the first call, and later calls ignore it and return the cached
     * instance.
     */
    public static final TManager getInstance(Context context) {
        synchronized (TManager.class) {
            if (sInstance == null) {
                // With no caller context, reflection asks the framework's ActivityThread for the
                // current Application; any reflection failure is printed and leaves context null,
                // which then leads to the NullPointerException below.
                if (context == null) {
                    TUtils.logd(TAG, "in TvChannelProxy.getInstance,context is NULL,will reflect method to fetch.");
                    try {
                        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                        Object activityThread = activityThreadClass.getMethod("currentActivityThread", new Class[0]).invoke(activityThreadClass, new Object[0]);
                        context = (Context) activityThread.getClass().getMethod("getApplication", new Class[0]).invoke(activityThread, new Object[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (context != null) {
                    sInstance = new TManagerImpl(context);
                } else {
                    throw new NullPointerException("context still is null.");
                }
            }
        }
        return sInstance;
    }

    /**
     * Adds a listener to slot i unless the same object (compared by reference, not equals) is
     * already there; returns false for a duplicate, a negative index, or an index at or above the
     * slot count. For example, adding one listener twice to slot 2 returns true, then false, and
     * leaves a single entry.
     */
    public boolean addListener(int i, TMessageListener tMessageListener) {
        boolean ret = false;
        synchronized (TManager.class) {
            if (this.listenerList != null && i > -1 && i < this.listenerList.size() && this.listenerList.get(i) != null) {
                ret = true;
                int j = 0;
                while (true) {
                    if (j >= this.listenerList.get(i).size()) {
                        break;
                    } else if (this.listenerList.get(i).get(j) == tMessageListener) {
                        TUtils.loge(TAG, "this handler has been registered!");
                        ret = false;
                        break;
                    } else {
                        j++;
                    }
                }
                if (ret) {
                    this.listenerList.get(i).add(tMessageListener);
                }
            }
            TUtils.logd(TAG, "addListener(" + this.listenerList + ", " + i + ")=" + ret);
        }
        // Runs outside the lock and whether or not the listener was stored.
        sInstance.onListenerAdded(i);
        return ret;
    }

    /**
     * Each of these getters creates its manager on the first call and caches it in the instance
     * field; none of them takes a lock.
     */
    public Browser getBrowser() {
        if (this.mBrowser == null) {
            this.mBrowser = BrowserImpl.getInstance();
        }
        return this.mBrowser;
    }

    public ChannelManager getChannelManager() {
        if (this.mChannelManager == null) {
            this.mChannelManager = ChannelManagerImpl.getInstance(mContext);
        }
        return this.mChannelManager;
    }

    public TCommonManager getCommonManager() {
        if (this.mCommonManager == null) {
            this.mCommonManager = TCommonManager.getInstance(mContext);
        }
        return this.mCommonManager;
    }

    public TEpgManager getEpgManager() {
        if (this.mEpgManager == null) {
            this.mEpgManager = TEpgManager.getInstance(mContext);
        }
        return this.mEpgManager;
    }

    public TFactoryManager getFactoryManager() {
        if (this.mFactoryManager == null) {
            this.mFactoryManager = TFactoryManager.getInstance(mContext);
        }
        return this.mFactoryManager;
    }

    public HbbtvManager getHbbtvManager() {
        if (this.mHbbtvManager == null) {
            this.mHbbtvManager = HbbtvManager.getInstance(mContext);
        }
        return this.mHbbtvManager;
    }

    public PictureManager getPictureManager() {
        if (this.mPictureManager == null) {
            this.mPictureManager = PictureManager.getInstance(mContext);
        }
        return this.mPictureManager;
    }

    public WirelessSpeakerManager getSoundManager() {
        if (this.mSoundManager == null) {
            this.mSoundManager = WirelessSpeakerManager.getInstance(mContext);
        }
        return this.mSoundManager;
    }

    public THalManager getTHalManager() {
        if (this.mTHalManager == null) {
            this.mTHalManager = THalManager.getInstance(mContext);
        }
        return this.mTHalManager;
    }

    /**
     * Picks the first picture factory whose static fallbackValue() equals 100, trying the sized
     * one, then the init variant, then the plain one; once one is cached, the checks are skipped.
     * If none match or a check throws, the exception is printed and the current field, possibly
     * null, is returned.
     */
    public PictureListener getTPictureFactory() {
        try {
            if (this.mITPictureFactory == null && SizedPictureFactory.fallbackValue() == 100) {
                this.mITPictureFactory = new SizedPictureFactory();
            }
            if (this.mITPictureFactory == null && UnsupportedPictureFactoryInit.fallbackValue() == 100) {
                this.mITPictureFactory = new UnsupportedPictureFactoryInit();
            }
            if (this.mITPictureFactory == null && UnsupportedPictureFactory.fallbackValue() == 100) {
                this.mITPictureFactory = new UnsupportedPictureFactory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.mITPictureFactory;
    }

    public int getTvsdkVersion() {
        // Packs the major version into bits 16 to 23 and the minor version into the low 16 bits;
        // with 3 and 0 this gives 3 << 16 = 196608.
        return ((MAJOR_VERSION << 16) & 16711680) + (65535 & MINOR_VERSION);
    }

    public boolean isServiceReady() {
        return false;
    }

    /**
     * Removes only the first entry identical to the listener; a null listener, an out-of-range
     * slot or an unregistered listener is ignored without any log.
     */
    public void removeListener(int i, TMessageListener tMessageListener) {
        synchronized (TManager.class) {
            if (!(tMessageListener == null || i <= -1 || i >= this.listenerList.size()) && this.listenerList.get(i) != null) {
                int j = 0;
                while (true) {
                    if (j >= this.listenerList.get(i).size()) {
                        break;
                    } else if (tMessageListener == this.listenerList.get(i).get(j)) {
                        this.listenerList.get(i).remove(j);
                        break;
                    } else {
                        j++;
                    }
                }
            }
        }
    }
}
