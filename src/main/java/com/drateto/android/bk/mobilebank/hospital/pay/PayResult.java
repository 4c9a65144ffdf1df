/*
 * Displays a payment outcome from state that the calling handler puts into the static payData and
 * resultType, and into WebActivity.accountEntries, before it starts this activity. onCreate
 * inflates the layout. initHeader then picks navigation labels by resultType, and showPayDetails
 * fills the common fields, the result title, the per-item rows and the button visibility.
 * showHospitalNotice and showInsuranceDetails add text that depends on SslotpState's category. The
 * nav-bar back button, the finish button and the back key all lead to exitPage, whose finishing
 * behaviour depends on resultType.
 */
package com.drateto.android.bk.mobilebank.hospital.pay;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltanor.BaseActivity;
import com.zaltanor.NavBar;
import com.zaltanor.view.DialogUtil;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.mobilebank.hospital.HospitalList;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.object.FH000104;
import com.drateto.android.bk.parcel.TreatmentPayListData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * 醫院特店費用繳交狀態(繳交結果)
 * 
 */
public class PayResult extends BaseActivity implements android.view.View.OnClickListener
{
  private FH000104 receipt = new FH000104();
  private boolean isMedical = false;
  
  //詳細明細button
  private Button detailButton;

  /**
   * Static, so it is shared across launches: PayConfirmHandler and PayListHandler overwrite its
   * fields before starting this activity, and any field they do not set keeps its earlier value.
   */
  public static TreatmentPayListData payData = new TreatmentPayListData();
  /**
   * 結果種類
   *
   */
  //resultType == 1, 特店代號交易, resultType == 2, 自行繳費單交易, resultType == 3, 產險交易
  public static int resultType = -1;

  /**
   * Created during field initialisation with this activity as both target and context; it is
   * attached to the detail button only when payData has a non-empty URL.
   */
  private ViewClickListener detailClickListener = new DetailClickListener(this,this);


  /**
   * 第4至8碼隱碼
   */
  public static String maskAccount(String account)
  {
    // Null becomes empty, so the method returns "" instead of throwing; surrounding spaces are
    // trimmed before positions are counted.
    account = (account == null) ? "" : account.trim();

    StringBuffer returnValue = new StringBuffer();
    //加上 *
    for(int i = 0 ; i < account.length() ; i++)
    {
      String ch = account.substring(i, i+1);
      
      // Indices 3 to 7 are starred, so "A123456789" becomes "A12*****89"; strings of three
      // characters or fewer come back unchanged.
      if((i >= 3) && (i < 8))
      {
        returnValue.append("*");
        continue;
      }
      
      returnValue.append(ch);
    }
    
    return returnValue.toString();
  }
  
  /**
   * Format amount.
   *
   * @param amount the amount
   * @return the string
   */
  public static String formatAmount(String amount)
  {
    // Non-numeric input makes Double.valueOf throw NumberFormatException, and null input throws
    // too; neither is caught here.
    double value = Double.valueOf(amount).doubleValue();
    // Groups thousands and keeps at most two decimals, dropping trailing zeros: "1234567.5" gives
    // "1,234,567.5" and "1000.00" gives "1,000", using the default locale's separators.
    NumberFormat formatter = new DecimalFormat("#,##0.##");
    return formatter.format(value);
  }

	/**
	 * 初始化 Header 元件 (左上的按鈕文字，中間的交易名稱，)
	 */
	private void initHeader()
	{
	  // For resultType 2 the left-button label depends on isMedical; the title argument is the
	  // same fixed text in every branch of this method.
	  if(resultType == 2)
	  {
      if(!this.isMedical)
      {
        NavBar.configure(this, "\u8fd4\u56de", "\u4ea4\u6613\u7d50\u679c", null);
      }
      else
      {
        NavBar.configure(this, "\u91ab\u7642\u670d\u52d9", "\u4ea4\u6613\u7d50\u679c", null);
      }
	  }
	  else if(resultType == 3)
	  {
      NavBar.configure(this, "\u8fd4\u56de", "\u4ea4\u6613\u7d50\u679c", null);
      
      // Reads the saved insurance name. When none is stored it is empty, and the header title then
      // uses a fixed fallback label instead.
      insuranceName = this.getSharedPreferences("TCB_Insurance", Context.MODE_PRIVATE).getString("TCB_Insurance_Name", "");
      
      TextView headerTitle = (TextView)this.findViewById(R.id.title_header);
      
      headerTitle.setText(String.format("%s\u8cbb\u7528", insuranceName.equals("") ? "\u7522\u96aa" : insuranceName));
	  }
    else
    {
      NavBar.configure(this, (HospitalList.currentHospitalType == AppInfoHelper.ServiceType.Hospital) ? "\u91ab\u7642\u670d\u52d9" : "\u7522\u58fd\u96aa\u670d\u52d9", "\u4ea4\u6613\u7d50\u679c", null);
    }
	  
    this.findViewById(R.id.phone_tab_navbar_left_button).setOnClickListener(this);
    this.findViewById(R.id.out_account_to_medical_fee_confirmButton).setOnClickListener(this);
	}

