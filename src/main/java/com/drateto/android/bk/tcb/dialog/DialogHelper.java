/*
 * Builds and shows the app's dialogs from static methods, so callers never hold a helper instance.
 * Custom-view dialogs go through the PhoneDialog and CommonDialog builders, plain message dialogs
 * through the platform AlertDialog.Builder, and busy indicators through ProgressDialog. Results
 * come back either through listeners the caller passes in or, for the input dialogs, as Handler
 * messages carrying a caller-chosen what code. Null listeners are swapped for shared static
 * defaults created once when the class loads. Most methods show the dialog themselves, but
 * createTwoButtonDialog and showCustomTextDialog only build it, and the next-day reminders show it
 * only for transfer type "N".
 */
package com.drateto.android.bk.tcb.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.MaskInputFilter;
import com.drateto.android.bk.mobilebank.base.UrlChecker;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.InputFilters;
import com.drateto.android.bk.tcb.ui.KeyboardUtils;
import com.drateto.android.phone.app.DialogUtils;
import com.drateto.android.phone.app.MessageDialogBuilder;

import java.util.ArrayList;

public class DialogHelper {

    /**
     * Package-visible and static, starting at 0, so one value is shared by every caller in the
     * package rather than kept per dialog.
     */
    static int selectedIndex = 0;

    /**
     * Default used by showCancelableViewDialog when it is cancelable and the caller passes no
     * cancel listener; the DismissOnCancelListener instance just dismisses the dialog.
     */
    private static DialogInterface.OnCancelListener defaultCancelListener = new DismissOnCancelListener();

    /**
     * One shared instance stands in for any null button listener in showViewConfirmDialog and
     * showCancelableViewDialog. It is also the only button listener of showInfoDialog,
     * showAlertDialog and showAcknowledgeDialog.
     */
    private static DialogInterface.OnClickListener defaultClickListener = new PlainDismissListener();

    /**
     * Stands in for null button listeners in showPhoneButtonDialog, so MessageDialogBuilder always
     * receives a listener object.
     */
    private static View.OnClickListener emptyClickListener = new NoOpClickListener();

    static Handler defaultHandler = new MessageHandler();

    /**
     * Shows the certificate dialog: a certificate name, either fixed to fixedValue or picked from
     * items, and a code field with the keyboard forced open. Both buttons pass successHandler and
     * messageNo on to their listeners, so the caller receives the outcome on that handler. items
     * is a raw list whose first element is cast to String.
     */
    public static Dialog showCertificateApplyDialog(Activity activity, Handler successHandler, int messageNo,
                                                    boolean isFixed, String fixedValue, ArrayList items) {
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) factory.inflate(R.layout.certificate_apply_dialog, null);
        // With the header flag on, the first inflation is thrown away and the upgrade layout is
        // used instead. Both layouts must therefore carry the certificateApplyCN and
        // certificateCode ids looked up below.
        if (AppConfig.getShowHeader()) {
            viewGroup = (ViewGroup) factory.inflate(R.layout.certificate_apply_dialog_4_upgrade, null);
        }
        // 更換上版訊息
        if (AppConfig.getShowHeader()) {
            String upgreadMSG = activity.getResources().getString(R.string.upgrade_m005_dialog);
            // M005 always gets the upgrade title. Any other transaction gets it only when the
            // first item is a non-empty string: items ["A1"] sets it, while [] or [""] leaves the
            // layout's own title. items.size() is read here before the null check further down, so
            // on this path items must not be null.
            switch (SessionInfo.getInstance().getTransactionType()) {
                case M005:
                    TextView upgrade_cert_dialog_title = (TextView) viewGroup.findViewById(R.id.upgrade_cert_dialog_title);
                    upgrade_cert_dialog_title.setText(upgreadMSG);
                    break;
                default:
                    if (items.size() > 0 && !"".equals(items.get(0))) {
                        TextView upgradeCertDialogTitle = (TextView) viewGroup.findViewById(R.id.upgrade_cert_dialog_title);
                        upgradeCertDialogTitle.setText(upgreadMSG);
                    }
            }
        }

