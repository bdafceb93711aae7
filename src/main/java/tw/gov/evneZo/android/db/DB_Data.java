package tw.gov.evneZo.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;

import tw.gov.evneZo.android.getjson.JsonDataItem;

/**
 * Lazy singleton. It holds the ids stored in the local tables and, per kind, the set of those ids
 * also present in the server lists from JsonDataItem.
 */
public class DB_Data {
    private final String TAG = "DB_Data";

    private static DB_Data mInstance;

    private ArrayList<String> PushMessage_Data, News_Data, ActivityMessage_Data;
    private ArrayList<String> PushMessageId, MyPushMessageId, NewsId, ActivityMessageId;
    private String GCM_token;

    private static final int selectAll = 90, selectPushMessage = 91, selectNews = 92,
            selectActivityMessage = 93;

    private static final String PushMessage_Table = "PushMessage_Table";
    private static final String News_Table = "News_Table";
    private static final String ActivityMessage_Table = "ActivityMessage_Table";
    private static final String GCM_Table = "GCM_Table";

    private SQLiteDatabase database;

    /**
     * Match sets only grow as the Check_ methods run. Only cleanReadMsg empties one, the push set,
     * so matches made earlier still count until it is called.
     */
    private HashSet<String> Check_PushMessage_Data, Check_News_Data, Check_ActivityMessage_Data;

    public DB_Data() {
        database = DB_Setting.getInstance().getDatabase();
        Check_PushMessage_Data = new HashSet<String>();
        Check_News_Data = new HashSet<String>();
        Check_ActivityMessage_Data = new HashSet<String>();
    }

    /**
     * The constructor captures DB_Setting's database once, so DB_Setting.openDB must have run
     * before the first call.
     */
    public static DB_Data getInstance() {
        if (mInstance == null) {
            mInstance = new DB_Data();
        }
        return mInstance;
    }


    // 監控

    // 監控pushMessage
    private void setPushMessage_Data(ArrayList<String> rawData) {
        PushMessage_Data = rawData;
    }

    public ArrayList<String> getPushMessage_Data() {
        return PushMessage_Data;
    }

    // 監控News
    private void setNews_Data(ArrayList<String> rawData) {
        News_Data = rawData;
    }

    public ArrayList<String> getNews_Data() {
        return News_Data;
    }

    // 監控ActivityMessage
    private void setActivityMessage_Data(ArrayList<String> rawData) {
        ActivityMessage_Data = rawData;
    }

    public ArrayList<String> getActivityMessage_Data() {
        return ActivityMessage_Data;
    }

    // 驗證是否有符合的pushMessage
    private void Check_PushMessage_Data() {
        PushMessageId = JsonDataItem.getInstance().getPushMessageId();
        Log.i(TAG, "全部訊息: " + PushMessageId);
        // 將手機資料庫中資料跟網路的資料比對
        for (String phoneData : PushMessage_Data) {
            for (String WebData : PushMessageId) {

                if (phoneData.equals(WebData)) {
                    Log.i(TAG, "PushMessage_Data : " + PushMessage_Data);
                    Check_PushMessage_Data.add(WebData);
                }

            }
        }

        MyPushMessageId = JsonDataItem.getInstance().getMyPushMessageId();
        Log.i(TAG, "我的訊息: " + MyPushMessageId);
        // 將手機資料庫中資料跟網路的資料比對
        if (MyPushMessageId != null) {
            for (String phoneData : PushMessage_Data) {
                for (String WebData : MyPushMessageId) {

                    if (phoneData.equals(WebData)) {
                        Check_PushMessage_Data.add(WebData);
                    }
                }
            }
        }
    }

    // 與網頁資料比對有幾筆是不同的
    public int PushMessage_Different_Count() {
        Check_PushMessage_Data();
        int all = PushMessageId.size();
        int my = MyPushMessageId == null ? 0 : MyPushMessageId.size();
        int hasData = Check_PushMessage_Data.size();

        Log.i(TAG, "全部訊息 " + all + " 個人訊息 " + my + " 資料庫有的數量 " + hasData);
        return all + my - hasData;
    }

    // 計算全部訊息中資料庫沒有的數量
    public int logoutPushMessage_Different_Count() {
        Check_PushMessage_Data();
        int num = 0;
        for (int a = 0; a < PushMessageId.size(); a++) {
            Log.i(TAG, "go");
            if (Check_PushMessage_Data.contains(PushMessageId.get(a))) {
                Log.i(TAG, "same");
            } else {
                num++;
            }
        }

        Log.i(TAG, "全部訊息未讀數: " + num);

        return num;
    }

    // 清除已比對相同的訊息
    public void cleanReadMsg() {
        Log.i(TAG, "cleanReadMsg");
        if (Check_PushMessage_Data != null) {
            if (Check_PushMessage_Data.size() > 0) {
                Log.i(TAG, "Check_PushMessage_Data: " + Check_PushMessage_Data);
                Check_PushMessage_Data.clear();
                Log.i(TAG, "Check_PushMessage_Data: " + Check_PushMessage_Data);
            }
        }
    }

    // 回傳比對過後相同的msg id
    public HashSet<String> PushMessage_Same_Data() {
        Check_PushMessage_Data();

        return Check_PushMessage_Data;
    }

    // 驗證
    private void Check_ActivityMessage_Data() {

        ActivityMessageId = JsonDataItem.getInstance().getActivityMessageID();

        // 將手機資料庫中資料跟網路的資料比對
        for (String phoneData : ActivityMessage_Data) {
            for (String WebData : ActivityMessageId) {

                if (phoneData.equals(WebData)) {
                    Check_ActivityMessage_Data.add(WebData);
                }

            }
        }
    }

