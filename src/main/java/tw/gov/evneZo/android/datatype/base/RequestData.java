/*
 * Describes one outgoing request (domain, path, API code, form fields, headers and transfer flags)
 * and builds the matching ResponseData for each outcome. Each construct method calls the
 * ResponseData factory of the same name, then copies the url, blocking flag and attached m_object
 * onto the result. Two requests are equal when their toString texts match ignoring case, and that
 * text covers only domain, url and form entries.
 */
package tw.gov.evneZo.android.datatype.base;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestData
{
    public String m_strDomain;
	public String m_strUrl;
	public String m_strApiCode;
	public Map<String,Object> m_formData;
	public Hashtable<String, String> m_htHeader;
	public boolean m_bMultipart;
	public boolean m_bFileBase64;
	public boolean m_bBlocking;
	/**
	 * Value attached by the caller and passed through unchanged to every response built here.
	 */
	public Object m_object = null;
	
	public RequestData(String strDomain, String strUrl, String strApiCode, Map<String,Object> formData,
					   Hashtable<String, String> htHeader, 
					   boolean bMultipart,
					   boolean bFileBase64,
					   boolean bBlocking) {
		this.m_strDomain = strDomain;
		this.m_strUrl = strUrl;
		this.m_strApiCode = strApiCode;
		this.m_formData = formData;
		this.m_htHeader = htHeader;
		this.m_bMultipart = bMultipart;
		this.m_bFileBase64 = bFileBase64;
		this.m_bBlocking = bBlocking;
	}
	
	public ResponseData constructConnTimeoutResp() {
		ResponseData respData = ResponseData.constructConnTimeoutResp(m_strApiCode);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		return respData;
	}

	public ResponseData constructSessionExpiredResp() {
		ResponseData respData = ResponseData.constructSessionExpiredResp(m_strApiCode);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		return respData;
	}

	/**
	 * Keeps both the raw text that failed to parse and the exception on the result.
	 */
	public ResponseData constructJsonErrorResp(JSONException e, String strRespData) {
		ResponseData respData = ResponseData.constructJsonErrorResp(m_strApiCode, strRespData);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		respData.setException(e);
		return respData;
	}

	public ResponseData constructServerErrorResp(Exception e) {
		ResponseData respData = ResponseData.constructServerErrorResp(m_strApiCode);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		respData.setException(e);
		return respData;
	}
	
	public ResponseData constructResp(int iErrCode, String strErrMsg, JSONObject joRespData) {
		ResponseData respData = ResponseData.constructResp(iErrCode, strErrMsg, joRespData, m_strApiCode);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		return respData;
	}

	/**
	 * 處理PushServer用的 ResponseData
	 */
	public ResponseData constructPushServerResp(JSONObject joRespData) {
		ResponseData respData = ResponseData.constructPushServerResp(joRespData, m_strApiCode);
		respData.setUrl(m_strUrl);
		respData.setBlocking(m_bBlocking);
		respData.setObject(m_object);
		return respData;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		
		if (other instanceof RequestData == false) {
			return false;
		}
		
		RequestData otherRequestData = (RequestData)other;
		// Headers, API code and the three flags take no part, so requests differing only in those
		// are equal.
		if (this.toString().compareToIgnoreCase(otherRequestData.toString()) == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		char[] chars = this.toString().toCharArray();
		for (int i = 0; i < chars.length; i++) {
			// Folding every character to lower case gives strings that equal treats as the same an
			// identical hash, keeping hashCode consistent with equals.
			chars[i] = Character.toLowerCase(Character.toUpperCase(chars[i]));
		}
		return Objects.hash(new String(chars));
	}

	@Override
	public String toString() {
		if (m_formData == null) {
			// Example: domain "host" and url "/api" give "host/api"; with form {k=v, n=1} the
			// result is "host/api{k=v, n=1}", entries in the map's iteration order.
			return String.format(Locale.getDefault(), "%s%s", m_strDomain, m_strUrl);
		} else {
			StringBuilder sb = new StringBuilder();
			sb.append(String.format(Locale.getDefault(), "%s%s", m_strDomain, m_strUrl));

			sb.append("{");
			Iterator<Entry<String, Object>> it = this.m_formData.entrySet().iterator();
			while (it.hasNext()) {
				Entry<String, Object> entry = it.next();
				sb.append(entry.getKey());
				sb.append("=");
				sb.append(entry.getValue().toString());
				sb.append(", ");
			}
			// 移除最後多出的 ", "
			if (!m_formData.isEmpty()) {
				// Trims the trailing ", " after the last entry; an empty map skips this and yields
				// "host/api{}".
				sb.delete(sb.length() - 2, sb.length());
			}
			sb.append("}");

			return sb.toString();
		}
	}
}
