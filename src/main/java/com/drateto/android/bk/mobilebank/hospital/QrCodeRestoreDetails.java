/*
 * Detail screen for one stored service code, keyed by the date string received through
 * ActivityLauncher. onPushInStart sets up the layout, navigation and widgets, creates the empty
 * records and pays lists, and then starts a STORE_DATA task with QrRestoreDetailsListener.
 * loadRecords fills records from a join query on that key. showRecords renders the first record's
 * time, payer, amount, serial number and QR code, plus one reminder row per record. confirmDelete,
 * deleteRecord and hasNoRecords support removing the entry.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.database.Cursor;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drateto.android.bk.certificate.QrCodeDatabase;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.mobilebank.base.ViewClickListener;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.tcb.NavBarHelper;
import com.drateto.android.bk.tcb.R;
import com.drateto.android.bk.tcb.TcbIntents;
import com.drateto.android.bk.tcb.ui.AmountFormatter;
import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.tcb.ui.DateFormatter;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.util.ArrayList;

/**
 * 服務條碼明細
 * 
 * @see QrCodeRestore
 */
public class QrCodeRestoreDetails extends LoadingActivity {
	// members =================================================================
	// 由Activity之間傳遞的資料
	private String accountNo;
	/**
	 * records holds TreatmentRecord rows from the join, and pays holds the TreatmentToPay lines
	 * built from them for the reminder rows.
	 */
	private ArrayList records, pays;
	// Widgets
	private TextView timeView, payerView, amountView, serialView;
	private LinearLayout container;
	private WebView qrView;
	private Button deleteButton;

	// callback methods handler
	DatabaseTask.OperationCallback listener = new QrRestoreDetailsListener(this);

	// listeners
    // 刪除按鈕監聽事件
    public ViewClickListener clickListener = new DetailsClickListener(this, this);

    // methods =================================================================
    // routines: 設定導航版顯示內容
    private void setupTitle() {
        getIntent().putExtra(TcbIntents.NavBarKeys.CENTER_TEXT, "服務條碼");
        getIntent().putExtra(TcbIntents.NavBarKeys.LEFT_BUTTON, "服務條碼儲存區");
        NavBarHelper.setupNavBar(this);
    }

	// routines: 設定Android Widget Button再設定
	private void bindViews() {
		timeView = (TextView) findViewById(R.id.trans_time);
		payerView = (TextView) findViewById(R.id.trans_out_person);
		amountView = (TextView) findViewById(R.id.trans_amount);
		serialView = (TextView) findViewById(R.id.trans_serial_number);
		container = (LinearLayout) findViewById(R.id.payment_result_container);
		qrView = (WebView) findViewById(R.id.qr_code);
		// Turns off the WebView's form password saving for the QR page.
		qrView.getSettings().setSavePassword(false);
		qrView.setWebChromeClient(new DetailsWebChromeClient(this));
		deleteButton = (Button) findViewById(R.id.delete_qr_code_button);
		deleteButton.setOnClickListener(clickListener);
	}