    public int ActivityMessage_Different_Count() {
        int num;
        Check_ActivityMessage_Data();

        // For example, 8 server ids with 5 stored gives 3. Matches kept from earlier calls still
        // count here.
        num = ActivityMessageId.size() - Check_ActivityMessage_Data.size();

        return num;
    }

    public HashSet<String> ActivityMessage_Same_Data() {
        Check_ActivityMessage_Data();

        return Check_ActivityMessage_Data;
    }

    // 驗證
    private void Check_News_Data() {
        NewsId = JsonDataItem.getInstance().getNewsID();
        Log.i("aaa", "NewsId: " + NewsId);
        // 將手機資料庫中資料跟網路的資料比對
        for (String phoneData : News_Data) {
            for (String WebData : NewsId) {

                if (phoneData.equals(WebData)) {
                    Check_News_Data.add(WebData);
                }

            }
        }
    }

    // 與網頁資料比對有幾筆是不同的
    public int News_Different_Count() {
        int num;
        Check_News_Data();

        num = NewsId.size() - Check_News_Data.size();

        return num;
    }

    public HashSet<String> News_Same_Data() {

        Log.i("aaa", "News_Same_Data");

        Check_News_Data();

        return Check_News_Data;
    }

    // 抓取GCM_token
    public String get_GCM_token() {
        // The query has no ordering, so this keeps the token from the last row it returns. With no
        // rows it returns the value cached by an earlier call, null at first.
        String[] select = new String[]{"GCM_token"};
        Cursor cursor = database.query(GCM_Table, select, null, null, null,
                null, null);
        while (cursor.moveToNext()) {
            GCM_token = cursor.getString(0);
        }
        cursor.close();
        return GCM_token;
    }

    public void set_GCM_token(String token) {
        ContentValues cv = new ContentValues();
        cv.put("GCM_token", token);
        Log.d(TAG, "GCM_token set");
        // Each call adds a new row. Old tokens are not removed.
        database.insert(GCM_Table, null, cv);
    }

    // 選擇出所有沒清的資料
    public void selectAllData(int table_name) {
        // Reads the current database from DB_Setting rather than the field captured at
        // construction.
        SQLiteDatabase database = DB_Setting.getInstance().getDatabase();
        String[] select;

        Cursor cursor;
        switch (table_name) {

            // Loads all three lists by calling this method once per table.
            case selectAll:
                selectAllData(selectPushMessage);
                selectAllData(selectNews);
                selectAllData(selectActivityMessage);

            case selectPushMessage:
                select = new String[]{"PushMessageId"};
                cursor = database.query(PushMessage_Table, select, null, null,
                        null, null, null);
                ArrayList<String> PushMessageALLID = new ArrayList<String>();
                while (cursor.moveToNext()) {
                    Log.i(TAG, "push msg ");
                    PushMessageALLID.add(cursor.getString(0));
                }
                setPushMessage_Data(PushMessageALLID);
                cursor.moveToFirst();

                break;

            case selectNews:
                select = new String[]{"NewsId"};
                cursor = database.query(News_Table, select, null, null, null,
                        null, null);
                ArrayList<String> NewsALLID = new ArrayList<String>();
                while (cursor.moveToNext()) {
                    NewsALLID.add(cursor.getString(0));
                }
                setNews_Data(NewsALLID);
                cursor.moveToFirst();

                break;

            case selectActivityMessage:
                select = new String[]{"ActivityMessageId"};
                cursor = database.query(ActivityMessage_Table, select, null,
                        null, null, null, null);
                ArrayList<String> ActivityMessageALLID = new ArrayList<String>();
                while (cursor.moveToNext()) {
                    ActivityMessageALLID.add(cursor.getString(0));
                }
                setActivityMessage_Data(ActivityMessageALLID);
                cursor.moveToFirst();
                break;
        }
    }

    // Push Message Table 刪除
    public void PushMessage_Delete(String id) {
        // Deletes every row with this id, then reloads the list so the getters match the table.
        String where = "PushMessageId" + "=?";
        database.delete(PushMessage_Table, where, new String[]{String.valueOf(id)});
        Log.i("pascal", "刪除:" + id);
        selectAllData(selectPushMessage);
    }

    // Push Message Table 新增
    public void PushMessage_Insert(String id) {
        ContentValues cv = new ContentValues();
        cv.put("PushMessageId", id);
        // No uniqueness on the column, so inserting an existing id adds a second row. The reloaded
        // list holds both, but the match set keeps one.
        database.insert(PushMessage_Table, null, cv);
        Log.i("pascal", "新增:" + id);
        selectAllData(selectPushMessage);
    }

    // News Table 刪除
    public void News_Delete(String id) {
        String where = "NewsId" + "=?";
        database.delete(News_Table, where, new String[]{String.valueOf(id)});
        Log.i("pascal", "刪除:" + id);
        selectAllData(selectNews);
    }

    // News Table 新增
    public void News_Insert(String id) {
        ContentValues cv = new ContentValues();
        cv.put("NewsId", id);
        database.insert(News_Table, null, cv);
        Log.i("pascal", "新增:" + id);
        selectAllData(selectNews);
    }

    // Activity Message Table 刪除
    public void ActivityMessage_Delete(String id) {
        String where = "ActivityMessageId" + "=?";
        database.delete(ActivityMessage_Table, where, new String[]{String.valueOf(id)});
        Log.i("pascal", "刪除:" + id);
        selectAllData(selectActivityMessage);
    }

    // Activity Message Table 新增
    public void ActivityMessage_Insert(String id) {
        ContentValues cv = new ContentValues();
        cv.put("ActivityMessageId", id);
        database.insert(ActivityMessage_Table, null, cv);
        Log.i("pascal", "新增:" + id);
        selectAllData(selectActivityMessage);
    }

}
