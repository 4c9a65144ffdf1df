package com.drateto.android.bk.tcb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

/**
 * Dialog with the PhoneDialog style built from the phone_dialog layout.
 */
public class PhoneDialog extends Dialog {

    /**
     * Static, so it holds the title view of the last built dialog and keeps that view alive.
     */
    private static TextView titleView = null;

    public PhoneDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Builder whose title and message are never set by its own methods, so body content comes only
     * from contentView.
     */
    public static class PhoneDialogBuilder {

        private String title = null;
        private Context context;
        private View contentView;
        private String positiveText, negativeText;
        private String message;
        private boolean cancelable;
        DialogInterface.OnClickListener positiveListener, negativeListener;
        private int softInputMode;

        /**
         * Constructor using a context.
         *
         * @param context the parent context
         */
        public PhoneDialogBuilder(Context context) {
            this.context = context;
            // -1 means the soft input mode is left unchanged.
            this.softInputMode = -1;
        }

        public PhoneDialogBuilder setSoftInputMode(int mode) {
            this.softInputMode = mode;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         *
         * @param resId    the resource name of the positive button
         * @param listener the listener to call when the positive button is pressed
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public PhoneDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            // The cast assumes the resource text is a plain String; styled text fails the cast.
            this.positiveText = (String) context.getText(resId);
            this.positiveListener = listener;
            return this;
        }

        /**
         * Set the content view to display in the dialog.
         *
         * @param v the content view
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public PhoneDialogBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set a listener to be invoked when the positive button of the dialog is pressed.
         *
         * @param text     the name of the positive button
         * @param listener the listener to call when the positive button is pressed
         * @return This Builder object to allow for chaining of calls to set
         * methods
         */
        public PhoneDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Sets whether the dialog is cancelable or not.
         *
         * @return This Builder object to allow for chaining of calls to set methods
         */
        public PhoneDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Creates a Dialog with the arguments supplied to this builder.
         */
        public PhoneDialog create() {
            // Passing false always adds content with wrap-content height.
            return buildDialog(false);
        }

        public PhoneDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(resId);
            this.negativeListener = listener;
            return this;
        }

        public PhoneDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Gives the content view a fixed height of contentHeight pixels instead of wrap content.
         */
        public PhoneDialog buildDialog(int contentHeight) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PhoneDialog dialog = new PhoneDialog(context, R.style.PhoneDialog);
            View layout = inflater.inflate(R.layout.phone_dialog, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);

            // Applied only when setSoftInputMode has been called with a mode other than -1.
            if (-1 != softInputMode) {
                dialog.getWindow().setSoftInputMode(softInputMode);
            }

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            titleView = (TextView) (layout.findViewById(R.id.title));
            if (null != title)
                titleView.setVisibility(View.VISIBLE);
            // set the confirm button
            if (null != positiveText) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                // Clicks go to the caller's listener as BUTTON_POSITIVE; the dialog is not
                // dismissed automatically.
                if (null != positiveListener) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new PhoneDialogPositiveClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (null != negativeText) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                // Clicks go to the caller's listener as BUTTON_NEGATIVE; the dialog is not
                // dismissed automatically.
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new PhoneDialogNegativeClickListener(this, dialog));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // set the content message
            if (null != message) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (null != contentView) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                // For example, contentHeight 300 gives a body exactly 300 pixels tall, whatever
                // the screen size.
                LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, contentHeight);
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, params);
            }
            dialog.setContentView(layout);
            return dialog;
        }

        /**
         * When bool is true and the screen is at most 320 pixels tall, the content is capped at
         * 220 pixels; otherwise it wraps.
         */
        public PhoneDialog buildDialog(boolean bool) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final PhoneDialog dialog = new PhoneDialog(context, R.style.PhoneDialog);
            View layout = inflater.inflate(R.layout.phone_dialog, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);

            if (-1 != softInputMode) {
                dialog.getWindow().setSoftInputMode(softInputMode);
            }

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            titleView = (TextView) (layout.findViewById(R.id.title));
            if (null != title)
                titleView.setVisibility(View.VISIBLE);
            // set the confirm button
            if (null != positiveText) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if (null != positiveListener) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new PhoneDialogPositiveClickListener2(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (null != negativeText) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new PhoneDialogNegativeClickListener2(this, dialog));
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
            }
            // set the content message
            if (null != message) {
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else if (null != contentView) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();

                Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay();
                int maxHeight = 220;

                LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, maxHeight);
                // Small screens only get the cap when bool is true; create passes false, so it
                // never applies there.
                if (display.getHeight() > 320 || !bool) {
                    ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
                            new LayoutParams(LayoutParams.FILL_PARENT,
                                    LayoutParams.WRAP_CONTENT));
                } else {
                    ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView, params);
                }
            }
            // Replaces the content added by addContentView with the same layout view.
            dialog.setContentView(layout);
            return dialog;
        }

    }

}
