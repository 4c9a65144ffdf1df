/*
 * Credit card services menu. onPushInStart lists four labels through a DataAdapter with
 * BankMenuListener, sizes the list and attaches CTCardServiceItemClickListener. performAction
 * takes a CtCardBillType, stores it as the card type in the SslotpState singleton and opens the
 * matching activity. The exception is the personal payment entry, which needs
 * UiHelper.isServiceApplied and otherwise shows a message. The singleton's transaction type is set
 * to Ctcard on every resume, and its card type is reset to Null on destroy.
 */
package com.drateto.android.bk.mobilebank.ctcard;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.base.AbstractSslOtpController;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.CtCardBillType;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 信用卡主頁設定
 */
public class CTCardService extends AbstractSslOtpController {
  @Override
  protected void setupViews() {
    setContentView(R.layout.bktcb_list_index);
    // Exposes this controller through the inherited activity field.
    activity = this;
  }

  /**
   * Starts the given class with a bare explicit intent that carries no extras.
   */
  void launchActivity(Class clazz) {
    Intent intent = new Intent();
    intent.setClass(this, clazz);
    startActivity(intent);
  }
  
  @Override
  protected void performAction(Object param) {
    // Any other parameter type, and any CtCardBillType not listed in the switch, is ignored.
    if (param instanceof CtCardBillType) {
      CtCardBillType billType = (CtCardBillType) param;

      switch (billType) {
      case ToTalCTCardBill:
        SslotpState.getInstance().setCtCardType(CtCardBillType.ToTalCTCardBill);
        launchActivity(ToTalCTCardBill.class);
        break;
      case NoneListCTCardBill:
        SslotpState.getInstance().setCtCardType(
            CtCardBillType.NoneListCTCardBill);
        launchActivity(NoneListCTCardBill.class);
        break;
      case PersonalCTCardPayLogIn:
        // When the service is not applied, the stored card type stays unchanged and nothing is
        // launched.
        if (UiHelper.isServiceApplied()) {
          SslotpState.getInstance().setCtCardType(
              CtCardBillType.PersonalCTCardPayLogIn);
          launchActivity(PersonalCTCardPayLogIn.class);
        } else {
          DialogHelper.showDefaultMessageDialog(this,
              "提示訊息", getString(R.string.no_nonset_set));
        }
        break;
      case VACTCardBill:
        SslotpState.getInstance().setCtCardType(CtCardBillType.VACTCardBill);
        launchActivity(VACTCardBill.class);
        break;
      }
    }
  }

  @Override
  public void onPushInStart() {
    super.onPushInStart();
    
    ListView list = (ListView) findViewById(R.id.bktcb_index_listView);

    getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "信用卡業務");
    getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "行動網銀");
    NavBarHelper.setupNavBar(this);

    // 將標籤放到list
    ArrayList linklabels = new ArrayList();
    linklabels.add("信用卡總覽");
    linklabels.add("未列帳單明細");
    linklabels.add("繳納本人合庫卡款");
    linklabels.add("VISA金融卡帳單查詢");

    DataAdapter adapter = new DataAdapter(this, new BankMenuListener(this, list));
    list.setCacheColorHint(Color.WHITE);
    
    try {
      adapter.setData(linklabels);
    } catch (UnsupportedTypeException e) {
      Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    }
    
    list.setAdapter(adapter);
    
    UiHelper.measureListHeight(list);
    list.setOnItemClickListener(new CTCardServiceItemClickListener(this));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Resetting to Null keeps this menu's card type from staying in the shared singleton after the
    // menu is destroyed.
    SslotpState.getInstance().setCtCardType(CtCardBillType.Null);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Set on every resume, not only at creation, so the shared state reads Ctcard whenever this
    // menu is back in front.
    SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Ctcard);
  }
}