        TextView certificateApplyCN = (TextView) viewGroup.findViewById(R.id.certificateApplyCN);
        // MaskInputFilter is installed as a transformation method, which changes only how the name
        // is drawn; getText() still returns the full value.
        if (AppConfig.getShowFooter()) {
            certificateApplyCN.setTransformationMethod(new MaskInputFilter(3, 6, '*'));
        }
        EditText certificateCode = (EditText) viewGroup.findViewById(R.id.certificateCode);
        KeyboardUtils.bindSearchListeners(activity, certificateCode);

        // The fixed case shows fixedValue and turns off taps on the name. Note that "" +
        // fixedValue renders a null value as the text "null".
        if (isFixed) {
            certificateApplyCN.setClickable(false);
            certificateApplyCN.setText("" + fixedValue);
        }

        // A non-fixed call with a null list skips both branches and leaves the name field with the
        // layout's default text.
        if (!isFixed && items != null) {
            // The first item is preselected, and a tap on the name runs ShowListDialogListener
            // with the code field and the full list. For example, ["A1","B2"] shows A1 until
            // another entry is chosen.
            if (items.size() > 0 && !(((String) items.get(0)).equals(""))) {
                certificateApplyCN.setClickable(true);
                certificateApplyCN.setText("" + (String) items.get(0));
                certificateApplyCN.setOnClickListener(new ShowListDialogListener(activity, certificateCode, items));
            } else {
                // With no usable certificate, a separate notice is shown, but the apply dialog
                // below is still built and shown as well.
                showConfirmDialog(activity, "訊息通知", "「無可使用的憑證，請洽各分行櫃檯辦理憑證」",
                        new CloseDialogListener());
            }
        }

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(viewGroup);
        // ADJUST_PAN with STATE_ALWAYS_VISIBLE opens the keyboard together with the dialog and
        // pans the window so the focused field stays in view.
        builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // Confirm and cancel share successHandler and messageNo; what each one sends is decided
        // inside ConfirmInputDialogListener and SendMessageListener.
        builder.setPositiveButton(R.string.confrim, new ConfirmInputDialogListener(isFixed, fixedValue, items,
                certificateCode, successHandler, messageNo));
        builder.setNegativeButton(R.string.cancel, new SendMessageListener(successHandler, messageNo));
        PhoneDialog dialog = builder.buildDialog(true);

