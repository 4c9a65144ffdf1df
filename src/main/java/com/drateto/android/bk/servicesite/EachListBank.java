/*
 * Shows a paged list of service sites for one site type and city area, fetched from the server.
 * onPushInStart builds the list and adapter, reads nodeType and area from the launching intent and
 * sends the first FB000301 request. Replies arrive in onResponse and are queued to
 * BankListResultHandler. The adapter draws a footer row for a null item, and that row queues one
 * more message while loaded is false.
 */
package com.drateto.android.bk.servicesite;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.genview.BaseViewProvider;
import com.drateto.android.bk.genview.DataAdapter;
import com.drateto.android.bk.genview.UnsupportedTypeException;
import com.drateto.android.bk.location.LocationSite;
import com.drateto.android.bk.object.FB000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.VerifyConstants;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class EachListBank extends ChildActivity implements ResponseListener
{

	private ProgressDialog loadDialog;
	private ProgressDialog progressDialog;
	ListView listView;
	EditText searchBox;
	DataAdapter adapter;
	ArrayList<LocationSite> bankList;
	private String nodeType;
	int pageIndex;
	/**
	 * Guards the footer row so that only one load message is queued until the flag is cleared
	 * again; onPushInStart sets it right after the first request.
	 */
	boolean loaded = false;
	String area = "";
	String searchText = "";
	private Handler handler = new BankListResultHandler(this);

	final void startActivityWithInfo(final Class<?> target, final String title,
			final SingleServiceMap.ServiceMapInfo info)
	{
		Intent eachBank = new Intent(this, target);
		// The extra is added only when info is given, so the target must cope with a missing
		// singleMapInfo.
		if (info != null)
		{
			Bundle bundle = new Bundle();
			bundle.putSerializable("singleMapInfo", info);
			eachBank.putExtras(bundle);
		}

		startActivity(eachBank);
	}

	boolean handleError(final Object response)
	{
		// The cast assumes the response implements IData. Only a return code of -1 counts as an
		// error, and both dialogs are closed before the confirm dialog; any other code returns
		// false and is left to the caller.
		final IData errorMessage = (IData) response;
		if (errorMessage.getReturnCode() == -1)
		{
			dismissProgressDialog();
			dismissLoadingDialog();
			DialogHelper.showConfirmDialog(this, "訊息通知",
					errorMessage.getReturnMsg(),
					new EachBankRefreshListener(this));
			return true;
		}
		else
		{
			return false;
		}
	}

	final FB000301 buildRequest()
	{
		FB000301 serviceRequest = new FB000301();

		serviceRequest.setNodeType(nodeType);
		serviceRequest.setArea(area);
		serviceRequest.setSearchText(searchText);
		// Unlike the map screen, coordinates go out empty here, and each page asks for 10 rows.
		serviceRequest.setLat("");
		serviceRequest.setLon("");
		serviceRequest.setSearchScope("15000");

		// Traced from pageIndex 0: the request carries page 0, then pageIndex becomes 1 and is
		// bumped to 2. The next call sends page 2 and leaves 3, and later calls step by one.
		serviceRequest.pageNumber = pageIndex + "";
		serviceRequest.pageSize = "" + 10;

		pageIndex++;

		if (pageIndex == 1)
		{
			pageIndex++;
		}

		return serviceRequest;
	}

	private void showLoadingDialog()
	{
		if ((loadDialog == null) || !loadDialog.isShowing())
		{
			loadDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
		}
	}

	final void dismissLoadingDialog()
	{
		if (loadDialog != null)
		{
			loadDialog.dismiss();
		}
	}

	final void showProgressDialog()
	{
		if ((progressDialog == null) || !progressDialog.isShowing())
		{
			progressDialog = DialogHelper.createProgressDialog(this, "讀取資料中....",
					false);
		}
	}

	final void dismissProgressDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	final boolean checkNetwork()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		boolean isMobile = false;

		// Returns true only when an active network exists and is both connected and available.
		// Otherwise it shows a dialog whose confirm button goes to EachBankSettingsListener and
		// whose cancel button goes to EachBankDismissListener, and returns false.
		if ((activeNetInfo != null) && activeNetInfo.isConnected()
				&& activeNetInfo.isAvailable())
		{
			isMobile = true;
		}
		else
		{
			new AlertDialog.Builder(this)
					.setTitle("訊息通知")
					.setMessage(R.string.canNotFechInternet)
					.setPositiveButton(R.string.confrim,
							new EachBankSettingsListener(this))
					.setNegativeButton(R.string.cancel,
							new EachBankDismissListener(this)).show();
		}

		return isMobile;
	}

	// 接收到回應後，交給 handler 處理
	@Override
	public void onResponse(final IData response)
	{
		// Queued with what 0 and the response as obj; the same handler also receives an empty
		// message from the footer row.
		handler.sendMessage(handler.obtainMessage(0, response));
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		dismissLoadingDialog();
		dismissProgressDialog();
	}

	@Override
	public void onPushInStart()
	{
		super.onPushInStart();

		setContentView(R.layout.bank_list_search);
		showLoadingDialog();

		getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "據點列表");
		getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "服務據點");
		NavBarHelper.setupNavBar(this);

		searchBox = (EditText) findViewById(R.id.searchBank);

		listView = (ListView) findViewById(R.id.bktcb_index_listView);
		listView.setBackgroundColor(Color.WHITE);
		listView.setCacheColorHint(Color.WHITE);

		// Create a new Adapter for ListView
		adapter = new DataAdapter(this, new BankListAdapter());
		bankList = new ArrayList();
		try
		{
			adapter.setData(bankList);
		}
		catch (UnsupportedTypeException e1)
		{
			Debuk.WriteLine(VerifyConstants.verifyCode, e1.getMessage());
		}
		listView.setAdapter(adapter);

		// The first entry of the currentLocation int array is prefixed with a zero, so 3 becomes
		// 03 and 12 becomes 012.
		nodeType = "0"
				+ getIntent().getExtras().getIntArray(
						"currentLocation")[0];
		// pageIndex is reset before buildRequest so each push starts from page 0. loaded is set
		// only after the send, so the footer cannot queue a second load during this first fetch.
		pageIndex = 0;
		searchText = "";
		area = getIntent().getExtras().getString("localCityCode");
		SessionInfo.getInstance().sendTelegram(this, buildRequest());
		loaded = true;
	}

	private class BankListAdapter extends BaseViewProvider
	{
		@Override
		protected View createView(Context context, View convertView,
				Object item, int position)
		{
			View listItem;

			// A null item marks the footer row at the end of the list; any other item must be a
			// LocationSite.
			LocationSite site = (LocationSite) item;

			if (site != null)
			{
				listItem = getLayoutInflater().inflate(R.layout.each_bank_list,
						null);
				final TextView siteName = (TextView) listItem
						.findViewById(R.id.bankName);
				final TextView siteAddress = (TextView) listItem
						.findViewById(R.id.bankAdress);
				final TextView siteTel = (TextView) listItem
						.findViewById(R.id.bankTel);
				siteName.setText(site.name);
				siteAddress.setText(site.address);
				siteTel.setText(site.tel);
			}
			else
			{
				// 清單最後一列：顯示讀取中
				listItem = getLayoutInflater().inflate(R.layout.progress_bar,
						null);
				listItem.setBackgroundColor(getResources().getColor(
						R.color.bktcb_Second_theme));
				// Only the first footer drawn while loaded is false queues an empty message.
				// Setting the flag first stops later redraws from queuing more.
				if (!loaded)
				{
					loaded = true;
					handler.sendMessage(handler.obtainMessage());
				}
			}

			return listItem;
		}

	}

}