	/**
	 * 準備要顯示的資料 包含交易日期等等一些細節
	 */
	private void showPayDetails()
	{
		TextView result_detail_title = (TextView) this.findViewById(R.id.title_msg);
		TextView printnum = (TextView) this.findViewById(R.id.num);
		TextView time = (TextView) this.findViewById(R.id.time);
		TextView id = (TextView) this.findViewById(R.id.id);
		TextView account = (TextView) this.findViewById(R.id.account);
		TextView count = (TextView) this.findViewById(R.id.count);
		TextView amount = (TextView) this.findViewById(R.id.amount);
		TextView printnumL = (TextView) this.findViewById(R.id.printnum);


    result_detail_title.setText(payData.status);
    printnum.setText(payData.stan);


    //日期格式：yyyyMMddHHmm
    String dateStr = "";
    
    try
    {
      // Expects trnsDttm as yyyyMMddHHmm, subtracts 1911 from the four-digit year and builds
      // y/MM/dd HH:mm; a null, short or non-numeric value is swallowed and leaves dateStr empty.
      String year = (Integer.valueOf(payData.trnsDttm.substring(0,4)) - 1911) + "";
      
      dateStr = String.format("%s/%s/%s %s:%s", 
                              year,
                              payData.trnsDttm.substring(4, 6),
                              payData.trnsDttm.substring(6, 8),
                              payData.trnsDttm.substring(8, 10),
                              payData.trnsDttm.substring(10, 12));
    }
    catch(Exception ex)
    {
    }
    
    time.setText(dateStr);
    
    //日期帶到秒 yyyyMMddHHmmss 時，所以判斷長度
    if(payData.trnsDttm.length() > 11)
    {
      time.setText(String.format("%s/%s/%s %s:%s:%s",
                                 (Integer.valueOf(payData.trnsDttm.substring(0,4)) - 1911),
                                 payData.trnsDttm.substring(4, 6),
                                 payData.trnsDttm.substring(6, 8),
                                 payData.trnsDttm.substring(8, 10),
                                 payData.trnsDttm.substring(10, 12),
                                 payData.trnsDttm.substring(12)));
    }
    
    // Takes the first non-null, non-empty value among payData.personId, WebActivity.personId and
    // payData.custId; the chosen value is masked before display.
    String userId = ((payData.personId == null) || payData.personId.equals("")) ? ((WebActivity.personId == null || WebActivity.personId.equals("") ? payData.custId : WebActivity.personId)) : payData.personId;
    
    id.setText(maskAccount(userId));

    String maskedAccount = "";
    
    try
    {
      // Splits the account as 4-3-rest, so "1234567890123" shows as "1234-567-890123"; null or
      // fewer than seven characters throws inside the try and leaves the account text empty.
      maskedAccount = String.format("%s-%s-%s", payData.trnsAcctNo.substring(0, 4), payData.trnsAcctNo.substring(4, 7), payData.trnsAcctNo.substring(7));
    }
    catch(Exception ex)
    {
    }
    
    account.setText(maskedAccount);
    count.setText(payData.totalCount + "\u7b46");
    amount.setText(formatAmount(payData.totalAmount) + "\u5143");
    printnumL.setText(payData.trnsNo);
    
    LinearLayout listArea = (LinearLayout)this.findViewById(R.id.list);
    
    //列出各帳號
    for(String entry : (ArrayList<String>) WebActivity.accountEntries)
    {
      LayoutInflater inflater = LayoutInflater.from(this);

      View listAccountEntry = inflater.inflate(R.layout.pay_confirm_adapter, null);
      
      TextView title  = (TextView)listAccountEntry.findViewById(R.id.title);
      TextView value  = (TextView)listAccountEntry.findViewById(R.id.value);
      
      String[] subEntries = entry.split(",");
      
      title.setText(subEntries[1]);
      
      value.setText(formatAmount(subEntries[2]) + "\u5143");
      
      listArea.addView(listAccountEntry);
    }
    
    // 交易結果代碼：0 成功，1 失敗，2 已扣款異常，其他為異常
    LinearLayout footer = (LinearLayout) this.findViewById(R.id.footer);
    // Only result code "0" keeps the footer visible; every other value, including null, hides it.
    if ((payData.trnsRsltCode != null) && payData.trnsRsltCode.equals("0"))
    {
      //having nothing to do.
    }
    else
    {
      footer.setVisibility(View.GONE);

      // A null code hides the footer but leaves the status text as received. Otherwise "1", "2"
      // and any other value each prepend a different fixed prefix.
      if (payData.trnsRsltCode != null)
      {
        if ((payData.trnsRsltCode != null) && payData.trnsRsltCode.equals("1"))
        {
          // This and the two matching checks below keep a prefix from being added twice when the
          // status text already begins with it.
          if (!result_detail_title.getText().toString().trim().startsWith("\u4ea4\u6613\u5931\u6557"))
          {
            result_detail_title.setText(String.format("\u4ea4\u6613\u5931\u6557 %s", result_detail_title.getText().toString().trim()));
          }
        }
        else if ((payData.trnsRsltCode != null) && payData.trnsRsltCode.equals("2"))
        {
          if (!result_detail_title.getText().toString().trim().startsWith("\u5df2\u6263\u6b3e\u4ea4\u6613\u7570\u5e38"))
          {
            result_detail_title.setText(String.format("\u5df2\u6263\u6b3e\u4ea4\u6613\u7570\u5e38\u8acb\u81f3\u6ac3\u53f0\u8655\u7406 %s", result_detail_title.getText().toString().trim()));
          }
        }
        else
        {
          if (!result_detail_title.getText().toString().trim().startsWith("\u4ea4\u6613\u7570\u5e38"))
          {
            result_detail_title.setText(String.format("\u4ea4\u6613\u7570\u5e38 %s", result_detail_title.getText().toString().trim()));
          }
        }
      }
    }
    
    //詳細繳費資訊(連結字)
    detailButton = (Button)this.findViewById(R.id.detailInfoURLButton2);
    
    //如果有帶詳細繳費資訊連結網址，則點了可以看到
    if((payData.detailInfoURL != null) && (payData.detailInfoURL.length() > 0))
    {
      detailButton.setOnClickListener(detailClickListener);
    }
    //沒帶的話，就把此按鈕隱藏
    else
    {
      detailButton.setVisibility(View.GONE);
    }
    
    //自行繳費單交易不顯示 "完成" button
    Button button = (Button)this.findViewById(R.id.out_account_to_medical_fee_confirmButton);
    
    button.setVisibility(View.VISIBLE);
    
    if(resultType == 2)
    {
      button.setVisibility(View.GONE);
    }
  }


