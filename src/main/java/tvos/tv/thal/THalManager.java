/*
 * Forwards extend-panel string events from the event manager into the TV manager's message path.
 * One shared instance registers for handler-added callbacks; when the extend-panel handler
 * appears, it attaches a single string listener, which packs each event's text and length into a
 * Bundle and sends it as a Message.
 */
package tvos.tv.thal;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import app.tv.event.HandlerAddedListener;

import com.ralsadex.tosapi.atv.TvFunctionApi;
import com.ralsadex.tosapi.atv.TvVideoApi;
import com.ralsadex.tosapi.listener.EventNotify;
import com.ralsadex.tvmanager.vo.TvEvent;

import java.util.HashMap;
import java.util.Map;

import tvos.tv.TManager;
import tvos.tv.TUtils;
import tvos.tv.event.EventManager;
import tvos.tv.event.StringEventListener;
import tvos.tv.impl.TManagerImpl;

public class THalManager implements HandlerAddedListener {
  /**
   * Volatile so the double-checked null test in getInstance sees a fully built instance.
   */
  private static volatile THalManager instance = null;
  private static Map<String, Object> eventInfoTbl = new HashMap();
  private TManagerImpl tManager;
  private TvVideoApi mTvVideoApi;
  private TvFunctionApi mFuncApi;
  protected EventManager eventRegister = null;
  private ExtendPanelListener eventListener;
  /**
   * Zero means no listener is registered yet.
   */
  private int listenerId = 0;


  private THalManager(Context context)
  {
    this.tManager = ((TManagerImpl)TManager.getInstance(context));
    this.mTvVideoApi = TvVideoApi.getInstance();
    this.mFuncApi = TvFunctionApi.getInstance();
    this.eventListener = new ExtendPanelListener();
    this.tManager.addHandlerAddedListener(TUtils.MESSAGE_EXTEND_PANEL_EVENT, this);
  }

  public static THalManager getInstance(Context context) {
    if (instance == null) {
      synchronized (THalManager.class) {
        if (instance == null)
          try {
            instance = new THalManager(context);
          }
          catch (Exception e) {
            // If construction throws, null is returned and the next call tries again.
            instance = null;
          }
      }
    }
    return instance;
  }

  @Override
  public void onHanderAdded(int handlerId) {
    if (this.eventRegister == null) {
      // Fetched lazily, because the event manager may not exist until a handler is added.
      this.eventRegister = this.tManager.getEventManager();
    }
    if ((this.eventRegister == null) || (handlerId != TUtils.MESSAGE_EXTEND_PANEL_EVENT))
      return;
    try {
      // Guards against registering a second listener when the handler is added again.
      if (this.listenerId == 0)
        this.listenerId = this.eventRegister.addStringListener(EventNotify.EXTEND_PANNEL_EVENT, this.eventListener);
    }
    catch (Exception e) {
    }
  }

  private class ExtendPanelListener implements StringEventListener {
      ExtendPanelListener() {
	}

	@Override
	public void onEvent(int event, String str, int len, int arg0, int arg1) {
		Message msg = Message.obtain();
        switch (event) {
            case EventNotify.EXTEND_PANNEL_EVENT:
                Bundle b = new Bundle();
                // Receivers match on the enum ordinal, so reordering that enum changes the value
                // they see.
                msg.what = TvEvent.EN_TCL_EXTEND_PANNEL_MSG.ordinal(); 
                b.putString("RevMsg", str);
                b.putInt("length", len);
                msg.setData(b);
                THalManager.this.tManager.sendMessage(TUtils.MESSAGE_EXTEND_PANEL_EVENT, msg);
                break;
            default:
                break;    
        }
	}
  }
}
