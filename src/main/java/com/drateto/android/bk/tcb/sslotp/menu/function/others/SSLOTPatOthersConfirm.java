/*
 * Confirmation screen for the other-services flow. onPushInStart reads the service data, action
 * and setting type from the intent extras, fills a title and up to three label and content rows,
 * and wires the confirm and cancel buttons. ConfirmClickListener reads the content views, action
 * and setting type back to build the request. When ConfirmHandler gets a non-null reply,
 * showSuccessDialog opens a dialog whose button calls returnToServiceInfo through
 * DismissClickListener. When AppConfig.getUpdateCheck() is true, an OTP timer runs from screen
 * entry until the success dialog.
 */
package com.drateto.android.bk.tcb.sslotp.menu.function.others;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder.AccountChangeType;
import com.drateto.android.bk.tcb.sslotp.message.TransactionMessages;
import com.drateto.android.bk.tcb.sslotp.screen.base.authselect.phone.PhoneNavScreen;

import java.util.ArrayList;

public class SSLOTPatOthersConfirm extends PhoneNavScreen {
	private ArrayList serviceData = null;
	/**
	 * Stays Null until onPushInStart reads the extra. It is package-visible so that
	 * ConfirmClickListener can choose the request type.
	 */
	AccountChangeType action = AccountChangeType.Null;
	/**
	 * Used only with UsuallyAcctSetting, where 1 to 3 choose the screen title, the success message
	 * and the action value sent in the request; other values match none of those cases.
	 */
	int settingType = 0;

	private TextView titleView = null;
	private TextView titleView1 = null;
	/**
	 * The content views are package-visible because ConfirmClickListener reads the values to
	 * submit from them.
	 */
	TextView contentView1 = null;
	private TextView titleView2 = null;
	TextView contentView2 = null;
	private TextView titleView3 = null;
	TextView contentView3 = null;

	/**
	 * Prepends zeros until the string is 16 characters, so "12345" gets 11 zeros. A string of 16
	 * or more characters comes back unchanged because padCount is zero or negative. A null input
	 * throws on length() inside the try, and the catch returns it as null.
	 */
	String padLeftZeros(String inputString) {
		try {
			int padCount = 16 - inputString.length();
			String padded = inputString;
			for (int i = 0; i < padCount; i++)
				padded = "0" + padded;
			inputString = padded;
		} catch (Exception ex) {
			return inputString;
		}
		return inputString;
	}

	/**
	 * Called once the submission reply arrives: stops the OTP timer, clears the loading state and
	 * shows a success dialog whose message depends on the action.
	 */
	final void showSuccessDialog() {
		if (AppConfig.getUpdateCheck()) {
			cancelOtpTimer();
		}
		dismissLoading();
		// The title is the message with code 0 from TransactionMessages, looked up through
		// activity.
		String title = TransactionMessages.getMessageByCode((Context) activity, 0);
		String message = "";
		// An action or setting type not matched here leaves the dialog message empty.
		switch (action) {
		case AddressChange:
			message = "\u901A\u4FE1\u5730\u5740\u8B8A\u66F4\u6210\u529F";
			break;
		case EMailChange:
			message = "E-Mail\u8B8A\u66F4\u6210\u529F";
			break;
		case UsuallyAcctSetting:
			switch (settingType) {
			case 1:
				message = "\u65B0\u589E\u5E38\u7528\u5E33\u865F\u6210\u529F";
				break;
			case 2:
				message = "\u4FEE\u6539\u5E38\u7528\u5E33\u865F\u6210\u529F";
				break;
			case 3:
				message = "\u522A\u9664\u5E38\u7528\u5E33\u865F\u6210\u529F";
				break;
			}
			break;
		}
		DialogHelper.showConfirmDialog(this, title, message, new DismissClickListener(this));
	}

