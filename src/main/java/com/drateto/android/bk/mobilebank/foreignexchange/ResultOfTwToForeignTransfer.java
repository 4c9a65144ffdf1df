/*
 * Shows the receipt of a currency exchange transfer. On push-in it reads a TwTransferReceipt
 * parcel and a title string from the intent extras, fills a fixed set of text views from the
 * receipt fields, and wires the confirm button to TwToForeignTransferClickListener. The title
 * picks the label that heads the description row, and the receipt status picks how the balance is
 * rendered. The back key is consumed and only refreshes the current tab, so the screen is left
 * through the confirm button or the tab navigation.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.NavBarHelper2;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class ResultOfTwToForeignTransfer extends ChildActivity {
    @Override
    public void onPushInStart() {
        super.onPushInStart();
        setContentView(R.layout.bktcb_result_of_tw_to_foreign_transfer);

        // The nav bar title and left-button text are written onto this activity's own intent
        // before setupNavBar is handed the activity. NavBarHelper2 then hides the left button, so
        // the bar offers no back button.
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易結果");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
        NavBarHelper.setupNavBar(ResultOfTwToForeignTransfer.this);
        NavBarHelper2.hideLeftButton(ResultOfTwToForeignTransfer.this);

        // Both extras are required. getExtras(), the parcel and the title are dereferenced below
        // with no null check, so the launching intent must carry 'resultOfForeignTransData' and
        // 'foreignTransTitle'.
        TwTransferReceipt resultOfForeignTransData = (TwTransferReceipt)getIntent().getExtras().getParcelable("resultOfForeignTransData");
        String foreignTransTitle = getIntent().getExtras().getString("foreignTransTitle");

        TextView foreignTransferResult = (TextView)this.findViewById(R.id.foreignTransferResult);
        TextView foreignTransferResultData = (TextView)this.findViewById(R.id.twToForeignTransferResult);
        TextView foreignTransferResultTitle = (TextView)this.findViewById(R.id.twToForeignTransferResultTitle);
        TextView resultTwToForeignTime = (TextView)this.findViewById(R.id.resultTwToForeignTime);
        TextView resultTwToForeignFromAccount = (TextView)this.findViewById(R.id.resultTwToForeignFromAccount);
        TextView resultTwToForeignToAccount = (TextView)this.findViewById(R.id.resultTwToForeignToAccount);
        TextView resultTwToForeignFromCurrency = (TextView)this.findViewById(R.id.resultTwToForeignFromCurrency);
        TextView resultTwToForeignToCurrency = (TextView)this.findViewById(R.id.resultTwToForeignToCurrency);
        TextView resultTwToForeignExchangeRate = (TextView)this.findViewById(R.id.resultTwToForeignExchangeRate);
        TextView resultTwToForeignBalance = (TextView)this.findViewById(R.id.resultTwToForeignBalance);
        TextView resultTwToForeignPropertyDescribeTitle = (TextView)this.findViewById(R.id.resultTwToForeignPropertyDescribeTitle);
        TextView resultTwToForeignPropertyDescribe = (TextView)this.findViewById(R.id.resultTwToForeignPropertyDescribe);
        TextView resultTwToForeignNotes = (TextView)this.findViewById(R.id.resultTwToForeignNotes);

        foreignTransferResult.setText(foreignTransTitle + "");

        // A label is set only for the two exact title strings. Any other title leaves the
        // description title as the layout supplies it.
        if (foreignTransTitle.equals("台幣轉外幣"))
            resultTwToForeignPropertyDescribeTitle.setText("外存結購");
        else if (foreignTransTitle.equals("外幣轉台幣"))
            resultTwToForeignPropertyDescribeTitle.setText("外存結售");

        // Both calls receive the receipt status: one to fill the result title view, the other to
        // decide how the message appears in the result data view.
        UiHelper.setFormattedDate(resultOfForeignTransData.status, foreignTransferResultTitle);
        UiHelper.setVisibleText(resultOfForeignTransData.status, foreignTransferResultData, resultOfForeignTransData.message);

        resultTwToForeignTime.setText(resultOfForeignTransData.transferTime);
        resultTwToForeignFromAccount.setText(resultOfForeignTransData.outAccount);
        resultTwToForeignToAccount.setText(resultOfForeignTransData.inAccount);
        resultTwToForeignExchangeRate.setText(resultOfForeignTransData.exchangeRate);

        // A status of exactly "0" shows the balance paired with the outgoing currency through
        // setNameAndAccount. A null or any other status passes the balance alone to
        // setTextOrBlank. The null check keeps a missing status from throwing here.
        if (resultOfForeignTransData.status != null && resultOfForeignTransData.status.equals("0"))
            UiHelper.setNameAndAccount(resultOfForeignTransData.outCurrency, resultOfForeignTransData.balance, resultTwToForeignBalance);
        else
           UiHelper.setTextOrBlank(resultOfForeignTransData.balance, resultTwToForeignBalance);

        // Each amount row pairs a currency with its amount: the outgoing side uses outCurrency and
        // outAmount, the incoming side uses inCurrency and inAmount.
        UiHelper.setNameAndAccount(resultOfForeignTransData.outCurrency, resultOfForeignTransData.outAmount, resultTwToForeignFromCurrency);
        UiHelper.setNameAndAccount(resultOfForeignTransData.inCurrency, resultOfForeignTransData.inAmount, resultTwToForeignToCurrency);
        resultTwToForeignPropertyDescribe.setText(resultOfForeignTransData.subTypeText);
        resultTwToForeignNotes.setText(resultOfForeignTransData.remark);

        Button confirmButton = (Button)this.findViewById(R.id.confirmButton);
        confirmButton.setOnClickListener(new TwToForeignTransferClickListener(ResultOfTwToForeignTransfer.this));
    }

    /**
     * Returning true for every key code consumes all key presses, back included, and skips the
     * activity's default key handling. refreshCurrentTab is the only response.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        TabNavigator.refreshCurrentTab();
        return true;
    }
}
