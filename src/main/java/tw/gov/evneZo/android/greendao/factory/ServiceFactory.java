/*
 * Lazily builds one shared DBService, initialised with Setting.Context on the first request and
 * returned as is on every later call.
 */
package tw.gov.evneZo.android.greendao.factory;

import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.greendao.DBService;

public class ServiceFactory {

  private static DBService dbService;

  private ServiceFactory() {

  }

  public static DBService getDbService() {
    if (dbService == null) {
      dbService = new DBService();
      dbService.init(Setting.Context);
    }
    return dbService;
  }
}
