/*
 * Shows one news article. onPushInStart reads the NewsNo extra, sends an FB000502 request for it
 * and shows a progress dialog. onResponse passes each reply to DetailHandler through the message
 * queue.
 */
package com.drateto.android.bk.recentnews;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.object.FB000502;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

/**
 * 此類別實作最新消息明細頁面。
 */
public class ShowDetail extends ChildActivity implements ResponseListener {
	private ProgressDialog progressDialog = null;
	private Handler handler = new DetailHandler(this);

	/**
	 * Treats a return code of -1 as failure: it hides progress and lets SessionInfo show its error
	 * dialog, otherwise showing a confirmation handled by FinishOnClickListener. Returns true on
	 * failure.
	 */
	boolean handleResponse(Object data) {
		boolean isExit = false;
		IData bObj = (IData) data;
		if (bObj.getReturnCode() == -1) {
			dismissProgress();
			SessionInfo info = SessionInfo.getInstance();
			if (!info.showErrorDialog(this, bObj.getReturnMsg(), bObj.getErrCode())) {
				DialogHelper.showConfirmDialog(this,
						"訊息通知",
						bObj.getReturnMsg(),
						new FinishOnClickListener(this));
			}
			isExit = true;
		}
		return isExit;
	}

	private void showProgress() {
		// Skips creating a dialog while one is already showing.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
		}
	}

	void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onResponse(IData data) {
		// Sends the response as the message's non-null obj, with what set to 0, so the handler
		// processes it on its own thread.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// 設定 layout。
		this.setContentView(R.layout.showdetailnews);
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "公告訊息");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "最新消息");
		NavBarHelper.setupNavBar(this);

		Bundle extras = getIntent().getExtras();
		// Requires extras on the launching intent, since getExtras returns null when there are
		// none. RecentNews.openActivity adds NewsNo only for a non-null number.
		String newsNo = extras.getString("NewsNo");

		FB000502 fb000502 = new FB000502();
		fb000502.setNewsNo(newsNo);
		SessionInfo.getInstance().sendTelegram(this, fb000502);
		showProgress();
	}
}
