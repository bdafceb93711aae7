/*
 * Owns the greenDAO session for the local database file and records error reports. init must run
 * before getErrorReportDao. insertErrorReport turns its arguments into JSON text, encrypts it with
 * AESTools and saves it as one ErrorReport row with the current time.
 */
package tw.gov.evneZo.android.greendao;

import android.content.Context;

import org.greenrobot.greendao.database.Database;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.common.AESTools;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;
import tw.gov.evneZo.android.greendao.model.DaoMaster;
import tw.gov.evneZo.android.greendao.model.DaoSession;
import tw.gov.evneZo.android.greendao.model.ErrorReport;
import tw.gov.evneZo.android.greendao.model.ErrorReportDao;

public class DBService {

  private static final String DB_NAME = "newtaipei.db";

  private DaoSession daoSession;

  public void init(Context context) {
    DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
    Database db = helper.getWritableDb();
    daoSession = new DaoMaster(db).newSession();
  }
  
  /**
   * A type of 0, 1 or 2 picks its own error label from the resources, and any other value picks
   * the fourth. Setting.activity must be set to resolve the labels, and data must be non-null
   * because its line breaks are stripped.
   */
  public void insertErrorReport(int code,String class_name,String function_name,int type,String error_msg,int network_status,String data){
    String sError_type;
    switch(type){
      case 0:
        sError_type = Setting.activity.getString(R.string.error_type1);
        break;
      case 1:
        sError_type = Setting.activity.getString(R.string.error_type2);
        break;
      case 2:
        sError_type = Setting.activity.getString(R.string.error_type3);
        break;
      default:
        sError_type = Setting.activity.getString(R.string.error_type4);
        break; 
    }
    
    String msgJson = "";
    try {
      JSONObject msg = new JSONObject();
      msg.put("api_code", code);
      msg.put("class_name", class_name);
      msg.put("function_name", function_name);
      msg.put("error_type", sError_type);
      msg.put("error_msg", error_msg);
      msg.put("network_status", network_status);
      msg.put("data", data.replace("\n",""));
      msgJson = msg.toString();
    }catch (JSONException e){
      // If building the JSON fails here, or the encryption fails below, the exception text is
      // stored instead, so a row is still written.
      msgJson = e.toString();
    }
    
    String encrypt = "";
    try {
      encrypt = AESTools.encrypt(msgJson);
    } catch (Exception e) {
      encrypt = e.toString();
    }
      
    ErrorReport er = new ErrorReport();
    er.setMsg(encrypt);
    // Time is stored in epoch milliseconds.
    er.setTime(System.currentTimeMillis());
    
    // The row is inserted through the instance held by ServiceFactory, not necessarily this one.
    ServiceFactory.getDbService().getErrorReportDao().insert(er);
  }

  public ErrorReportDao getErrorReportDao() {
    return daoSession.getErrorReportDao();
  }
}
