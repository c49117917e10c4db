/*
 * Shows the final score with restart and quit buttons for key-driven navigation. If the camera is
 * unplugged while the fragment exists, it closes the hosting activity through an error dialog. The
 * score is set beforehand through a static setter and read when the view is built. onViewCreated
 * looks up the views and wires focus and click handling, after which handleKeyEvent, called by the
 * host, moves focus between the two buttons. Clicks ask a BubbleActivity host to restart or return
 * to the choose page, while a local receiver registered in onCreate and removed in onDestroy
 * listens for camera events.
 */
package app.choose;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.camera.CameraEventBroadcaster;
import app.dialog.DialogHelper;
import app.util.Logger;

import com.ralsadex.ai.elimination.activity.BubbleActivity;
import com.ralsadex.ai.elimination.activity.IntCallback;
import com.ralsadex.ball.erase.R;

public class GameOverFragment extends Fragment {
    /**
     * Set only at the end of setupButtons, so key events that arrive before the views exist are
     * consumed without touching null cards.
     */
    private boolean buttonsReady;
    private BroadcastReceiver resultReceiver = null;
    private CardView restartCard;
    private CardView quitCard;
    private TextView restartButtonText;
    private TextView quitButtonText;
    private TextView scoreText;

    /**
     * Static so it can be set before the fragment exists; every instance shows the latest value.
     */
    private static int gameScore;