	// routines: 從DB中取出資料
	final void loadRecords() {
		QrCodeDatabase database = new QrCodeDatabase(this);
		// accountNo holds the treatment date passed from the list, and it selects the joined rows
		// for that entry.
		Cursor cursor = database.queryTreatmentJoin(accountNo);
		int count = cursor.getCount();
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				QrCodeDatabase.TreatmentRecord record = new QrCodeDatabase.TreatmentRecord();
				cursor.moveToPosition(i);
				// qrColumns 0 to 5 fill the payment fields (date, payer, amount, QR code,
				// transaction number, stan) in that order.
				record.transDate = cursor.getString(
				        cursor.getColumnIndex(QrCodeDatabase.qrColumns[0])); 
				record.transPerson = cursor.getString(
				        cursor.getColumnIndex(QrCodeDatabase.qrColumns[1]));
				record.transAmount = cursor.getString(
				        cursor.getColumnIndex(QrCodeDatabase.qrColumns[2]));
				record.qrCode = cursor.getString(
                        cursor.getColumnIndex(QrCodeDatabase.qrColumns[3]));
				record.trnsNo = cursor.getString(
                        cursor.getColumnIndex(QrCodeDatabase.qrColumns[4]));
				record.stan = cursor.getString(
				        cursor.getColumnIndex(QrCodeDatabase.qrColumns[5]));
				// Treatment date and amount come from treatmentColumns 1 and 2 of the joined
				// table.
				record.treatmentDate = cursor.getString(
				        cursor.getColumnIndex(QrCodeDatabase.treatmentColumns[1]));
                record.treatmentAmount = cursor.getString(
                        cursor.getColumnIndex(QrCodeDatabase.treatmentColumns[2]));
				records.add(record);
			}
		}
		cursor.close();
		database.close();
	}

	// routines: 在螢幕上顯示資料
	final void showRecords() {
		// With no records nothing is shown, and the widgets keep their layout defaults.
		if (records.size() > 0) {
			// Same two-step date display as the list: format the raw date, then convert the
			// trimmed text.
			timeView.setText(DateFormatter.formatDateTime(
			        ((QrCodeDatabase.TreatmentRecord)records.get(0)).transDate));
			timeView.setText(DateFormatter.
			                     convertRocYearSlash(
			                     timeView.
                                     getText().
                                     toString().trim()));
			// The header fields use only the first record, because the joined rows share the same
			// payment.
			payerView.setText(
			        PaymentHelper.normalizeRelation(
			                ((QrCodeDatabase.TreatmentRecord)records.get(0)).transPerson));
            // The formatted amount gets the yuan suffix 元 appended.
            amountView.setText(AmountFormatter.formatIntegerAmount(
                    ((QrCodeDatabase.TreatmentRecord) records.get(0)).transAmount)
                    + "元");
			serialView.setText(
			        ((QrCodeDatabase.TreatmentRecord) records.get(0)).stan);
			// Every record, including the first, adds one TreatmentToPay line with its own clinic
			// date and amount.
			for (int i = 0; i < records.size(); i++) {
				TreatmentToPay pay = new TreatmentToPay();
				pay.clinicDate = (
				        (QrCodeDatabase.TreatmentRecord) records.get(i)).treatmentDate;
                pay.patientOwnAmount = (
                        (QrCodeDatabase.TreatmentRecord) records.get(i)).treatmentAmount;
				pays.add(pay);
			}
			// The QR code string of the first record is drawn into the WebView.
			UiHelper.setupQrWebView(
			        qrView, ((QrCodeDatabase.TreatmentRecord) records.get(0)).qrCode, "6");
			// One reminder row per collected pay line is added to the result container.
			TreatmentListBuilder.addPaymentReminderRows(this, container, pays);
		}
	}

	// event: 執行資料被儲存
	private void requestStoredData() {
		// Runs the STORE_DATA operation through PaymentHelper, and the outcome is reported to
		// listener.
		PaymentHelper.executeTask(
				this, listener, DatabaseTask.DataOperation.STORE_DATA);
	}

	// routines: 判斷是否有主動儲存的資料
	final boolean hasNoRecords() {
		QrCodeDatabase qrCodeDatabase = new QrCodeDatabase(this);
		Cursor cursor = qrCodeDatabase.queryTable("QrCodeStore");
		// Counts the whole QrCodeStore table, not just this entry's rows, so it is true only when
		// no stored codes remain.
		boolean isZero = (cursor.getCount() <= 0);
		cursor.close();
		qrCodeDatabase.close();
		return isZero;
	}

	// routines: 刪除資料
	final void deleteRecord() {
		QrCodeDatabase database = new QrCodeDatabase(this);
		// Deletes by the same date key used to load this screen.
		database.deleteByDate(accountNo);
		database.close();
	}

	// routines: 顯示刪除提示
	final void confirmDelete() {
		// Asks for confirmation before deleting, with the choice handled by DeleteCallback.
		UiHelper.showConfirmDialog(this, "訊息通知", 
		    "你是否要刪除資料", "取消", "刪除", new DeleteCallback(this));
	}
	
    // implements callback for ResponseListener ================================
	@Override
	public void onResponse(IData result) {}

    // overrides LoadingActivity ===============================================
    // event: 預設布局
	@Override
	public void onPushInStart() {
		super.onPushInStart();
		setContentView(R.layout.qr_code_restore_detail);
		// routines: 設定導航版顯示內容
		setupTitle();
        // routines: 設定Android Widget Button再設定
		bindViews();
		// Reads the string the list screen passed, which is the treatment date of the tapped
		// entry.
		accountNo = ActivityLauncher.getString(this);
		// Both lists must exist before the task starts, because loadRecords and showRecords add to
		// them.
		records = new ArrayList();
		pays = new ArrayList();
		requestStoredData();
	}
}
