/*
 * Shows a scrolling single-choice picker in a dialog and writes the confirmed entry into a
 * TextView. The TextView is unclickable while the dialog is open, and ConfirmClickListener,
 * CancelClickListener and CancelListener make it clickable again. The Switcher reports the
 * selection through ChoiceHandler into the static selectedIndex, which ConfirmClickListener reads
 * when the user confirms.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drateto.android.bk.genview.Switcher;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.CommonDialog.CommonDialogBuilder;

public class SingleChoiceDialog {

    /**
     * Shared by all dialogs and not reset when a new one opens, so it holds the last index the
     * Switcher reported.
     */
    static int selectedIndex = 0;

    private static Handler choiceHandler = new ChoiceHandler();

    /**
     * 從Switch選擇清單中選擇項目
     */
    public static void showSingleChoice(Activity activity, String title,
            final String[] timeArray, final TextView tv) {
        // Disabling the view first keeps a second tap from opening another dialog, and the same
        // flag gates dialog.show below.
        tv.setClickable(false);
        LayoutInflater inflater = (LayoutInflater) activity
                .getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

        View content = inflater.inflate(
                R.layout.bktcb_single_chose_switcher, null);
        TextView useAmtTitle = (TextView) content
                .findViewById(R.id.singleChoseTitle);
        final Switcher switcher = (Switcher) content
                .findViewById(R.id.singleChoseInner);

        useAmtTitle.setText("" + title);

        switcher.setCallback(choiceHandler);
        // Only the displayed copy is formatted; the raw timeArray goes to ConfirmClickListener,
        // which formats the chosen entry again when it writes it.
        String displayAmtArray[] = new String[timeArray.length];
        for (int i = 0; i < timeArray.length; i++) {
            
            displayAmtArray[i] = AmountFormatter.formatDateOrEmpty(timeArray[i]);
        }
        switcher.setAdapter(new ArrayAdapter<String>(activity,
                R.layout.areapicker_switcher_view, displayAmtArray));

        CommonDialogBuilder commonDialogBuilder = new CommonDialogBuilder(
                activity);
        commonDialogBuilder.setCancelable(true).setContentView(content);
        commonDialogBuilder.setPositiveButton(
                activity.getString(R.string.confrim),
                new ConfirmClickListener(switcher, timeArray, tv));
        commonDialogBuilder.setNegativeButton(
                activity.getString(R.string.cancel),
                new CancelClickListener(tv));
        Dialog dialog = commonDialogBuilder.create();
        dialog.setOnCancelListener(new CancelListener(tv));

        if (!tv.isClickable()) {
            dialog.show();
        }
    }

}
