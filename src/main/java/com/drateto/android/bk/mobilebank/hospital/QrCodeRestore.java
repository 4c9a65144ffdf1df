/*
 * List of stored service codes. initViews reads every row of the QrCodeStore table into the
 * inherited items list, and createItemView shows each entry's date and amount. Tapping an entry
 * opens QrCodeRestoreDetails with that entry's treatment date as the key. onPreInit registers
 * QrRestoreListener as the data source, and loadItems returns null here.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.drateto.android.bk.certificate.QrCodeDatabase;
import com.drateto.android.bk.mobilebank.base.BaseListActivity;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;

/**
 * 服務條碼儲存區列表
 * 
 * @see QrCodeRestoreDetails
 */
public class QrCodeRestore extends BaseListActivity {
	// Static/Constant =========================================================
	private DatabaseTask.OperationCallback listener = new QrRestoreListener(this);

	// methods =================================================================
	// routines: 載入資料庫資料
	final void initViews() {
		// A new database helper is opened for each load and closed at the end.
		QrCodeDatabase qrCodeDatabase = new QrCodeDatabase(this);
		Cursor cursor = qrCodeDatabase.queryTable("QrCodeStore");
		int count = cursor.getCount();
		// An empty table adds nothing, but the cursor and database are still closed below.
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				QrCodeDatabase.TreatmentDetail detail = new QrCodeDatabase.TreatmentDetail();
				cursor.moveToPosition(i);
				// Column 0 of qrColumns becomes the treatment date and column 2 the amount, and
				// the other columns are not read for the list.
				detail.treatmentDate = cursor.getString(cursor.getColumnIndex(QrCodeDatabase.qrColumns[0]));
				detail.treatmentAmount = cursor.getString(cursor.getColumnIndex(QrCodeDatabase.qrColumns[2]));
				items.add(detail);
			}
		}
		cursor.close();
		qrCodeDatabase.close();
	}

	// overrides BaseListActivity ==============================================
	// event: 設定每一個項目
	@Override
	protected View createItemView(Context context, View convertView,
			Object item, int index) {
		QrCodeDatabase.TreatmentDetail detail = (QrCodeDatabase.TreatmentDetail) item;
		// A new row view is inflated on every call, so convertView is not reused.
		View view = getLayoutInflater().inflate(R.layout.qr_code_list_inner, null);
		TextView treatmentDateTextView = ((TextView) view.findViewById(R.id.trans_date));
		TextView treatAmountTextView = ((TextView) view.findViewById(R.id.trans_amount));
        
		// 印出日期、金額
        treatmentDateTextView.setText(
                DateFormatter.formatDateTime(detail.treatmentDate));
        // The formatted date is read back from the view and normalized, so formatDateTime must
        // return text convertRocYearSlash accepts.
        treatmentDateTextView.setText(
                DateFormatter.
                    convertRocYearSlash(
                            treatmentDateTextView.
                                      getText().
                                      toString().trim()));
        // The stored amount string is shown in yuan form in the amount view.
        AmountFormatter.displayAmountYuan(this, detail.treatmentAmount, treatAmountTextView);
		return view;
	}
	
	// event: 設定每一個項目Click事件
	@Override
	protected void onListItemClick(AdapterView l, View v, int index, long id) {
		// Passes the clicked entry's treatment date as the string extra, which the detail screen
		// uses for its join query and its delete.
		ActivityLauncher.startActivityWithString(
				(Activity) this, QrCodeRestoreDetails.class,
				((QrCodeDatabase.TreatmentDetail) items.get(index)).treatmentDate);
	}
	
	// event: 回調設定
	@Override
	public void onResponse(IData result) {
	
	}
	
	@Override
	protected String getTitleText() {
	    return "服務條碼儲存區";
	}
	
	@Override
	protected String getSubtitle() {
        return "醫療活動";
    }
	
	@Override
	protected ArrayList loadItems() {
		return null;
	}
	
	@Override
	protected Activity getActivity() {
		return this;
	}
	
	@Override
	protected void onPreInit() {
		// The data source must be set in the pre-init step, before the list is initialised.
		setDataSource(listener);
	}
}
