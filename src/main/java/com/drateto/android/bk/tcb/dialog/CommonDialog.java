/*
 * Builds a themed dialog from a fixed layout with a title, an optional message or custom content
 * view, and up to two buttons. CommonDialogBuilder collects settings through chained setters.
 * create inflates the layout and wires buttons and cancel through small listener classes, then
 * returns the dialog without showing it. Those classes read the builder's listener fields when
 * invoked, so replacing a non-null listener on the builder after create changes what the dialog
 * calls.
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;

public class CommonDialog extends Dialog {

    /**
     * Holds the title view of this dialog.
     */
    private TextView titleView = null;

    public CommonDialog(Context context, int theme) {
        super(context, theme);

    }

    public static class CommonDialogBuilder {

        private String title = null;
        private Context context;
        private View contentView;
        private String positiveText;
        private String negativeText;
        private String message;

        /**
         * Defaults to false, so the dialog is not cancelable unless setCancelable(true) is called.
         */
        private boolean cancelable;
        /**
         * Package-private so the click and cancel listener classes in this package can read them
         * at event time.
         */
        DialogInterface.OnClickListener positiveListener, negativeListener;
        /**
         * OnCancelListener and OnClickListener resolve here to DialogInterface's nested
         * interfaces, inherited through Dialog.
         */
        OnCancelListener cancelListener;
        private int softInputMode;

        /**
         * Constructor using a context.
         *
         * @param context the parent context
         */
        public CommonDialogBuilder(Context context) {
            this.context = context;
            // -1 means leave the window's soft input mode unchanged; create applies any other
            // value.
            this.softInputMode = -1;
        }

        /**
         * Takes effect only when setCancelable(true) is also called before create.
         */
        public com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder setOnCancelListener(OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Shown only when no message is set, because create gives the message priority.
         */
        public com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        public com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Creates a Dialog with the arguments supplied to this builder. It does not
         * {@link Dialog#show()} the dialog.
         */
        public CommonDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonDialog dialog = new CommonDialog(context, R.style.PhoneDialog);
            View layout = inflater.inflate(R.layout.fuction_dialog, null);
            dialog.addContentView(layout, new LayoutParams(LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);

            // The cancel listener is wired only when the dialog is cancelable; otherwise a
            // listener set on the builder is never called.
            if (null != cancelListener && cancelable) {
                dialog.setOnCancelListener(new BuilderCancelListener(this));
            }

            if (-1 != softInputMode)
                dialog.getWindow().setSoftInputMode(softInputMode);

            ((TextView) layout.findViewById(R.id.title)).setText(title);
            // The title view is kept on the dialog and made visible only when a title was set;
            // otherwise it keeps the layout's own visibility.
            dialog.titleView = (TextView) (layout.findViewById(R.id.title));
            if (null != title)
                dialog.titleView.setVisibility(View.VISIBLE);

            // A button stays visible only when its text is set. It gets a click handler only when
            // a listener is also set, so with text but no listener this code attaches no handler.
            if (null != positiveText) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                if (null != positiveListener) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new CommonDialogPositiveClickListener(this, dialog));
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
            }
            // set the cancel button
            if (null != negativeText) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                // Same rule as the positive button, using the negative text and listener.
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new CommonDialogNegativeClickListener(this, dialog));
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
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
                        new LayoutParams(LayoutParams.FILL_PARENT,
                                LayoutParams.WRAP_CONTENT));
            }
            // Sets the inflated layout, filled in above, as the dialog's content; when a message
            // was set, any contentView was left out.
            dialog.setContentView(layout);
            return dialog;
        }

        public com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder setNegativeButton(String negativeText,
                                                                                                   OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

    }
}