  /**
   * 醫院才有的公告
   */
  private void showHospitalNotice()
  {
    // The notice is written only for the Hospital category and one particular hospitalId.
    // showInsuranceDetails writes the same text view only for the Insurance category, so at most
    // one of them sets it.
    if ((SslotpState.getInstance().getCategory() == StarterHolder.InfoCategory.Hospital) && "KTGH".equals(payData.hospitalId))
    {
      TextView textView = (TextView) this.findViewById(R.id.txt_serial_message);
      
      textView.setText("\u5982\u9700\u8981\u5217\u5370\u6536\u64da\u8acb\u6d3d\u6ac3\u53f0");
    }
  }


  /**
   * 產險交易結果, 顯示個別欄位
   */
  private void showInsuranceDetails()
  {
    if (SslotpState.getInstance().getCategory() == StarterHolder.InfoCategory.Insurance)
    {
      //刪帳編號
      findViewById(R.id.llt_deletenum).setVisibility(View.VISIBLE);
      
      TextView txt_deletenum = (TextView)findViewById(R.id.txt_deletenum);
      
      txt_deletenum.setText(payData.refNo);
      
      //存戶帳號
      findViewById(R.id.llt_bankid).setVisibility(View.VISIBLE);
      
      TextView txt_bankid = (TextView)findViewById(R.id.txt_bankid);
      
      txt_bankid.setText(payData.bankid);

      TextView txt_account = (TextView) findViewById(R.id.txt_account);
      txt_account.setText("\u4ed8\u6b3e\u5e33\u865f : ");

      //手續費
      findViewById(R.id.llt_fee).setVisibility(View.VISIBLE);
      
      TextView txt_fee = (TextView)findViewById(R.id.txt_fee);
      
      txt_fee.setText("\u624b\u7e8c\u8cbb : ");
      
      TextView txt_fee_value = (TextView) findViewById(R.id.fee);
      txt_fee_value.setText(payData.payTxnFee + "\u5143");
      
      //將總繳費用(含手續費)顯示出來
      String totalMoney = payData.totalAmount;
      
      try
      {
        // Adds the fee to the amount as whole numbers, e.g. "1000" and "15" give "1015", shown as
        // "1,015". If either value is null or not an integer, such as "15.5", the total falls back
        // to totalAmount alone.
        totalMoney = (Integer.parseInt(payData.totalAmount) + Integer.parseInt(payData.payTxnFee)) + "";
      }
      catch(Exception ex)
      {
      }
      
      String totalMoneyDisplay = formatAmount(totalMoney);
      
      findViewById(R.id.llt_total_pay).setVisibility(View.VISIBLE);
      
      TextView txt_total_pay = (TextView)findViewById(R.id.txt_total_pay);
      
      txt_total_pay.setText(totalMoneyDisplay + "\u5143");
      
      TextView noTitle = (TextView)findViewById(R.id.result_detail_title);
      
      noTitle.setText("\u4fdd\u55ae\u985e\u5225");
      
      //產險顯示 "對帳序號"
      TextView printNoTitle = (TextView)findViewById(R.id.txt_printnum_title);
      
      printNoTitle.setText("\u5c0d\u5e33\u5e8f\u865f");
      
      TextView serialMessage = (TextView) findViewById(R.id.txt_serial_message);

      serialMessage.setText("\u82e5\u9700\u5c0d\u5e33\u8acb\u6d3d\u672c\u7522\u96aa\u516c\u53f8\u71df\u696d\u55ae\u4f4d");
    }
  }
  final void openDetailUrl()
  {
    // A null or empty URL shows an alert and opens nothing; otherwise OpenDetailTask starts the
    // detail screen.
    if ((payData.detailInfoURL == null) || payData.detailInfoURL.equals(""))
    {
      DialogUtil.showAlert(this,  "\u8a0a\u606f\u63d0\u9192", "\u9023\u7d50\u932f\u8aa4");
      return;
    }

    // runOnUiThread runs the task at once when called on the UI thread and posts it otherwise.
    runOnUiThread(new OpenDetailTask(this));
  }

