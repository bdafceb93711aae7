package tw.gov.evneZo.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBSetting {
	private SQLiteDatabase database;
	private DBHelper dbHelper;
	private static DBSetting mInstance;

	private static DBSetting getInstance() {
		if (mInstance == null) {
			mInstance = new DBSetting();
		}
		return mInstance;
	}

	/**
	 * Must run before getDatabase or DBDataManager is used; until then getDatabase returns null.
	 * Calling it again keeps the database already open, which DBDataManager holds.
	 */
	public static void openDB(Context context) {
		if (getInstance().database != null && getInstance().database.isOpen()) {
			return;
		}
		getInstance().dbHelper = new DBHelper(context.getApplicationContext());
		getInstance().database = getInstance().dbHelper.getWritableDatabase();
	}

	public static void closeDB() {
		getInstance().dbHelper.close();
	}

	public static SQLiteDatabase getDatabase() {
		return getInstance().database;
	}
}
