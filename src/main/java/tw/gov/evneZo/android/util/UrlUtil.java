/*
 * Builds RequestData. The three shorter overloads call the seven-argument one, filling in an empty
 * API code or false multipart and Base64 flags where they take none.
 */
package tw.gov.evneZo.android.util;

import java.util.Hashtable;
import java.util.Map;

import tw.gov.evneZo.android.datatype.base.RequestData;

/**
 * 建立送往 Server 的 RequestData
 */
public class UrlUtil {
	private static final String API_CODE_NONE = "";

	public static RequestData newRequestObj(String strDomain, String strUrl, Map<String, Object> formData, boolean bBlocking) {
		return newRequestObj(strDomain, strUrl, API_CODE_NONE, formData, false, false, bBlocking);
	}

	public static RequestData newRequestObj(String strDomain, String strUrl, String strApiCode, Map<String, Object> formData,
											boolean bBlocking) {
		return newRequestObj(strDomain, strUrl, strApiCode, formData, false, false, bBlocking);
	}

	public static RequestData newRequestObj(String strDomain, String strUrl, Map<String, Object> formData,
											boolean bMultipart, boolean bFileBase64, boolean bBlocking) {
		return newRequestObj(strDomain, strUrl, API_CODE_NONE, formData, bMultipart, bFileBase64, bBlocking);
	}

	public static RequestData newRequestObj(String strDomain, String strUrl, String strApiCode, Map<String, Object> formData,
											boolean bMultipart, boolean bFileBase64, boolean bBlocking) {
		Hashtable<String, String> htHeader = new Hashtable<>();
		// Only non-multipart requests get a Content-Type, URL-encoded form data in UTF-8. A
		// multipart request gets an empty header table.
		if (!bMultipart) {
			htHeader.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		}
		return new RequestData(strDomain, strUrl, strApiCode, formData, htHeader, bMultipart, bFileBase64, bBlocking);
	}
}
