/*
 * Shared holder for one SQLite connection: getInstance lazily creates the single instance, openDB
 * builds a DBhelper and opens its writable database, and getDatabase returns it.
 */
package tw.gov.evneZo.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DB_Setting {
    private static DB_Setting mInstance;
    private DBhelper DH;
    private SQLiteDatabase database;

    public static DB_Setting getInstance() {
        if (mInstance == null) {
            mInstance = new DB_Setting();
        }
        return mInstance;
    }

    public void openDB(Context ctx) {
        DH = new DBhelper(ctx);
        database = DH.getWritableDatabase();
    }

    /**
     * Needs a prior openDB call, since DH stays null until then.
     */
    public void closeDB() {
        DH.close();
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
