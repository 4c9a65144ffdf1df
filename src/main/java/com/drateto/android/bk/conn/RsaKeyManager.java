/*
 * Produces, stores and hands out two RSA key pairs and their request strings, one for signing and
 * one for encryption, through methods inherited from CGUtils. toBytes is the entry point: it
 * either generates new values and writes them to a SharedPreferences file named after the device
 * UUID, or reloads them from that file. The getters work only after it has filled the static
 * fields. A use2048 flag, taken from AppConfig.getShowHeader or from a certificate's key size in
 * applyKeySize, decides whether the 2048-bit set replaces the 1024-bit one and which hash type
 * getHashType reports. clearKeys empties the file, so the next toBytes generates again.
 */
package com.drateto.android.bk.conn;

import android.content.Context;
import android.content.SharedPreferences;

import com.miterio.jpki.android.CGUtils;
import com.drateto.android.bk.certificate.CertificateDbHelper;
import com.drateto.android.bk.mobilebank.base.AppConfig;
import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.TCBInsurance;

import java.util.ArrayList;

/**
 * 產生、儲存並提供 RSA 金鑰與 CSR
 */
public class RsaKeyManager extends CGUtils {

    /**
     * getShared creates this lazily under the class lock; the constructor is private, so getShared
     * is the only way to create an instance.
     */
    private static RsaKeyManager instance;

    private boolean use2048 = false;

    /**
     * Static, so every caller of getShared sees the same values; each stays null until toBytes
     * assigns it.
     */
    private static String signKey;
    private static String encKey;
    private static String signCsr;
    private static String encCsr;
    private static String signKey2048;
    private static String encKey2048;
    private static String signCsr2048;
    private static String encCsr2048;
    /**
     * Both are created on first use and then reused, so the file stays bound to the device UUID in
     * effect at that moment.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;

    private RsaKeyManager() {
        use2048 = AppConfig.getShowHeader();
    }

    public static synchronized RsaKeyManager getShared() {
        if (instance == null) {
            instance = new RsaKeyManager();
        }

        return instance;
    }


    /**
     * Returns an empty string when there is no context or the key is absent, which toBytes reads
     * as not yet generated; stored keys look like GenGenerateRSAKey_SignCSR.
     */
    private String readPref(String logKey){
        String value = "";

        Context context = getAppContext();

        if (context == null)
            return value;

        if (prefs == null) {
            prefs = context.getSharedPreferences(String.format("%s_GenGenerateRSAKey", SessionInfo.getInstance().getDeviceUuid()), 0);
        }

        if (prefs == null)
            return value;

        return (prefs.getString(String.format("GenGenerateRSAKey_%s", logKey), ""));
    }


    /**
     * Looks up the sign and encrypt certificate columns for the current device UUID. The result
     * counts as missing when the list is null or empty, or when either of its first two entries is
     * empty, so [A, empty] is missing. Without a context it also reports missing.
     */
    private boolean isCertificateMissing() {
        boolean missCert = true;

        Context context = getAppContext();

        if (context != null) {
            CertificateDbHelper certDbHelper = new CertificateDbHelper(context);
            ArrayList<String> certificate = certDbHelper.queryList(
                    "dratetoEncryptCertificate",
                    new String[] {"certificate_sign", "certificate_encrypt"},
                    " user_id='" + SessionInfo.getInstance().getDeviceUuid() + "' ", null, null, null, null, null);
            certDbHelper.close();

            missCert = (certificate == null || certificate.size() == 0 || (certificate.size() > 0 && (certificate.get(0).equals("") || certificate.get(1).equals(""))));
        }

        return missCert;
    }


    /**
     * 從 TCBInsurance 或 Starter 取得 Application Context
     */
    private Context getAppContext(){
        // Prefers TCBInsurance.instance and falls back to Starter.instance; any exception, such as
        // both being null, is swallowed and yields null, and each caller then returns early or a
        // default.
        Context context = null;

        try{
            context = ( TCBInsurance.instance != null ) ? TCBInsurance.instance.getApplicationContext() : Starter.instance.getApplicationContext();
        }catch (Exception ex){
        }

        return context;
    }


