/*
 * Lists the hospitals returned by an FH000301 telegram and opens a detail screen for the one
 * tapped. onPreInit sends the request using the type from the launching intent. onResponse passes
 * the reply to HospitalListDataTask on the UI thread, and loadItems turns the hospitals field into
 * name rows. A tap sets the module type and the NTUH type in SslotpState, then either shows a
 * branch picker or calls openHospitalDetail, which picks the target screen from the static
 * currentHospitalType. While the header is shown, this activity is the service listener and
 * upgrade callback from onPreInit until onPushOutEnd, and onClass opens whatever class it is
 * given.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.BranchAdapter;
import com.zaltanor.view.WheelPicker;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.mobilebank.certificationupgrade.Upgrade_M003;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper;
import com.drateto.android.bk.mobilebank.hospital_insurance_helper.AppInfoHelper.ServiceType;
import com.drateto.android.bk.mobilebank.insurance.InsuranceFunction;
import com.drateto.android.bk.mobilebank.otherspayment.certificate.CertificateInfo;
import com.drateto.android.bk.object.FH000301;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TabNavigator;
import com.drateto.android.bk.tcb.sslotp.message.SslotpState;
import com.drateto.android.bk.tcb.sslotp.message.StarterHolder;
import com.drateto.android.bk.tcb.dialog.DialogHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class HospitalList extends BaseListActivity implements AppConfig.ClassListener {

	/**
	 * Raw list whose elements are cast to FH000301.Hospital; list row positions index straight
	 * into it, so its order must match the order of loadItems.
	 */
	public ArrayList hospitals;
	/**
	 * Static, so the value set in onPreInit is shared by every instance and read by
	 * openHospitalDetail and onClass; with Null, openHospitalDetail starts nothing.
	 */
	public static ServiceType currentHospitalType = ServiceType.Null;
	public FH000301 hospitalInfo;

	/**
	 * use metro style menu
	 */
	boolean useMetroMenu = true;

	@Override
	protected String getTitleText() {
		return "醫療服務";
	}

	@Override
	protected String getSubtitle() {
		return "首頁";
	}

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	public void onResponse(IData data) {
		runOnUiThread(new HospitalListDataTask(this, data));
	}

	public static boolean isNetworkAvailable(Context ctx) {
		NetworkInfo nInfo = ((ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// False when there is no active network (getActiveNetworkInfo gives null), or when the
		// network is not both connected and available.
		return nInfo != null && nInfo.isConnected() && nInfo.isAvailable();
	}

	/**
	 * load data
	 */
	@Override
	protected ArrayList loadItems() {
		// Until the reply has filled hospitals, an empty list is returned, so the list shows no
		// rows.
		if (hospitals != null) {
			final ArrayList<String> list = new ArrayList<String>();
			for (FH000301.Hospital hospital : (ArrayList<FH000301.Hospital>) hospitals) {
				list.add(hospital.hospitalName);
			}
			return list;
		} else {
			return new ArrayList<String>();
		}
	}

	/**
	 * set item view
	 */
	@Override
	protected View createItemView(final Context contxt, final View reuseView,
			Object item, int position) {
		// A new row is inflated on every call; reuseView is never used.
		final View view = this.getLayoutInflater().inflate(
				R.layout.bktcb_hospital_list, null);
		final TextView mobileService = (TextView) view
				.findViewById(R.id.mobileService);
		final ImageView icon = (ImageView) view.findViewById(R.id.icon);
		icon.setVisibility(View.VISIBLE);
		try {
			// The icon is downloaded only when the metro menu is off. downloadBitmap returns null
			// instead of throwing, so only other exceptions reach the catch that hides the icon.
			if (!useMetroMenu) {
				final Bitmap bitmap = downloadBitmap(((FH000301.Hospital) hospitals
						.get(position)).url);
				icon.setImageBitmap(bitmap);
			}
		} catch (final Exception e) {
			// 解析例外, 未取得bitmap.
			icon.setVisibility(View.GONE);
		}
		mobileService.setText(item.toString());
		view.setBackgroundDrawable(contxt.getResources().getDrawable(
				R.drawable.bktcb_listview_entire_selector));

		this.listView.setBackgroundDrawable(contxt.getResources().getDrawable(
				R.drawable.bktcb_listview_entire_black_bg));
		return view;
	}

	AdapterView.OnItemClickListener itemClickListener = new HospitalItemClickListener(
			this);

	@Override
	protected void onListItemClick(AdapterView parent, View view, int position,
			long id) {
		final FH000301.Hospital hospitalItem = (FH000301.Hospital) hospitals
				.get(position);
		// Only the hospitalId "NTUH" selects the NTUH module; every other id uses the Hospital
		// module.
		AppConfig
				.setModuleType((hospitalItem.hospitalId.equals("NTUH")) ? AppConfig.ModuleType.NTUH
						: AppConfig.ModuleType.Hospital);
		// The NTUH type is cleared before the picker or the detail screen is started, and set
		// again below after dispatch.
		SslotpState.getInstance().setNtuhType(StarterHolder.NtuhType.Null);

		// A comma marks several branches. For example, "01-East,02-West" splits into two
		// wheel-picker entries, and HospitalSelectCallback handles the pick. A single branch goes
		// straight to the detail screen.
		if (hospitalItem.branch.contains(",")) {
			String[] branch = hospitalItem.branch.split(",");
			WheelPicker.show(this, new BranchAdapter(this, branch),
					new HospitalSelectCallback(this, hospitalItem, branch));
		} else {
			openHospitalDetail(hospitalItem.hospitalName,
					hospitalItem.hospitalId, hospitalItem.branch);
		}

		if (hospitalItem.hospitalId.equals("NTUH")) {
			SslotpState.getInstance().setNtuhType(StarterHolder.NtuhType.NTUH);
		} else {
			SslotpState.getInstance().setNtuhType(StarterHolder.NtuhType.Module);
		}
	}

	public void openHospitalDetail(final String hospitalName,
			final String hospitalId, String branch) {
		Class clazz = null;
		final Intent intent;
		// Insurance opens InsuranceFunction and Hospital opens HospitalFunction; with Null no
		// class is chosen and no activity is started.
		switch (currentHospitalType) {
		case Insurance:
			clazz = InsuranceFunction.class;
			break;
		case Hospital:
			clazz = HospitalFunction.class;
			break;
		case Null:
		default:
			break;
		}
		if (clazz != null) {
			intent = new Intent(HospitalList.this, clazz);
			String title;
			try {
				// For "01 - East" the title is " East", the text after the first dash with its
				// leading space kept. With no dash, index 1 is out of range and the catch falls
				// back to the hospital name.
				title = branch.split("-")[1]; // BRANCHID - BRANCHNAME
			} catch (Exception e) {
				title = hospitalName; // branch or insurance只有一個值時
			}
			intent.putExtra("title", title);

			intent.putExtra("hospitalId", hospitalId);
			// 加入分店
			branch = (branch.contains("-") ? branch.substring(0, branch.indexOf("-")) : branch).replace(" ", "");
			intent.putExtra("branch", branch);
			startActivity(intent);
		}
	}

	/**
	 * Returns null on any IOException, and also when BitmapFactory cannot decode the stream.
	 */
	private Bitmap downloadBitmap(String url) {
		Bitmap bitmap = null;
		try {
			URL imageUrl = new URL(url);
			URLConnection conn = imageUrl.openConnection();
			conn.connect();
			InputStream is = conn.getInputStream();
			BufferedInputStream bis = new BufferedInputStream(is);
			bitmap = BitmapFactory.decodeStream(bis);
			bis.close();
			is.close();

		} catch (IOException e) {
			// 取得icon時發生例外, 不顯示icon而已, 不需要錯誤訊息顯示.
		}
		return bitmap;
	}

	@Override
	public void onPreInit() {
		// Set before the request so that later taps go through the Hospital case, unless another
		// screen changes this static value.
		currentHospitalType = AppInfoHelper.ServiceType.Hospital;
		if (isNetworkAvailable(this)) {
			showLoading();
			final FH000301 info = new FH000301();
			// Read through getExtras(), so the launching intent is expected to carry extras.
			info.type = getIntent().getExtras().getString(
					"medical_insurance_model");
			SessionInfo.getInstance().sendTelegram(this, info);
		} else {
			DialogHelper.showInfoDialog((Context) HospitalList.this, "網路連線尚未開啟");
		}

		// The listener and callback set here are cleared in onPushOutEnd under the same header
		// check.
		if (AppConfig.getShowHeader()) {
			TabNavigator.getStarter().setServiceListener((AppConfig.ClassListener) this);
			Upgrade_M003.setCallback(this);
		}
	}

	@Override
	public void onPushInStart() {
		super.onPushInStart();
		if (useMetroMenu) {
			// rootView must be a LinearLayout for the cast below. The list container is hidden and
			// the metro menu layout is appended in its place.
			rootView.findViewById(R.id.bktbc_hospital_list_container).setVisibility(
					View.GONE);
			final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View view = inflater.inflate(
					R.layout.bktcb_function_list_metro_menu,
					(ViewGroup) rootView, false);

			((LinearLayout) rootView).addView(view);
		}
	}

	@Override
	public void onPushOutEnd() {
		super.onPushOutEnd();
		if (AppConfig.getShowHeader()) {
			TabNavigator.getStarter().setServiceListener((AppConfig.ClassListener) null);
			Upgrade_M003.setCallback(null);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the NTUH type that onListItemClick set, so it is reset when this activity is
		// destroyed.
		SslotpState.getInstance().setNtuhType(StarterHolder.NtuhType.Null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so the category is Hospital again when the user comes back from
		// another screen.
		SslotpState.getInstance().setInfoCategory(StarterHolder.InfoCategory.Hospital);
	}

	@Override
	public void onClass(Class clazz) {
		if (AppConfig.getShowHeader()) {
			final Intent intent = new Intent(this, clazz);
			// Any type other than Hospital, Null included, gets the second back label.
			intent.putExtra(CertificateInfo.TRIGGER_BY_2048, true);
			intent.putExtra(
					"upgrade2048_back",
					(HospitalList.currentHospitalType == ServiceType.Hospital) ? "醫療服務"
							: "產壽險服務");

			// Only M001, M003, M004 and M007 start the activity; for any other transaction type
			// the intent is built and then dropped.
			switch (SessionInfo.getInstance().getTransactionType()) {
			case M001:
				startActivity(intent);
				break;
			case M003:
				startActivity(intent);
				break;
			case M004:
				startActivity(intent);
				break;
			case M007:
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
}
