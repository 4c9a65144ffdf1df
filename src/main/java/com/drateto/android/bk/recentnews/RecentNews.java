/*
 * Shows news in a list that grows one page at a time. onPushInStart sends the first FB000501
 * request and binds newsList to a DataAdapter. Responses arrive in onResponse and go to
 * NewsHandler, which appends the items plus a trailing null row. When NewsAdapter draws that null
 * row, it shows a progress bar and, unless already loading, posts an empty message so NewsHandler
 * requests the next page. The shared loading flag keeps at most one request outstanding.
 */
package com.drateto.android.bk.recentnews;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.object.FB000501;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

/**
 * 此類別實作最新消息清單頁面。
 */
public class RecentNews extends ChildActivity implements ResponseListener {
	ListView listView;
	private ProgressDialog progressDialog = null;
	DataAdapter adapter;
	/**
	 * Raw list of NewsItem objects; a trailing null means another page may follow.
	 */
	ArrayList newsList;
	int pageIndex;
	/**
	 * True while a request is outstanding, after an error, or once no more pages remain; in each
	 * case it stops the footer from requesting again.
	 */
	boolean loading = false;
	// 每頁顯示 10 筆資料
	int pageSize = 10;
	/**
	 * A no-argument Handler binds to the looper of the thread that creates the activity. Both
	 * responses and next-page requests pass through it.
	 */
	private Handler handler = new NewsHandler(this);

	<E>void openActivity(Class<E> clazz, String text) {
		Intent intent = new Intent();
		intent.setClass(this, clazz);
		if (text != null) {
			Bundle extras = new Bundle();
			extras.putString("NewsNo", text);
			intent.putExtras(extras);
		}
		startActivity(intent);
	}

	boolean handleResponse(Object data) {
		boolean isExit = false;
		IData bObj = (IData) data;

		// A return code of -1 marks failure. If SessionInfo shows no dialog of its own, a confirm
		// dialog is shown whose button finishes this page.
		if (bObj.getReturnCode() == -1) {
			dismissProgress();
			SessionInfo info = SessionInfo.getInstance();
			if (!info.showErrorDialog(this, bObj.getReturnMsg(), bObj.getErrCode())) {
				DialogHelper.showConfirmDialog(this,
						"訊息通知",
						bObj.getReturnMsg(),
						new FinishClickListener(this));
			}
			isExit = true;
		}
		return isExit;
	}

	private void showProgress() {
		// Creates a new dialog only when none is showing, so a dialog that is already visible is
		// not replaced.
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
		// Wraps the response as the message's obj, so NewsHandler sees a non-null obj and treats
		// it as page data.
		handler.sendMessage(handler.obtainMessage(0, data));
	}

	class NewsItem {

		String newsNo;

		String subject;

		String body;

		String date;


		final String getNewsNo() {
			return newsNo;
		}

		final void setNewsNo(String text) {
			this.newsNo = text;
		}

		private String getSubject() {
			return subject;
		}

		final void setSubject(String text) {
			this.subject = text;
		}

		private String getBody() {
			return body;
		}

		final void setBody(String text) {
			this.body = text;
		}

		private String getDate() {
			return date;
		}

		final void setDate(String text) {
			this.date = text;
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();

		// 設定 layout。
		this.setContentView(R.layout.bktcb_mobile_list_for_recent_news);

		newsList = new ArrayList(); 
		pageIndex = 0;

		FB000501 fb000501 = new FB000501();

		// Requests page 0, then advances pageIndex twice to 2. The next request therefore sends
		// page 2, and NewsHandler's limit for this first page is (2 - 1) * pageSize.
		fb000501.pageNumber = "" + pageIndex;
		fb000501.pageSize = "" + pageSize;
		pageIndex++;
		if(pageIndex==1)
			pageIndex++;

		SessionInfo.getInstance().sendTelegram(this, fb000501);
		loading = true;

		showProgress();
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "最新消息");
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "返回");
		NavBarHelper.setupNavBar(this);
		// 設定列表內容。
		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		adapter = new DataAdapter(this, new NewsAdapter());
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		try {
			// setData can reject the list type; the failure is only logged, and the adapter is
			// attached anyway.
			adapter.setData(newsList);
		}
		catch (UnsupportedTypeException e) {
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);
	}

	private class NewsAdapter extends BaseViewProvider {

		@Override
		protected View createView(Context context, View view, Object data, int pos) {

			LinearLayout container = new LinearLayout(context);

			container.setOrientation(LinearLayout.VERTICAL);

			NewsItem item = (NewsItem) data;

			View row;

			String date;

			// Non-null entries are NewsItem rows; the cast above also passes for the null footer,
			// since casting null never fails.
			if (data != null) {

				String subjectText;

				String bodyText;

				row = getLayoutInflater().inflate(R.layout.bktcb_recentnews_list, null);

				TextView subject = (TextView) row.findViewById(R.id.title);

				TextView body = (TextView) row.findViewById(R.id.describe);

				TextView datetime = (TextView) row.findViewById(R.id.datetime);

				subjectText = item.getSubject();

				bodyText = item.getBody();

				date = item.getDate();

				subject.setText(subjectText);

				body.setText(bodyText);

				datetime.setText(DateFormatter.formatDate(date) + " ");
			}
			else {

				// 列表末端的載入列，顯示時載入下一頁
				row = getLayoutInflater().inflate(R.layout.progress_bar, null);

				// Setting loading before posting stops later redraws of the footer from sending
				// duplicate page requests.
				if (!loading) {
					loading = true;
					handler.sendMessage(handler.obtainMessage());
				}
			}
			return row;
		}
	}
}
