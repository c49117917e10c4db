/*
 * Drives a mode-selection screen where four image buttons, spread over pages of the layout, pick a
 * sub mode (101, 102 or 103) and a main mode (1001 or 1002), save both to GameStateStore and ask
 * BubbleActivity to start a game. onCreate registers a camera broadcast receiver that marks the
 * camera unavailable and shows an error dialog. onViewCreated binds the views, restores the last
 * saved selection and starts two looping GIF animations, and onDestroy undoes the receiver and the
 * GIFs. The resumed flag is shared by the lifecycle methods and the GIF completion listeners, so
 * the animations keep looping only while the fragment is in the foreground. handleKeyEvent
 * switches between the first and third page on D-pad up and down releases.
 */
package app.choose;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.camera.CameraEventBroadcaster;
import app.dialog.DialogHelper;
import app.ball.erase.core.log.Logger;
import app.fan.bubble.GameStateStore;

import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ai.elimination.activity.IntCallback;
import com.ralsadex.ball.erase.R;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ChooseFragment extends Fragment {

    private ImageView simpleEraseButton;
    private ImageView loopEraseButton;
    private ImageView superEraseButton;
    private ImageView doubleEraseButton;
    private TextView simpleEraseText;
    private TextView plusEraseText;
    private TextView superEraseText;
    private TextView doubleEraseText;
    /**
     * Only the first and third page are ever made visible by this class; pageTwo is set INVISIBLE
     * in every branch that touches the pages.
     */
    private LinearLayout pageOne;
    private LinearLayout pageTwo;
    private LinearLayout pageThree;
    private GifImageView leftAnimView;
    private GifImageView rightAnimView;
    /**
     * 0 while the first page is shown and 1 after a D-pad down; only initViews and handleKeyEvent
     * write it.
     */
    private int pageIndex = 0;
    /**
     * Set to 101, 102 or 103 by the buttons, or to whatever GameStateStore returns when the
     * selection is restored.
     */
    private int subMode;
    /**
     * 1001 for the three first-page buttons and 1002 for the double button; saved with subMode
     * before a game starts.
     */
    private int mainMode;
    /**
     * Null until onCreate, and reset to null after unregistering so onDestroy unregisters it at
     * most once.
     */
    private BroadcastReceiver stateReceiver = null;
    /**
     * GIF taken from its image view in onViewCreated; it becomes null once recycled in onDestroy,
     * which the null checks elsewhere rely on.
     */
    private GifDrawable leftDrawable;
    private GifDrawable rightDrawable;
    /**
     * True from onViewCreated or onResume until onStop or onDestroy; the GIF completion listeners
     * restart playback only while it is true.
     */
    private boolean resumed = false;

    /**
     * The receiver acts only on the camera action whose state extra is "0". It records the camera
     * as unavailable in GameStateStore, so later calls to startSelectedGame show the error instead
     * of starting, and it shows the camera error dialog, whose two callbacks both just cancel it.
     */
    private void registerStateReceiver(){
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A missing state extra leaves msg null; for the camera action the equals call
                    // below then throws, the catch logs it, and nothing is shown.
                    String msg = intent.getStringExtra("state");
                    Logger.info("tavo7","Choose Fragment Receive broadcast: action="+action+",state="+msg);

                    // Calling equals on the action name rather than on action keeps a null action
                    // from throwing.
                    if(CameraEventBroadcaster.getCameraActionName().equals(action) && msg.equals("0")){

                        FragmentActivity activity = getActivity();
                        // A detached fragment gets null here, so the broadcast is ignored and the
                        // camera flag is left unchanged.
                        if(activity != null && activity instanceof BubbleActivity){
                            GameStateStore.setCameraAvailable(false);
                            DialogHelper.showCameraError(getContext(), new DialogHelper.ButtonCallback() {
                                @Override
                                public void onDialogAction(Dialog d) {
                                    d.cancel();
                                }
                            }, new DialogHelper.ButtonCallback() {
                                @Override
                                public void onDialogAction(Dialog d) {
                                    d.cancel();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("choosefragment","local broadcast receiver exception:"+e);
                }

            }
        };
        Logger.info("tavo7","Choose Fragment register Broadcast Receiver");
        CameraEventBroadcaster.getInstance().registerGameReceiver(stateReceiver);
    }

    /**
     * Picks each label's pixel size from the length of the text the view holds at this point: 60
     * px up to 25 characters and 50 px above, so a 26-character label gets 50. It then loads the
     * four string resources and logs them.
     */
    private void refreshLabels(){
        if(simpleEraseText.getText().length() <= 25){
            simpleEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,60);
        }else{
            simpleEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,50);
        }
        if (plusEraseText.getText().length() <= 25){
            plusEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,60);
        }else {
            plusEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,50);
        }
        if(superEraseText.getText().length() <= 25){
            superEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,60);
        }else {
            superEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,50);
        }
        if(doubleEraseText.getText().length() <= 25){
            doubleEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,60);
        }else {
            doubleEraseText.setTextSize(TypedValue.COMPLEX_UNIT_PX,50);
        }

        simpleEraseText.setText(R.string.ball_erase_simple);
        plusEraseText.setText(R.string.ball_erase_order);
        superEraseText.setText(R.string.ball_erase_order_run);
        doubleEraseText.setText(R.string.ball_erase_two_player);
        Logger.info("Orin_lang","simple:"+simpleEraseText.getText());
        Logger.info("Orin_lang","order:"+plusEraseText.getText());
        Logger.info("Orin_lang","order run:"+superEraseText.getText());
        Logger.info("Orin_lang","two players:"+doubleEraseText.getText());
    }

    /**
     * Must run after the layout is inflated, since every field here comes from findViewById on
     * that view; onViewCreated calls it. The subMode of 101 set first is replaced at the end by
     * the stored value.
     */
    private void initViews(View view){
        pageIndex = 0;
        subMode = 101;
        pageOne = view.findViewById(R.id.choose_page_one);
        pageTwo = view.findViewById(R.id.choose_page_two);
        pageThree = view.findViewById(R.id.choose_page_three);
        // Starts on the first page; the restore step at the end may switch to the third.
        pageOne.setVisibility(View.VISIBLE);
        pageTwo.setVisibility(View.INVISIBLE);
        pageThree.setVisibility(View.INVISIBLE);
        simpleEraseButton = view.findViewById(R.id.choose_simple_erase);
        // Making the image views focusable lets D-pad focus land on them, which is what drives the
        // focus listeners below.
        simpleEraseButton.setFocusable(true);
        loopEraseButton = view.findViewById(R.id.choose_loop_erase);
        loopEraseButton.setFocusable(true);
        superEraseButton = view.findViewById(R.id.choose_super_erase);
        superEraseButton.setFocusable(true);
        doubleEraseButton = view.findViewById(R.id.choose_double_erase);
        doubleEraseButton.setFocusable(true);
        simpleEraseText = view.findViewById(R.id.simple_erase_text);
        plusEraseText = view.findViewById(R.id.plus_erase_text);
        superEraseText = view.findViewById(R.id.super_erase_text);
        doubleEraseText = view.findViewById(R.id.double_erase_text);
        refreshLabels();
        // A click shows the pressed image, fixes both modes and starts at once; the focused image
        // is not restored here.
        simpleEraseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleEraseButton.setImageResource(R.drawable.simple_erase_pressed);
                        subMode = 101;
                        mainMode = 1001;
                        startSelectedGame();
                    }
                }
        );
        // Gaining focus nudges the label 10 px right and down, shows the focused image and records
        // subMode, so starting later uses the highlighted button even without a click on it.
        // Losing focus puts both back.
        simpleEraseButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            simpleEraseText.setTranslationX(10);
                            simpleEraseText.setTranslationY(10);
                            subMode = 101;
                            simpleEraseButton.setImageResource(R.drawable.simple_erase_focused);
                        } else {
                            simpleEraseButton.setImageResource(R.drawable.simple_erase_unfocused);
                            simpleEraseText.setTranslationX(0);
                            simpleEraseText.setTranslationY(0);
                        }
                    }
                }
        );

        // Same pattern as the simple button, with sub mode 102.
        loopEraseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loopEraseButton.setImageResource(R.drawable.loop_erase_pressed);
                        subMode = 102;
                        mainMode = 1001;
                        startSelectedGame();
                    }
                }
        );

        loopEraseButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            plusEraseText.setTranslationX(10);
                            plusEraseText.setTranslationY(10);
                            subMode = 102;
                            loopEraseButton.setImageResource(R.drawable.loop_erase_focused);
                        } else {
                            loopEraseButton.setImageResource(R.drawable.loop_erase_unfocused);
                            plusEraseText.setTranslationX(0);
                            plusEraseText.setTranslationY(0);
                        }
                    }
                }
        );

        // Same pattern again, with sub mode 103.
        superEraseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        superEraseButton.setImageResource(R.drawable.super_erase_pressed);
                        subMode = 103;
                        mainMode = 1001;
                        startSelectedGame();
                    }
                }
        );
        superEraseButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            superEraseText.setTranslationX(10);
                            superEraseText.setTranslationY(10);
                            subMode = 103;
                            superEraseButton.setImageResource(R.drawable.super_erase_focused);
                        } else {
                            superEraseButton.setImageResource(R.drawable.super_erase_unfocused);
                            superEraseText.setTranslationX(0);
                            superEraseText.setTranslationY(0);
                        }
                    }
                }
        );

        // Unlike the first-page buttons, focus here leaves subMode untouched; only the click below
        // sets it.
        doubleEraseButton.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus){
                            doubleEraseText.setTranslationX(10);
                            doubleEraseText.setTranslationY(10);
                            doubleEraseButton.setImageResource(R.drawable.double_erase_focused);
                        }else{
                            doubleEraseButton.setImageResource(R.drawable.double_erase_unfocused);
                            doubleEraseText.setTranslationX(0);
                            doubleEraseText.setTranslationY(0);
                        }
                    }
                }
        );

        // Writes main mode 1002 to GameStateStore directly and forces subMode to 101;
        // startSelectedGame then writes both values again.
        doubleEraseButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doubleEraseButton.setImageResource(R.drawable.double_erase_pressed);
                        GameStateStore.setMainMode(1002);
                        mainMode = 1002;
                        subMode = 101;
                        startSelectedGame();
                    }
                }
        );

        // Restore the last selection and focus its button
        subMode = GameStateStore.getSubMode();
        // Focus is requested only for a known pair. Any other stored main mode keeps the first
        // page with no focused button, and main mode 1001 with an unlisted sub mode focuses
        // nothing either. requestFocus fires the focus listener, which swaps in the focused image.
        mainMode = GameStateStore.getMainMode();

        if(mainMode == 1001){
            pageOne.setVisibility(View.VISIBLE);
            pageTwo.setVisibility(View.INVISIBLE);
            pageThree.setVisibility(View.INVISIBLE);
            if(subMode == 101){
                simpleEraseButton.requestFocus();
            }else if(subMode == 102){
                loopEraseButton.requestFocus();
            }else if(subMode == 103){
                superEraseButton.requestFocus();
            }

        }else if (mainMode == 1002){
            pageOne.setVisibility(View.INVISIBLE);
            pageTwo.setVisibility(View.INVISIBLE);
            pageThree.setVisibility(View.VISIBLE);
            doubleEraseButton.requestFocus();
        }
    }

    /**
     * Called from every button click. When a BubbleActivity audio listener exists, it sends it 302
     * and pauses 200 ms. It then saves the modes and starts the game only if the camera is marked
     * available; otherwise it shows the camera error dialog.
     */
    private void startSelectedGame(){
        FragmentActivity activity = getActivity();
        IntCallback listener = null;
        if(activity != null && activity instanceof BubbleActivity) {
            listener = ((BubbleActivity)activity).getAudioListener();
        }
        if(listener != null){
            listener.onValue(302);

            try {
                // The pause happens only when a listener received the value; an interrupt cuts it
                // short, is printed, and the start goes ahead anyway.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Saving the modes first means initViews restores this selection the next time the view is
        // built, whether or not the game actually starts.
        GameStateStore.setMainMode(mainMode);
        GameStateStore.setSubMode(subMode);
        CameraGameFragment.setGameLevel(subMode, mainMode);

        // The availability flag is the one the broadcast receiver clears. With a missing or
        // non-BubbleActivity host, nothing starts and no dialog appears.
        if(GameStateStore.isCameraAvailable()) {
            if(activity != null && activity instanceof BubbleActivity) {
                ((BubbleActivity)activity).startGame();
            }
        } else {
            DialogHelper.showCameraError(getContext(), new DialogHelper.ButtonCallback() {
                @Override
                public void onDialogAction(Dialog d) {
                    d.cancel();
                }
            }, new DialogHelper.ButtonCallback() {
                @Override
                public void onDialogAction(Dialog d) {
                    d.cancel();
                }
            });
        }

    }

    /**
     * Sends 601 to the audio listener when hosted by BubbleActivity, marks the fragment resumed
     * and restarts both GIFs unless they are recycled, so looping resumes when the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        IntCallback listener = null;
        if(activity != null && activity instanceof BubbleActivity) {
            listener = ((BubbleActivity)activity).getAudioListener();
        }
        if(listener != null) listener.onValue(601);
         resumed = true;
        if(leftDrawable != null && !leftDrawable.isRecycled()) {
            leftDrawable.start();
        }
        if(rightDrawable != null && !rightDrawable.isRecycled()) {
            rightDrawable.start();
        }
    }

    /**
     * Clearing resumed makes the next completion callback skip its restart, so each GIF stops
     * after the loop already in progress; the drawables are not stopped directly.
     */
    @Override
    public void onStop() {
        super.onStop();
        resumed = false;
    }

    /**
     * The two anim views in the layout must hold GifDrawable images, because the casts below throw
     * otherwise. The method binds them, runs initViews, adds looping listeners, starts playback
     * and logs the elapsed milliseconds.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        long start = System.currentTimeMillis();
        resumed = false;
        leftAnimView = view.findViewById(R.id.choose_left_anim_view);
        rightAnimView = view.findViewById(R.id.choose_right_anim_view);
        leftDrawable = (GifDrawable) leftAnimView.getDrawable();
        rightDrawable = (GifDrawable) rightAnimView.getDrawable();

        initViews(view);
        // Each completion restarts the same drawable while resumed is true, which produces the
        // loop. The null and recycled checks are needed because onDestroy recycles the drawable
        // and nulls the field.
        leftDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int index) {
                try {
                    if(resumed) {
                        if (leftDrawable != null && !leftDrawable.isRecycled()) {
                            leftDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        rightDrawable.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int index) {
                try {
                    if(resumed) {
                        if (rightDrawable != null && !rightDrawable.isRecycled()) {
                            rightDrawable.start();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        if(leftDrawable != null && !leftDrawable.isRecycled()) {
            leftDrawable.start();
        }

        if(rightDrawable != null && !rightDrawable.isRecycled()) {
            rightDrawable.start();
        }

        // Set here as well as in onResume, so the listeners loop from the first pass even before
        // onResume runs.
        resumed = true;

        Logger.debug("Orin15", "choose fragment onCreate time cost:" + (System.currentTimeMillis() - start));
    }

    /**
     * Reacts only to key releases. Up shows the first page and focuses the simple button with
     * pageIndex 0; down shows the third page and focuses the double button with pageIndex 1. Every
     * path returns false, so the event is reported as not consumed.
     */
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (pageIndex == 0 || pageIndex == 1) {
                        pageOne.setVisibility(View.VISIBLE);
                        pageTwo.setVisibility(View.INVISIBLE);
                        pageThree.setVisibility(View.INVISIBLE);
                        simpleEraseButton.requestFocus();
                        pageIndex = 0;
                        return false;
                    } else {
                        return false;
                    }
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (pageIndex == 0 || pageIndex == 1) {
                        pageOne.setVisibility(View.INVISIBLE);
                        pageTwo.setVisibility(View.INVISIBLE);
                        pageThree.setVisibility(View.VISIBLE);
                        doubleEraseButton.requestFocus();
                        pageIndex = 1;
                        return false;
                    } else {
                        return false;
                    }
                default:
            }
        }
        return false;
    }

    /**
     * Registered once per fragment instance and paired with the unregister in onDestroy. The
     * handler touches no fields set in onViewCreated, so it can run before the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerStateReceiver();
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose, container, false);
    }

    /**
     * Unregisters the receiver and recycles both GIFs, nulling each field so the listeners and
     * onResume skip them. A single catch covers all the steps, so an exception while unregistering
     * also skips the recycling.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resumed = false;
        try{
            if(stateReceiver != null){
                Logger.info("tavo7","choose fragment call unRegister Broadcast Receiver");
                CameraEventBroadcaster.getInstance().unregisterGameReceiver(stateReceiver);
                stateReceiver = null;
            }

            if(leftDrawable != null && !leftDrawable.isRecycled()) {
                leftDrawable.recycle();
                leftDrawable = null;
                Logger.info("Orin23", "left drawable recycle!!!!");
            }
            if(rightDrawable != null && !rightDrawable.isRecycled()) {
                rightDrawable.recycle();
                rightDrawable = null;
                Logger.info("Orin23", "right drawable recycle!!!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing is paused here; resumed is cleared in onStop instead.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
