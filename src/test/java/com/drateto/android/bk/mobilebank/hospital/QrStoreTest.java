package com.drateto.android.bk.mobilebank.hospital;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.Cursor;

import com.drateto.android.bk.certificate.QrCodeDatabase;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.parcel.TreatmentToPay;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The NTUH service-barcode store: a paid receipt is saved once per payment time (saved again, it is
 * updated, each treatment in its own row), with its treatments, and deleted with them. Values go
 * in as SQL parameters, so a quote in them is stored as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class QrStoreTest {

	/**
	 * Returns the row count and closes the cursor, so every query is released as it is counted.
	 */
	private static int count(Cursor cursor) {
		int n = cursor.getCount();
		cursor.close();
		return n;
	}

	@Test
	public void receiptIsSavedOnceWithItsTreatmentsAndDeleted() throws Exception {
		Method save = Class.forName("com.drateto.android.bk.mobilebank.hospital.PaymentHelper")
				.getMethod("saveReceiptRecord", Activity.class, FH000106.class, ArrayList.class);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FH000106 receipt = new FH000106();
		// The quote in the time shows values are bound as parameters; spliced into SQL it would
		// break the statement.
		receipt.trnsDttm = "20261214'101010";
		receipt.isMySelfPayment = "0";
		receipt.totalAmount = "1270";
		receipt.specialInfo = "NTUH|H0000000002|1270";
		receipt.trnsNo = "H0000000002";
		receipt.stan = "000002";
		ArrayList<TreatmentToPay> paid = new ArrayList<TreatmentToPay>();
		for (String[] t : new String[][] { { "20261201", "850" }, { "20261205", "420" } }) {
			TreatmentToPay item = new TreatmentToPay();
			item.clinicDate = t[0];
			item.patientOwnAmount = t[1];
			paid.add(item);
		}
		// The same receipt is saved twice, and the second save must update the row with this
		// trnsDttm, not add one.
		save.invoke(null, activity, receipt, paid);
		save.invoke(null, activity, receipt, paid);

		QrCodeDatabase db = new QrCodeDatabase(activity);
		assertEquals(1, count(db.queryTable("QrCodeStore")));
		assertEquals(2, count(db.queryTreatmentJoin(receipt.trnsDttm)));
		// saved again, each treatment keeps its own date and amount
		Cursor rows = db.queryTable("treatmentTable");
		// The TreeSet sorts the pairs, so the check holds whatever order the rows come back in.
		java.util.Set<String> kept = new java.util.TreeSet<String>();
		while (rows.moveToNext()) {
			// Columns 1 and 2 are the date and the amount; column 0 is not compared.
			kept.add(rows.getString(1) + " " + rows.getString(2));
		}
		rows.close();
		assertEquals("[20261201 850, 20261205 420]", kept.toString());
		// Deleting by payment time also removes the receipt's treatments.
		db.deleteByDate(receipt.trnsDttm);
		assertEquals(0, count(db.queryTable("QrCodeStore")));
		assertEquals(0, count(db.queryTreatmentJoin(receipt.trnsDttm)));
		db.close();
	}
}