    /**
     * These key names must match the ones toBytes reads back, including the spelling SingKey, and
     * commit writes synchronously. A null value, such as a 2048 field that was never generated,
     * removes its key, so a later reload reads it as an empty string.
     */
    private void persistKeys(){

        Context context = getAppContext();

        if (context == null)
            return;

        if (prefs == null) {
            prefs = context.getSharedPreferences(String.format("%s_GenGenerateRSAKey", SessionInfo.getInstance().getDeviceUuid()), 0);
        }

        if (prefs == null)
            return;

        if (prefsEditor == null) {
            prefsEditor = prefs.edit();
        }

        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "SingKey"), signKey);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "EncKey"), encKey);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "SignCSR"), signCsr);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "EncCSR"), encCsr);

        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "SignKey_2048"), signKey2048);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "EncKey_2048"), encKey2048);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "SignCSR_2048"), signCsr2048);
        prefsEditor.putString(String.format("GenGenerateRSAKey_%s", "EncCSR_2048"), encCsr2048);

        prefsEditor.commit();
    }


    /**
     * 以憑證來設定金鑰長度
     *
     * @param cert          憑證
     */
    public void applyKeySize(String cert) {

        // A non-empty certificate decides by itself: use2048 is true only when CertGetKeySize
        // returns exactly 2048, so 1024 or any other size gives false. A null or empty certificate
        // restores the constructor's default from AppConfig.getShowHeader.
        if (cert != null && cert.length() > 0) {
            int keySize = new CGUtils().CertGetKeySize(cert);
            use2048 = false;
            if (keySize == 2048) {
                use2048 = true;
            }
        }else {
            use2048 = AppConfig.getShowHeader();
        }
    }


    /**
     *
     * 金鑰處理
     *
     * */
    public boolean toBytes(String pwd, String subjectName){

        // Generation runs when either stored CSR is empty, for example on first use or after
        // clearKeys; otherwise all eight values are reloaded from the file.
        if ("".equals(readPref("SignCSR")) || "".equals(readPref("EncCSR"))) {
            signKey = GenerateRSAKey(1024, pwd, 0);
            encKey = GenerateRSAKey(1024, pwd, 0);
            signCsr = CreatePKCS10(signKey, pwd, subjectName, "MD5", 0);
            encCsr = CreatePKCS10(encKey, pwd, subjectName, "MD5", 0);

            // The 2048-bit set is built only when AppConfig.getShowHeader is true, and it uses
            // hash argument 4 instead of the MD5 name used for the 1024-bit requests; getHashType
            // returns the same 4 in this case.
            if (AppConfig.getShowHeader()) {
                signKey2048 = GenerateRSAKey(2048, pwd, 0);
                encKey2048 = GenerateRSAKey(2048, pwd, 0);
                signCsr2048 = CreatePKCS10(signKey2048, pwd, subjectName, 4, 0);
                encCsr2048 = CreatePKCS10(encKey2048, pwd, subjectName, 4, 0);

                // 無憑證時使用 2048 金鑰，有憑證時依憑證的金鑰長度決定
                if(isCertificateMissing() || (!isCertificateMissing() && isUse2048()) ){
                    signKey = signKey2048;
                    encKey = encKey2048;
                    signCsr = signCsr2048;
                    encCsr = encCsr2048;
                }

                // Any null result returns false before persistKeys runs, so nothing is saved and
                // the next call tries generation again.
                if (signCsr == null || encCsr == null || signCsr2048 == null || encCsr2048 == null)
                    return false;
            }else {
                if (signCsr == null || encCsr == null)
                    return false;
            }

            persistKeys();
        }else{
            // Reload path: 2048 values that were never saved come back as empty strings, and their
            // getters then throw.
            signKey = readPref("SingKey");
            encKey = readPref("EncKey");
            signCsr = readPref("SignCSR");
            encCsr = readPref("EncCSR");
            signKey2048 = readPref("SignKey_2048");
            encKey2048 = readPref("EncKey_2048");
            signCsr2048 = readPref("SignCSR_2048");
            encCsr2048 = readPref("EncCSR_2048");
        }

        return true;
    }




    /**
     * Each of the eight getters throws NullPointerException when its value is null or empty, so
     * toBytes must have succeeded first.
     */
    public String getSignKey() {
        if (signKey == null || signKey.equals("")) {
            throw new NullPointerException();
        }

        return signKey;
    }

    /**
     * Passes both strings to CertEncrypt with a third argument of 0 and turns a null result into
     * an empty string, so callers never get null.
     */
    public String loadKey(String key, String value) {
        String result = "";

        String stringBytes = CertEncrypt(key, value, 0);
        if (stringBytes != null) {
            result = stringBytes;
        }

        return result;
    }


    public String getEncKey() {

        if (encKey == null || encKey.equals("")) {
            throw new NullPointerException();
        }

        return encKey;
    }

    public String getSignCsr() {
        if (signCsr == null || signCsr.equals("")) {
            throw new NullPointerException();
        }
        return signCsr;
    }

    public String getEncCsr() {
        if (encCsr == null || encCsr.equals("")) {
            throw new NullPointerException();
        }
        return encCsr;
    }


    public String getSignKey2048() {
        if (signKey2048 == null || signKey2048.equals("")) {
            throw new NullPointerException();
        }
        return signKey2048;
    }

    public String getEncKey2048() {
        if (encKey2048 == null || encKey2048.equals("")) {
            throw new NullPointerException();
        }
        return encKey2048;
    }

    public String getSignCsr2048() {
        if (signCsr2048 == null || signCsr2048.equals("")) {
            throw new NullPointerException();
        }
        return signCsr2048;
    }

    public String getEncCsr2048() {
        if (encCsr2048 == null || encCsr2048.equals("")) {
            throw new NullPointerException();
        }
        return encCsr2048;
    }

    public boolean isUse2048() {
        return use2048;
    }

    /**
     * Returns 4 only when AppConfig.getShowHeader and use2048 are both true, matching the value
     * used for the 2048-bit requests; otherwise it returns 0.
     */
    public int getHashType() {
        int hashType = 0;
        if (AppConfig.getShowHeader() && isUse2048()) {
            hashType = 4;
        }
        return hashType;
    }


    /**
     * Clears every entry in the preference file but not the static fields, so the getters keep
     * returning the old values until toBytes finds the CSRs gone and generates new ones. Returns
     * false when no context or preference file is available.
     */
    public boolean clearKeys(){

        Context context = getAppContext();

        if (context == null)
            return false;

        if (prefs == null) {
            prefs = context.getSharedPreferences(String.format("%s_GenGenerateRSAKey", SessionInfo.getInstance().getDeviceUuid()), 0);
        }

        if (prefs == null)
            return false;

        if (prefsEditor == null) {
            prefsEditor = prefs.edit();
        }

        prefsEditor.clear();
        prefsEditor.commit();

        return true;
    }


}
