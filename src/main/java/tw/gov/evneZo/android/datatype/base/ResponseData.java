/*
 * Carries the outcome of one URL call: a status code held as a string, a message, the API code,
 * url, parsed JSON body or raw text, and any exception. The constructor is private, so instances
 * come only from the static factories. Each factory fixes the status code, and the setters fill in
 * the rest, as RequestData does for url, blocking flag and object. The is* checks compare the
 * stored code with the constants below to classify the result.
 */
package tw.gov.evneZo.android.datatype.base;

import org.json.JSONObject;

/**
 * URL Response的資料(以物件或JSON格式的資料)
 */
public class ResponseData
{
	/**
	 * JSON tag名稱
	 */
	private static final String JSON_TAG_ERROR_ID		= "status_code";
	private static final String JSON_TAG_ERROR_MSG	= "error_msg";
	
	/**
	 * 錯誤代碼
	 */
	private static final String ERROR_CODE_SUCCESS			= "200";	//成功
	private static final String ERROR_CODE_CONNECTION_TIMEOUT = "408";	//連線逾時
	private static final String ERROR_CODE_SESSION_EXPIRED	= "403";	//Session逾時
	private static final String ERROR_CODE_JSON_ERROR = "900"; 	//JSON fomat error
	private static final String ERROR_CODE_SERVER_ERROR = "500"; //伺服器內部錯誤

	/**
	 * Fields a factory leaves unset stay null; the timeout, session and server error factories,
	 * for instance, set no message or body.
	 */
	private String m_strApiCode = null;
	private String m_strUrl = null;
	private String m_strErrID = null;
	private String m_strErrMsg = null;
	private String m_strRespData = null;
	private JSONObject m_joRespData = null;
	private boolean m_bBlocking = false;
	private Object m_object = null;
	private Exception m_exception = null;
	
	/**
	 * Constructor
	 */
	private ResponseData() {
		
	}
	
	/**
	 * 處理Server傳回的 ResponseData
	 */
	public static ResponseData constructResp(int iErrCode, String strErrMsg, JSONObject joRespBody, String strApiCode) {
		ResponseData respData = new ResponseData();
		// The int code becomes text so every check below compares strings: 200 gives "200", which
		// isSuccess accepts.
		respData.setErrID(Integer.toString(iErrCode));
		respData.setErrMsg(strErrMsg);
		respData.setApiCode(strApiCode);
		respData.setRespBody(joRespBody);
		return respData;
	}

	/**
	 * 處理PushServer用的 ResponseData
	 */
	public static ResponseData constructPushServerResp(JSONObject joRespBody, String strApiCode) {
		ResponseData respData = new ResponseData();
		// Push server results always count as success, with an empty message rather than null.
		respData.setErrID(Integer.toString(200));
		respData.setErrMsg("");
		respData.setApiCode(strApiCode);
		respData.setRespBody(joRespBody);
		return respData;
	}
	
	/**
	 * 處理連線逾時的狀況
	 */
	public static ResponseData constructConnTimeoutResp(String strApiCode) {
		ResponseData respData = new ResponseData();
		respData.setErrID(ResponseData.ERROR_CODE_CONNECTION_TIMEOUT);
		respData.setApiCode(strApiCode);
		return respData;
	}

	/**
	 * 處理SESSION失效的狀況
	 */
	public static ResponseData constructSessionExpiredResp(String strApiCode) {
		ResponseData respData = new ResponseData();
		respData.setErrID(ResponseData.ERROR_CODE_SESSION_EXPIRED);
		respData.setApiCode(strApiCode);
		return respData;
	}
	
	/**
	 * 處理JSON格式錯誤
	 */
	public static ResponseData constructJsonErrorResp(String strApiCode, String strRespData) {
		ResponseData respData = new ResponseData();
		respData.setErrID(ResponseData.ERROR_CODE_JSON_ERROR);
		respData.setApiCode(strApiCode);
		// Keeps the unparsed text, since a JSON error has no body object to hold it.
		respData.setStrRespData(strRespData);
		return respData;
	}

	/**
	 * 處理伺服器內部錯誤
	 */
	public static ResponseData constructServerErrorResp(String strApiCode) {
		ResponseData respData = new ResponseData();
		respData.setErrID(ResponseData.ERROR_CODE_SERVER_ERROR);
		respData.setApiCode(strApiCode);
		return respData;
	}

	public void setUrl(String strUrl) {
		m_strUrl = strUrl;
	}
	
	public void setErrID(String strErrID) {
		m_strErrID = strErrID;
	}

	public void setErrMsg(String strErrMsg) {
		m_strErrMsg = strErrMsg;
	}

	public void setRespBody(JSONObject joRespData) {
		m_joRespData = joRespData;
	}
	
	public void setStrRespData(String strRespData) {
		m_strRespData = strRespData;
	}
	
	public void setBlocking(boolean bBlocking) {
		m_bBlocking = bBlocking;
	}
	
	public void setObject(Object object) {
		m_object = object;
	}

	public void setApiCode(String strAPICode) {
		m_strApiCode = strAPICode;
	}

	public void setException(Exception e) {
		m_exception = e;
	}

	public String getApiCode() {
		return m_strApiCode;
	}

	public String getUrl() {
		return m_strUrl;
	}

	public String getErrMsg() {
		return m_strErrMsg;
	}

	public Exception getException() {
		return m_exception;
	}

	public JSONObject getRespBody() {
		return m_joRespData;
	}

	public String getStrRespData() {
		return m_strRespData;
	}
	
	public boolean isBlocking() {
		return m_bBlocking;
	}
	
	public Object getObject() {
		return m_object;
	}
	
	public boolean isConnTimeout() {
		// True only for responses from constructConnTimeoutResp or given "408" through setErrID;
		// the checks below follow the same pattern with their own codes.
		if (m_strErrID.compareToIgnoreCase(ResponseData.ERROR_CODE_CONNECTION_TIMEOUT) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSessionExpired() {
		if (m_strErrID.compareToIgnoreCase(ResponseData.ERROR_CODE_SESSION_EXPIRED) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isJsonError() {
		if (m_strErrID.compareToIgnoreCase(ResponseData.ERROR_CODE_JSON_ERROR) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isServerError() {
		if (m_strErrID.compareToIgnoreCase(ResponseData.ERROR_CODE_SERVER_ERROR) == 0) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isSuccess() {
		// Unlike the other checks this comparison is case-sensitive, which makes no difference for
		// digit codes; code 200 from constructResp and every push server response pass.
		if (m_strErrID.compareTo(ResponseData.ERROR_CODE_SUCCESS) == 0) {
			return true;
		} else {
			return false;
		}
	}	
	
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// A null url or message appears as the text "null", while a null body prints as empty,
		// e.g. "/api, ErrCode = 408, ErrMsg = null, RespBody =  ".
		sb.append(m_strUrl);
		sb.append(", ");
		sb.append("ErrCode = ");
		sb.append(m_strErrID);
		sb.append(", ");
		sb.append("ErrMsg = ");
		sb.append(m_strErrMsg);
		sb.append(", ");
		sb.append("RespBody =  ");
		sb.append(m_joRespData == null ? "" : m_joRespData.toString());
		
		return sb.toString();
	}
}
