/*
 * Presents the recent-news menu: a five-entry list of names whose taps MenuItemClickListener
 * routes by position. In-app pages open through openActivity, and an external banking app through
 * showBankApp.
 */
package com.drateto.android.bk.recentnews;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;

import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.mobilebank.base.BankMenuListener;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class RecentNewsMenus extends ChildActivity {
	/**
	 * Starts the given activity class with no extras.
	 */
	void openActivity(Class clazz) {
		Intent intent = new Intent(this, clazz);

		RecentNewsMenus.this.startActivity(intent);
	}

	final void showBankApp() {
		try {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			// Targets an exact package and activity in another app; if starting it throws, the
			// prompt below is shown instead.
			intent.setComponent(new ComponentName("com.tcb.crm.app",
					"com.lvtech.cobank.ui.MainFrame"));

			this.startActivityBySystem(intent);
		}
		catch (Exception e) {
			// The prompt cannot be cancelled, swallows the search key through SearchKeyListener,
			// and offers install and cancel buttons handled by OpenMarketListener and
			// DismissDialogListener.
			AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(
					"訊息通知").setMessage("尚未安裝合庫銀行優惠").setCancelable(false).setOnKeyListener(
					new SearchKeyListener(this)).setPositiveButton("安裝",
					new OpenMarketListener(this)).setNegativeButton("取消",
					new DismissDialogListener(this)).show();
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		// 設定 layout。
		setContentView(R.layout.bktcb_list_index);
		this.getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT,
				this.getString(R.string.recentnews));
		this.getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "首頁");
		NavBarHelper.setupNavBar(this);

		// 設定選單列表內容。
		ListView listView = (ListView) this.findViewById(R.id.bktcb_index_listView);
		ArrayList menuItems = new ArrayList();
		DataAdapter adapter = new DataAdapter(this,
				new BankMenuListener(this, listView));
		// 設定選項
		menuItems.add(this.getString(R.string.recentnews));
		// The order of these entries defines the positions that MenuItemClickListener switches on.
		menuItems.add("優惠活動資訊");
		menuItems.add("信用卡活動訊息");
		menuItems.add("合庫e證券");
		menuItems.add("e-Bill全國繳費網");
		
		// An UnsupportedTypeException is only logged; the adapter is still attached and the list
		// height recomputed afterwards.
		try {

			adapter.setData(menuItems);
		}
		catch (UnsupportedTypeException e) {

			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}
		listView.setAdapter(adapter);

		// 重新計算選單列表高度
		UiHelper.measureListHeight(listView);

		// 加入監聽器。
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}
}
