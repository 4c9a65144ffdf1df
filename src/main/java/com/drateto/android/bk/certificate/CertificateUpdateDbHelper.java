/*
 * Keeps a second SQLite store, "dratetoCertificateUpdate", with the same eight columns and the
 * same protection as CertificateDbHelper. user_id and cn stay plain, and the other six are
 * encrypted by CryptoUtil with the device identifier from Starter. insertRow and updateRow pass
 * values through encryptValues before writing, and queryList decrypts the first matching row. One
 * cursor and one read database are held in fields and replaced on each query, so a returned Cursor
 * stays valid only until the next query. deleteRow discards the deleted count, while
 * deleteRowsChecked reports whether anything was removed.
 */
package com.drateto.android.bk.certificate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.telephony.TelephonyManager;

import com.drateto.android.bk.tcb.Starter;
import com.drateto.android.bk.tcb.a.CryptoUtil;
import com.drateto.android.bk.tcb.ui.VerifyConstants;

import java.util.ArrayList;

import vc.android.security.component.diagnostics.Debuk;

public class CertificateUpdateDbHelper extends SQLiteOpenHelper
{

    //主要欄位
    public static final String[] columnNames   = {
            "user_id",
            "cn",
            "rsa_key_sign",
            "rsa_key_encrypt",
            "csr_key_sign",
            "csr_key_encrypt",
            "certificate_sign",
            "certificate_encrypt"
    };

    public static final String[] columnTypes = { "text", "text", "text", "text", "text",
            "text", "text", "text"};

    private Context                  context;

    private Cursor                   cursor  = null;

    SQLiteDatabase database = null;
    
