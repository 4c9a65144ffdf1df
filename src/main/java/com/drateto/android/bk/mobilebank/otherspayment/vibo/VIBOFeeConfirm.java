/*
 * First confirm screen for a bill: it reads the bill object passed in the launch intent, lists its
 * summary fields, and either offers confirm and cancel or shows the bill's message as a reason in
 * place of the confirm buttons. Confirming opens the pay-account screen with the same bill object,
 * and back finishes this screen.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.BillSummaryField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.F7000901;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class VIBOFeeConfirm extends PaymentConfirmBase {

    private F7000901 billInfo;

    /**
     * Replies are not processed on this screen.
     */
    @Override
    public void onResponse(IData data) {
    }


    @Override
    protected void bindItem(ListWithTwoItem item, TextView valueText, TextView detailText, int position) {

        // Every value gets the input background and vertical centering before the field-specific
        // text is set below.
        valueText.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bktcb_input_background));
        valueText.setGravity(Gravity.CENTER_VERTICAL);

        // Values are matched by field name: billDt is formatted as year and month, amount gets
        // integer formatting plus a visible unit in the detail text, and any other field is shown
        // as it is.
        if (item.field.equals("billDt")) {
            valueText.setText(DateFormatter.formatYearMonth(item.values, false));
        } else if (item.field.equals("amount")) {
            detailText.setVisibility(View.VISIBLE);
            detailText.setText("元");
            valueText.setText(AmountFormatter.formatIntegerAmount(item.values));
        } else {
            valueText.setText(item.values);
        }

    }

    @Override
    protected void setupContent() {
        titleContainer.setVisibility(View.GONE);

        // The bill is loaded here because the base class calls setupContent before populateList
        // and updateButtons, and both of those read billInfo.
        billInfo = (F7000901) ActivityLauncher.getParcelable(this);

    }

    @Override
    public String getNavTitle() {
        return "威寶電信費";
    }

    @Override
    public String getHeaderText() {
        return "威寶電信費";
    }

    @Override
    protected Parcelable getResultData() {
        return billInfo;
    }

    @Override
    protected LabeledFields getFieldSet() {

        // The field set decides which bill fields become rows and in what order; bindItem keys its
        // formatting to the names billDt and amount.
        return BillSummaryField.first();
    }

    @Override
    protected void updateButtons() {
        leftButton.setVisibility(View.VISIBLE);

        // A null or empty message hides the back button and the reminder and shows the confirm
        // buttons. Any other text hides the confirm buttons and shows the reminder with that
        // message, leaving back as the only way out.
        if (billInfo.message == null || "".equals(billInfo.message)) {
            leftButton.setVisibility(View.GONE);
            reminderContainer.setVisibility(View.GONE);
            confirmContainer.setVisibility(View.VISIBLE);
        } else {
            reminderContainer.setVisibility(View.VISIBLE);
            confirmContainer.setVisibility(View.GONE);
            leftButton.setVisibility(View.VISIBLE);
            reminderTitle.setText("無法繳交原因");
            reminderMessage.setText(billInfo.message);
        }
    }

    @Override
    protected void onConfirm() {
        // Passes the same bill object on to the account chooser, which reads it with
        // ActivityLauncher.getParcelable in its own setupContent.
        ActivityLauncher.startActivityWithParcelable(this, VIBOFeePayAcctChoser.class, billInfo);
    }

    /**
     * Reached from the nav-bar left button and from the Back key, and it finishes this screen.
     */
    @Override
    protected void onBack() {
        finish();
        finish();
    }
}
