/*
 * Opens the local SQLite database through greenDAO and records error reports in it. Each report's
 * details are packed into a JSON string, encrypted with AESUtils using the stored context, and
 * inserted as one timestamped ERROR_REPORT row. init must run before insertErrorReport or
 * getErrorReportDao, since both use the session it creates.
 */
package tw.gov.evneZo.android.db.greendao;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.util.AESUtils;

public class DBService {
    private static final String DB_NAME = "newtaipei.db";

    private Context m_context;

    private DaoSession daoSession;

    public void init(Context context) {
        m_context = context;
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so stored reports do not survive an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(m_context, DB_NAME);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }

    /**
     * errorType and data are dereferenced, so both must be non-null; ex may be null, which gives
     * an empty error_msg.
     */
    public void insertErrorReport(String apiCode, String className, String functionName, DBErrorType errorType, Exception ex, int state, String data) {
        String errorMsg = "";
        if(ex != null) {
            errorMsg = ex.toString();
        }

        String cacheMsg = "";
        try {
            JSONObject json = new JSONObject();
            json.put("api_code", apiCode);
            json.put("class_name", className);
            json.put("function_name", functionName);
            json.put("error_type", errorType.getValue());
            json.put("error_msg", errorMsg);
            json.put("network_status", state);
            json.put("data", data.replace("\n", ""));
            cacheMsg = json.toString();
        } catch(JSONException e) {
            // If building the JSON or encrypting fails, the exception text is stored in place of
            // the value, so a row is still inserted.
            cacheMsg = e.toString();
        }

        String encCacheMsg = "";
        try {
            encCacheMsg = AESUtils.encrypt(m_context, cacheMsg);
        } catch (Exception e) {
            encCacheMsg = e.toString();
        }
        ErrorReport errorReport = new ErrorReport();
        errorReport.setMsg(encCacheMsg);
        errorReport.setTime(System.currentTimeMillis());

        ServiceFactory.getDbService().getErrorReportDao().insert(errorReport);
    }

    public ErrorReportDao getErrorReportDao() {
        return daoSession.getErrorReportDao();
    }
}
