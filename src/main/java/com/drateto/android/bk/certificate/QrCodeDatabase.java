/*
 * Keeps QR transaction rows and their treatment rows in two SQLite tables linked by a shared
 * trans_date value. The table and column lists are static arrays, and their joined text feeds the
 * CREATE statements that onCreate runs. Each write method opens a writable handle. queryTable and
 * queryTreatmentJoin first close the last join cursor and the previous read handle, then reopen a
 * readable handle kept in a field that close() also releases. Inserts, updates and deletes each
 * act on the QR table first and then on the treatment rows with the same date.
 */
package com.drateto.android.bk.certificate;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class QrCodeDatabase extends SQLiteOpenHelper
{
	
	/**
	 * Both fields start as empty strings, so a detail that is never filled still writes two empty
	 * values rather than nulls.
	 */
	public static class TreatmentDetail {
		public String treatmentDate = "";
		public String treatmentAmount = "";
	}
	
	public static class TreatmentRecord extends TreatmentDetail {
		public String transDate;
		public String transPerson;
		public String transAmount;
		public String qrCode;
		public String trnsNo;
		public String stan;
	}
	
	/**
	 * Index 0 of both arrays is trans_date, and the foreign key, the join, the ordering, updates
	 * and deletes all use that position, so reordering either array changes which column those
	 * statements use.
	 */
	public static String[] qrColumns = {"trans_date","trans_person","trans_amount","qr_code","trnsNo","stan"};
	public static String[] treatmentColumns = {"trans_date","treatment_date","treatment_amount"};
		

	/**
	 * Static initializers run top to bottom, so this must stay below qrColumns and above
	 * createQrTableSql; it yields trans_date, trans_person, trans_amount, qr_code, trnsNo, stan,
	 * columns with no declared types.
	 */
	public static String qrTableSql = joinColumns(qrColumns);
	
	public static String treatmentTableSql = joinColumns(treatmentColumns);
	
	/**
	 * Example: QrCodeStore with an empty fkeyRef gives CREATE TABLE IF NOT EXISTS QrCodeStore (_id
	 * INTEGER primary key autoincrement, trans_date, ..., stan); a non-empty fkeyRef must begin
	 * with its own comma.
	 */
	private static String createTableSql(String tableName, String cols, String fkeyRef)
	{
		StringBuilder sql = new StringBuilder();
		
		sql.append("CREATE TABLE IF NOT EXISTS ")
		 .append(tableName)
		 .append(" (_id INTEGER primary key autoincrement, ")
		 .append(cols)
		 .append(fkeyRef)
		 .append(");");
		
		return sql.toString();
	}
	
	public static String createQrTableSql = createTableSql("QrCodeStore", qrTableSql, "");
	
	/**
	 * Appends , FOREIGN KEY(trans_date) REFERENCES QrCodeStore(trans_date); SQLite enforces such a
	 * clause only while foreign key support is on for the connection, and this class never turns
	 * it on, so deleteByDate removes treatment rows itself.
	 */
	public static String createTreatmentTableSql = createTableSql(
		"treatmentTable",
		treatmentTableSql,
		new StringBuilder(", FOREIGN KEY(")
			.append(treatmentColumns[0])
			.append(") REFERENCES ")
			.append("QrCodeStore")
			.append("(")
			.append(qrColumns[0])
			.append(")").toString());
	
	/**
	 * Puts a comma and space between items and nothing after the last one; an empty array gives an
	 * empty string.
	 */
	private static String joinColumns(String[] columns)
	{
		StringBuilder joined = new StringBuilder();
		
		for (int i = 0; i < columns.length; ++i) {
			joined.append(columns[i]);
			if (i != columns.length - 1) {
				joined.append(", ");
			}
		}
		
		return joined.toString();
	}
	
	/**
	 * trans_date comes from the argument, not from the detail, so every treatment written in one
	 * call points at the same QR row.
	 */
	private ContentValues toContentValues(String transDate, TreatmentDetail detail)
	{
		ContentValues values = new ContentValues();
		
		values.put(treatmentColumns[0], transDate);
		values.put(treatmentColumns[1], detail.treatmentDate);
		values.put(treatmentColumns[2], detail.treatmentAmount);
		
		return values;
	}

	public QrCodeDatabase(Context context)
	{
		// The fourth argument is the schema version; onCreate runs only when the database file is
		// first created, and because onUpgrade is empty, raising the number leaves existing tables
		// unchanged.
		super(context, "dratetoQrCodeStore", null, 2012);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL(createQrTableSql);
		db.execSQL(createTreatmentTableSql);
	}
	
	/**
	 * details must be non-null and hold only TreatmentDetail objects, otherwise the loop throws
	 * when it reaches a bad element; each element becomes its own row.
	 */
	private void insertTreatments(SQLiteDatabase db, String transDate, ArrayList details)
	{
		for (TreatmentDetail detail : (ArrayList<TreatmentDetail>) details) {
			db.insert("treatmentTable", null, toContentValues(transDate, detail));
		}
	}

	/**
	 * Returns the row id of the QR insert, which SQLiteDatabase.insert reports as -1 on failure;
	 * the treatment rows are inserted regardless of that result.
	 */
	public long insertQrRecord(ContentValues values, String transDate, ArrayList details)
	{
		SQLiteDatabase database = getWritableDatabase();
		
		long result = database.insert("QrCodeStore", null, values);
		
		insertTreatments(database, transDate, details);
		
		return result;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Only the two known table names get a column list; any other name passes null, which selects
	 * all columns. Every result is sorted by trans_date descending, so the named table must have
	 * that column.
	 */
	public Cursor queryTable(String name)
	{
		closeLastCursor();
		
		String[] columns = null;
		
		if (name.equals("QrCodeStore"))
			columns = qrColumns;
		else if (name.equals("treatmentTable"))
			columns = treatmentColumns;
		
		return reopenReadableDatabase().query(name, columns, null, null, null, null, new StringBuilder(qrColumns[0]).append(" DESC").toString(), null);
	}
	
	/**
	 * Only queryTreatmentJoin stores its cursor here, and closeLastCursor closes it when the next
	 * query begins.
	 */
	private Cursor lastCursor = null;
	
	private void closeLastCursor()
	{
		if (lastCursor != null)
			if (!lastCursor.isClosed())
				lastCursor.close();
	}
	
	public Cursor queryTreatmentJoin(String id)
	{
		closeLastCursor();
		
		// Rows pair up when both tables hold the same trans_date and that date equals id, which is
		// bound as a parameter; SELECT * returns the columns of both tables, including both _id
		// values.
		String query = " SELECT * FROM " + "QrCodeStore"
				+ " a INNER JOIN " + "treatmentTable"
				+ " b ON a." + qrColumns[0] + " = b." + qrColumns[0]
				+ " WHERE b." + qrColumns[0] + " =?"
				+ " ORDER BY " + qrColumns[0] + " DESC";
		
		lastCursor = reopenReadableDatabase().rawQuery(query, new String[] {id});
		
		return lastCursor;
	}

	/**
	 * Holds only the readable handle from reopenReadableDatabase; the write methods declare local
	 * handles of the same name instead.
	 */
	SQLiteDatabase database = null;
	
	// 關閉先前開啟的資料庫後重新取得可讀取的資料庫
	private SQLiteDatabase reopenReadableDatabase()
	{
		if (database != null) {
			database.close();
		}
		
		return (database = getReadableDatabase());
	}

	/**
	 * Each treatment row is matched by trans_date and its own treatment_date. The result reflects
	 * only the QR table update and is false when qrValues is null.
	 */
	public boolean updateRecord(ContentValues qrValues, String transDate, ArrayList treatments)
	{
		SQLiteDatabase database = getWritableDatabase();
		
		int numRows = 0;
		
		if (qrValues != null) {
			numRows = database.update("QrCodeStore", qrValues, new StringBuilder(qrColumns[0]).append(" = ?").toString(), new String[] {String.valueOf(transDate)});
		}
		
		// treatments must be non-null; a detail whose date matches no row changes nothing, because
		// update never inserts.
		for (TreatmentDetail detail : (ArrayList<TreatmentDetail>) treatments) {
			database.update("treatmentTable", toContentValues(transDate, detail), new StringBuilder(qrColumns[0]).append(" = ? AND ").append(treatmentColumns[1]).append(" = ?").toString(), new String[] {String.valueOf(transDate), detail.treatmentDate});
		}
		
		return numRows != 0;
	}

	public void deleteByDate(String date)
	{
		SQLiteDatabase database = getWritableDatabase();
		
		// A date with no rows deletes nothing and raises no error; the treatment rows go only
		// through the second call.
		database.delete("QrCodeStore", new StringBuilder(qrColumns[0]).append(" = ?").toString(), new String[] {String.valueOf(date)});
		database.delete("treatmentTable", new StringBuilder(qrColumns[0]).append(" = ?").toString(), new String[] {String.valueOf(date)});
	}
	
	@Override
	public synchronized void close()
	{
		// The parent closes the handle it manages, and the separate readable handle kept by
		// reopenReadableDatabase is also closed and cleared, so a later query opens a fresh one.
		super.close();
		
		if (database != null) {
			database.close();
			database = null;
		}
	}
	
}
