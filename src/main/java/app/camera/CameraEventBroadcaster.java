/*
 * Relays camera and network status as in-process local broadcasts that carry a "state" string
 * extra. It also turns the system camera plug-in and plug-out broadcasts into local camera events
 * with state "1" or "0". A lazily created singleton keeps a static context set by init, which
 * registers the plug receiver on that context and a logging receiver with LocalBroadcastManager.
 * release unregisters both and drops the context. Other classes send events with sendGameBroadcast
 * and attach their own receivers with registerGameReceiver, which only works after init.
 */
package app.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.Logger;

public class CameraEventBroadcaster {
    /**
     * Both actions go into one filter in registerGameReceiver, so every game receiver gets network
     * and camera events and must check the action itself.
     */
    private static final String NETWORK_ACTION = "com.ralsadex.game.action.NETWORK_ACTION";
    private static final String CAMERA_ACTION = "com.ralsadex.game.action.CAMERA_ACTION";

    private static CameraEventBroadcaster instance = null;
    /**
     * Static and shared by every instance; all local broadcast calls depend on init having set it.
     */
    private static Context appContext = null;

    /**
     * Registered on the context directly rather than with LocalBroadcastManager, because plug-in
     * and plug-out come from outside the process; any other action is ignored.
     */
    private BroadcastReceiver cameraReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            Logger.info("GameLog", "onReceive ...");
            String action = intent.getAction();
            if ("android.intent.action.CAMERA_PLUG_IN".equals(action)) {
                sendGameBroadcast(1,"1");
            }
            else if("android.intent.action.CAMERA_PLUG_OUT".equals(action)) {
                sendGameBroadcast(1,"0");
            }
        }
    };

    /**
     * Only logs the state of each event it gets. init registers it, so every event is logged even
     * when no other receiver is attached.
     */
    private BroadcastReceiver gameReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.info("GameLog", "mGameTestReceiver onReceive ..." + intent.toString());
            String action = intent.getAction();
            String connect = intent.getStringExtra("state");
            if (NETWORK_ACTION.equals(action)) {
                Logger.info("GameLog",connect);
            } else if (CAMERA_ACTION.equals(action)) {
                Logger.info("GameLog",connect);
            }
        }
    };

    public CameraEventBroadcaster() {
        // connectivity receiver, never registered
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    Logger.info("GameLog","CONNECTIVITY_CHANGE " + intent.getExtras().toString());
                }
            }
        };
    }

    public static String getCameraActionName() {
        return CAMERA_ACTION;
    }

    /**
     * Creates the single instance on first call with no locking, so this relies on being reached
     * from one thread.
     */
    public static CameraEventBroadcaster getInstance() {
        if(instance == null) {
            instance = new CameraEventBroadcaster();
        }
        return instance;
    }

    private void registerCameraReceiver(Context context) {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.CAMERA_PLUG_IN");
            intentFilter.addAction("android.intent.action.CAMERA_PLUG_OUT");
            context.registerReceiver(cameraReceiver, intentFilter);
            Logger.info("GameLog","register_broadcast ...");
        }catch (Exception e){
            e.printStackTrace();
            Logger.info("GameLog","register_broadcast ..." +e.toString());
        }
    }

    private static void setContext(Context context) {
        appContext = context;
    }

    private void unregisterCameraReceiver(Context context) {
        try {
            // Unregistering a receiver that was never registered, or with no context, throws; the
            // catch swallows this so release can continue.
            context.unregisterReceiver(cameraReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reverse of init; the context is cleared last because both unregister steps read it.
     */
    public void release() {
        unregisterCameraReceiver(appContext);
        unregisterGameReceiver(gameReceiver);
        setContext(null);
    }

    public void init(Context context) {
        // The context must be stored first because both registrations read it.
        setContext(context);
        registerCameraReceiver(appContext);
        registerGameReceiver(gameReceiver);
    }

    public void registerGameReceiver(BroadcastReceiver receiver) {
        // With no context set, the receiver is not attached and nothing reports this, so
        // registering before init or after release has no effect.
        if(appContext != null) {
            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(NETWORK_ACTION);
                intentFilter.addAction(CAMERA_ACTION);
                LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.info("GameLog", "register_game" + e.toString());
            }
        }
    }

    /* type 0 -- NETWORK
     * type 1 -- CAMERA
     */
    public void sendGameBroadcast(int type, String connect){
        // Type 0 selects the network action and any other value selects the camera action, with
        // connect placed in the "state" extra. Delivery stays in-process. Exceptions, such as
        // those from a missing context before init, are logged and not passed to the caller.
        try {
            Intent gameIntent;
            if (type == 0) {
                gameIntent = new Intent(NETWORK_ACTION);
            } else {
                gameIntent = new Intent(CAMERA_ACTION);
            }
            gameIntent.putExtra("state", connect);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(gameIntent);
            Logger.info("GameLog","sendBroadcast " + gameIntent.toString());
        }catch (Exception e) {
            e.printStackTrace();
            Logger.info("GameLog","sendBroadcast " + e.toString());
        }
    }

    public void unregisterGameReceiver(BroadcastReceiver receiver) {
        if(appContext != null) {
            try {
                LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Reached when release has already cleared the context or init never ran.
            Log.d("GameLog","gContext null...");
        }
    }

}
