/*
 * Static helpers for the hospital fee flow, which share state through static fields. A search
 * response arrives as a Message whose obj is an FH000103. handleResult, dispatchSearchMessage and
 * dispatchSlotSearchMessage first let the host screen check that response; populateAndOpen then
 * sorts its rows into payable and reminder lists. It either hands the result back through
 * pendingData and closes the screen, or opens TreatmentList. saveReceiptRecord and
 * saveTreatmentData write a payment and its treatment rows into QrCodeDatabase, inserting or
 * updating by transaction time. buildDetailXml leaves its output in xmlDetails rather than
 * returning it.
 */
package com.drateto.android.bk.mobilebank.hospital;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Environment;
import android.os.Message;
import android.os.StatFs;

import com.drateto.android.bk.certificate.QrCodeDatabase;
import com.drateto.android.bk.certificate.QrCodeDatabase.TreatmentDetail;
import com.drateto.android.bk.mobilebank.base.LoadingActivity;
import com.drateto.android.bk.object.FH000103;
import com.drateto.android.bk.object.FH000106;
import com.drateto.android.bk.parcel.NTUHData;
import com.drateto.android.bk.parcel.TreatmentSearchData;
import com.drateto.android.bk.parcel.TreatmentToPay;
import com.drateto.android.bk.parcel.TreatmentToRemind;
import com.drateto.android.bk.tcb.TCB;
import com.drateto.android.bk.tcb.sslotp.screen.common.WaitingScreen;
import com.drateto.android.bk.tcb.ui.DatabaseTask;
import com.drateto.android.bk.navigation.ActivityLauncher;

import java.io.File;
import java.util.ArrayList;

public class PaymentHelper {
    /**
     * Holds the output of buildDetailXml; it is reset to empty at the start of each run.
     */
    public static String xmlDetails = "";
    /**
     * Search result handed back in QR-payment mode. populateAndOpen sets it; a failed search,
     * ConfirmCallback and each populateAndOpen call clear it first.
     */
    public static NTUHData pendingData;
    public static boolean busy = false;

    /**
     * Maps the relation value to its text form. "本人" or "0" gives "本人", "非本人" or "1" gives "非本人",
     * and any other value is returned unchanged. A null argument throws NullPointerException.
     */
    public static String normalizeRelation(String relationStr) {
        if (relationStr.equals("本人") || relationStr.equals("0")) {
            return "本人";
        }
        return (relationStr.equals("非本人") || relationStr.equals("1")) ? "非本人" : relationStr;
    }

    /**
     * Counterpart of normalizeRelation, returning codes instead of text. "非本人" gives "1", "本人"
     * gives "0", and "2" comes back as it is.
     */
    public static String normalizeRelationCode(String relationStr) {
        if (relationStr.equals("本人") || relationStr.equals("0")) {
            return "0";
        }
        return (relationStr.equals("非本人") || relationStr.equals("1")) ? "1" : relationStr;
    }

    /**
     * Both lists start empty, so populateAndOpen can add rows without null checks.
     */
    private static NTUHData createEmptyData() {
        NTUHData data = new NTUHData();
        data.needToPay = new ArrayList<>();
        data.remind = new ArrayList<>();
        return data;
    }