	/**
	 * Asks TabNavigator to finish activities other than the one identified by OtherServiceInfo's
	 * simple class name.
	 */
	final void returnToServiceInfo() {
		TabNavigator
				.finishActivitiesExcept(OtherServiceInfo.class.getSimpleName());
	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.so_others_confirm);
		// Must run before anything that uses activity, such as the message lookup in
		// showSuccessDialog.
		activity = this;
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// The centre and left texts go into the intent extras before NavBarHelper.setupNavBar is
		// called.
		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "交易確認");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "其他服務");
		NavBarHelper.setupNavBar(this);
		Button navLeftBtn = (Button) this
				.findViewById(R.id.phone_tab_navbar_left_button);
		// The left nav button is hidden only after setupNavBar has run.
		navLeftBtn.setVisibility(View.GONE);

		// These extras are written by OtherServiceBaseActivity.startServiceActivity under the same
		// keys. serviceData needs at least two entries for EMailChange and three for the other two
		// actions.
		serviceData = this.getIntent().getExtras()
				.getStringArrayList("VC_OTHERS_SERVICE_DATA");
		action = (AccountChangeType) this.getIntent().getExtras()
				.getSerializable("VC_OTHERS_SERVICE_ACTION");
		settingType = this.getIntent().getExtras()
				.getInt("VC_OTHERS_SERVICE_SETTING_TYPE");

		titleView = (TextView) findViewById(R.id.so_other_confirm_title);
		titleView1 = (TextView) findViewById(R.id.so_other_confirm_title_1);
		contentView1 = (TextView) findViewById(R.id.so_other_confirm_content_1);
		titleView2 = (TextView) findViewById(R.id.so_other_confirm_title_2);
		contentView2 = (TextView) findViewById(R.id.so_other_confirm_content_2);
		titleView3 = (TextView) findViewById(R.id.so_other_confirm_title_3);
		contentView3 = (TextView) findViewById(R.id.so_other_confirm_content_3);

		// 0: 項目說明 1: 資料內容
		switch (action) {
		case AddressChange:
			titleView.setText("通信地址變更");
			// Each entry is a comma-separated string. The part before the first comma becomes the
			// label with a full-width colon appended, and the second part becomes the content.
			titleView1.setText(String.format("%s：", ((String) serviceData.get(0))
					.split(",")[0]));
			contentView1.setText(((String) serviceData.get(0)).split(",")[1]);
			titleView2.setText(String.format("%s：", ((String) serviceData.get(1))
					.split(",")[0]));
			contentView2.setText(((String) serviceData.get(1)).split(",")[1]);
			titleView3.setText(String.format("%s：", ((String) serviceData.get(2))
					.split(",")[0]));
			contentView3.setText(((String) serviceData.get(2)).split(",")[1]);
			break;
		case EMailChange:
			titleView.setText("E-Mail變更");
			titleView1.setText(String.format("%s：", ((String) serviceData.get(0))
					.split(",")[0]));
			contentView1.setText(((String) serviceData.get(0)).split(",")[1]);
			titleView2.setText(String.format("%s：", ((String) serviceData.get(1))
					.split(",")[0]));
			contentView2.setText(((String) serviceData.get(1)).split(",")[1]);
			((LinearLayout) titleView3.getParent()).setVisibility(View.GONE);
			break;
		case UsuallyAcctSetting:
			switch (settingType) {
			case 1:
				titleView.setText("新增常用帳號");
				break;
			case 2:
				titleView.setText("修改常用帳號");
				break;
			case 3:
				titleView.setText("刪除常用帳號");
				break;
			}
			titleView1.setText(String.format("%s：", ((String) serviceData.get(0))
					.split(",")[0]));
			contentView1.setText(((String) serviceData.get(0)).split(",")[1]);
			titleView2.setText(String.format("%s：", ((String) serviceData.get(1))
					.split(",")[0]));
			contentView2.setText(((String) serviceData.get(1)).split(",")[1]);
			titleView3.setText(String.format("%s：", ((String) serviceData.get(2))
					.split(",")[0]));
			contentView3.setText(((String) serviceData.get(2)).split(",")[1]);
			break;
		}

		Button confirmButton = (Button) findViewById(R.id.confirmButton);
		Button cancelButton = (Button) findViewById(R.id.cancelButton);
		// The confirm button is passed to its listener so that submitWithBs receives the button
		// that was pressed.
		confirmButton
				.setOnClickListener(new ConfirmClickListener(this, confirmButton));
		cancelButton.setOnClickListener(new CancelClickListener(this));

		// The timer started here is stopped in showSuccessDialog after a successful reply.
		if (AppConfig.getUpdateCheck()) {
			startOtpTimer();
		}
	}

	@Override
	public void onPushOutEnd() {
		super.onPushOutEnd();
		// Clears any loading indicator left by ConfirmClickListener when this screen is pushed
		// out.
		dismissLoading();
	}

}