  /**
   * 離開此頁
   */
//resultType == 1, 特店代號交易, resultType == 2, 自行繳費單交易, resultType == 3, 產險交易  
  protected void exitPage()
  {
    // resultType 3 leaves through BaseActivity's finishBySystem; every other type calls finish on
    // this activity.
    if(resultType == 2)
    {
      if(!isMedical)
      {
        this.finish();
      }
      else
      {
        this.finish();
        this.finish();
        this.finish();
        this.finish();
      }
    }
    else if(resultType == 3)
    {
      this.finishBySystem();
    }
    else
    {
      this.finish();
      this.finish();
      this.finish();
      this.finish();
      this.finish();
      this.finish();
      this.finish();
    }
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
      // 回上頁
      case R.id.phone_tab_navbar_left_button:
      case R.id.out_account_to_medical_fee_confirmButton:
        exitPage();
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // setContentView must come before the methods below, since each looks up its views in this
    // layout.
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pay_result);
    initHeader();


    showPayDetails();
    showHospitalNotice();
    showInsuranceDetails();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
      boolean result = false;
      // Only the back key is consumed, and it leaves through exitPage like the on-screen buttons;
      // other keys get the default handling.
      if(keyCode == KeyEvent.KEYCODE_BACK || event.getAction() == KeyEvent.KEYCODE_BACK)
      {
        exitPage();
        
        result = true;
      }
      else
      {
        result = super.onKeyDown(keyCode, event);
      }
      return result;
  }

  /**
   * 產險名稱
   */
  private String insuranceName = "";
}