    /**
     * Copies the header fields of msg.obj into data, sorts its rows, hides loading and routes the
     * result. msg.obj must be an FH000103, and context must be a WaitingScreen or a
     * LoadingActivity, or a ClassCastException follows.
     */
    private static void populateAndOpen(Activity context, Message msg, NTUHData data, boolean isQrPayment) {
        int idx;
        FH000103 msgData = (FH000103) msg.obj;
        data.custId = msgData.custId;
        data.queryTimeFlag = msgData.queryTimeFlag;
        data.trnsAcctNo = msgData.trnsAcctNo;
        data.businessType = msgData.businessType;
        data.trnsToken = msgData.trnsToken;
        data.isMySelfPayment = msgData.isMySelfPayment;
        // Row idx is read from the parallel arrays isPayable, accountId, clinicDate and
        // patientOwnAmount. A flag of "0" makes a payable row, any other non-null flag makes a
        // reminder, and a null flag drops the row. With flags "0", "1" and null, needToPay and
        // remind each get one row.
        if (msgData.arraySize > 0) {
            for (idx = 0; idx < msgData.arraySize; idx++) {
                if (msgData.isPayable[idx] != null) {
                    if (msgData.isPayable[idx].equals("0")) {
                        TreatmentToPay payable = new TreatmentToPay();
                        payable.accountId = msgData.accountId[idx];
                        payable.clinicDate = msgData.clinicDate[idx];
                        payable.patientOwnAmount = msgData.patientOwnAmount[idx];
                        data.needToPay.add(payable);
                    } else {
                        TreatmentToRemind reminder = new TreatmentToRemind();
                        reminder.accountId = msgData.accountId[idx];
                        reminder.clinicDate = msgData.clinicDate[idx];
                        reminder.patientOwnAmount = msgData.patientOwnAmount[idx];
                        data.remind.add(reminder);
                    }
                }
            }
        }
        if (context instanceof WaitingScreen) {
            ((WaitingScreen) context).hideLoading();
        } else {
            ((LoadingActivity) context).hideLoading();
        }
        pendingData = null;
        // In QR-payment mode the result goes back through pendingData and this screen closes;
        // otherwise TreatmentList opens with data as its parcelable.
        if (isQrPayment) {
            pendingData = data;
            context.finish();
        } else {
            ActivityLauncher.startActivityWithParcelable(context, TreatmentList.class, data);
        }
    }

    /**
     * Builds one TreatmentDetail per payment row, then stores the payment keyed by trnsDttm. The
     * create statements run before the lookup so that the tables exist on first use. Any joined
     * row for that time means an update; none means an insert.
     */
    public static void saveReceiptRecord(Activity context, FH000106 msgData, ArrayList<TreatmentToPay> paymentList) {
        int existing;
        ArrayList<TreatmentDetail> tDetails = new ArrayList<>();
        for (int idx = 0; idx < paymentList.size(); idx++) {
            TreatmentDetail tDetail = new TreatmentDetail();
            tDetail.treatmentDate = paymentList.get(idx).clinicDate;
            tDetail.treatmentAmount = paymentList.get(idx).patientOwnAmount;
            tDetails.add(tDetail);
        }
        ContentValues values = new ContentValues();
        values.put(QrCodeDatabase.qrColumns[0], msgData.trnsDttm);
        values.put(QrCodeDatabase.qrColumns[1], msgData.isMySelfPayment);
        values.put(QrCodeDatabase.qrColumns[2], msgData.totalAmount);
        values.put(QrCodeDatabase.qrColumns[3], msgData.specialInfo);
        values.put(QrCodeDatabase.qrColumns[4], msgData.trnsNo);
        values.put(QrCodeDatabase.qrColumns[5], msgData.stan);
        QrCodeDatabase qrCodeDatabase = new QrCodeDatabase(context);
        qrCodeDatabase.getWritableDatabase().execSQL(QrCodeDatabase.createQrTableSql);
        qrCodeDatabase.getWritableDatabase().execSQL(QrCodeDatabase.createTreatmentTableSql);
        Cursor cur = qrCodeDatabase.queryTreatmentJoin(msgData.trnsDttm);
        existing = cur.getCount();
        cur.close();
        if (existing <= 0) {
            qrCodeDatabase.insertQrRecord(values, msgData.trnsDttm, tDetails);
        } else {
            qrCodeDatabase.updateRecord(values, msgData.trnsDttm, tDetails);
        }
        qrCodeDatabase.close();
    }

    /**
     * Does the same write as saveReceiptRecord, but takes the fields from data and the detail rows
     * from data.wantToPay, whose items must be TreatmentToPay.
     */
    public static void saveTreatmentData(Activity context, NTUHData data) {
        int existing;
        ArrayList<TreatmentDetail> tDetails = new ArrayList<>();
        for (int idx = 0; idx < data.wantToPay.size(); idx++) {
            TreatmentDetail tDetail = new TreatmentDetail();
            tDetail.treatmentDate = ((TreatmentToPay) data.wantToPay.get(idx)).clinicDate;
            tDetail.treatmentAmount = ((TreatmentToPay) data.wantToPay.get(idx)).patientOwnAmount;
            tDetails.add(tDetail);
        }
        ContentValues values = new ContentValues();
        values.put(QrCodeDatabase.qrColumns[0], data.trnsDttm);
        values.put(QrCodeDatabase.qrColumns[1], data.isMySelfPayment);
        values.put(QrCodeDatabase.qrColumns[2], data.totalAmount);
        values.put(QrCodeDatabase.qrColumns[3], data.specialInfo);
        values.put(QrCodeDatabase.qrColumns[4], data.trnsNo);
        values.put(QrCodeDatabase.qrColumns[5], data.stan);
        QrCodeDatabase qrCodeDatabase = new QrCodeDatabase(context);
        qrCodeDatabase.getWritableDatabase().execSQL(QrCodeDatabase.createQrTableSql);
        qrCodeDatabase.getWritableDatabase().execSQL(QrCodeDatabase.createTreatmentTableSql);
        Cursor cur = qrCodeDatabase.queryTreatmentJoin(data.trnsDttm);
        existing = cur.getCount();
        cur.close();
        if (existing <= 0) {
            qrCodeDatabase.insertQrRecord(values, data.trnsDttm, tDetails);
        } else {
            qrCodeDatabase.updateRecord(values, data.trnsDttm, tDetails);
        }
        qrCodeDatabase.close();
    }

