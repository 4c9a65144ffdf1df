/*
 * Receives the agreed-account query reply for the delete screen. After the owner's common message
 * check, one message code opens the delete confirm screen with the owner's listC. Otherwise, once
 * handleResponse lets the reply through, each FG000401 entry becomes a TransferAcctInfo appended
 * to accountList. The session time is then shown, the adapter refreshed and progress dismissed.
 */
package com.drateto.android.bk.mobilebank.otherservice;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.FG000401;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.DateFormatter;

/**
 * 其他服務 - 約定轉入帳號設定(刪除)查詢(非同步回傳事件管理)
 * 
 * 
 */
class WriteOffAgreeTransferAcctHandler extends Handler {

	final WriteOffAgreeTransferAcct owner;					// Owner

	WriteOffAgreeTransferAcctHandler(WriteOffAgreeTransferAcct owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {

		if (!owner.handleMessage(owner.handler, msg)) return;

		if (msg.what == 88881051) {
			
			// 進入確認頁面
			owner.launchActivity(ConfirmWriteOffAgreeTransferAcct.class, owner.listC, "writeOffConfirmData");
			
			return;
		} else if (owner.handleResponse(msg.obj)) return;

		FG000401 result = (FG000401) msg.obj;

		TextView timeView = (TextView) owner.findViewById(R.id.time);
		timeView.setText(DateFormatter.formatDateTime(SessionInfo.getInstance().getDateTime()));

		for (int i = 0; i < result.detailCount; i++) {
			WriteOffAgreeTransferAcct.TransferAcctInfo item = owner.new TransferAcctInfo();

			item.setBankName(result.trnsInBank[i]);				// 轉入銀行代碼
			item.setAccountNo(result.trnsInAccnt[i]);			// 轉入帳號
			item.setDate(result.createDate[i]);			// 建檔日期
			item.setAccountName(result.accntName[i]);			// 戶名
			item.setAccountNickName(result.accntNickName[i]);			// 好記名稱
			item.setSetType(result.trnsInSetType[i]);	// 轉入類別

			// Items are appended rather than replaced, so each reply adds to accountList unless
			// the list is cleared elsewhere.
			owner.accountList.add(item);
		}

		// 最後將更新後的資料顯示在 ListView 裡
 		owner.adapter.notifyDataSetChanged();
 		owner.dismissProgress();
 		
 		// onResumeSetup runs only when the update check is on, after the list has been shown.
 		if ( AppConfig.getUpdateCheck() )
 			owner.onResumeSetup();
	}
}
