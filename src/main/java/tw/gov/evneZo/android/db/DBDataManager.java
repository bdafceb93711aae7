/*
 * Reads and writes the stored push token in the GCM table, using the database that DBSetting
 * opened, and falls back to a default id when no token is stored. The database handle is read
 * once, when getInstance first builds the object, so DBSetting.openDB must have run before that
 * first call.
 */
package tw.gov.evneZo.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import tw.gov.evneZo.android.datatype.enums.DBTableType;
import tw.gov.evneZo.android.manager.CommonDataManager;

public class DBDataManager {
	private static DBDataManager mInstance;

	private final SQLiteDatabase database = DBSetting.getDatabase();
	/**
	 * Kept between calls, so if the table has no rows, getGCMToken returns the value an earlier
	 * call read.
	 */
	private String s_GCMToken;

	public static DBDataManager getInstance() {
		if (mInstance == null) {
			mInstance = new DBDataManager();
		}
		return mInstance;
	}

	/** 依據db內的GCM Token值，回傳GCMToken。 */
	public String getGCMToken() {
		Cursor cursor = database.query(DBTableType.GCM.getTableName(), DBTableType.GCM.getColumnNames(), null, null, null, null, null);
		try {
			// Reads every row and keeps the last one the cursor returns, so after several
			// setGCMToken calls the result depends on that row order.
			while (cursor.moveToNext()) {
				s_GCMToken = cursor.getString(0);
			}
		} finally {
			cursor.close();
		}

		if (s_GCMToken == null || s_GCMToken.equals("")) {
			return CommonDataManager.getInstance().getDefauldGcmId();
		} else {
			return s_GCMToken;
		}
	}

	/**
	 * Each call inserts a new row instead of replacing the old one; a null token breaks the NOT
	 * NULL column, and insert then returns -1 without adding a row.
	 */
	public void setGCMToken(String GCMToken) {
		ContentValues contentValues = new ContentValues();
		contentValues.put(DBTableType.GCM.getColumnName(0), GCMToken);
		database.insert(DBTableType.GCM.getTableName(), null, contentValues);
	}

}
