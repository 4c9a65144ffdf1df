/*
 * Confirmation screen for one F7000902 fee payment. The object passed in when the screen starts is
 * listed through the BillTransferField.first() spec and is also the request sent on confirm; the
 * reply is forwarded to VIBOFeeResultShower.
 */
package com.drateto.android.bk.mobilebank.otherspayment.vibo;

import android.os.Parcelable;
import android.widget.TextView;

import com.drateto.android.bk.navigation.ActivityLauncher;
import com.drateto.android.bk.mobilebank.funds.field.BillTransferField;
import com.drateto.android.bk.mobilebank.funds.field.LabeledFields;
import com.drateto.android.bk.object.F7000902;
import com.drateto.android.bk.parcel.ListWithTwoItem;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class VIBOFeeConfirmer extends PaymentConfirmer {
    private F7000902 feeData;

    @Override
    protected void renderItem(ListWithTwoItem item, TextView view) {
        view.setTextColor(getResources().getColor(R.color.bktcb_Blue));
        if (item.field.equals("trnsfrOutAccnt")) {
            view.setText(AmountFormatter.formatDateOrEmpty(item.values));
        } else if (item.field.equals("billDt")) {
            view.setText(new StringBuilder(String.valueOf(DateFormatter.formatYearMonth(item.values, true))).toString());
        } else if (item.field.equals("amount")) {
            view.setText(new StringBuilder(String.valueOf(AmountFormatter.formatIntegerAmount(item.values))).append("元").toString());
        } else {
            view.setText(item.values);
        }
    }

    /**
     * Overrides the base hook with nothing, which leaves the reminder block hidden.
     */
    @Override
    protected void onViewReady() {
    }

    @Override
    protected void loadData() {
        this.feeData = (F7000902) ActivityLauncher.getParcelable(this);
    }

    @Override
    protected void submitData(Object data) {
        ((F7000902) data).billDt = this.feeData.billDt;
        ActivityLauncher.startActivityWithParcelable(this, VIBOFeeResultShower.class, (F7000902) data);
    }

    @Override
    public String getScreenTitle() {
        return "繳費確認";
    }

    @Override
    public String getPaymentName() {
        return "繳交威寶電信費";
    }

    @Override
    protected Parcelable getSaveState() {
        return this.feeData;
    }

    @Override
    protected LabeledFields getFormSpec() {
        return BillTransferField.first();
    }
}
