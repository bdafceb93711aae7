/*
 * Creates the app's SQLite file with four tables: GCM, push message, news and activity message.
 * Each table has an autoincrement _ID and one non-null text column named by DBTableType.
 * SQLiteOpenHelper calls onCreate the first time the file is opened and onUpgrade when the stored
 * version is below DATABASE_VERSION.
 */
package tw.gov.evneZo.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import tw.gov.evneZo.android.datatype.enums.DBTableType;
import tw.gov.evneZo.android.util.LogUtil;

public class DBHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "my_database";
	/**
	 * Raising this above 1 makes onUpgrade run on existing installs, which drops all four tables
	 * and their rows.
	 */
	private static final int DATABASE_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtil.info("onCreate DBHelper");

		// IF NOT EXISTS keeps a second run, such as the one onUpgrade makes, from failing on a
		// table that is already there.
		db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL )", DBTableType.GCM.getTableName(),
				DBTableType.GCM.getColumnName(0)));

		db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL )", DBTableType.PUSH_MESSAGE
				.getTableName(), DBTableType.PUSH_MESSAGE.getColumnName(0)));

		db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL )", DBTableType.NEWS.getTableName(),
				DBTableType.NEWS.getColumnName(0)));

		db.execSQL(String.format("CREATE TABLE IF NOT EXISTS %s ( _ID INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT NOT NULL )", DBTableType.ACTIVITY_MESSAGE
				.getTableName(), DBTableType.ACTIVITY_MESSAGE.getColumnName(0)));

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.info("onUpgrade DBHelper");

		// All stored tokens and messages are lost here, whatever oldVersion and newVersion are;
		// onCreate then rebuilds the tables empty.
		db.execSQL(String.format("DROP TABLE IF EXISTS %s", DBTableType.GCM.getTableName()));
		db.execSQL(String.format("DROP TABLE IF EXISTS %s", DBTableType.PUSH_MESSAGE.getTableName()));
		db.execSQL(String.format("DROP TABLE IF EXISTS %s", DBTableType.NEWS.getTableName()));
		db.execSQL(String.format("DROP TABLE IF EXISTS %s", DBTableType.ACTIVITY_MESSAGE.getTableName()));

		onCreate(db);
	}

}