        dialog.setOnKeyListener(new SearchKeyDismissListener());
        dialog.show();
        return dialog;
    }

    /**
     * Shows the two-field dialog in its normal layout with an empty comment title, passing "" as
     * pwd_title and true as isNormal. The other arguments, including btn_getvcode, reach
     * showTwoEditDialogWithCancelButton unchanged.
     */
    public static Dialog showTwoEditDialogWithButton(Activity activity, Handler successHandler, String title,
                                                     String subTitle1, String subTitle2, String subTitle3, String old_certificateCode,
                                                     String pwd_label, String new_certificateCode,
                                                     View.OnClickListener rule_listener, int messageNo, Button btn_getvcode) {

        return showTwoEditDialogWithCancelButton(activity, successHandler, title, subTitle1, subTitle2, subTitle3,
                old_certificateCode, "", pwd_label, new_certificateCode, rule_listener, messageNo, true,
                btn_getvcode);

    }

    /**
     * Shows a dialog with two text fields whose confirm and cancel both report to successHandler
     * under the same messageNo. Confirm attaches the two texts as a String[] obj, while cancel
     * attaches no obj.
     */
    public static Dialog showTwoEditDialog(Activity activity, Handler successHandler, String title, String subTitle1,
                                           String subTitle2, String subTitle3, String old_certificateCode, String pwd_title, String pwd_label,
                                           String new_certificateCode, View.OnClickListener rule_listener, int messageNo, boolean isNormal) {

        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = null;
        // isNormal picks between two layouts. Every id looked up below must exist in both, since
        // findViewById returns null for a missing id and the setText calls would then fail.
        if (isNormal) {
            viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_2edit_dialog_normal, null);
        } else {
            viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_2edit_dialog, null);
        }

        TextView txt_dialog_title = (TextView) viewGroup.findViewById(R.id.title);
        TextView txt_dialog_title2 = (TextView) viewGroup.findViewById(R.id.title2);
        TextView txt_dialog_info1_label = (TextView) viewGroup.findViewById(R.id.element1);
        TextView txt_dialog_info2_label = (TextView) viewGroup.findViewById(R.id.element2);
        TextView txt_dialog_rule = (TextView) viewGroup.findViewById(R.id.comment);
        TextView txt_pwd_title = (TextView) viewGroup.findViewById(R.id.commentTitle);
        EditText pw1 = (EditText) viewGroup.findViewById(R.id.edit1);
        EditText pw2 = (EditText) viewGroup.findViewById(R.id.edit2);

        // Unlike showTwoEditDialogWithCancelButton, this variant runs both fields through the
        // shared filter factory and binds no search listeners.
        pw1.setFilters(InputFilters.createNonChineseFilter(16, false));
        pw2.setFilters(InputFilters.createNonChineseFilter(16, false));
        /* Set title & label */
        txt_dialog_title.setText(title);
        txt_dialog_title2.setText(subTitle1);
        txt_dialog_info1_label.setText(subTitle2);
        txt_dialog_info2_label.setText(subTitle3);
        txt_pwd_title.setText(pwd_title);
        txt_dialog_rule.setText(pwd_label);
        /* Set user values to text fields */
        if (old_certificateCode != null) {
            // A null argument keeps the layout's text; any non-null value, even "", replaces it.
            pw1.setText(old_certificateCode);
        }
        if (new_certificateCode != null) {
            pw2.setText(new_certificateCode);
        }
        // With rule_listener set, the first field stops taking focus or showing a cursor. The
        // keyboard then never opens for it, and a tap goes to rule_listener instead of starting an
        // edit.
        if (rule_listener != null) {
            pw1.setCursorVisible(false);
            pw1.setFocusable(false);
            pw1.setFocusableInTouchMode(false);
            pw1.setOnClickListener(rule_listener);
        }

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(viewGroup);
        builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // Example: the user types "ab" and "cd" and confirms, so the handler gets what = messageNo
        // with obj {"ab","cd"}. Cancelling instead sends what = messageNo with a null obj.
        builder.setPositiveButton("確定", new ConfirmTwoInputListener(activity, pw1, pw2, successHandler, messageNo));
        builder.setNegativeButton("取消", new CancelTwoInputListener(activity, pw1, pw2, successHandler, messageNo));
        PhoneDialog dialog = builder.create();
        dialog.setOnKeyListener(new SearchKeyListener());

        dialog.show();
        return dialog;
    }

    /**
     * Same dialog as showTwoEditDialog, with three differences: the buttons use
     * SendInputTextsListener and SendButtonEnableListener, the fields get no input filters, and
     * the second field gets KeyboardUtils' search listeners.
     */
    public static Dialog showTwoEditDialogWithCancelButton(Activity activity, Handler successHandler, String title,
                                                           String subTitle1, String subTitle2, String subTitle3, String old_certificateCode,
                                                           String pwd_title, String pwd_label, String new_certificateCode, View.OnClickListener rule_listener,
                                                           int messageNo, boolean isNormal, Button btn_getvcode) {

        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = null;
        if (isNormal) {
            viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_2edit_dialog_normal, null);
        } else {
            viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_2edit_dialog, null);
        }

        TextView txt_dialog_title = (TextView) viewGroup.findViewById(R.id.title);
        TextView txt_dialog_title2 = (TextView) viewGroup.findViewById(R.id.title2);
        TextView txt_dialog_info1_label = (TextView) viewGroup.findViewById(R.id.element1);
        TextView txt_dialog_info2_label = (TextView) viewGroup.findViewById(R.id.element2);
        TextView txt_dialog_rule = (TextView) viewGroup.findViewById(R.id.comment);
        TextView txt_pwd_title = (TextView) viewGroup.findViewById(R.id.commentTitle);
        EditText pw1 = (EditText) viewGroup.findViewById(R.id.edit1);
        EditText pw2 = (EditText) viewGroup.findViewById(R.id.edit2);
        KeyboardUtils.bindSearchListeners(activity, pw2);

        /* Set title & label */
        txt_dialog_title.setText(title);
        txt_dialog_title2.setText(subTitle1);
        txt_dialog_info1_label.setText(subTitle2);
        txt_dialog_info2_label.setText(subTitle3);
        txt_pwd_title.setText(pwd_title);
        txt_dialog_rule.setText(pwd_label);
        /* Set user values to text fields */
        if (old_certificateCode != null) {
            pw1.setText(old_certificateCode);
        }
        if (new_certificateCode != null) {
            pw2.setText(new_certificateCode);
        }
        if (rule_listener != null) {
            pw1.setCursorVisible(false);
            pw1.setFocusable(false);
            pw1.setFocusableInTouchMode(false);
            pw1.setOnClickListener(rule_listener);
        }

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(viewGroup);
        builder.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        builder.setPositiveButton("確定", new SendInputTextsListener(activity, pw1, pw2, successHandler, messageNo));
        // btn_getvcode is handed only to the cancel listener, together with the same fields,
        // handler and messageNo that the confirm listener receives.
        builder.setNegativeButton("取消", new SendButtonEnableListener(activity, pw1, pw2, successHandler, messageNo,
                btn_getvcode));
        PhoneDialog dialog = builder.create();
        // Uses SearchKeyFilterListener, whereas showTwoEditDialog uses SearchKeyListener, which
        // swallows the first search-key press.
        dialog.setOnKeyListener(new SearchKeyFilterListener());

        dialog.show();
        return dialog;
    }

    // 列表選單彈窗，附加標題與取消按鈕
    public static void showListDialog(Activity activity, ListAdapter adapter, String title,
                                      DialogInterface.OnClickListener listener) {

        // A null adapter shows nothing and returns quietly. The adapter rows call listener with
        // the tapped position, and setCancelable(true) lets the back key close the list.
        if (adapter != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setCancelable(true).setAdapter(adapter, listener);
            Dialog dialog = builder.create();

            // The dialog is shown before its views are edited, because an AlertDialog builds its
            // view tree when first shown; the lookups below therefore run after the content
            // exists.
            DialogUtils.show(dialog);

            ViewGroup viewGroup;
            // Takes the first child of the content frame as the container. The title is inserted
            // at index 1, after that container's first child, and the cancel row is appended last.
            // The container must already hold at least one child, or addView at index 1 throws.
            viewGroup = (ViewGroup) dialog.findViewById(android.R.id.content);
            viewGroup = (ViewGroup) viewGroup.getChildAt(0);

            TextView titleTextView = new TextView(activity);
            titleTextView.setText(title);
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            titleTextView.setTextColor(Color.WHITE);
            titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            viewGroup.addView(titleTextView, 1);

            /* 添加改寫過的 cancel 按鈕 */
            ViewGroup cancelGroup = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.rise_dialog_cancel_text, null);
            // The inflated row is used only to reach its cancel text, which is restyled here and
            // wired to close this same dialog.
            TextView cancel = (TextView) cancelGroup.findViewById(R.id.cancel);
            cancel.setBackgroundDrawable(activity.getResources().getDrawable(
                    R.drawable.bktcb_servicesite_dialog_cancel_bg_selector));
            cancel.setText("取消");
            cancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            cancel.setTextColor(Color.BLACK);
            cancel.setGravity(Gravity.CENTER_HORIZONTAL);
            viewGroup.addView(cancelGroup);
            cancel.setOnClickListener(new DialogDismissClickListener(dialog));
        }
    }

    /**
     * Builds the next-day reminder with the general text for any bank. Confirm gets
     * SimpleDismissListener and cancel gets DismissAndExitConfirmListener.
     */
    public static Dialog showNextDayRemindDialog(Activity activity, String transferType) {
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_nextday_trans_remind, null);

        TextView nextDateTransRemind = (TextView) viewGroup.findViewById(R.id.nextDateTransRemind);
        nextDateTransRemind.setText(activity.getString(R.string.nextDayRemindOthers));

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(viewGroup);

        builder.setPositiveButton(activity.getString(R.string.confrim), new SimpleDismissListener());
        builder.setNegativeButton(activity.getString(R.string.cancel), new DismissAndExitConfirmListener());

        PhoneDialog dialog = builder.create();

        // Shown only for "N" (the payment goes out on the next business day), as in
        // showNextDayTransRemindDialog.
        if ("N".equals(transferType)) {
            dialog.show();
        }

        // Returned whether shown or not. For any other type, including null (which "N".equals
        // handles without throwing), the caller gets an unshown dialog.
        return dialog;
    }

    /**
     * Loads url into a web view inside a dialog with one confirm button. If UrlChecker rejects the
     * url, nothing is shown and listener is never used.
     */
    public static void showForeignRemindWebDialog(final Activity activity, String url,
                                                  DialogInterface.OnClickListener listener, boolean isShowCancelBtn) {
        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewGroup = factory.inflate(R.layout.foreign_remind_webview, null);
        WebView webView = (WebView) viewGroup.findViewById(R.id.remindWeb);
        LinearLayout loading = (LinearLayout) viewGroup.findViewById(R.id.webview_loading);

        if (UrlChecker.validateUrl(activity, webView, url)) {
            webView.loadUrl(url);
            WebSettings ws = webView.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setDefaultTextEncodingName("utf-8");
            ws.setSupportZoom(true);
            ws.setBuiltInZoomControls(true);
            ws.setSavePassword(false);
            // ProgressWebViewClient receives the loading layout from the same inflated view, and
            // the chrome client is set alongside it.
            webView.setWebViewClient(new ProgressWebViewClient(loading));
            webView.setWebChromeClient(new SilentWebChromeClient());

            CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);

            // isShowCancelBtn only sets whether the dialog is cancelable; no negative button is
            // added in either case.
            if (isShowCancelBtn) {
                builder.setCancelable(true).setContentView(viewGroup);
            } else {
                builder.setCancelable(false).setContentView(viewGroup);
            }

            // A null listener becomes a new DismissClickListener, so the confirm button always has
            // one.
            if (listener == null) {
                listener = new DismissClickListener();
            }
            builder.setPositiveButton(activity.getString(R.string.confrim), listener);

            Dialog dialog = builder.create();

            dialog.show();
        }
    }

    public static void showMessageDialog(Activity activity, String title, View contentView, String message) {

        // Cancelable message dialog whose button runs DismissFinishClickListener for the activity.
        // The builder's show() creates and shows it in one call, and the dialog is not returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.confrim,
                new DismissFinishClickListener(activity)).show();

    }

    /**
     * Non-cancelable one-button message. With a null listener the button still closes the dialog,
     * because AlertDialog dismisses after any button click. MenuKeyBlocker5 receives the dialog's
     * key events.
     */
    public static void showConfirmDialog(Activity activity, String title, String message,
                                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setOnKeyListener(new MenuKeyBlocker5()).setPositiveButton(R.string.confrim, listener).show();
    }

    /**
     * Like showConfirmDialog, but with a cancel button running cancelListener. Each of these
     * non-cancelable variants attaches a different MenuKeyBlocker class.
     */
    public static void showConfirmCancelDialog(Activity activity, String title, String message,
                                               DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setOnKeyListener(new MenuKeyBlocker1()).setPositiveButton(R.string.confrim, listener)
                .setNegativeButton(R.string.cancel, cancelListener).show();
    }

    /**
     * One button, labelled okButtonTitle instead of the confirm string.
     */
    public static void showCustomConfirmDialog(Activity activity, String title, String okButtonTitle, String message,
                                               DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setOnKeyListener(new MenuKeyBlocker4()).setPositiveButton(okButtonTitle, listener).show();

    }

    /**
     * Caller's label on the confirm button, standard label on the cancel button.
     */
    public static void showCustomConfirmCancelDialog(Activity activity, String title, String message,
                                                     String okButtonTitle, DialogInterface.OnClickListener listener,
                                                     DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setOnKeyListener(new MenuKeyBlocker2()).setPositiveButton(okButtonTitle, listener)
                .setNegativeButton(R.string.cancel, cancelListener).show();
    }

    /**
     * Both button labels come from the caller.
     */
    public static void showCustomButtonsDialog(Activity activity, String title, String message, String okButtonTitle,
                                               String cancelButtonTitle, DialogInterface.OnClickListener listener,
                                               DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setOnKeyListener(new MenuKeyBlocker3()).setPositiveButton(okButtonTitle, listener)
                .setNegativeButton(cancelButtonTitle, cancelListener).show();
    }

    /**
     * Cancelable dialog around the caller's view. A null listener on either button becomes the
     * shared defaultClickListener, so each button always has a listener object to call.
     */
    public static void showViewConfirmDialog(Activity activity, View viewGroup,
                                             DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener) {

        Dialog dialog = null;
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
        builder.setCancelable(true).setContentView(viewGroup);

        if (listener == null) {
            listener = defaultClickListener;
        }
        builder.setPositiveButton(activity.getString(R.string.confrim), listener);

        if (cancelListener == null) {
            cancelListener = defaultClickListener;
        }
        builder.setNegativeButton(activity.getString(R.string.cancel), cancelListener);

        dialog = builder.create();

        dialog.show();
    }

    public static void showCancelableViewDialog(Activity activity, View viewGroup,
                                                DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener,
                                                DialogInterface.OnCancelListener onCancelListener, boolean cancelable) {

        Dialog dialog = null;
        CommonDialog.CommonDialogBuilder builder = new CommonDialog.CommonDialogBuilder(activity);
        builder.setCancelable(cancelable).setContentView(viewGroup);

        // An onCancelListener is installed only when cancelable is true; with false, the passed
        // onCancelListener is not used.
        if (cancelable) {
            if (onCancelListener == null) {
                onCancelListener = defaultCancelListener;
            }
            builder.setOnCancelListener(onCancelListener);
        }

        if (listener == null) {
            listener = defaultClickListener;
        }
        builder.setPositiveButton(activity.getString(R.string.confrim), listener);

        if (cancelListener == null) {
            cancelListener = defaultClickListener;
        }
        builder.setNegativeButton(activity.getString(R.string.cancel), cancelListener);

        dialog = builder.create();

        dialog.show();
    }

    public static void showInfoDialog(Context context, String message) {
        // Accepts any Context rather than an Activity; the one button runs the shared
        // defaultClickListener.
        new AlertDialog.Builder(context).setTitle("訊息").setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.confrim), defaultClickListener).create().show();
    }

    /*
     * titile, message 自訂
     */
    public static void showAlertDialog(Context context, String title, String message) {
        // Same as showInfoDialog, but with the caller's title.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(context.getResources().getString(R.string.confrim), defaultClickListener).create().show();
    }

    /*
     * title, message, button text, and onclick event all varied
     */
    public static void showCustomButtonDialog(Context context, String title, String message, DialogInterface.OnClickListener listener,
                                              DialogInterface.OnClickListener negativeListener, String positiveStr, String negativeStr) {
        // Left cancelable by default, unlike the confirm variants above. A null listener still
        // leaves its button closing the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(positiveStr, listener)
                .setNegativeButton(negativeStr, negativeListener).create().show();
    }

    /**
     * Builds through MessageDialogBuilder with View click listeners instead of DialogInterface
     * ones; null listeners become emptyClickListener.
     */
    public static void showPhoneButtonDialog(Context context, String title, String message, View.OnClickListener listener,
                                             View.OnClickListener negativeListener, String positiveStr, String negativeStr) {
        MessageDialogBuilder builder = new MessageDialogBuilder(context);

        builder.setTitle(title).setMessage(message);

        if (listener == null) {
            listener = emptyClickListener;
        }

        builder.setPositiveButton(positiveStr, listener, true);

        if (negativeListener == null) {
            negativeListener = emptyClickListener;
        }

        builder.setNegativeButton(negativeStr, negativeListener, true);
        builder.create().show();
    }

    /**
     * Shows a progress dialog in the app's own layout, with title as its message. It is returned
     * already showing, so the caller keeps it to dismiss later.
     */
    public static ProgressDialog createProgressDialog(Context context, String title, boolean cancelable) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(title);
        progressDialog.show();
        // setContentView comes after show because a ProgressDialog installs its own layout when
        // first shown, which would replace a view set earlier.
        progressDialog.setContentView(R.layout.bktcb_custom_progress_dialog);

        progressDialog.setOnKeyListener(new MenuKeyBlocker8());

        return progressDialog;
    }

    public static ProgressDialog createProgressDialogWithTitle(Context context, String title, boolean cancelable,
                                                               boolean noTitle) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage(title);
        progressDialog.show();
        progressDialog.setContentView(R.layout.bktcb_custom_progress_dialog);

        // When noTitle is true, progressTitle keeps the layout's own text; title still goes to
        // setMessage either way.
        if (!noTitle) {
            TextView titleView = (TextView) progressDialog.findViewById(R.id.progressTitle);
            titleView.setText(title);
        }

        progressDialog.setOnKeyListener(new MenuKeyBlocker9());

        return progressDialog;
    }

    public static ProgressDialog createEmptyProgressDialog(Context context, boolean cancelable) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(cancelable);
        progressDialog.setMessage("");
        progressDialog.show();
        progressDialog.setContentView(R.layout.bktcb_custom_progress_dialog);

        // INVISIBLE hides the spinner and the title but keeps their space, so the dialog keeps the
        // layout's size with nothing drawn in it.
        progressDialog.findViewById(R.id.bktcb_custom_progress_dialog_progress).setVisibility(View.INVISIBLE);
        progressDialog.findViewById(R.id.progressTitle).setVisibility(View.INVISIBLE);

        progressDialog.setOnKeyListener(new MenuKeyBlocker6());

        return progressDialog;
    }

    /**
     * Unlike showNextDayRemindDialog, this reads transferType without a null check, so it must
     * never be null, and bkid must be non-null whenever the type is "N".
     */
    public static Dialog showNextDayTransRemindDialog(Activity activity, String transferType, String bkid) {

        LayoutInflater factory = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewGroup = (ViewGroup) factory.inflate(R.layout.bktcb_nextday_trans_remind, null);

        TextView nextDateTransRemind = (TextView) viewGroup.findViewById(R.id.nextDateTransRemind);
        // Text is set only for "N". ("N", "006") gets nextDayRemindBkTcb, "N" with any other id
        // gets nextDayRemindOthers, and "T" keeps the layout text and leaves the dialog unshown.
        if (!transferType.equals("T") && transferType.equals("N")) {

            if (bkid.equals("006")) {
                nextDateTransRemind.setText(activity.getString(R.string.nextDayRemindBkTcb));
            } else {
                nextDateTransRemind.setText(activity.getString(R.string.nextDayRemindOthers));
            }
        }

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(viewGroup);

        builder.setPositiveButton(activity.getString(R.string.confrim), new DismissListener());
        builder.setNegativeButton(activity.getString(R.string.cancel), new DismissAndExitListener());

        PhoneDialog dialog = builder.create();

        if (transferType.equals("N")) {
            dialog.show();
        }

        // Returned even when unshown, so the caller can still show or dismiss it.
        return dialog;
    }

    public static void showDefaultMessageDialog(Activity activity, String title, String singleErrorMsg) {
        // OkDismissListener handles the single button. showError, showMessage and showNotice below
        // all route here with no difference between them.
        DialogHelper.showConfirmDialog(activity, title, singleErrorMsg, new OkDismissListener());
    }

    /** A two-button message dialog, built but not shown (the caller shows it when needed). */
    public static Dialog createTwoButtonDialog(Activity activity, String title, String message,
                                              DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.confrim, listener).setNegativeButton(R.string.cancel, negativeListener).create();
    }

    /** An input or service error: the message dialog, closed by its one button. */
    public static void showError(Activity activity, String title, String message) {
        showDefaultMessageDialog(activity, title, message);
    }

    public static void showMessage(Activity activity, String title, String message) {
        showDefaultMessageDialog(activity, title, message);
    }

    public static void showNotice(Activity activity, String title, String message) {
        showDefaultMessageDialog(activity, title, message);
    }

    /** The message dialog whose one button runs the listener. */
    public static void showAlert(Activity activity, String title, String message, DialogInterface.OnClickListener listener) {
        showConfirmDialog(activity, title, message, listener);
    }

    /**
     * Shows a non-cancelable dialog with message as large red text on white and one confirm
     * button; the dialog is not returned.
     */
    public static void showTextConfirmDialog(Activity activity, String title, String message,
                                             DialogInterface.OnClickListener listener) {

        Dialog dialog = null;

        TextView view = new TextView(activity);
        // A null message renders as the text "null" through this concatenation.
        view.setText("" + message);
        view.setBackgroundColor((activity.getResources().getColor(R.color.bktcb_White)));
        view.setTextColor((activity.getResources().getColor(R.color.bktcb_Red)));
        // setTextSize(float) takes scaled pixels, so the 20 follows the user's font scale.
        view.setTextSize(20);

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(view);

        builder.setPositiveButton(activity.getString(R.string.confrim), listener);

        dialog = builder.create();

        dialog.show();
    }

    /**
     * Same red-on-white text view as showTextConfirmDialog, but with a cancel button. The dialog
     * is returned unshown, so the caller must call show().
     */
    public static Dialog showCustomTextDialog(Activity activity, String title, String message,
                                              DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener) {

        TextView view = new TextView(activity);
        view.setText("" + message);
        view.setBackgroundColor((activity.getResources().getColor(R.color.bktcb_White)));
        view.setTextColor((activity.getResources().getColor(R.color.bktcb_Red)));
        view.setTextSize(20);

        PhoneDialog.PhoneDialogBuilder builder = new PhoneDialog.PhoneDialogBuilder(activity);
        builder.setCancelable(false).setContentView(view);

        builder.setPositiveButton("確定", listener);
        builder.setNegativeButton(activity.getString(R.string.cancel), negativeListener);
        return builder.create();
    }

    // 標題為「訊息」的 alert dialog，附一個「我知道了」按鈕
    public static void showAcknowledgeDialog(Context context, String message) {

        new AlertDialog.Builder(context).setTitle("訊息").setMessage(message)
                .setPositiveButton("我知道了", defaultClickListener).create().show();

    }

    public static void showNonCancelableDialog(Context context, String title, String message,
                                               DialogInterface.OnClickListener listener, DialogInterface.OnClickListener negativeListener,
                                               String positveStr, String negativeStr) {
        // Non-cancelable two-button dialog with caller-chosen labels and MenuKeyBlocker7 on its
        // key events.
        new AlertDialog.Builder(context).setCancelable(false).setTitle(title).setMessage(message)
                .setOnKeyListener(new MenuKeyBlocker7()).setPositiveButton(positveStr, listener)
                .setNegativeButton(negativeStr, negativeListener).create().show();
    }

    public static void showSimpleMessageDialog(Activity activity, String title, String message) {
        // Passes null for the view argument, so the result is the same titled message whose button
        // runs DismissFinishClickListener.
        showMessageDialog(activity, title, null, message);
    }

}
