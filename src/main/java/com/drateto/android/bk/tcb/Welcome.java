/*
 * Runs the splash screen that prepares the app and then hands off to the main screen. onCreate
 * exits at once when the task is only being brought to the front. Otherwise it calls
 * connectAndLoad, which turns away unsupported devices, migrates certificate tables in local
 * SQLite, initialises the SessionInfo singleton and sends the first server query. Replies come
 * back through onResponse to a handler, which leads to checkNews, then showVersionRemind, then
 * onDataReceived. onDataReceived copies server values into SessionInfo and the "TcbTelData"
 * preferences, starts TCBInsurance or TCBNew, and finishes this activity.
 */
package com.drateto.android.bk.tcb;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.certificate.CertificateUpdateDbHelper;
import com.drateto.android.bk.conn.ResponseListener;
import com.drateto.android.bk.conn.SessionInfo;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.object.F1000103;
import com.drateto.android.bk.object.FB000601;
import com.drateto.android.bk.object.IData;
import com.drateto.android.bk.tcb.dialog.DialogHelper;
import com.drateto.android.bk.tcb.ui.UiHelper;
import com.drateto.android.phone.app.childactivity.ChildActivity;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class Welcome extends ChildActivity implements ResponseListener {

    /*
     * Whether show TCBNew link or TCBInsurance: show TCBInsurance if AppConfig.getShowMenu() == true
     */
    
    private static int sdkVersion = Build.VERSION.SDK_INT;
    
    /**
     * With the two fields below, this holds the Honeycomb API levels 11, 12 and 13 that
     * connectAndLoad refuses to run on; it compares each one against sdkVersion.
     */
    private static int honeycombVersion = Build.VERSION_CODES.HONEYCOMB;

    private static int honeycombMr1Version = Build.VERSION_CODES.HONEYCOMB_MR1;
    
    private static int honeycombMr2Version = Build.VERSION_CODES.HONEYCOMB_MR2;
    
    /**
     * A public static switch for the first query: true sends FB000601, false skips it and sends
     * F1000103 straight away.
     */
    public static boolean fb000601Enabled = true;
    /**
     * When false, onDataReceived ignores the launch extras and always opens the plain main screen.
     */
    public static boolean autoLaunchMain = true;

    /**
     * The dialog shared by showUpdatingDialog and dismissUpdatingDialog. It stays null until the
     * first certificate sync.
     */
    private ProgressDialog progressDialog;

    /**
     * checkNews reads this. If it is null, or its newsNo is null or empty, no news dialog is shown
     * and the flow goes straight to showVersionRemind.
     */
    FB000601 newsInfo;
    /**
     * showVersionRemind dereferences this with no null check, so it must be set before that method
     * runs.
     */
    F1000103 versionInfo;

    /**
     * Delegates to Starter. connectAndLoad treats a null or empty result as an unsupported device.
     */
    public static String getDeviceId(Context context) {

        return Starter.getDeviceIdentifier(context);
    }


    /**
     * Responses arrive through onResponse and are handled by WelcomeHandler on the main thread. The
     * order is FB000601, then F1000103 is queried, then checkNews runs; an error reply offers a
     * retry.
     */
    private Handler handler = new WelcomeHandler(this);

    /**
     * Returns true and shows a "no data" alert only when res is null; otherwise it returns false
     * and shows nothing. The close button and cancelling the alert both finish this activity, so a
     * caller that gets true should stop processing that response.
     */
    boolean showNoDataAlertIfNull(Object res) {
        boolean noData = false;

        if (res == null) {
            noData = true;
            new AlertDialog.Builder(Welcome.this)
                    .setTitle("訊息通知").setMessage("無資料")
                    .setPositiveButton("關閉", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Welcome.this.finish();
                        }
                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Welcome.this.finish();
                        }
                    }).show();
        }

        return noData;
    }

    /**
     * Stores the server values first so the next screen finds them in SessionInfo. Then it picks
     * the target screen. For example, with autoLaunchMain true and the extra iTCBLaunchFromAPP set
     * to true, it opens TCBInsurance or TCBNew and forwards that flag and mCGMH_LaunchApp. Every
     * other case goes through openMainActivity.
     */
    private void onDataReceived(IData data) {
        saveServerUrls(data);

        //直接開啟
        if (autoLaunchMain) {
            // Without this null check, starting with no extras would throw on getBoolean. A
            // missing bundle is treated like a normal launch.
            if (getIntent().getExtras() != null) {
                boolean bAPPLaunch = getIntent().getExtras().getBoolean("iTCBLaunchFromAPP", false);

                if (bAPPLaunch) {
                    Intent intent = new Intent();

                    if (AppConfig.getShowMenu()) {
                        intent.setClass(Welcome.this, TCBInsurance.class);
                    } else {
                        intent.setClass(Welcome.this, TCBNew.class);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putBoolean("iTCBLaunchFromAPP", bAPPLaunch);
                    // The mCGMH_LaunchApp extra is passed on as it is. It is null when the caller
                    // did not supply it.
                    bundle.putSerializable("mCGMH_LaunchApp", getIntent().getExtras().getSerializable("mCGMH_LaunchApp"));
                    intent.putExtras(bundle);
                    startActivity(new Intent(intent));
                } else {
                    openMainActivity();
                }

            } else {
                openMainActivity();
            }
        } else {
            openMainActivity();
        }

        // Reached on every path, so the splash screen is removed once the next screen has been
        // started.
        Welcome.this.finish();
    }

    /**
     * Decides by opening the file read-only at /data/data/<package>/databases/<name>. A
     * SQLiteException means the file could not be opened and gives false. A successful open is
     * closed at once and gives true. syncCertificateTables calls this before any helper call
     * because SQLiteOpenHelper.getReadableDatabase creates a missing database file.
     */
    private boolean databaseExists(String databasePath) {
        SQLiteDatabase checkDB = null;

        try {
            checkDB = SQLiteDatabase.openDatabase("/data/data/" + this.getPackageName() + "/databases/" + databasePath,
                    null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException e) {
            // database does't exist yet.
        }

        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Writes each reply value into two stores: fields of the in-memory SessionInfo singleton, and
     * the "TcbTelData" SharedPreferences file, which checkNews also reads. Each value is read with
     * data.get(key) and copied as is, including nulls. Some values, such as JB_CHECK_FLAG,
     * EBILL_URL and maxPayDate, go only to SessionInfo and are not written to preferences.
     */
    private void saveServerUrls(IData data) {
        SessionInfo.getInstance().setTransactionDate(data.get("custServiceTel"));

        SessionInfo.getInstance().userId = data.get("MSG_F5000103_1_URL");

        SessionInfo.getInstance().deviceId = data.get("MSG_F5000103_2_URL");

        SessionInfo.getInstance().defaultRemindUrl = data.get("MSG_F5000104_1_URL");

        SessionInfo.getInstance().telUrl1 = data.get("MSG_F6000301_1_URL");

        SessionInfo.getInstance().telUrl2 = data.get("MSG_F6000301_2_URL");

        SessionInfo.getInstance().tradeCode = data.get("MSG_F6000403_1_URL");
        SessionInfo.getInstance().transferAmount = data.get("EXMP_F7000201_URL");
        SessionInfo.getInstance().payeeName = data.get("EXMP_F7000301_URL");
        SessionInfo.getInstance().payeeAccount = data.get("EXMP_F7000701_URL");
        SessionInfo.getInstance().payerAccount = data.get("EXMP_F7000501_URL");
        SessionInfo.getInstance().bankName = data.get("EXMP_F7000601_URL");
        SessionInfo.getInstance().branchCode = data.get("EXMP_F7001001_URL");

        SessionInfo.getInstance().txnDate = data.get("NTD_CD_FLAG");
        SessionInfo.getInstance().txnTime = data.get("FRGNEX_TRNS_FLAG");
        SessionInfo.getInstance().certSerial = data.get("FRGNEX_CD_FLAG");

        SessionInfo.getInstance().cardType = data.get("MSG_F5000103_3_URL");
        SessionInfo.getInstance().cardNumber = data.get("MSG_F5000103_4_URL");

        SessionInfo.getInstance().merchantId = data.get("CLINIC_ONLINE_URL");
        SessionInfo.getInstance().merchantName = data.get("REG_QUERY_URL");
        SessionInfo.getInstance().expireDate = data.get("MSG_NTUH");
        SessionInfo.getInstance().cvv = data.get("REG_URL");
        SessionInfo.getInstance().ntuhTrnsFlag = data.get("NTUH_TRNS_FLAG");

        SessionInfo.getInstance().fundUrl = data.get("FUND_URL");
        SessionInfo.getInstance().accountNo = data.get("FUND_TRNS_FLAG");
        SessionInfo.getInstance().bankCode = data.get("cPayDay");
        SessionInfo.getInstance().sessionToken = data.get("fPayDay");
        SessionInfo.getInstance().userName = data.get("FUND01_URL");
        SessionInfo.getInstance().phoneNo = data.get("FUND02_URL");
        SessionInfo.getInstance().idNumber = data.get("FUND03_URL");
        SessionInfo.getInstance().cardNo = data.get("FUND04_URL");
        SessionInfo.getInstance().branchName = data.get("FUND05_URL");
        SessionInfo.getInstance().amountText = data.get("FUND06_URL");
        SessionInfo.getInstance().dateText = data.get("FUND07_URL");
        SessionInfo.getInstance().fund08DefaultUrl = data.get("FUND08_URL");
        SessionInfo.getInstance().memo = data.get("FUND09_URL");
        SessionInfo.getInstance().serialNo = data.get("FUND10_URL");
        SessionInfo.getInstance().otpCode = data.get("FUND_MOPS_URL");
        SessionInfo.getInstance().errorCode = data.get("FUND_CHNL_URL");
        SessionInfo.getInstance().errorMessage = data.get("HIGH_YIELD_URL");
        SessionInfo.getInstance().currency = data.get("HIGH_YIELD_URL2");
        SessionInfo.getInstance().maxPayDateCount = data.get("maxPayDate");
        SessionInfo.getInstance().fee = data.get("FUND12_URL");
        SessionInfo.getInstance().total = data.get("EBILL_URL");

        SessionInfo.getInstance().transferFlag = data.get("JB_CHECK_FLAG");
        SessionInfo.getInstance().tcbFlag = data.get("VIRUS_CHECK_FLAG");

        // F1000103 的 Banner 圖資訊
        if (data instanceof F1000103) {
            // Only F1000103 replies carry banners. Item i pairs BANNER_ID[i] with BANNER_URL[i]
            // for i below arraySize. An arraySize of 0 still replaces SessionInfo.treatments with
            // an empty list. For other reply types the existing list is left alone.
            ArrayList<F1000103.BannerInfo> treatments = new ArrayList<F1000103.BannerInfo>();
            F1000103 informacionBanner = (F1000103) data;

            for (int i = 0; i < informacionBanner.arraySize; i++) {
                // BannerInfo is an inner class of F1000103, so each instance needs an enclosing
                // F1000103 object; a new one is built for every item.
                F1000103.BannerInfo bannerInfo = (new F1000103()).new BannerInfo();
                bannerInfo.setBanner_ID(informacionBanner.BANNER_ID[i]);
                bannerInfo.setBanner_URL(informacionBanner.BANNER_URL[i]);
                treatments.add(bannerInfo);
            }

            SessionInfo.getInstance().treatments = treatments;
        }

        // The custServiceTel value is stored under the key "TcbTel". Every other value below is
        // stored under the same key it was read from.
        SharedPreferences preferences = getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("TcbTel", data.get("custServiceTel"));
        editor.putString("notApplyUrl", data.get("notApplyUrl"));

        //是否為首次使用
        editor.putString("firstUse", data.get("firstUse"));

        // Each preference key below repeats its reply key, so a later launch can read the same
        // values back by name.
        editor.putString("MSG_F5000103_1_URL", data.get("MSG_F5000103_1_URL"));
        editor.putString("MSG_F5000103_2_URL", data.get("MSG_F5000103_2_URL"));
        editor.putString("MSG_F5000104_1_URL", data.get("MSG_F5000104_1_URL"));

        editor.putString("MSG_F6000301_1_URL", data.get("MSG_F6000301_1_URL"));
        editor.putString("MSG_F6000301_2_URL", data.get("MSG_F6000301_2_URL"));
        editor.putString("MSG_F6000403_1_URL", data.get("MSG_F6000403_1_URL"));
        editor.putString("EXMP_F7000201_URL", data.get("EXMP_F7000201_URL"));
        editor.putString("EXMP_F7000301_URL", data.get("EXMP_F7000301_URL"));
        editor.putString("EXMP_F7000701_URL", data.get("EXMP_F7000701_URL"));
        editor.putString("EXMP_F7000501_URL", data.get("EXMP_F7000501_URL"));
        editor.putString("EXMP_F7000601_URL", data.get("EXMP_F7000601_URL"));

        editor.putString("NTD_CD_FLAG", data.get("NTD_CD_FLAG"));
        editor.putString("FRGNEX_TRNS_FLAG", data.get("FRGNEX_TRNS_FLAG"));
        editor.putString("FRGNEX_CD_FLAG", data.get("FRGNEX_CD_FLAG"));
        editor.putString("MSG_F5000103_3_URL", data.get("MSG_F5000103_3_URL"));
        editor.putString("MSG_F5000103_4_URL", data.get("MSG_F5000103_4_URL"));

        editor.putString("CLINIC_ONLINE_URL", data.get("CLINIC_ONLINE_URL"));
        editor.putString("REG_QUERY_URL", data.get("REG_QUERY_URL"));
        editor.putString("MSG_NTUH", data.get("MSG_NTUH"));
        editor.putString("REG_URL", data.get("REG_URL"));
        editor.putString("NTUH_TRNS_FLAG", data.get("NTUH_TRNS_FLAG"));

        editor.putString("FUND_URL", data.get("FUND_URL"));
        editor.putString("FUND01_URL", data.get("FUND01_URL"));
        editor.putString("FUND_TRNS_FLAG", data.get("FUND_TRNS_FLAG"));
        editor.putString("cPayDay", data.get("cPayDay"));
        editor.putString("fPayDay", data.get("fPayDay"));
        editor.putString("FUND01_URL", data.get("FUND01_URL"));
        editor.putString("FUND02_URL", data.get("FUND02_URL"));
        editor.putString("FUND03_URL", data.get("FUND03_URL"));
        editor.putString("FUND04_URL", data.get("FUND04_URL"));
        editor.putString("FUND05_URL", data.get("FUND05_URL"));
        editor.putString("FUND06_URL", data.get("FUND06_URL"));
        editor.putString("FUND07_URL", data.get("FUND07_URL"));
        editor.putString("FUND08_URL", data.get("FUND08_URL"));
        editor.putString("FUND09_URL", data.get("FUND09_URL"));
        editor.putString("FUND10_URL", data.get("FUND10_URL"));
        editor.putString("FUND_MOPS_URL", data.get("FUND_MOPS_URL"));
        editor.putString("FUND_CHNL_URL", data.get("FUND_CHNL_URL"));
        editor.putString("HIGH_YIELD_URL", data.get("HIGH_YIELD_URL"));
        editor.putString("HIGH_YIELD_URL2", data.get("HIGH_YIELD_URL2"));

        // commit writes synchronously, so the values are stored before onDataReceived starts the
        // next screen.
        editor.commit();
    }

    /**
     * Copies every row of dratetoCertificate into dratetoEncryptCertificate, drops the old table,
     * then repeats for the Update pair. It runs on the calling UI thread and always returns true.
     */
    private boolean syncCertificateTables() {
        // The progress dialog opened here is dismissed only when the method reaches its final
        // steps. Nothing in between catches exceptions.
        showUpdatingDialog();

        // dratetoCertificate的各個欄位陣列
        ArrayList<String> user_id = new ArrayList<String>();
        // These eight lists run in parallel: index i in each list holds a column of the same
        // source row.
        ArrayList<String> cn = new ArrayList<String>();
        ArrayList<String> rsa_key_sign = new ArrayList<String>();
        ArrayList<String> rsa_key_encrypt = new ArrayList<String>();
        ArrayList<String> csr_key_sign = new ArrayList<String>();
        ArrayList<String> csr_key_encrypt = new ArrayList<String>();
        ArrayList<String> certificate_sign = new ArrayList<String>();
        ArrayList<String> certificate_encrypt = new ArrayList<String>();

        Cursor queryCursor;
        // Stays 0 when the database file or the table is missing, or the table is empty. Then both
        // the row copy and the DROP TABLE below are skipped, and the old table, if any, is kept.
        int totalRow = 0;

        // This helper serves reading the old table, creating the new one and inserting into it,
        // and it is closed before the Update pair is handled.
        CertificateDbHelper certDbHelper = new CertificateDbHelper(Welcome.this);
        // 如果存在相對應的DB檔
        if (databaseExists("dratetoCertificate")) {
            // Checks the file first with databaseExists, then the table via sqlite_master, so
            // neither check creates or queries a database that is not there.
            if (tableExists("dratetoCertificate", certDbHelper)) {
                // 就是查看是否還有沒改版的資料
                queryCursor = certDbHelper.queryCursor("dratetoCertificate", CertificateDbHelper.columnNames,
                        null/* selection */, null/* selectionArgs */, null/* groupBy */, null/* groupByValue */,
                        null/* orderBy */, null/* limit */);

                // Fixes how many entries each list below gets. A count of 3 gives three entries
                // per list and three inserts later.
                totalRow = queryCursor.getCount();

                // 有資料
                if (totalRow > 0) {
                    // 讀mitakeCertificate的欄位給各個陣列
                    for (int i = 0; i < totalRow; i++) {
                        // Rows are read by absolute position, so the loop does not depend on the
                        // cursor's starting position.
                        queryCursor.moveToPosition(i);

                        // Columns are looked up by name, so every name read here must be among
                        // CertificateDbHelper.columnNames, the projection passed to queryCursor.
                        user_id.add(queryCursor.getString(queryCursor.getColumnIndex("user_id")));

                        cn.add(queryCursor.getString(queryCursor.getColumnIndex("cn")));

                        rsa_key_sign.add(queryCursor.getString(queryCursor.getColumnIndex("rsa_key_sign")));

                        rsa_key_encrypt.add(queryCursor.getString(queryCursor.getColumnIndex("rsa_key_encrypt")));

                        csr_key_sign.add(queryCursor.getString(queryCursor.getColumnIndex("csr_key_sign")));

                        csr_key_encrypt.add(queryCursor.getString(queryCursor.getColumnIndex("csr_key_encrypt")));

                        certificate_sign.add(queryCursor.getString(queryCursor.getColumnIndex("certificate_sign")));

                        certificate_encrypt.add(queryCursor.getString(queryCursor.getColumnIndex("certificate_encrypt")));

                    }
                }

                // 寶寶，再會
                queryCursor.close();
            }
        }

        // 要建立的新的mitakeEncryptCertificate的欄位string
        StringBuilder buildColumnTypes = new StringBuilder();

        // 塞各個欄位
        for (int i = 0; i < CertificateDbHelper.columnNames.length; i++) {
            // Joins the names with ", " and leaves no separator after the last one. For example,
            // {"user_id","cn"} becomes "user_id, cn". The columns get no declared types in the
            // CREATE TABLE statement.
            buildColumnTypes.append(CertificateDbHelper.columnNames[i]);
            // 除了最後一個，每個欄位中間都需要一個 ","
            if (i != CertificateDbHelper.columnNames.length - 1) {
                buildColumnTypes.append(", ");
            }
        }

        // 組出要執行的SQL字串
        String createTableSQL = "CREATE TABLE IF NOT EXISTS dratetoEncryptCertificate (_id INTEGER primary key autoincrement, " + buildColumnTypes.toString() + ");";
        // 執行SQL
        certDbHelper.getWritableDatabase().execSQL(createTableSQL);

        // 有值要塞，沒值就寶寶再會
        if (totalRow > 0) {
            // 丟給mitakeEncryptCertificate
            for (int i = 0; i < totalRow; i++) {
                // Each insert takes index i from all eight lists. _id is left out so the new
                // table's autoincrement key assigns it.
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", user_id.get(i));
                contentValues.put("cn", cn.get(i));
                contentValues.put("rsa_key_sign", rsa_key_sign.get(i));
                contentValues.put("rsa_key_encrypt", rsa_key_encrypt.get(i));
                contentValues.put("csr_key_sign", csr_key_sign.get(i));
                contentValues.put("csr_key_encrypt", csr_key_encrypt.get(i));
                contentValues.put("certificate_sign", certificate_sign.get(i));
                contentValues.put("certificate_encrypt", certificate_encrypt.get(i));

                // 塞進mitakeEncryptCertificate
                certDbHelper.insertRow("dratetoEncryptCertificate", contentValues);
            }

            // 刪除舊的TABLE dratetoCertificate
            certDbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS dratetoCertificate;");
        }

        // Closes the first helper before the same steps run again with CertificateUpdateDbHelper.
        certDbHelper.close();

        // dratetoCertificateUpdate的各個欄位陣列
        ArrayList<String> upd_user_id = new ArrayList<String>();
        // Parallel lists for the Update table, indexed by row as in the first pass.
        ArrayList<String> upd_cn = new ArrayList<String>();
        ArrayList<String> upd_rsa_key_sign = new ArrayList<String>();
        ArrayList<String> upd_rsa_key_encrypt = new ArrayList<String>();
        ArrayList<String> upd_csr_key_sign = new ArrayList<String>();
        ArrayList<String> upd_csr_key_encrypt = new ArrayList<String>();
        ArrayList<String> upd_certificate_sign = new ArrayList<String>();
        ArrayList<String> upd_certificate_encrypt = new ArrayList<String>();

        Cursor updQueryCursor;
        // As in the first pass, a value of 0 skips both the copy and the drop for the Update
        // table.
        int updTotalRow = 0;

        // A separate helper for the Update database, used for reading, creating and inserting, and
        // closed just before the dialog is dismissed.
        CertificateUpdateDbHelper certUpdDbHelper = new CertificateUpdateDbHelper(Welcome.this);
        // 如果存在相對應的DB檔
        if (databaseExists("dratetoCertificateUpdate")) {
            // The same file-then-table check as the first pass, run on the Update database.
            if (tableExists("dratetoCertificateUpdate", certUpdDbHelper)) {
                // 就是查看是否還有沒改版的資料
                updQueryCursor = certUpdDbHelper.queryCursor("dratetoCertificateUpdate",
                        CertificateUpdateDbHelper.columnNames, null/* selection */, null/* selectionArgs */,
                        null/* groupBy */, null/* groupByValue */, null/* orderBy */, null/* limit */);

                // Sets the number of Update rows that are copied.
                updTotalRow = updQueryCursor.getCount();

                // 有資料
                if (updTotalRow > 0) {
                    // 讀mitakeCertificateUpdate的欄位給各個陣列
                    for (int i = 0; i < updTotalRow; i++) {
                        // Reads the Update rows by absolute position, as in the first pass.
                        updQueryCursor.moveToPosition(i);

                        // These names must also appear in CertificateUpdateDbHelper.columnNames,
                        // or the lookup fails.
                        upd_user_id.add(updQueryCursor.getString(updQueryCursor.getColumnIndex("user_id")));

                        upd_cn.add(updQueryCursor.getString(updQueryCursor.getColumnIndex("cn")));

                        upd_rsa_key_sign.add(updQueryCursor.getString(updQueryCursor.getColumnIndex("rsa_key_sign")));

                        upd_rsa_key_encrypt.add(updQueryCursor.getString(updQueryCursor
                                .getColumnIndex("rsa_key_encrypt")));

                        upd_csr_key_sign.add(updQueryCursor.getString(updQueryCursor.getColumnIndex("csr_key_sign")));

                        upd_csr_key_encrypt.add(updQueryCursor.getString(updQueryCursor
                                .getColumnIndex("csr_key_encrypt")));

                        upd_certificate_sign.add(updQueryCursor.getString(updQueryCursor
                                .getColumnIndex("certificate_sign")));

                        upd_certificate_encrypt.add(updQueryCursor.getString(updQueryCursor
                                .getColumnIndex("certificate_encrypt")));

                    }
                }

                // 寶寶，再會
                updQueryCursor.close();
            }
        }

        // 要建立的新的mitakeEncryptCertificateUpdate的欄位string
        StringBuilder updBuildColumnTypes = new StringBuilder();

        // 塞各個欄位
        for (int i = 0; i < CertificateUpdateDbHelper.columnNames.length; i++) {
            // Builds the Update table's column list with the same separator rule as the first
            // pass.
            updBuildColumnTypes.append(CertificateUpdateDbHelper.columnNames[i]);
            // 除了最後一個，每個欄位中間都需要一個 ","
            if (i != CertificateUpdateDbHelper.columnNames.length - 1) {
                updBuildColumnTypes.append(", ");
            }
        }

        // 組出要執行的SQL字串
        String updCreateTableSQL = "CREATE TABLE IF NOT EXISTS dratetoEncryptCertificateUpdate (_id INTEGER primary key autoincrement, "
                + updBuildColumnTypes.toString() + ");";
        // 執行SQL
        certUpdDbHelper.getWritableDatabase().execSQL(updCreateTableSQL);

        // 有值要塞，沒值就寶寶再會
        if (updTotalRow > 0) {
            // 丟給mitakeEncryptCertificateUpdate
            for (int i = 0; i < updTotalRow; i++) {
                // One insert per Update row, with _id assigned by autoincrement.
                ContentValues contentValues = new ContentValues();
                contentValues.put("user_id", upd_user_id.get(i));
                contentValues.put("cn", upd_cn.get(i));
                contentValues.put("rsa_key_sign", upd_rsa_key_sign.get(i));
                contentValues.put("rsa_key_encrypt", upd_rsa_key_encrypt.get(i));
                contentValues.put("csr_key_sign", upd_csr_key_sign.get(i));
                contentValues.put("csr_key_encrypt", upd_csr_key_encrypt.get(i));
                contentValues.put("certificate_sign", upd_certificate_sign.get(i));
                contentValues.put("certificate_encrypt", upd_certificate_encrypt.get(i));

                // 塞進mitakeEncryptCertificateUpdate
                certUpdDbHelper.insertRow("dratetoEncryptCertificateUpdate", contentValues);
            }

            // 刪除舊的TABLE dratetoCertificateUpdate
            certUpdDbHelper.getWritableDatabase().execSQL("DROP TABLE IF EXISTS dratetoCertificateUpdate;");
        }

        // The second helper is closed before the dialog goes away, so both helpers are released
        // whether or not any rows were moved.
        certUpdDbHelper.close();

        // Closes the dialog opened at the start of the method.
        dismissUpdatingDialog();

        // The result is fixed, and connectAndLoad ignores it.
        return true;
    }

    /**
     * A new dialog is built only when none exists or the current one is not showing, so calling
     * this twice in a row keeps the same dialog. setCancelable(false) stops the back key from
     * closing it.
     */
    private void showUpdatingDialog() {
        if ((progressDialog == null) || (!progressDialog.isShowing())) {
            progressDialog = DialogHelper.createProgressDialog(this, "資料更新中........", false);

            progressDialog.setCancelable(false);
        }
    }

    /**
     * The null check covers the case where the dialog was never created. The reference is kept
     * after dismissal.
     */
    private void dismissUpdatingDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * Only the verRemind value "1" shows the update notice. Any other value goes straight to
     * onDataReceived. A reply without verRemind would throw here, because equals is called on the
     * value that get returns. With "1", the server values are saved before the dialog so they are
     * in place whichever button is pressed.
     */
    final void showVersionRemind() {
        if (this.versionInfo.get("verRemind").equals("1")) {
            saveServerUrls(this.versionInfo);

            new AlertDialog.Builder(
                    Welcome.this)
                    .setTitle("訊息通知")
                    .setMessage("本行已提供新版手機APP，請直接至APP Store或Play商店更新APP(請勿移除手機裡的舊版APP，若移除APP，須回營業單位重新申請憑證)。")
                    .setCancelable(false)
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        // Returning true for every key consumes all of them, the back key
                        // included. Together with setCancelable(false), the only ways out are the
                        // two buttons.
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            //不允許用按鈕退出程式
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                return true;
                            }
                            //不執行任何動作
                            return true;
                        }

                    })
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        // The "更新" button only finishes this activity. It starts no other screen.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //終止程式
                            finish();
                        }
                    })
                    .setNegativeButton("確定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The "確定" button continues the normal flow. onDataReceived saves the
                            // same values again and opens the main screen.
                            Welcome.this.onDataReceived(Welcome.this.versionInfo);
                        }
                    }).show();

        } else {
            onDataReceived(versionInfo);
        }
    }

    /**
     * Decides whether the news dialog comes before the version check. For example, if newsNo "A12"
     * is stored and the reply also carries "A12", the dialog shows only if isShowAgain is true
     * (the default). A reply carrying "A13" shows the dialog whatever the flag says. If nothing is
     * stored yet, the default string "null" does not match, so the dialog shows.
     */
    final void checkNews() {
        if (newsInfo != null && newsInfo.newsNo != null && !"".equals(newsInfo.newsNo)) {

            //訊息編號與通知關閉(是否不顯示訊息)
            SharedPreferences preferences = getSharedPreferences("TcbTelData", Context.MODE_PRIVATE);

            // If preferences are unavailable, the news is shown rather than skipped.
            if (preferences != null) {
                String id = preferences.getString("newsNo", "null");
                boolean showAgain = preferences.getBoolean("isShowAgain", true);

                if (!id.equals(newsInfo.newsNo)) {
                    showNewsDialog();
                } else {
                    // Reached only when the ids match, so isShowAgain alone decides between the
                    // dialog and the version notice.
                    if ((id.equals(newsInfo.newsNo)) && showAgain) {
                        showNewsDialog();
                    } else {
                        showVersionRemind();
                    }
                }
            } else {
                showNewsDialog();
            }
        } else {
            showVersionRemind();
        }
    }

    /**
     * AppConfig.getShowMenu picks the target: TCBInsurance when true, TCBNew otherwise.
     */
    private void openMainActivity() {
        if (AppConfig.getShowMenu()) {
            startActivity(new Intent(Welcome.this, TCBInsurance.class));
        } else {
            startActivity(new Intent(Welcome.this, TCBNew.class));
        }
    }

    /**
     * Appending "" turns a null subject or body into the text "null" instead of passing null. The
     * two buttons' results go to NewsCallback, built with this activity.
     */
    private void showNewsDialog() {
        UiHelper.showYesNoDialog(this, newsInfo.newsSubject + "", newsInfo.newsBody + "", "關閉", "不要再提醒",
                new NewsCallback(this));
    }

    /**
     * Closes the splash before the process ends (ExitDialogListener2).
     */
    void cleanUpBeforeExit() {
        finish();
    }

    @Override
    public void onResponse(IData res) {
        // Posts the reply as message 0, with the reply as its obj, so WelcomeHandler processes it
        // rather than the thread that delivered it. A null reply is posted unchanged.
        handler.sendMessage(handler.obtainMessage(0, res));
    }

    /**
     * Counts entries of type 'table' named after the trimmed name in sqlite_master. For example,
     * "dratetoCertificate " is checked as "dratetoCertificate". A null name, a count of 0, an
     * empty cursor and any exception all give false.
     */
    public boolean tableExists(String table, SQLiteOpenHelper sqlHelper) {
        if (table == null) {
            return false;
        }

        try {
            SQLiteDatabase db = sqlHelper.getReadableDatabase();
            String sql = "select count(*) as c from Sqlite_master  where type ='table' and name =? ";
            Cursor cursor = db.rawQuery(sql, new String[] { table.trim() });

            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);

                if (count > 0) {
                    return true;
                }

            }

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Sends the FB000601 request through SessionInfo with this activity as listener, so the reply
     * comes back via onResponse. SessionInfo must already be initialised.
     */
    public void queryFb000601() {
        FB000601 request = new FB000601();
        SessionInfo.getInstance().sendTelegram(this, request);
    }

    /**
     * Sends the F1000103 request the same way, and its reply also comes back via onResponse.
     */
    public void queryF1000103() {
        F1000103 request = new F1000103();
        SessionInfo.getInstance().sendTelegram(this, request);
    }


    /**
     * Debug message writing is switched on only when AppConfig.getEnabled returns true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.getEnabled()) {
            Debuk.OpenWriteDebukMessage();
        }

        // When the launch flag says the task was only brought to the front, this instance finishes
        // without running startup again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            // requestWindowFeature must be called before setContentView, so the no-title and
            // fullscreen setup comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            setContentView(R.layout.welcome);

            PackageManager pm = getPackageManager();
            // This fallback is passed on when the package lookup throws NameNotFoundException.
            String appVer = "1.0.0";

            try {
                appVer = pm.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES).versionName;
            } catch (PackageManager.NameNotFoundException e) {
            }

            // Runs only on a normal launch, after the layout is set.
            connectAndLoad(appVer);
        }
    }

    /**
     * The order matters: the device check comes first, so unsupported devices never touch the
     * database or the network. The certificate tables are migrated before SessionInfo is
     * initialised, and init runs before the first request, which depends on it.
     */
    private void connectAndLoad(final String appVer) {
        String deviceId = getDeviceId(this);

        // The "".equals(deviceId) test cannot throw when deviceId is null, so the check order is
        // harmless. For example, on API level 12 or with a null id, the app shows the message and
        // stops.
        if ((sdkVersion == honeycombVersion) || (sdkVersion == honeycombMr1Version) || (sdkVersion == honeycombMr2Version) || ("".equals(deviceId)) || (deviceId == null)) {
            // Confirming the dialog dismisses it and finishes this activity. The return below
            // stops the rest of the setup.
            DialogHelper.showConfirmDialog(this, "訊息", "您的手機版本不支援，程式即將關閉", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Welcome.this.finish();
                }
            });

            return;
        }

        // Runs on the calling thread before any request is sent.
        syncCertificateTables();

        // Receives this activity, the telephony service and the version name from onCreate.
        SessionInfo.getInstance().init(this, (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE), appVer);

        // The FB000601 query is the first step of the reply chain. When it is disabled, the flow
        // starts at F1000103.
        if (fb000601Enabled) {
            queryFb000601();
        } else {
            queryF1000103();
        }
    }


    /**
     * super.onKeyDown is never called. Back and search return false, meaning not handled here, and
     * every other key returns true, meaning consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不允許用按鈕退出程式
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
            return false;
        }

        return true;
    }
}
