/*
 * Loads and shows the credit card items that are not yet on a bill. On push-in it sets the layout,
 * sends an F8000301 telegram through SessionInfo and shows a loading dialog. onResponse posts
 * every reply to NoneListCTCardBillHandler as message 0, so the reply is handled by that handler
 * and not inside the callback. handleError catches replies whose return code is -1. CardBillDetail
 * holds one row's text fields; BillDetailRenderer turns a row into a view, and EmptyCardRenderer
 * supplies a fixed view that ignores its data.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.object.F8000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents.NavBarKeys;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.text.NumberFormat;
import java.util.Locale;

public class NoneListCTCardBill extends ChildActivity implements ResponseListener {

    private ProgressDialog progressDialog;

    /**
     * Returns true only when the reply's return code is -1. In that case loading is closed and an
     * error is shown: SessionInfo's dialog first, or a plain confirm dialog if that one reports it
     * was not shown. Any other code returns false, so the caller goes on to handle the reply as
     * data.
     */
    boolean handleError(Object response) {
        boolean handled = true;
        IData data = (IData) response;
        if (data.getReturnCode() == -1) {
            dismissLoading();
            SessionInfo session = SessionInfo.getInstance();

            boolean shown = session.showErrorDialog(this, data.getReturnMsg(), data.getErrCode());
            if (!shown) {
                DialogHelper.showConfirmDialog(this, "訊息通知", data
                        .getReturnMsg(), new NoneListCTCardBillDismissListener(this));
            }
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void onResponse(IData telegram) {
        // Every reply uses message code 0 and rides as the message object; the handler gets no
        // separate type code.
        handler.sendMessage(handler.obtainMessage(0, telegram));
    }

    /**
     * Field initializers run at construction, so the handler exists before any reply can arrive,
     * even though it is declared below onResponse.
     */
    private Handler handler = new NoneListCTCardBillHandler(this);

    /**
     * A new dialog is created only when none exists or the current one is not showing, so repeated
     * calls do not stack dialogs.
     */
    public void showLoading() {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....", false);
        }
    }

    public void dismissLoading() {
        // Null until showLoading runs once; the reference is kept after dismiss, so a later
        // showLoading sees it as not showing and replaces it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPushInStart() {
        super.onPushInStart();
        // The layout must be set before the findViewById call further down, or the nav bar button
        // lookup finds nothing.
        setContentView(R.layout.nonelist_ctcard_bill_title);
        F8000301 f8000301 = new F8000301();
        // The request goes out before the dialog is shown; its reply comes back later through
        // onResponse.
        SessionInfo.getInstance().sendTelegram(this, f8000301);
        showLoading();
        getIntent().putExtra(NavBarKeys.CENTER_TEXT, "未列帳單明細");
        getIntent().putExtra(NavBarKeys.LEFT_BUTTON, "信用卡業務");
        NavBarHelper.setupNavBar(this);
        Button leftNavButton = (Button) findViewById(R.id.phone_tab_navbar_left_button);
        leftNavButton.setOnClickListener(new NoneListCTCardBillCloseListener(this));
    }

    /**
     * Plain holder for one row's strings. The getters are private, but the enclosing activity and
     * its other inner classes can still call them, which is how BillDetailRenderer reads them.
     */
    class CardBillDetail {

        String consumeDate;

        String majorOrSub;

        String convertDate;

        String foreignCurrency;

        String domesticCurrency;

        String description;

        private String getConsumeDate() {
            return consumeDate;
        }

        final void setConsumeDate(String consumeDate) {
            this.consumeDate = consumeDate;
        }

        private String getMajorOrSub() {
            return majorOrSub;
        }

        final void setMajorOrSub(String majorOrSub) {
            this.majorOrSub = majorOrSub;
        }

        private String getConvertDate() {
            return convertDate;
        }

        final void setConvertDate(String convertDate) {
            this.convertDate = convertDate;
        }

        private String getForeignCurrency() {
            return foreignCurrency;
        }

        final void setForeignCurrency(String foreignCurrency) {
            this.foreignCurrency = foreignCurrency;
        }

        private String getDomesticCurrency() {
            return domesticCurrency;
        }

        final void setDomesticCurrency(String domesticCurrency) {
            this.domesticCurrency = domesticCurrency;
        }

        private String getDescription() {
            return description;
        }

        final void setDescription(String description) {
            this.description = description;
        }
    }

    class BillDetailRenderer extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            CardBillDetail detail = (CardBillDetail) data;
            convertView = NoneListCTCardBill.this.getLayoutInflater().inflate(
                    R.layout.ctcard_detail_content, null);
            TextView consumeDate = (TextView) convertView.findViewById(R.id.consumeDate);
            TextView majorOrSub = (TextView) convertView.findViewById(R.id.majorOrSub);
            TextView convertDate = (TextView) convertView.findViewById(R.id.convertDate);
            TextView foreignCurrency = (TextView) convertView.findViewById(R.id.foreignCurrency);
            TextView consumeDescribtion = (TextView) convertView
                    .findViewById(R.id.consumeDescribtion);
            TextView domainCurrency = (TextView) convertView.findViewById(R.id.domainCurrency);
            // The domestic amount uses the TAIWAN currency format and the foreign amount the US
            // one; the two variable names differ only in case.
            NumberFormat domainFormat = NumberFormat.getCurrencyInstance(Locale.TAIWAN);
            NumberFormat DomainFormat = NumberFormat.getCurrencyInstance(Locale.US);
            consumeDate.setText(DateFormatter.formatDate(detail.getConsumeDate()));
            majorOrSub.setText(detail.getMajorOrSub());
            convertDate.setText(DateFormatter.formatDate(detail.getConvertDate()));
            // A null or empty foreign amount shows as zero.
            if (detail.getForeignCurrency() == null || detail.getForeignCurrency().equals("")) {
                foreignCurrency.setText(DomainFormat.format(Double.valueOf("0")));
            } else {
                // A non-numeric string makes Double.valueOf throw NumberFormatException. A value
                // such as "1234.5" is shown by the US format as "$1,234.50".
                foreignCurrency.setText(DomainFormat.format(Double.valueOf(detail
                        .getForeignCurrency())));
            }
            // The domestic amount follows the same rule: null or empty shows as a formatted zero.
            if (detail.getDomesticCurrency() == null || detail.getDomesticCurrency().equals("")) {
                domainCurrency.setText(domainFormat.format(Double.valueOf("0")));
            } else {
                domainCurrency.setText(domainFormat.format(Double.valueOf(detail
                        .getDomesticCurrency())));
            }

            consumeDescribtion.setText(detail.getDescription());
            return convertView;
        }
    }

    class EmptyCardRenderer extends BaseViewProvider {

        @Override
        protected View createView(Context context, View convertView, Object data, int position) {
            // data and position are not used; every call gives the same fixed layout.
            convertView = NoneListCTCardBill.this.getLayoutInflater().inflate(
                    R.layout.bktcb_without_ctcard, null);
            return convertView;
        }
    }
}
