/*
 * Handles responses for the interrupt-current-and-saves screen. Code 0 carries an F6000401 account
 * list, which becomes InterruptRecord rows in the list view, followed by an empty-result dialog or
 * a reminder web dialog. Code 1 carries an F6000402 detail, copied into ForeignInterruptData for
 * the confirmation screen. In update-check mode code 1 also stores that data in fundConvert, and
 * code 88881051 opens the confirmation with it.
 */
package com.drateto.android.bk.mobilebank.foreignexchange;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F6000401;
import com.drateto.android.bk.object.F6000402;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

class InterruptSavesHandler extends Handler {
    final ForeignInterruptCurrentAndSaves saves;

    InterruptSavesHandler(ForeignInterruptCurrentAndSaves saves) {
        super();
        this.saves = saves;
    }

    @Override
    public void handleMessage(Message message) {
        // saves.handleMessage sees every message first; only a true result lets the codes below
        // run.
        if(this.saves.handleMessage(this.saves.handler, message)) {
            // Code 88881051 is checked before the switch and reuses fundConvert, so it relies on
            // an earlier code 1 response in update-check mode having stored the data.
            if(message.what == 88881051) {
                this.saves.openDetail(ConfirmForeignInterruptCurrentAndSaves.class, this.saves.fundConvert);
                return;
            }

            switch(message.what) {
                case 0: {
                    // A true result from handleResponse ends handling; anything it lets through
                    // must be an F6000401, or the cast below throws ClassCastException.
                    if(this.saves.handleResponse(message.obj)) {
                        return;
                    }

                    F6000401 response = (F6000401) message.obj;
                    ArrayList records = new ArrayList();
                    DataAdapter adapter = new DataAdapter(this.saves, this.saves.new InterruptAdapter());
                    if(records.size() != 0) {
                        records.remove(records.size() - 1);
                    }

                    ((TextView)this.saves.findViewById(R.id.time)).setText(SessionInfo.getInstance().getRocDate());
                    // Each response array is read up to detailCount, so each must hold at least
                    // that many entries; for example a detailCount of 3 reads indexes 0, 1 and 2
                    // of account, currency, balance and the rest.
                    int detailCount = response.detailCount;
                    int index;
                    for(index = 0; index < detailCount; ++index) {
                        ForeignInterruptCurrentAndSaves.InterruptRecord record = this.saves.new InterruptRecord();
                        record.account = response.account[index];
                        // Record and response names differ: branchName takes currency,
                        // currencyType takes currencyEng, and maturityDate takes mBAccNo.
                        record.branchName = response.currency[index];
                        record.currencyType = response.currencyEng[index];
                        record.bookValue = response.balance[index];
                        record.beginRateDate = response.startAccountDay[index];
                        record.dueRateDate = response.endAccountDay[index];
                        record.depositType = response.autoTransType[index];
                        record.convertType = response.autoTransSet[index];
                        record.interestAmount = response.autoTransNum[index];
                        record.maturityDate = response.mBAccNo[index];
                        record.rescindFlag = response.computeIntrstType[index];
                        record.remark = response.computeIntrstTypeDsc[index];
                        records.add(record);
                    }

                    ListView listView = this.saves.findViewById(R.id.bktcb_index_listView);
                    listView.setBackgroundColor(Color.WHITE);
                    listView.setCacheColorHint(Color.WHITE);
                    try {
                        // A setData failure is only logged; the adapter is still attached and
                        // refreshed below.
                        adapter.setData(records);
                    }
                    catch(UnsupportedTypeException e) {
                        Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
                    }

                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // The reminder URL comes from the TcbTelData preferences and falls back to the
                    // session's tradeCode when the key is absent.
                    String remindUrl = this.saves.getSharedPreferences("TcbTelData", Context.MODE_PRIVATE).getString("MSG_F6000403_1_URL", SessionInfo.getInstance().tradeCode);
                    this.saves.hideLoadingDialog();
                    // Zero rows shows the search-result confirm dialog; one or more rows shows the
                    // reminder web dialog with the URL above.
                    if(detailCount == 0) {
                        DialogHelper.showConfirmDialog(this.saves, this.saves.getString(R.string.result_of_search_title), this.saves.getString(R.string.result_of_search_null), new InterruptSavesDismissListener(this));
                    } else {
                        DialogHelper.showForeignRemindWebDialog(this.saves, remindUrl, null, true);
                    }

                    // onResumeSetup runs only in update-check mode, after the dialogs are shown.
                    if(AppConfig.getUpdateCheck() == true) {
                        this.saves.onResumeSetup();
                        return;
                    }

                    break;
                }
                case 1: {
                    if(this.saves.handleResponse(message.obj)) {
                        return;
                    }

                    ForeignInterruptData data = new ForeignInterruptData();
                    // Each F6000402 field is copied one to one, with bACKINTAMT going to
                    // backIntAmt and intTW to intTw.
                    F6000402 response = (F6000402) message.obj;
                    data.trnsToken = response.trnsToken;
                    data.account = response.account;
                    data.currencyName = response.currencyName;
                    data.amount = response.amount;
                    data.trnsfrRate = response.trnsfrRate;
                    data.startDate = response.startDate;
                    data.maturityDate = response.maturityDate;
                    data.interestRate = response.interestRate;
                    data.annRate = response.annRate;
                    data.cancelRate = response.cancelRate;
                    data.margin = response.margin;
                    data.tax = response.tax;
                    data.profit = response.profit;
                    data.total = response.total;
                    data.interestIncome = response.interestIncome;
                    data.midInt = response.midInt;
                    data.insuAmt = response.insuAmt;
                    data.insuAmtTw = response.insuAmtTw;
                    data.insuRate = response.insuRate;
                    data.xsAcct = response.xsAcct;
                    data.accountBranch = response.accountBranch;
                    data.agentBranch = response.agentBranch;
                    data.xfdueDate = response.xfdueDate;
                    data.xfMmDd = response.xfMmDd;
                    data.taxTw = response.taxTw;
                    data.backIntAmt = response.bACKINTAMT;
                    data.arcIssuDate = response.arcIssuDate;
                    data.arcExpDate = response.arcExpDate;
                    data.intTw = response.intTW;
                    this.saves.hideLoadingDialog();
                    if(AppConfig.getUpdateCheck()) {
                        // Kept for the confirmation step triggered by message 88881051
                        this.saves.fundConvert = data;
                        // The confirmation opens here only when sendRequest returns true; on false
                        // nothing opens, and the stored fundConvert is what code 88881051 later
                        // uses.
                        if(this.saves.sendRequest(this.saves)) {
                            this.saves.openDetail(ConfirmForeignInterruptCurrentAndSaves.class, data);
                            return;
                        }

                        return;
                    }

                    // Without the update check the confirmation opens directly and fundConvert is
                    // left as it was.
                    this.saves.openDetail(ConfirmForeignInterruptCurrentAndSaves.class, data);
                }
            }
        }
    }
}
