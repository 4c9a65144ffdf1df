/*
 * Routes taps on the MobileBank main menu, by list position, to the matching feature. Most entries
 * set a transaction type in SslotpState and then open an activity. Positions 1 and 2 hand off to
 * UiHelper checks together with the bank's eventListener and an index. Position 8 either offers
 * more items or starts the main service, depending on the adapter size, device binding and OTP
 * status. Position 10 opens a web page.
 */
package com.drateto.android.bk.mobilebank.depositsearch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drateto.android.bk.mobilebank.LoanManage.LoanManageInfo;
import com.drateto.android.bk.mobilebank.ctcard.CTCardService;
import com.drateto.android.bk.mobilebank.foreignexchange.ForeignExchangeFunctionList;
import com.drateto.android.bk.mobilebank.funds.FundList;
import com.drateto.android.bk.mobilebank.hospital.WebActivity;
import com.drateto.android.bk.mobilebank.otherservice.OtherServiceInfo;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.sslotp.service.devicebundle.SSLOTPatDeviceBundleServices;
import com.drateto.android.bk.tcb.ui.CertificateHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
	final MobileBank bank;
	MainMenuItemClickListener(final MobileBank bank) {
		this.bank = bank;
	}
	
	@Override
	public void onItemClick(final AdapterView parent, final View v, final int index, final long id) {
		 // The type is reset first so that entries 1, 2, 8 and 9, which set none, start from Null
		 // instead of keeping the type from an earlier tap.
		 SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Null);
		 switch (index) {
			// 存款
			case 0: 
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Deposit);
				bank.openActivity(DepositFunctionList.class);
			break;
			case 1:
				UiHelper.checkAccountThen(bank, bank.eventListener, 1);
			break;
			// 轉帳付款
			case 2:
				UiHelper.checkTransferReady(bank, bank.eventListener, 2);
			break;
			// 放貸管理
			case 3: {
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Loans);
				bank.openActivity(LoanManageInfo.class);
			}
			break;
			// 外匯
			case 4:
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Exchange);
				bank.openActivity(ForeignExchangeFunctionList.class);
			break;
			// CT卡
			case 5:
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Ctcard);
				bank.openActivity(CTCardService.class);
			break;
			// 基金
			case 6:
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Funds);
				bank.openActivity(FundList.class);
			break;
			case 7: {
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Certificate);
				// The type is set to Certificate either way, but the certificate screen opens only
				// when checkOnce returns true.
				if (CertificateHelper.checkOnce(bank)) {
					bank.openActivity(CertificateInfo.class);
				}
			}
			break;
			case 8: {				
				// When the menu adapter holds exactly 10 items, this position opens the more
				// dialog. With any other count it acts as the service entry in the else branch.
				if (MobileBank.mainListView.getAdapter().getCount() == 10) {
					bank.showMoreDialog();
				} else {
					// Error 1101 is shown when device binding is unavailable and the
					// pending-second value is not "2". With that value at "2", error 576 is shown
					// if AuthStatus or PwdStatus is "1"; otherwise the main service starts.
					if (!MobileBank.isDeviceBindingAvailable() && !"2".equals(SslotpState.getInstance().getPendingSecond())) {
						bank.showErrorCode(1101);
					} else if ("2".equals(SslotpState.getInstance()
							.getPendingSecond())
							&& "2".equals(SslotpState.getInstance()
									.getPendingSecond())
							&& ("1".equals(SslotpState.getInstance()
									.getOtpSttsInfo().AuthStatus) || "1"
									.equals(SslotpState.getInstance()
											.getOtpSttsInfo().PwdStatus))) {
						bank.showErrorCode(576);
					} else {
						bank.startMainService();
					}
				}
			}
			break;
			// 裝置綁定服務
			case 9:
				// Opens the device binding activity in Service mode through the
				// VC_DEVICE_AUTH_ACTION extra, without changing the transaction type.
				bank.startActivity(new Intent(bank, SSLOTPatDeviceBundleServices.class)
						.putExtra("VC_DEVICE_AUTH_ACTION", StarterHolder.DeviceBoundType.Service));
			break;
			// 掛失止付
			case 10: {
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.StopPayment);
				// The web page gets its URL from MobileBank.getStopPaymentUrl, a back label, and
				// showControl set to false.
				Intent intent = new Intent(bank, WebActivity.class);
				intent.putExtra("url", MobileBank.getStopPaymentUrl(bank));
				intent.putExtra("back", "行動網銀");
				intent.putExtra("showControl", false);
				bank.startActivity(intent);
			}
			break;
			case 11:
				SslotpState.getInstance().setTransactionType(StarterHolder.TransactionType.Others);
				bank.openActivity(OtherServiceInfo.class);
			break;
			}
	}

}
