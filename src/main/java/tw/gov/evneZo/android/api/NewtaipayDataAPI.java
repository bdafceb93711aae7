/*
 * Builds the Newtaipay data parameters from stored state instead of from arguments.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;

public class NewtaipayDataAPI {
    public static final String API_URL = "app/newtaipay/newtaipay_data.jsp";

    public static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        // returnId falls back to an empty string when nothing is stored. The GCM token comes from
        // the DBDataManager singleton, and both values are read at call time.
        params.put("identifier", CommonDataManager.getUserLoginInfo().getString("returnId", ""));
        params.put("gcm_id", DBDataManager.getInstance().getGCMToken());
        return params;
    }
}
