/*
 * Turns failed fund server replies into dialogs. Callers pass the reply to handleReturnCode or
 * handleReturnCodeForActivity. On return code -1, these hide progress and let SessionInfo show its
 * own error dialog first. If SessionInfo does not handle it, handleFundError matches the error
 * code against FundErrorCode. Only when neither handles it is a generic dialog shown that ends the
 * screen. handleFundError chooses the dialog and its click listeners for each code, and those
 * listeners lead to FundList, the agreement screens or the risk test. A single lazily created
 * instance is shared.
 */
package com.drateto.android.bk.mobilebank.funds;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.funds.purchase.base.PurchaseActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.sslotp.screen.common.LoadingScreen;
import com.drateto.android.bk.tcb.ui.DataLoader;
import com.drateto.android.phone.app.childactivity.ChildActivity;

public class FundErrorHandler
{

	private static FundErrorHandler instance;

	/**
	 * Synchronized so that concurrent first calls still create just one instance.
	 */
	public synchronized static FundErrorHandler getInstance()
	{
		if (instance == null)
		{
			instance = new FundErrorHandler();
		}
		return instance;
	}

	public static enum FundErrorCode
	{
		ERR1C101("親愛的客戶您好，您尚未申請網路銀行基金下單，請至營業單位臨櫃辦理網路銀行基金下單功能。"),
		ERR1C102("親愛的客戶您好:您尚未做過風險屬性測驗，請與往來分行或全省各地分行洽詢。謝謝。"),
		ERR1C103("親愛的客戶您好:您已超過一年以上未作風險承受度測驗，為充分瞭解您目前的投資風險承受度狀況，請點選下方按鈕進行「風險承受度測驗」後，再重新進行基金下單交易。"),
		ERR1C104("現在已超過本日交易時間，或非營業日，如您欲以預約方式申購請點選「繼續」！"),
		ERR1C105("設定的交易日期非營業日！"),
		ERR1C115("現在已超過本日交易時間，或非營業日，如您欲以預約方式轉換請點選「繼續」！"),
		ERR1C116("現在已超過本日交易時間，或非營業日，如您欲以預約方式贖回請點選「繼續」！"),
		ELSE_NONE_FUNDS_ERROR("非錯誤代碼");

		public String message;

		private FundErrorCode(String message)
		{
			this.message = message;
		}

		/**
		 * Compares the error code with the constant names, not with the message text: "ERR1C104"
		 * yields ERR1C104, while an unknown code or null yields ELSE_NONE_FUNDS_ERROR, because
		 * equals(null) is false.
		 */
		public static FundErrorCode fromMessage(String message)
		{
			for (int i = 0; i < FundErrorCode.values().length; i++)
			{
				if (FundErrorCode.values()[i].toString().equals(message))
				{
					return FundErrorCode.values()[i];
				}
			}
			return ELSE_NONE_FUNDS_ERROR;
		}
	}

	public void showErrorMessage(ChildActivity activity, FundErrorCode fundErrorCode)
	{
		DialogHelper.showCustomConfirmDialog(activity, "訊息通知", "我知道了", fundErrorCode.message,
				new FundErrorDialogListener(this, activity));
	}

	public void showContinueErrorDialog(ChildActivity activity, IData RsBaseData, FundErrorCode fundErrorCode)
	{
		// The dialog text comes from the reply's own error code, while the continue listener gets
		// the fundErrorCode argument; handleFundError passes the same code for both.
		DialogHelper.showCustomConfirmCancelDialog(activity, "訊息", FundErrorCode.fromMessage(RsBaseData.getErrCode()).message,
				"繼續", new AgreementClickListener(this, fundErrorCode, activity), new FundListRedirectClickListener(this, activity));
	}

	public static void showRiskTestDialog(ChildActivity activity, FundErrorCode fundErrorCode)
	{
		DialogHelper.showCustomConfirmCancelDialog(activity, "訊息", fundErrorCode.message,
				"風險承受度測驗", new RiskTestClickListener(activity), new FundListClickListener(activity));
	}

	public static boolean handleReturnCode(Object data, LoadingActivity activity)
	{
		// The cast throws ClassCastException when data is not an IData.
		IData rsBaseData = (IData) data;
		if (rsBaseData.getReturnCode() == -1)
		{
			DataLoader.hideProgress();
			activity.hideLoading();
			if (!SessionInfo.getInstance().showErrorDialog(activity, rsBaseData.getReturnMsg(), rsBaseData.getErrCode()))
			{
				if (!getInstance().handleFundError(activity, rsBaseData))
				{
					DialogHelper.showCustomConfirmDialog(activity, "訊息通知", "我知道了", rsBaseData.getReturnMsg(),
							new FinishActivityClickListener(activity));
				}
			}
			// Returns true for every -1 reply, whichever dialog handled it, so the caller stops
			// its normal processing; any other code returns false and shows nothing.
			return true;
		}
		return false;
	}

	public static boolean handleReturnCodeForActivity(Object data, ChildActivity activity)
	{
		IData rsBaseData = (IData) data;
		if (rsBaseData.getReturnCode() == -1)
		{
			DataLoader.hideProgress();
			// Only these two screen types have hideLoading called here; any other ChildActivity
			// keeps its loading view.
			if (activity instanceof LoadingScreen) ((LoadingScreen) activity).hideLoading();
			else if (activity instanceof PurchaseActivity) ((PurchaseActivity) activity).hideLoading();
			if (!SessionInfo.getInstance().showErrorDialog(activity, rsBaseData.getReturnMsg(), rsBaseData.getErrCode()))
			{
				if (!getInstance().handleFundError(activity, rsBaseData))
				{
					DialogHelper.showCustomConfirmDialog(activity, "訊息通知", "我知道了", rsBaseData.getReturnMsg(),
							new CloseActivityClickListener(activity));
				}
			}
			return true;
		}
		return false;
	}

	public boolean handleFundError(ChildActivity activity, IData RsBase)
	{
		boolean isFundErrorCode = true;
		switch (FundErrorCode.fromMessage(RsBase.getErrCode()))
		{
			case ERR1C101:
			case ERR1C105:
			{
				showErrorMessage(activity, FundErrorCode.fromMessage(RsBase.getErrCode()));
				break;
			}
			case ERR1C104:
			case ERR1C115:
			case ERR1C116:
			{
				showContinueErrorDialog(activity, RsBase, FundErrorCode.fromMessage(RsBase.getErrCode()));
				break;
			}
			// ERR1C102 gets a single-button dialog leading back to FundList, while ERR1C103 offers
			// the risk test with FundList as the cancel path.
			case ERR1C102:
			{
				DialogHelper.showConfirmDialog(activity, "訊息", FundErrorCode.fromMessage(RsBase.getErrCode()).message,
						new ErrorFundListClickListener(this, activity));
				break;
			}
			case ERR1C103:
			{
				showRiskTestDialog(activity, FundErrorCode.fromMessage(RsBase.getErrCode()));
				break;
			}
			case ELSE_NONE_FUNDS_ERROR:
			{
				isFundErrorCode = false;
				break;
			}
			default:
			{
				isFundErrorCode = false;
			}
		}
		// False means the code is not a fund error, so both callers fall through to their generic
		// dialog.
		return isFundErrorCode;
	}

}
