/*
 * Payment-history variant of the treatment payment list, drawing each row with PaymentItemView.
 * Choosing a payment stores it in PayResult.payData and requests its details by transaction
 * number. Detail replies are posted to detailHandler, and every other reply goes to the
 * superclass.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.mobilebank.hospital.TreatmentPayList;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.TreatmentPayListData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;

public class PayList extends TreatmentPayList
{
  FH000106 payResponse;
  private Handler detailHandler = new PayListHandler(this);

  @Override
  protected DataAdapter createAdapter()
  {
    return new DataAdapter(this, new PaymentItemView());
  }

  private void requestDetail()
  {
    showWaiting();
    FH000106 request = new FH000106();
    request.custId = SessionInfo.getInstance().getDeviceUuid();
    request.trnsNo = this.searchData.eachPayment.trnsNo;
    SessionInfo.getInstance().sendTelegram(this, request);
  }

  @Override
  protected void openDetail()
  {
    // payData is set before the request goes out, so it already holds the chosen payment when the
    // reply arrives.
    PayResult.payData = this.searchData.eachPayment;
    requestDetail();
  }

  @Override
  public void onResponse(IData data) {
    // Only detail replies are routed here; list replies keep the superclass handling.
    if ((data instanceof FH000106)) {
      this.detailHandler.sendMessage(this.detailHandler.obtainMessage(0, data));
    }
    else
      super.onResponse(data);
  }

  private class PaymentItemView extends BaseViewProvider
  {
    private PaymentItemView()
    {
    }

    @Override
    protected View createView(Context context, View convertView, Object item, int position)
    {
      TreatmentPayListData list_item = (TreatmentPayListData)item;
      LayoutInflater inflater = PayList.this.getLayoutInflater();
      View view_form = inflater.inflate(R.layout.treatment_list_inner, null);
      TextView payments_date = (TextView)view_form.findViewById(R.id.payments_date);
      TextView status = (TextView)view_form.findViewById(R.id.status);
      View divider = view_form.findViewById(R.id.divider);
      // Hides the divider in each row.
      divider.setVisibility(View.GONE);
      payments_date.setText(DateFormatter.formatRocDateFlexible(list_item.trnsDttm));
      // Any status other than the exact success text is drawn in the red colour.
      if (!list_item.listShowStatus.equals("交易成功"))
        status.setTextColor(PayList.this.getResources().getColor(R.color.bktcb_Red));
      else {
        status.setTextColor(PayList.this.getResources().getColor(R.color.bktcb_Blue));
      }
      // A non-empty printTime appends the receipt-printed note to the status.
      if ((list_item.printTime != null) && (!"".equals(list_item.printTime))) {
        status.setText(new StringBuilder(String.valueOf(list_item.listShowStatus)).append(",已印收據").toString());
      }
      else
      {
        status.setText(list_item.listShowStatus);
      }

      // Backgrounds are set only for two or more items; with three, position 0 gets the first
      // style, 2 the last and 1 the middle, and a single row keeps the layout default.
      if ((PayList.this.items != null) && (PayList.this.items.size() > 1)) {
        if (position == 0) {
          view_form.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_firstone_selector));
        }
        else if (position == PayList.this.items.size() - 1) {
          view_form.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_lastone_selector));
        }
        else {
          view_form.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bktcb_listview_middle_selector));
        }
      }

      return view_form;
    }
  }
}
