/*
 * Forwards CI card MMI events from the TV event system to a single registered TvCamNotifyListener.
 * The private constructor is reached only through getInstance. It registers an inner
 * IntEventListener for DTV_CI_EVENT with the EventManager. For enquiry and menu events, the
 * handler fetches data into the shared enqInfo or menuInfo object through DtvCiApi and reports
 * through setDataExisted whether that data has content. Then, if a listener is set, the event
 * number is passed on to it. The getXLength helpers read menuInfo, so they reflect the last menu
 * fetched.
 */
package app.tv.proxy.impl;

import com.ralsadex.tosapi.dtv.DtvCiApi;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tosapi.model.MMIEnq;
import com.ralsadex.tosapi.model.MMIMenu;
import com.ralsadex.tvmanager.vo.CiCardEvent;
import com.ralsadex.tvmanager.vo.CiMenuType;

import app.tv.ipc.TvCamNotifyListener;
import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.IntEventListener;
import tvos.tv.impl.TManagerImpl;

public class DtvCiProxy {

    private TManagerImpl tManager;
    private EventManager eventManager;

    private TvCamNotifyListener listener;

    /**
     * The same object is handed to getMMIEnq on each enquiry event and read right after, so it
     * holds the data of the latest enquiry.
     */
    private MMIEnq enqInfo = new MMIEnq();
    private MMIMenu menuInfo = new MMIMenu();

    /**
     * Receives 1 when fetched MMI data has content and -1 when it is empty; a failed fetch also
     * passes -1, so this value alone cannot tell an empty page from a failure. Here it only logs.
     */
    public void setDataExisted(int dataExisted) {
        TUtils.logd("DtvCiProxy", "setDataExisted(" + dataExisted + ")");
    }

    public void onTclMmiType(CiMenuType tclMmiType) {
    }

    public void onMmiSourceChanged(CiCardEvent ciCamEvent) {
    }

    private DtvCiApi dtvCiApi = DtvCiApi.getInstance();

    private class MmiEventListener implements IntEventListener {
        @Override
        public void onEvent(int handler,int event,int index,int arg2,int arg3) {
            // event must be a valid CiCardEvent ordinal; any other value throws
            // ArrayIndexOutOfBoundsException before the switch or the listener run.
            CiCardEvent ciCardEvent = CiCardEvent.values()[event];
            onMmiSourceChanged(ciCardEvent);
            int ret = -1;
            switch (event) {
                // MMI 询问
                case 3:
                    // A return of -1 means the fetch failed; any other value counts as success,
                    // and the enquiry is judged empty only when both its text and its answer
                    // length are zero.
                    ret = dtvCiApi.getMMIEnq(index, enqInfo);
                    onTclMmiType(CiMenuType.EN_TCL_ENQ);
                    TUtils.logd("DtvCiProxy", "EnTCLMmiType---->" + CiMenuType.EN_TCL_ENQ);
                    if (ret != -1) {
                        if ((enqInfo.getText().length() == 0) && (enqInfo.getAnsTextLen() == 0))
                            setDataExisted(-1);
                        else
                            setDataExisted(1);
                        TUtils.logd("DtvCiProxy", "getMMIEnq success");

                    } else {
                        TUtils.logd("DtvCiProxy", "getMMIEnq failed");
                        setDataExisted(ret);
                    }
                    break;

                // MMI 菜单 / 列表
                case 4:
                case 5:
                    // Events 4 and 5 share this path. The menu counts as empty only if it has no
                    // items and a blank bottom, subtitle and title; for example, zero items with a
                    // non-empty title still reports 1.
                    ret=dtvCiApi.getMMIMenu(index, menuInfo);
                    onTclMmiType(CiMenuType.EN_TCL_MENU);
                    TUtils.logd("DtvCiProxy", "EnTCLMmiType---->" + CiMenuType.EN_TCL_MENU);
                    if (ret != -1) {
                        if ((menuInfo.getItemList().length == 0) && (getBottomLength() == 0) && (getSubtitleLength() == 0)
                                && (getTitleLength() == 0)) {
                            setDataExisted(-1);
                        } else {
                            setDataExisted(1);
                        }

                        TUtils.logd("DtvCiProxy", "getMMIMenu success");
                    } else {
                        TUtils.logd("DtvCiProxy", "getMMIMenu failed");
                        setDataExisted(ret);
                    }

                    break;
                default:
                    break;
            }
            // 通知监听者CI事件
            if (listener != null) {
                // The listener gets only the event number; the fetched data stays in this object's
                // enqInfo and menuInfo.
                listener.onNotify(0, "", event, null);
            }
        }
    }

    private DtvCiProxy() {
        /* 监听底层ci事件上报 */
        MmiEventListener mmiEventListener = new MmiEventListener();

        /* get底层ciAPI */
        tManager = (TManagerImpl) TManager.getInstance(null);
        eventManager = tManager.getEventManager();

        // Without an EventManager no listener is registered and no CI event reaches this class; an
        // exception while registering is swallowed with the same result.
        if (eventManager != null) {
            try {
                eventManager.addIntListener(EventNotify.DTV_CI_EVENT, mmiEventListener);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 双重验证器实现单例对象
     */
    private static volatile DtvCiProxy instance = null;

    /**
     * Double-checked locking on the volatile field, so the constructor and its listener
     * registration run only once.
     */
    public static DtvCiProxy getInstance() {
        if (instance == null) {
            synchronized (DtvCiProxy.class) {
                if (instance == null) {
                    instance = new DtvCiProxy();
                }
            }
        }
        return instance;
    }

    /**
     * These measure the menu last filled by a menu event, or the freshly constructed MMIMenu
     * before any such event.
     */
    public int getBottomLength() {
        return menuInfo.getBottom().length();
    }

    public int getSubtitleLength() {
        return menuInfo.getSubtitle().length();
    }

    public int getTitleLength() {
        return menuInfo.getTitle().length();
    }

    public void setListener(TvCamNotifyListener listener) {
        this.listener = listener;
    }
}
