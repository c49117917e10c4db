/*
 * Shows a dialog through the nested Builder. The Builder collects a title, a message, the message
 * gravity, and two button texts with their listeners. Builder.show() then creates the dialog,
 * whose constructor inflates dialog_compat and looks up four views, fills those views, and calls
 * Dialog.show(). A null title or a null button text hides that view with GONE, while the message
 * is set even when it is null. After show(), callers can reach the message view and the two
 * buttons only through the three getters.
 */
package com.ralsadex.uicompat;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralsadex.ball.erase.R;

// A TV dialog: optional title, a message and up to two buttons
public class CompatDialog extends Dialog {

    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;

    public CompatDialog(Context context) {
        // The CompatDialog style goes to the Dialog constructor, so the layout inflated by
        // setContentView below uses that theme.
        super(context, R.style.CompatDialog);
        setContentView(R.layout.dialog_compat);
        // findViewById only finds views after setContentView. If one of the four ids is absent
        // from dialog_compat, its field is null and Builder.show() throws a NullPointerException
        // when it touches it.
        titleView = findViewById(R.id.compat_dialog_title);
        messageView = findViewById(R.id.compat_dialog_message);
        positiveButton = findViewById(R.id.compat_dialog_positive);
        negativeButton = findViewById(R.id.compat_dialog_negative);
    }

    public Button getPositiveButton() {
        return positiveButton;
    }

    public Button getNegativeButton() {
        return negativeButton;
    }

    public TextView getMessageView() {
        return messageView;
    }

    /**
     * A null text hides the button and returns before any click handler is attached. Otherwise the
     * button gets the text and a handler that passes this dialog to the listener. With a null
     * listener the button stays clickable but does nothing, and a click never dismisses the dialog
     * by itself.
     */
    private void setupButton(Button button, String text, final OnButtonClickListener listener) {
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CompatDialog.this);
                }
            }
        });
    }

    public interface OnButtonClickListener {
        void onClick(Dialog dialog);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        /**
         * The message view alignment used when setGravity is never called.
         */
        private int gravity = Gravity.START;
        private String positiveText;
        private String negativeText;
        private OnButtonClickListener positiveListener;
        private OnButtonClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnButtonClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a new CompatDialog, so calling show() twice on one Builder opens two
         * dialogs.
         */
        public CompatDialog show() {
            CompatDialog dialog = new CompatDialog(context);
            if (title == null) {
                dialog.titleView.setVisibility(View.GONE);
            } else {
                dialog.titleView.setText(title);
            }
            dialog.messageView.setText(message);
            dialog.messageView.setGravity(gravity);
            dialog.setupButton(dialog.positiveButton, positiveText, positiveListener);
            dialog.setupButton(dialog.negativeButton, negativeText, negativeListener);
            dialog.show();
            return dialog;
        }
    }
}