    /**
     * Only a false result from the host's handleResult opens the list, and never in QR-payment
     * mode. A true result does nothing further and leaves pendingData as it was.
     */
    public static void handleResult(LoadingActivity context, Message msg) {
        NTUHData data;
        if (!context.handleResult(msg.obj)) {
            data = createEmptyData();
            dispatchMessage(context, msg, data);
        }
    }

    private static void dispatchMessage(LoadingActivity context, Message msg, NTUHData data) {
        populateAndOpen(context, msg, data, false);
    }

    /**
     * A true result from the host ends the search and clears pendingData, so a QR caller finds no
     * result. Otherwise a fresh NTUHData carries searchData on to populateAndOpen.
     */
    public static void dispatchSearchMessage(LoadingActivity context, Message msg, TreatmentSearchData searchData, boolean isQrPayment) {
        if (context.handleResult(msg.obj)) {
            pendingData = null;
            return;
        }
        NTUHData data = createEmptyData();
        data.searchData = searchData;
        populateAndOpen(context, msg, data, isQrPayment);
    }

    /**
     * Each call creates and starts a new DatabaseTask for the given operation, reporting to
     * listener.
     */
    public static void executeTask(LoadingActivity context, DatabaseTask.OperationCallback listener, DatabaseTask.DataOperation operation) {
        DatabaseTask task = new DatabaseTask(context, listener, operation);
        task.execute();
    }

    /**
     * The same as dispatchSearchMessage for hosts that check with showErrorIfFailed.
     */
    public static void dispatchSlotSearchMessage(WaitingScreen context, Message msg, TreatmentSearchData searchData, boolean isQrPayment) {
        if (context.showErrorIfFailed(msg.obj)) {
            pendingData = null;
            return;
        }
        NTUHData data = createEmptyData();
        data.searchData = searchData;
        populateAndOpen(context, msg, data, isQrPayment);
    }

    /**
     * Writes one detail element per item, in list order, with accountId, clinicDate and
     * patientOwnAmount children. For example, accountId A1 gives
     * "<detail><accountId>A1</accountId>…</detail>". An empty list leaves xmlDetails empty.
     */
    public static void buildDetailXml(ArrayList<TreatmentToPay> items) {
        xmlDetails = "";
        StringBuffer xmlData = new StringBuffer();
        for (TreatmentToPay item : items) {
            xmlData.append("<detail>");
            xmlData.append("<accountId>").append(item.accountId).append("</accountId>");
            xmlData.append("<clinicDate>").append(item.clinicDate).append("</clinicDate>");
            xmlData.append("<patientOwnAmount>").append(item.patientOwnAmount).append("</patientOwnAmount>");
            xmlData.append("</detail>");
        }
        xmlDetails = xmlData.toString();
    }

    /**
     * Free space is block size times available blocks on the data partition; the database file is
     * looked up under the package's databases directory. A missing file has length 0 and so passes
     * the size check.
     */
    public static boolean hasEnoughStorage() {
        String dbPath = "/data/data/" + TCB.class.getPackage().getName() + "/databases/dratetoQrCodeStore";
        File dbFile = new File(dbPath);
        File dataDir = Environment.getDataDirectory();
        StatFs stat = new StatFs(dataDir.getPath());
        long available = Math.abs((long) stat.getBlockSize() * stat.getAvailableBlocks());
        // Needs free space above 1.5 times 27648 bytes and a database file below 3 MB
        return available > 27648L * 1.5 && dbFile.length() < 3145728L;
    }
}