    /**
     * Reacts only to the camera action with state "0", which CameraEventBroadcaster sends on
     * camera plug-out. Network events and other camera states such as "disconnect" are ignored. If
     * the broadcaster has no context yet, registration quietly does nothing.
     */
    private void registerResultReceiver() {
        resultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    String state = intent.getStringExtra("state");
                    Logger.info("GameLog", "Game Over Fragment Receive broadcast: action="+action+",state="+state);
                    // The action is checked first, so state is dereferenced only for camera
                    // events; a camera intent with no state throws here, and the catch below logs
                    // it.
                    if((CameraEventBroadcaster.getCameraActionName().equals(action)) && state.equals("0")) {
                        Activity activity = getActivity();
                        if (activity != null && (activity instanceof BubbleActivity)) {
                            // Both dialog buttons cancel the dialog and finish the activity, so
                            // whichever is pressed ends the screen.
                            DialogHelper.showCameraError(getContext(),
                                    new DialogHelper.ButtonCallback(){

                                        @Override
                                        public void onDialogAction(Dialog dialog) {
                                            dialog.cancel();
                                            activity.finish();
                                        }
                                    },new DialogHelper.ButtonCallback(){

                                        @Override
                                        public void onDialogAction(Dialog dialog) {
                                            dialog.cancel();
                                            activity.finish();
                                        }
                                    });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GameOverFragment", "local broadcast receiver exception:"+e);
                }
            }
        };
        Logger.info("GameLog","Game Over Fragment register Broadcast Receiver");
        CameraEventBroadcaster.getInstance().registerGameReceiver(resultReceiver);
    }


    /**
     * Reads the view fields that onViewCreated has just looked up, so it must run after them.
     */
    private void setupButtons() {
        int restartButtonTextWidth;
        int quitButtonTextWidth;

        // smaller text for long labels; the shorter label takes the longer one as hint
        {
            CharSequence quit_str = quitButtonText.getText();
            CharSequence restart_str = restartButtonText.getText();
            quitButtonTextWidth = quit_str.length();
            restartButtonTextWidth = restart_str.length();
            // Example: a 15-character quit label and a 7-character restart label give sizes of
            // 40px and 50px, and the restart text takes the quit label as its hint.
            if (quitButtonTextWidth > 12) {
                quitButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            } else {
                quitButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
            }
            if (restartButtonTextWidth > 12) {
                restartButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
            } else {
                restartButtonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 50);
            }
            if (quitButtonTextWidth > restartButtonTextWidth) {
                restartButtonText.setHint(quit_str);
            } else {
                quitButtonText.setHint(restart_str);
            }

        }
        // Each focus change first restores the normal colors, undoing the pressed colors a click
        // leaves. It then enlarges the card by 10% and raises it when focused, or resets both when
        // focus leaves.
        quitCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    quitCard.setCardBackgroundColor(getContext().getColor(R.color.quit_button_bg_color));
                    quitButtonText.setTextColor(getContext().getColor(R.color.button_clicked_bg_color));
                    if (hasFocus) {
                        quitCard.setScaleX(1.1f);
                        quitCard.setScaleY(1.1f);
                        quitCard.setTranslationZ(10);
                    } else {
                        quitCard.setScaleX(1.0f);
                        quitCard.setScaleY(1.0f);
                        quitCard.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GameOverFragment"," quit on focus change failed:" + e);
                }
            }
        });
        // Shows the pressed look with swapped colors, a pressed icon and normal scale, then asks a
        // BubbleActivity host to go to the choose page; with any other host only the look changes.
        quitCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    quitButtonText.setTextColor(getContext().getColor(R.color.quit_button_bg_color));
                    Drawable qDrawable = getContext().getDrawable(R.drawable.ic_button_quit_left_pressed);
                    int qH = qDrawable.getMinimumHeight();
                    int qW = qDrawable.getMinimumWidth();
                    // setCompoundDrawablesRelative draws with the drawable's existing bounds, so
                    // they are first set to its minimum size.
                    qDrawable.setBounds(0, 0, qW, qH);
                    quitButtonText.setCompoundDrawablesRelative(qDrawable, null, null, null);
                    quitCard.setCardBackgroundColor(getContext().getColor(R.color.button_clicked_bg_color));
                    quitCard.setScaleX(1.0f);
                    quitCard.setScaleY(1.0f);
                    Activity activity = getActivity();
                    if (activity != null && (activity instanceof BubbleActivity)) {
                        ((BubbleActivity) activity).goToChoosePage();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GameOverFragment", "Error in quit CardView onClick exception:" + e);
                }
            }
        });
        restartCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    restartCard.setCardBackgroundColor(getContext().getColor(R.color.restart_button_bg_color));
                    restartButtonText.setTextColor(getContext().getColor(R.color.button_clicked_bg_color));
                    if (hasFocus) {
                        restartCard.setScaleX(1.1f);
                        restartCard.setScaleY(1.1f);
                        restartCard.setTranslationZ(10);
                    } else {
                        restartCard.setScaleX(1.0f);
                        restartCard.setScaleY(1.0f);
                        restartCard.setTranslationZ(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GameOverFragment", " restart on focus change failed:" + e);
                }
            }
        });


        // Same pressed treatment as quit, using the restart colors and icon, then asks a
        // BubbleActivity host to restart the game.
        restartCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    restartButtonText.setTextColor(getContext().getColor(R.color.restart_button_bg_color));
                    Drawable rDrawable = getContext().getDrawable(R.drawable.ic_button_restart_left_pressed);
                    int rH = rDrawable.getMinimumHeight();
                    int rW = rDrawable.getMinimumWidth();
                    rDrawable.setBounds(0, 0, rW, rH);
                    restartButtonText.setCompoundDrawablesRelative(rDrawable, null, null, null);
                    restartCard.setCardBackgroundColor(getContext().getColor(R.color.button_clicked_bg_color));
                    restartCard.setScaleX(1.0f);
                    restartCard.setScaleY(1.0f);
                    Activity activity = getActivity();
                    if (activity != null && (activity instanceof BubbleActivity)) {
                        ((BubbleActivity) activity).restartGame();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.error("GameOverFragment", "Error in restart CardView onClick exception:" + e);
                }
            }
        });

        // Set last, after both cards have listeners, so handleKeyEvent only moves focus onto fully
        // wired buttons.
        buttonsReady = true;
    }

    /**
     * Must be called before the view is created, because onViewCreated reads the value only once
     * and a later call does not update a page already shown.
     */
    public static void setGameScore(int score) {
        gameScore = score;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A BubbleActivity host's audio listener, when present, receives the value 601 on each
        // resume.
        IntCallback audioListener = null;
        Activity activity = getActivity();
        if (activity != null && (activity instanceof BubbleActivity)) {
            audioListener = ((BubbleActivity)activity).getAudioListener();
        }
        if (audioListener != null) {
            audioListener.onValue(601);
        }
        // Restart gets focus 100 ms after resume, which makes it the default button.
        restartCard.postDelayed(new Runnable() {
            public void run() {restartCard.requestFocus();}
        }, 100);
    }

    public boolean handleKeyEvent(KeyEvent key) {
        // Only key-up is handled; other actions return false so the caller can process them.
        if (key.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        switch (key.getKeyCode()) {//获得按键的keycode值
            // Left and right are consumed without effect. Up focuses restart and down focuses
            // quit, each only once buttonsReady is set, and every other key returns false.
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // not handle now
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // not handle now
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (buttonsReady) {
                    restartCard.requestFocus();
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (buttonsReady) {
                    quitCard.requestFocus();
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has inflated fragment_gameover. The score comes from the static
        // field, and each label is found inside its card before setupButtons reads it.
        scoreText = view.findViewById(R.id.game_score_text);
        scoreText.setText(String.valueOf(gameScore));
        restartCard = view.findViewById(R.id.gameover_restart_button_cardview);
        quitCard = view.findViewById(R.id.gameover_quit_button_cardview);
        restartButtonText = restartCard.findViewById(R.id.gameover_restart_button);
        quitButtonText = quitCard.findViewById(R.id.gameover_quit_button);
        setupButtons();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any view exists, so the camera dialog can appear at any point until
        // onDestroy.
        registerResultReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gameover, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The field is nulled after unregistering, so a repeated call does nothing.
            if (resultReceiver != null) {
                Logger.info("GameLog","game over fragment unRegister Broadcast Receiver");
                CameraEventBroadcaster.getInstance().unregisterGameReceiver(resultReceiver);
                resultReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
