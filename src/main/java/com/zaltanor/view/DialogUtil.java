/*
 * Builds and shows alert, confirm and progress dialogs that the back key, outside touches and the
 * search key cannot close. showAlert and showConfirm share showDialog, which uses fixed button
 * labels. showCustomAlert goes through showCustomDialog, which uses caller labels. Both routes
 * pass the built dialog through setNonCancelable before show, and every method returns a dialog
 * that is already showing.
 */
package com.zaltanor.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zaltanor.R;

/**
 *  顯示Dialog工具，提供 Alert, Confirm（但不包含send and response）, and Progress（Loading）
 */
public class DialogUtil
{

    /** 使Dialog 不能被按下返回鍵或點擊範圍外取消。 **/
    public static Dialog setNonCancelable(Dialog dialog)
    {
        dialog.setCancelable(false);
        // SearchKeyBlocker returns true for the first press of the search key, marking it as
        // handled.
        dialog.setOnKeyListener(new SearchKeyBlocker());
        return dialog;
    }

    /** Alert Dialog，點擊確定後無Event **/
    public static Dialog showAlert(Context context, String title, String message)
    {
        // A null listener still lets the button close the dialog, since AlertDialog buttons
        // dismiss by default.
        return showAlert(context, title, message, null);
    }

    /** Alert Dialog，點擊確定後有自定義Event **/
    public static Dialog showAlert(Context context, String title, String message, DialogInterface.OnClickListener click)
    {
        return showDialog(context, title, message, click, false, null);
    }

    /** Confirm Dialog，點擊確定/取消後加入各自獨立Event **/
    public static Dialog showConfirm(Context context, String title, String message,
                                     DialogInterface.OnClickListener positiveClick,
                                     DialogInterface.OnClickListener cancelClick)
    {
        return showDialog(context, title, message, positiveClick, true, cancelClick);
    }
 
    /**
     * isConfirm decides whether a negative button exists. When it is false, cancelClick is ignored
     * and only the positive button is shown.
     */
    private static Dialog showDialog(Context context, String title, String message,
                                     DialogInterface.OnClickListener positiveClick, boolean isConfirm,
                                     DialogInterface.OnClickListener cancelClick)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("確定", positiveClick);
        if (isConfirm)
            builder.setNegativeButton("取消", cancelClick);
        // Made non-cancelable before show, so the dialog is never visible while still cancelable.
        Dialog dialog = setNonCancelable(builder.create());
        dialog.show();
        return dialog;
    }

    /** 自定義Confirm Dialog，可改變Confirm鈕文字 **/
    public static Dialog showCustomAlert(Context context, String positiveText, String negativeText, String title,
                                         String message, DialogInterface.OnClickListener positiveClick)
    {
        // Always shows two buttons. The negative button gets no listener, so it only closes the
        // dialog.
        return showCustomDialog(context, title, message, positiveText, negativeText, positiveClick, true, null);
    }

    private static Dialog showCustomDialog(Context context, String title, String message, String positiveText,
                                           String negativeText, DialogInterface.OnClickListener positiveClick,
                                           boolean isConfirm, DialogInterface.OnClickListener cancelClick)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, positiveClick);
        if (isConfirm)
            builder.setNegativeButton(negativeText, cancelClick);
        Dialog dialog = setNonCancelable(builder.create());
        dialog.show();
        return dialog;
    }

    /** 
     * Progress Dialog，外觀使用R.layout.jf_progress_dialog
     */
    public static ProgressDialog showProgress(Context context, String title, boolean isCancelable)
    {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(isCancelable);
        progressDialog.setMessage(title);
        progressDialog.show();
        // Called after show, once the ProgressDialog has built its own content, so this layout
        // replaces that content.
        progressDialog.setContentView(R.layout.jf_progress_dialog);
        // Overrides the isCancelable argument, so the dialog can never be cancelled by the user.
        setNonCancelable(progressDialog);
        return progressDialog;
    }
}
