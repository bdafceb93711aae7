/*
 * Builds the parameters for a registration request.
 */
package tw.gov.evneZo.android.api;

import java.util.HashMap;
import java.util.Map;

import tw.gov.evneZo.android.AppDefine;

public class RegisterAPI {

    public static final String API_URL = "api/register";
    public static final String API_CODE = "68";

    public static Map<String, Object> params(String familyName, String givenName, String userName, String phone,
                                             String birthDate, String password, String region, String locality,
                                             String streetAddress) {
        Map<String, Object> params = new HashMap<>();
        // clientId is read from AppDefine on each call.
        params.put("clientId", AppDefine.OPENID_CLIENT_ID);
        params.put("familyName", familyName);
        params.put("givenName", givenName);
        // Some keys differ from the argument names: userName is sent as sub, phone as mobile and
        // birthDate as birthdate.
        params.put("sub", userName);
        params.put("mobile", phone);
        params.put("birthdate", birthDate);
        params.put("password", password);
        // The address arrives as three separate fields, region, locality and streetAddress, and
        // each is sent unchanged.
        params.put("region", region);
        params.put("locality", locality);
        params.put("streetAddress", streetAddress);
        return params;
    }
}
