/*
 * Builds modal CompatDialog popups: a one-button notice, used for the camera and weishi error
 * texts, a two-button confirm dialog, and a privacy dialog whose agree button is disabled during a
 * countdown and whose message ends in an underlined link. Which layout is built depends on which
 * callbacks are null. In the paths that take both callbacks, the dialog is made non-cancelable and
 * a released Back key runs the cancel callback. Every callback call is wrapped in a try/catch that
 * only prints the stack trace. The static linkFocused flag is shared between the privacy message's
 * focus listener and its link span.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import app.ball.erase.core.log.Logger;

import com.ralsadex.ball.erase.R;
import com.ralsadex.uicompat.CompatDialog;

public class DialogHelper {

    /**
     * Static, so it is shared by every privacy dialog; it is written by the message view's focus
     * listener and read when the link span is drawn.
     */
    private static boolean linkFocused;

    /**
     * Passes an empty title to showSimpleDialog, so nothing appears unless both callbacks are
     * non-null.
     */
    public static void showCameraError(Context context, ButtonCallback ok, ButtonCallback cancel)
    {
        showSimpleDialog(context,"",getStringSafe(context, R.string.camera_hardware_error_text),ok,cancel);
    }

    public static void showWeishiError(Context context, ButtonCallback ok, ButtonCallback cancel)
    {
        showSimpleDialog(context,"",getStringSafe(context, R.string.weishi_error_text),ok,cancel);
    }

    /**
     * Returns "" when the lookup throws, for example for an unknown resource id or a null context,
     * so callers always get a non-null string.
     */
    public static String getStringSafe(Context context, int res){
        String str = "";
        try {
            str = context.getString(res);
        } catch (Exception e){
            e.printStackTrace();
        }

        return str;
    }

    /**
     * There are three outcomes. Both callbacks present gives a two-button dialog, which is
     * returned. A null cancel gives a one-button dialog that is shown, with null returned. A null
     * ok with a non-null cancel shows nothing and returns null.
     */
    public static CompatDialog showConfirmDialog(final Context context, String title, String msg, final ButtonCallback ok, final ButtonCallback cancel){
        String t = title;
        String buttonOk;
        String buttonCancel;
        if(ok != null && cancel != null){
            // Only a null title falls back to the app name; an empty string is shown as it is.
            if(title == null){
                t = getStringSafe(context,R.string.app_name);
            }

            buttonOk = getStringSafe(context, R.string.button_ok);
            buttonCancel = getStringSafe(context, R.string.button_cancel);
            CompatDialog.Builder builder = new CompatDialog.Builder(context);
            builder.setTitle(t);
            builder.setMessage(msg);
            builder.setGravity(Gravity.CENTER);
            builder.setNegativeButton(buttonCancel, new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        cancel.onDialogAction(d);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            builder.setPositiveButton(buttonOk, new CompatDialog.OnButtonClickListener(){
                @Override
                public void onClick(Dialog d) {
                    try {
                        ok.onDialogAction(d);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Made non-cancelable after showing, so touches outside and the default Back handling
            // do not dismiss it; Back is routed by the key listener instead.
            CompatDialog dialog = builder.show();
            dialog.setCancelable(false);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the release runs the callback and returns true to consume it; the
                    // matching press returns false and has no effect on a non-cancelable dialog.
                    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                        try {
                            cancel.onDialogAction((Dialog)dialog);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        return true;
                    }
                    return false;
                }
            });
            // Marquee with a repeat limit of -1 scrolls long button labels without end instead of
            // cutting them.
            dialog.getPositiveButton().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            dialog.getPositiveButton().setMarqueeRepeatLimit(-1);

            dialog.getNegativeButton().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            dialog.getNegativeButton().setMarqueeRepeatLimit(-1);

            // Focusing the positive button makes a D-pad confirm pick OK by default.
            dialog.getPositiveButton().requestFocus();
            return dialog;

        }else if(cancel == null){
            // The title is only logged here; the dialog is built with a null title whatever was
            // passed.
            if(title == null) {
                Logger.info("Orin1", "show dialog v2 "+getStringSafe(context, R.string.app_name));
            }
            buttonOk = getStringSafe(context, R.string.one_button_ok);
            CompatDialog.Builder builder = new CompatDialog.Builder(context);
            builder.setTitle(null);
            builder.setMessage(msg);
            builder.setGravity(Gravity.CENTER_HORIZONTAL);
            builder.setPositiveButton(buttonOk, new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        ok.onDialogAction(d);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The dialog is shown but not returned, since the method ends with null for this
            // branch.
            builder.show();
        }

        return null;
    }

    /**
     * Shows a one-button notice only when both callbacks are given: ok runs on the button and
     * cancel on a released Back key. If either callback is null, nothing is shown. The title
     * argument is never displayed; a null title only triggers a log line.
     */
    public static void showSimpleDialog(final Context context,String title,String msg,final ButtonCallback ok,final  ButtonCallback cancel){
        String buttonOk;
        if(ok != null && cancel != null){
            if(title == null){
                Logger.info("showDialogV3","dialog title:"+getStringSafe(context,R.string.app_name));
            }
            buttonOk = getStringSafe(context, R.string.one_button_ok);
            CompatDialog.Builder builder = new CompatDialog.Builder(context);
            builder.setTitle(null);
            builder.setMessage(msg);
            builder.setGravity(Gravity.CENTER_HORIZONTAL);
            builder.setPositiveButton(buttonOk, new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        ok.onDialogAction(d);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            });

            CompatDialog dialog = builder.show();
            dialog.setCancelable(false);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                        try {
                            cancel.onDialogAction((Dialog)dialog);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * The full dialog needs ok, cancel and the link click listener. With a null cancel, a plain
     * one-button notice is shown and null returned. Any other combination shows nothing.
     */
    public static CompatDialog showPrivacyDialog(final Context context, String title, String msg,
                                          String link, final ButtonCallback ok, final ButtonCallback cancel, View.OnClickListener listener){

        String t = title;
        String buttonOk;
        String buttonCancel;
        if(ok != null && cancel != null && listener != null) {
            if (title == null) {
                t = getStringSafe(context, R.string.app_name);
            }

            buttonOk = getStringSafe(context, R.string.privacy_button_ok);
            buttonCancel = getStringSafe(context, R.string.privacy_button_cancel);
            CompatDialog.Builder builder = new CompatDialog.Builder(context);
            builder.setTitle(t);
            builder.setGravity(Gravity.CENTER);
            builder.setNegativeButton(buttonCancel, new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        cancel.onDialogAction(d);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            // The first label already carries the 5-second suffix before the countdown starts
            // updating it.
            builder.setPositiveButton(buttonOk+"(5S)", new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        ok.onDialogAction(d);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            final CompatDialog dialog = builder.show();
            dialog.getPositiveButton().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            dialog.getPositiveButton().setMarqueeRepeatLimit(-1);

            dialog.getNegativeButton().setEllipsize(TextUtils.TruncateAt.MARQUEE);
            dialog.getNegativeButton().setMarqueeRepeatLimit(-1);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
                        try {
                            cancel.onDialogAction((Dialog)dialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                    return false;
                }
            });
            // The message view gets focus first, so a D-pad user starts on the link while the
            // agree button is still disabled.
            dialog.getMessageView().requestFocus();
            // The agree button stays disabled until its countdown has run out
            dialog.getPositiveButton().setEnabled(false);
            // Trace: the first run fires after 1 s and shows (4S), then reposts itself each second
            // for (3S), (2S) and (1S). On the fifth run, 5 s after showing, it restores the plain
            // label, enables the button and focuses it.
            dialog.getPositiveButton().postDelayed(new CountdownRunnable(dialog.getPositiveButton(), buttonOk), 1000);
            // Built with the link as the last segment, so lastIndexOf finds it and the span runs
            // from the link's start to the end, including the trailing newline.
            final String totalStr = msg+"\n\n"+link+"\n";
            final SpannableStringBuilder sb = new SpannableStringBuilder(totalStr);

            sb.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws in the message's normal text colour, switching to its link colour
                    // while the message view is focused; the underline is always drawn.
                    ds.setColor(dialog.getMessageView().getTextColors().getDefaultColor());
                    if(linkFocused){
                        ds.setColor(dialog.getMessageView().getLinkTextColors().getDefaultColor());
                    }
                    ds.setUnderlineText(true);
                }

                // Left empty; clicks are handled by the listener set on the whole message view
                // below.
                @Override
                public void onClick(View widget) {

                }
            }, totalStr.lastIndexOf(link),totalStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dialog.getMessageView().setText(sb);
            dialog.getMessageView().setFocusable(true);
            dialog.getMessageView().setOnFocusChangeListener(new View.OnFocusChangeListener(){
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    linkFocused = hasFocus;
                    // Setting the same text again makes the span redraw with the new linkFocused
                    // value.
                    dialog.getMessageView().setText(sb);
                }
            });
            dialog.getMessageView().setOnClickListener(listener);
            return dialog;
        }else if(cancel == null){
            if(title == null) {
                Logger.info("Orin1", "show Privacy DialogV2 "+getStringSafe(context, R.string.app_name));
            }
            buttonOk = getStringSafe(context, R.string.button_ok);
            CompatDialog.Builder builder = new CompatDialog.Builder(context);

            builder.setTitle(null);
            builder.setMessage(msg);
            builder.setGravity(Gravity.CENTER_HORIZONTAL);
            builder.setPositiveButton(buttonOk, new CompatDialog.OnButtonClickListener() {
                @Override
                public void onClick(Dialog d) {
                    try {
                        ok.onDialogAction(d);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            builder.show();
        }

        return null;
    }

    // Shows the remaining seconds on the button once per second, then enables it
    static class CountdownRunnable implements Runnable{

        /**
         * The button whose label and enabled state are updated; when it is null, run does nothing
         * and no further posts happen.
         */
        private Button button;
        /**
         * Starts at 4 because the first run is posted 1 s after the "(5S)" label is set.
         */
        private int secondsLeft = 4;
        private String label = "Agree";

        public CountdownRunnable(Button button,String label){
            this.button = button;
            this.label = label;
            this.secondsLeft = 4;
        }

        /**
         * Posts itself before decrementing, so secondsLeft counts 4, 3, 2, 1 across runs one
         * second apart, and reaching 0 ends the chain.
         */
        @Override
        public void run() {
            if(button != null){
                if(secondsLeft>0) {
                    button.setText(label+"("+secondsLeft+"S)");
                    button.postDelayed(this, 1000);
                    secondsLeft --;
                }else {
                    button.setText(label);
                    button.setEnabled(true);
                    button.requestFocus();
                }
            }
        }
    }
    /**
     * Receives the dialog the button or Back key belongs to; the callbacks in ChooseFragment close
     * it themselves with cancel().
     */
    public interface ButtonCallback {
        void onDialogAction(Dialog d);
    }
}
