/*
 * Stores a user's certificate material in the SQLite database "dratetoCertificate". user_id and cn
 * are kept as plain text, and the other six columns go through CryptoUtil with a device identifier
 * from Starter. insertRow and updateRow send values through encryptValues, updateField sends them
 * through putEncrypted, and queryList decrypts on the way out. One cursor and one read database
 * are kept in fields. Each query closes the earlier cursor and reopens the read database, so a
 * returned Cursor is usable only until the next query. onCreate and onUpgrade leave the schema
 * alone, and every method takes the table name from its caller.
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

public class CertificateDbHelper extends SQLiteOpenHelper
{

	//主要欄位
    public static final String[] columnNames = { 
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

    private Context                             context;

    private Cursor                              cursor   = null;

    SQLiteDatabase              database = null;
        
    public CertificateDbHelper(Context context)
    {        
        super(context, "dratetoCertificate", null, 2011);
        this.context = context;        
    }


    /**
     * Only the eight listed columns are copied. A key that is absent or maps to null is left out,
     * so updateRow leaves that column unchanged. Returns null if any column failed to encrypt,
     * which makes insertRow return -1 and updateRow return false.
     */
    private ContentValues encryptValues(ContentValues values)
    {
    	ContentValues result = new ContentValues();

    	// CryptoUtil.initKey runs and SID is fetched again on each call, so no key is cached in
    	// this helper.
    	CryptoUtil.initKey(context);    	
    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	String SID = Starter.getDeviceIdentifier(context);
		
		// Stored in string form without encryption, so an Integer user_id of 42 is written as
		// "42".
		if(values.get("user_id") != null)
		{
			result.put("user_id", String.valueOf(values.get("user_id")));
		}

		if(values.get("cn") != null)
		{
			result.put("cn", String.valueOf(values.get("cn")));
		}
		
		if(values.get("rsa_key_sign") != null)
		{
			result.put("rsa_key_sign", encryptValue(values, "rsa_key_sign", SID));
		}
		
		if(values.get("rsa_key_encrypt") != null)
		{
			result.put("rsa_key_encrypt", encryptValue(values, "rsa_key_encrypt", SID));
		}
		
		if(values.get("csr_key_sign") != null)
		{
			result.put("csr_key_sign", encryptValue(values, "csr_key_sign", SID));
		}

		if(values.get("csr_key_encrypt") != null)
		{
			result.put("csr_key_encrypt", encryptValue(values, "csr_key_encrypt", SID));		
		}
		
		if(values.get("certificate_sign") != null)
		{
			result.put("certificate_sign", encryptValue(values, "certificate_sign", SID));		
		}
		
		if(values.get("certificate_encrypt") != null)
		{			
			result.put("certificate_encrypt", encryptValue(values, "certificate_encrypt", SID));
		}

		// A null here can only come from encryptValue failing. An input with none of the eight
		// columns yields an empty, non-null set, and callers still go on to the database.
		for (String key : result.keySet())
		{
			if (result.get(key) == null)
				return null;
		}

		return result;
    }

	/**
	 * Prepares one column for updateField and keeps user_id and cn in plain text, as encryptValues
	 * does.
	 */
	private ContentValues putEncrypted(String key, String orignValue)
	{

		String encryptValue = "";

    	if(key != null && orignValue != null)
		{
    		if(key.equals(columnNames[0]) || key.equals(columnNames[1]))
			{
				encryptValue = orignValue;
			}
    		else
    		{
    			CryptoUtil.initKey(context);    	
    	    	TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	    	String SID = Starter.getDeviceIdentifier(context);
    			try
    			{
    				encryptValue = CryptoUtil.encrypt(orignValue, SID);
    			}
    			catch(Exception e)
    			{
    				Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
    			}
    		}
		}

		// The value is still empty when the key or value is null, when a plain-text column is
		// given an empty string, or when encryption threw. In those cases updateField gets a
		// NullPointerException rather than a false return.
		if(encryptValue.equals(""))
			throw new NullPointerException();
		
		ContentValues result = new ContentValues();
		result.put(key, encryptValue);
		
		return result;
	}

    /**
     * Closes the database kept from the last read before fetching a readable one, so the field
     * holds one read handle at a time.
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
     * Returns the new row ID, or -1 without opening the database when encryptValues rejected the
     * row.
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
        // Because the previous cursor is closed here, callers must finish with one Cursor before
        // calling queryCursor or queryList again.
        if (cursor != null && !cursor.isClosed())
            cursor.close();

        cursor = openReadDatabase().query(tableName, columns, selection, selectionArgs, group,
                having, orderBy, limit);

        return cursor;
    }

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
	 * The value goes through putEncrypted, so a value that cannot be prepared ends in an
	 * exception, not in false.
	 */
	public boolean updateField(String tableName, String field, String value,
			String whereClause, String[] whereArgs)
	{
    	SQLiteDatabase db = getWritableDatabase();
    	int result = db.update(tableName, putEncrypted(field, value), whereClause, whereArgs);
    	db.close();
    	
    	return result != 0;
	}

    public boolean deleteRow(String tableName, String whereClause, String[] whereArgs)
    {
        SQLiteDatabase db = getWritableDatabase();

        int result = db.delete(tableName, whereClause, whereArgs);

        return result != 0;
    }

    /**
     * Reads only the first matching row and gives one entry per requested column, in order.
     * columns must not be null, and no match gives an empty list. For example, columns {"cn",
     * "certificate_sign"} yield cn as stored and certificate_sign decrypted.
     */
    public ArrayList queryList(String tableName, String[] columns, String selection,
            String[] selectionArgs, String group, String having, String orderBy, String limit)
    {
        ArrayList result = new ArrayList();

        // Both branches end with a fresh cursor, and an open cursor from an earlier call is closed
        // first.
        if (cursor == null || (cursor != null && cursor.isClosed()))
        {
            cursor = openReadDatabase().query(tableName, columns, selection, selectionArgs, group,
                    having, orderBy, limit);
        }
        else
        {
            cursor.close();
            cursor = openReadDatabase().query(tableName, columns, selection, selectionArgs, group,
                    having, orderBy, limit);
        }

        if (cursor.getCount() > 0 && cursor.moveToFirst())
        {
            for (int i = 0; i < columns.length; i++)
            {
            	if(columns[i].equals(CertificateDbHelper.columnNames[0]))
            	{
                	result.add(cursor.getString(cursor.getColumnIndex(CertificateDbHelper.columnNames[0])));
            	}
            	else if(columns[i].equals(CertificateDbHelper.columnNames[1]))
            	{
                	result.add(cursor.getString(cursor.getColumnIndex(CertificateDbHelper.columnNames[1])));
            	}
            	else
            	{
                	// A column that fails to decrypt appears as "" in the list instead of raising
                	// an error.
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
	private String encryptValue(ContentValues values, String key,
			String SID)
	{
		String result = null;

		try
		{
			String value = values.getAsString(key);
			result = CryptoUtil.encrypt(value, SID);					
		}
		catch(Exception e)
		{
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		return result;
	}

	/**
	 * Logs through Debuk and returns "" when CryptoUtil.decrypt throws.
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
		catch(Exception e)
		{
			Debuk.WriteLine(VerifyConstants.verifyCode, e.getMessage());
		}

		return result;

		
	}



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Also closes and clears the database kept by openReadDatabase, so the next read opens a fresh
     * one.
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
