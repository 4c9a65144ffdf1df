/*
 * Renders the F2100102 reply for one time-deposit account on the DeferralDetail screen. Each
 * detail row becomes a DepositItem holding its number, rate, dates, product, interest method and
 * balance. The header takes branch, account and balance from owner.depositData, the four-entry
 * list that CheckTotalItemClickListener builds. The rows are bound through a DataAdapter wrapping
 * the owner's DepositAdapter, then a no-results dialog is shown for an empty reply and the loading
 * view is hidden.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.F2100102;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import vc.android.security.component.diagnostics.Debuk;

/**
 * <pre>
 * 定存明細
 * </pre>
 */
class DeferralDetailHandler extends Handler {
    final DeferralDetail owner;
    
    DeferralDetailHandler(DeferralDetail owner) {
        super();
        this.owner = owner;
    }
    
    
    @Override
    public void handleMessage(Message msg) {
        
        if (owner.handleResult(msg.obj)) {
            return;
        }

        // Any reply that owner.handleResult does not take is cast to F2100102, so this handler
        // expects only that type.
        F2100102 data = (F2100102) msg.obj;

        int detailCount = data.detailCount;
        List<DeferralDetail.DepositItem> items = new ArrayList<DeferralDetail.DepositItem>();
        NumberFormat nf = NumberFormat.getCurrencyInstance(Locale.TAIWAN);

        for (int i = 0; i < detailCount; i++) {
            DeferralDetail.DepositItem item = owner.new DepositItem();
            // 存單編號
            item.setDepositNumber(data.depositNo[i]);
            // 利率
            item.setDepositRate(data.rate[i]);
            // 計息日期
            item.setBeginDate(data.startAcctDate[i]);
            // 到期日期
            item.setDueDate(data.endAcctDate[i]);
            // 商品名稱
            item.setProductName(data.rateTypeName[i]);
            // 計息方式
            item.setInterestRate(data.interestTypeName[i]);

            String amount = "";
            // Balances keep the full currency format here, with no symbol stripping, and a blank
            // balance shows as zero.
            if (owner.isBlank(data.saveListBal[i])) {
                amount = nf.format(Double.valueOf("0"));
            } else {
                amount = nf.format(Double.valueOf(data.saveListBal[i]));
            }

            // 餘額
            item.setBalance(amount);

            items.add(item);
        }

        TextView tvDepositBranch = (TextView) owner.findViewById(R.id.bankBranch);
        TextView tvAccount = (TextView) owner.findViewById(R.id.bankAccount);
        TextView tvBalance = (TextView) owner.findViewById(R.id.accountBalance);
        // 分行
        tvDepositBranch.setText(owner.depositData.get(0));
        // 存單帳號
        tvAccount.setText(AmountFormatter.formatDateOrEmpty(owner.depositData.get(1)));
        // 餘額
        if (items.size() != 0) {
            // The header balance, index 3 of depositData, is set only when the reply had rows.
            // Index 2, the summary, is not shown.
            tvBalance.setText(owner.depositData.get(3));
        }

        ListView quickListView = (ListView) owner.findViewById(R.id.bktcb_index_listView);

        DataAdapter da = new DataAdapter(owner, owner.new DepositAdapter());
        quickListView.setBackgroundColor(Color.WHITE);
        quickListView.setCacheColorHint(Color.WHITE);

        // If the adapter rejects the item type, the error is only logged and setAdapter still
        // runs.
        try {
            da.setData(items);
        } catch (UnsupportedTypeException e) {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        quickListView.setAdapter(da);

        if (detailCount == 0) {
            DialogHelper.showDefaultMessageDialog(owner,
                    owner.getString(R.string.result_of_search_title),
                    owner.getString(R.string.result_of_search_null));
        }
        
        owner.hideLoading();
    }
}
