/*
 * Maps the fields of a case submission onto the endpoint's request keys and returns them in a new
 * map.
 */
package tw.gov.evneZo.android.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.datatype.req.PetitionFile;

public class CasemagAPI {

    public static final String API_URL = "app/json/casemag.jsp";
    public static final String API_CODE = "21";

    public static Map<String, Object> params(String identifier, String uname, String gender, String phone, String email, String subscribe,
                                             String location_text, String area, String petition_type_text, String content, String gcm_id,
                                             String verifyToken, String verifyCode, ArrayList<PetitionFile> petitionFileList) {
        Map<String, Object> params = new HashMap<>();
        // Several keys differ from the argument names: uname becomes name, subscribe becomes sub,
        // location_text becomes location and petition_type_text becomes reason.
        params.put("identifier", identifier);
        params.put("name", uname);
        params.put("gender", gender);
        params.put("phone", phone);
        params.put("email", email);
        params.put("sub", subscribe);
        params.put("location", location_text);
        params.put("area", area);
        params.put("reason", petition_type_text);
        params.put("content", content);
        params.put("gcm_id", gcm_id);
        params.put("verifyToken", verifyToken);
        params.put("verifyCode", verifyCode);
        // The attachment list is stored as the list object itself. Turning it into upload content
        // is left to whatever sends the map.
        params.put("file", petitionFileList);
        // device_type is always android, whatever the arguments are.
        params.put("device_type", "android");
        return params;
    }
}
