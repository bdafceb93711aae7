/*
 * Lazily creates one shared DBService, initialised with NTPCActivity.activity, which must be set
 * before the first call.
 */
package tw.gov.evneZo.android.db.greendao;

import tw.gov.evneZo.android.NTPCActivity;

public class ServiceFactory {
    private static DBService dbService = null;

    public static DBService getDbService() {
        if(dbService == null) {
            dbService = new DBService();
            dbService.init(NTPCActivity.activity);
        }

        return dbService;
    }
}