    public CertificateUpdateDbHelper(Context context)
    {
        super(context, "dratetoCertificateUpdate", null, 2013);
        this.context = context;
    }

   
    /**
     * Copies only the eight listed columns into a new set and skips keys that are absent or null.
     * Returns null when any encrypted column failed, which becomes -1 from insertRow or false from
     * updateRow.
     */
    private ContentValues encryptValues(ContentValues values)
    {
        ContentValues result = new ContentValues();
        
        // Key setup and the device identifier are redone on every call.
        CryptoUtil.initKey(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String SID = Starter.getDeviceIdentifier(context);
        
        if (values.get("user_id") != null)
        {
            result.put("user_id", String.valueOf(values.get("user_id")));
        }
        
        if (values.get("cn") != null)
        {
            result.put("cn", String.valueOf(values.get("cn")));
        }
        
        if (values.get("rsa_key_sign") != null)
        {
            result.put("rsa_key_sign", encryptValue(values, "rsa_key_sign", SID));
        }
        
        if (values.get("rsa_key_encrypt") != null)
        {
            result.put("rsa_key_encrypt", encryptValue(values, "rsa_key_encrypt", SID));
        }
        
        if (values.get("csr_key_sign") != null)
        {
            result.put("csr_key_sign", encryptValue(values, "csr_key_sign", SID));
        }
        
        if (values.get("csr_key_encrypt") != null)
        {
            result.put("csr_key_encrypt", encryptValue(values, "csr_key_encrypt", SID));
        }
        
        if (values.get("certificate_sign") != null)
        {
            result.put("certificate_sign", encryptValue(values, "certificate_sign", SID));
        }
        
        if (values.get("certificate_encrypt") != null)
        {
            result.put("certificate_encrypt", encryptValue(values, "certificate_encrypt", SID));
        }
        
        // user_id and cn are checked for null before being copied, so a null value here can only
        // mean encryptValue failed.
        for (String key : result.keySet())
        {
            if (result.get(key) == null)
                return null;
        }
        
        return result;
    } 
    

    /**
     * Closes the database held from the previous read before getting a readable one.
     */
    private SQLiteDatabase openReadDatabase()
    {
        if (database != null)
            database.close();
        database = getReadableDatabase();
        return database;
    }


    @Override
    public void onCreate(SQLiteDatabase database)
    {
    }

    /**
     * Returns the SQLite row ID, or -1 without touching the database when encryption failed.
     */
    public long insertRow(String tableName, ContentValues values)
    {
        long result = 0;
        ContentValues encrypted = encryptValues(values);
        if (encrypted == null)
            return -1;
        SQLiteDatabase db = getWritableDatabase();
        result = db.insert(tableName, null, encrypted);
        return result;
    }

    public Cursor queryCursor(String tableName, String[] columns, String selection,
            String[] selectionArgs, String group, String having, String orderBy, String limit)
    {
        // The helper-owned cursor from the last query is closed, so callers must be done with it
        // before querying again.
        if (cursor != null && !cursor.isClosed())
            cursor.close();

        cursor = openReadDatabase().query(tableName, columns, selection, selectionArgs, group,
                having, orderBy, limit);

        return cursor;
    }

    /**
     * Callers cannot tell from this method whether any row matched. deleteRowsChecked runs the
     * same delete and returns that.
     */
    public void deleteRow(String tableName, String whereClause, String[] whereArgs)
    {
        SQLiteDatabase db = getWritableDatabase();
        
        db.delete(tableName, whereClause, whereArgs);
    }

    /**
     * Returns false early, without opening the database, when encryptValues returned null.
     * Otherwise returns true if at least one row changed.
     */
    public boolean updateRow(String tableName, ContentValues values, String whereClause,
            String[] whereArgs)
    {
        ContentValues encrypted = encryptValues(values);
        if (encrypted == null)
            return false;
        SQLiteDatabase db = getWritableDatabase();
        int result = db.update(tableName, encrypted, whereClause, whereArgs);
        db.close();
        
        return result != 0;
    }


    /**
     * Reads only the first row. For each requested column in order, user_id and cn are added as
     * stored and any other name is decrypted. columns must not be null, and with no match the list
     * is empty.
     */
    public ArrayList queryList(String tableName, String[] columns, String selection,
            String[] selectionArgs, String group, String having, String orderBy, String limit)
    {
        ArrayList result = new ArrayList();
        
        if (cursor != null && !cursor.isClosed())
            cursor.close();
        
        cursor = openReadDatabase().query(tableName, columns, selection, selectionArgs, group,
                having, orderBy, limit);
        

        if (cursor.getCount() > 0 && cursor.moveToFirst())
        {
            for (int i = 0; i < columns.length; i++)
            {
                if (columns[i].equals(CertificateUpdateDbHelper.columnNames[0]))
                {
                    result.add(cursor.getString(cursor
                            .getColumnIndex(CertificateUpdateDbHelper.columnNames[0])));
                }
                else if (columns[i].equals(CertificateUpdateDbHelper.columnNames[1]))
                {
                    result.add(cursor.getString(cursor
                            .getColumnIndex(CertificateUpdateDbHelper.columnNames[1])));
                }
                else
                {
                    // A column that fails to decrypt contributes "" through decryptText.
                    result.add(decryptText(cursor.getString(cursor.getColumnIndex(columns[i]))));
                }
            }
        }
        cursor.close();

        return result;
    }

    /**
     * Returns null if encryption fails, so the row is not written.
     */
    private String encryptValue(ContentValues values, String key, String SID)
    {
        String result = null;
        try
        {
            // getAsString turns non-string values into their string form before encryption.
            String value = values.getAsString(key);
            result = CryptoUtil.encrypt(value, SID);
        }
        catch (Exception e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }
        return result;
    }
    
    /**
     * Logs and returns "" when decryption throws.
     */
    private String decryptText(String sign)
    {
        String result = "";

        CryptoUtil.initKey(context);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String SID = Starter.getDeviceIdentifier(context);
        try
        {
            result = CryptoUtil.decrypt(sign, SID);
        }
        catch (Exception e)
        {
            Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
        }

        return result;
        
    }


    public boolean deleteRowsChecked(String tableName, String whereClause, String[] whereArgs)
    {
        SQLiteDatabase db = getWritableDatabase();
        
        int result = db.delete(tableName, whereClause, whereArgs);

        return result != 0;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Also releases the read database kept by openReadDatabase and clears the field.
     */
    @Override
	public synchronized void close()
    {
		super.close();
		if(database != null)
		{
			database.close();
			database = null;
		}
    }

}
