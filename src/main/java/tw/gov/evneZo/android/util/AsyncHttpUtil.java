/*
 * Sends a form-encoded HTTP POST built from a RequestData and hands the ResponseData it produces
 * to a listener. postData may create a progress dialog, runs an AsyncHttpTask and then blocks the
 * calling thread on get() until the task finishes, so the dialog is closed only after the listener
 * has run. The task encodes the form map, sets headers and timeouts, writes the body, classifies
 * the status code and turns every outcome into a response through RequestData's construct methods.
 * The progress dialog is one static field shared by all calls.
 */
package tw.gov.evneZo.android.util;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.component.ProgressAlertDialog;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;

// 此工具類別用來發送http request
public class AsyncHttpUtil {
    /**
     * Shared by every postData call: showProgressDlg only creates it when null and
     * closeProgressDlg resets it to null, so if two blocking calls overlap the second reuses the
     * first one's dialog and whichever finishes first clears it.
     */
    private static ProgressAlertDialog m_progressDlg;

    // region custom listener
    /**
     * The interface Async task event.
     */
    public interface AsyncHttpTaskEvent {
        /**
         * On finish.
         *
         * @param respData the resp data
         */
        void onFinish(ResponseData respData);
    }
    // endregion

    // region method for public using
    /**
     * Post data.
     *
     * @param activity        the activity
     * @param reqData         the req data
     * @param listener        the listener
     */
    public static void postData(final Context activity, RequestData reqData, AsyncHttpTaskEvent listener) {
        // 顯示ProgressDialog
        if(reqData.m_bBlocking) {
            showProgressDlg(activity, activity.getString(R.string.requesting_data));
        }

        // execute() followed by get() makes this call synchronous: the calling thread waits until
        // doInBackground has finished, including the listener's onFinish, which therefore runs on
        // the AsyncTask worker thread before postData returns.
        AsyncHttpTask asyncTask = new AsyncHttpTask(reqData, listener);
        asyncTask.execute();

        try{
            // An interrupt or execution failure is only printed; postData then carries on and
            // still closes the dialog below.
            asyncTask.get();
        }catch (InterruptedException | ExecutionException e){
            e.printStackTrace();
        }

        // 因為是要等待httpConn執行完畢才能反應，所以正常情況下進行closeProgressDialog
        if(reqData.m_bBlocking) {
            closeProgressDlg();
        }
    }
    // endregion

    // region method for inner using
    private static void showProgressDlg(Context activity, String message) {
        // An existing dialog is kept as it is, so the new message is ignored while another
        // blocking call holds the dialog.
        if(m_progressDlg == null) {
            m_progressDlg = new ProgressAlertDialog(activity, message);
        }
    }

    private static void closeProgressDlg() {
        if(m_progressDlg != null) {
            // dismiss() is only tried on a showing dialog, and any exception from it is printed;
            // the field is cleared either way so the next blocking call creates a fresh dialog.
            if(m_progressDlg.isShowing()) {
                try {
                    m_progressDlg.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            m_progressDlg = null;
        }
    }

    /**
     * Runs one request on the AsyncTask worker: doInBackground does all the network work and calls
     * the listener itself, so the task's Void result carries nothing.
     */
    private static class AsyncHttpTask extends AsyncTask<Void, Void, Void> {
        private RequestData requestData;
        private AsyncHttpTaskEvent asyncHttpTaskEvent;

        // 逾時設定 35秒
        private static final int CONNECTION_TIMEOUT_MS = 35000;
        /**
         * 35000 ms, i.e. 35 seconds, serves as both the connect and the read timeout and is also
         * handed to TimeoutThread.
         */
        private static final int CONNECTION_SO_TIMEOUT_MS = 35000;

        public AsyncHttpTask(RequestData respData, AsyncHttpTaskEvent event) {
            this.requestData = respData;
            this.asyncHttpTaskEvent = event;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Joins the map into key=value pairs separated by '&' in the map's iteration order,
         * URL-encoding only the values through EncodeUtil and skipping null values; the separator
         * is added only once something is written, so skipped entries leave no stray '&'. Example:
         * {a=1, b=null, c=x y} gives "a=1&c=" followed by the encoded "x y", as UTF-8 bytes. Any
         * exception yields an empty array, so an empty body is posted.
         */
        private static byte[] convertData(Map<String, Object> formData) {
            byte[] result = new byte[0];

            try {
                StringBuilder sbTmp = new StringBuilder();
                for (Map.Entry<String, Object> entry : formData.entrySet()) {
                    if (entry.getValue() != null) {
                        if (sbTmp.length() != 0) {
                            sbTmp.append("&");
                        }

                        // key
                        sbTmp.append(entry.getKey());
                        // append equal symbol
                        sbTmp.append("=");
                        // value
                        sbTmp.append(EncodeUtil.URLEncode(entry.getValue().toString()));
                    }
                }

                return sbTmp.toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        /**
         * Returns null instead of throwing when openConnection fails; the caller then hits a
         * NullPointerException on its first setter, which its catch block turns into a
         * server-error response.
         */
        private static HttpURLConnection newURLConnection(URL url) {
            HttpURLConnection result = null;

            try {
                result = (HttpURLConnection) url.openConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return result;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // respData stays null until a branch assigns it; the finally block falls back to
            // constructConnTimeoutResp if none did, before the log and listener use it.
            ResponseData respData = null;

            HttpURLConnection conn = null;
            TimeoutThread timeoutThread = null;
            DataOutputStream mDataOutputStream = null;
            BufferedReader mBufferedReader = null;

            // 回應資訊的log
            StringBuilder mStringBuilder = new StringBuilder();

            try {
                String strRequest;

                // 設置和HttpURLConnection於http訊息傳輸有關的參數
                strRequest = requestData.m_formData.toString();
                byte[] mContent = convertData(requestData.m_formData);

                StringBuilder reqStringBuilder = new StringBuilder();
                reqStringBuilder.append("Request Info\n");
                reqStringBuilder.append("======================================\n");
                reqStringBuilder.append("req time = ");
                reqStringBuilder.append(CalendarUtil.newCalendar(12).getTime());
                reqStringBuilder.append("\n");
                reqStringBuilder.append("req domain = ");
                reqStringBuilder.append(requestData.m_strDomain);
                reqStringBuilder.append("\n");
                reqStringBuilder.append("req url = ");
                reqStringBuilder.append(requestData.m_strUrl);
                reqStringBuilder.append("\n");
                reqStringBuilder.append("req body = ");
                reqStringBuilder.append(strRequest);
                reqStringBuilder.append("\n");

                // 經由URL產生HttpURLConnection
                URL mURL = new URL(requestData.m_strDomain + "/" + requestData.m_strUrl);
                conn = newURLConnection(mURL);

                // 設定連接和讀取操作的timeout時間，單位為毫秒
                conn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
                conn.setReadTimeout(CONNECTION_SO_TIMEOUT_MS);
                // 設定HttpURLConnection為可「輸入」的
                conn.setDoInput(true);
                // 設定HttpURLConnection為可「輸出」的
                conn.setDoOutput(true);
                // 設定HttpURLConnection不使用快取
                conn.setUseCaches(false);
                // 設定HttpURLConnection為POST方法送資料
                conn.setRequestMethod("POST");

                JSONObject headerObj = new JSONObject();    // 給log用
                // Each header is set on the connection and also copied into headerObj only so it
                // can be logged as JSON; request properties must be set before getOutputStream
                // connects, which is why this loop comes before the write.
                Enumeration<String> enumeration = requestData.m_htHeader.keys();    // header
                while (enumeration.hasMoreElements()) {
                    String key = enumeration.nextElement();
                    String val = requestData.m_htHeader.get(key);

                    conn.setRequestProperty(key, val);
                    headerObj.put(key, val);
                }

                reqStringBuilder.append("req header = ");
                reqStringBuilder.append(headerObj);
                reqStringBuilder.append("\n");
                reqStringBuilder.append("====================================\n");

                LogUtil.verbose(reqStringBuilder.toString());

                // timeout thread
                timeoutThread = new TimeoutThread(conn, CONNECTION_TIMEOUT_MS);

                // 開啟post timeout control thread
                timeoutThread.start();

                // 經由HttpURLConnection取得DataOutputStream
                mDataOutputStream = new DataOutputStream(conn.getOutputStream());

                // 利用DataOutputStream來寫資料
                mDataOutputStream.write(mContent);
                mDataOutputStream.flush();
                mDataOutputStream.close();
                // Nulled after a successful close, so the finally block only closes the stream
                // when the write failed midway.
                mDataOutputStream = null;

                // 從HttpURLConnection裡取得HTTP狀態碼，此時會連接實際的網頁
                int mHttpResponseCode = conn.getResponseCode();

                // 從HttpURLConnection裡取得HTTP狀態訊息
                String mResponseMessage = conn.getResponseMessage();

                mStringBuilder.append("Response Info\n");
                mStringBuilder.append("======================================\n");
                mStringBuilder.append("resp time = ");
                mStringBuilder.append(CalendarUtil.newCalendar(12).getTime());
                mStringBuilder.append("\n");
                mStringBuilder.append("resp domain = ");
                mStringBuilder.append(requestData.m_strDomain);
                mStringBuilder.append("\n");
                mStringBuilder.append("resp url = ");
                mStringBuilder.append(requestData.m_strUrl);
                mStringBuilder.append("\n");
                mStringBuilder.append("resp http status code = ");
                mStringBuilder.append(mHttpResponseCode);
                mStringBuilder.append(",  status msg = ");
                mStringBuilder.append(mResponseMessage);
                mStringBuilder.append("\n");

                // 若HTTP狀態碼為「200」，表示執行成功，讀取該網址所代表之檔案的資料內容
                if (mHttpResponseCode == HttpURLConnection.HTTP_OK) {
                    // 從HttpURLConnection裡取得實際網頁的資料內容
                    mBufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));

                    // Lines are trimmed and joined with no separator, so a pretty-printed body
                    // such as '{\n  "a": 1\n}' becomes '{"a": 1}' before parsing.
                    StringBuilder bodyStringBuilder = new StringBuilder();
                    String line;
                    while ((line = mBufferedReader.readLine()) != null) {
                        bodyStringBuilder.append(line.trim());
                    }

                    // 讀完後，關閉BufferedReader
                    mBufferedReader.close();

                    String strTmp = bodyStringBuilder.toString();
                    // An empty 200 body yields an empty JSONObject, and a body that is not valid
                    // JSON goes to constructJsonErrorResp with the raw text instead of failing the
                    // request.
                    if (TextUtils.isEmpty(strTmp)) {
                        respData = requestData.constructResp(mHttpResponseCode, mResponseMessage, new JSONObject());
                    } else {
                        try {
                            respData = requestData.constructResp(mHttpResponseCode, mResponseMessage, new JSONObject(strTmp));
                        } catch (JSONException e) {
                            respData = requestData.constructJsonErrorResp(e, strTmp);
                        }
                    }
                } else if(mHttpResponseCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    // 403 session expired

                    respData = requestData.constructSessionExpiredResp();
                } else {
                    // timeout

                    respData = requestData.constructConnTimeoutResp();
                }
            } catch (Exception ex) {
                ex.printStackTrace();

                // Any exception in the try becomes a server-error response, including a connect or
                // read timeout, a malformed URL or a null connection; only status codes other than
                // 200 and 403, such as a 500 reply, are mapped to the timeout response.
                respData = requestData.constructServerErrorResp(ex);
            }
            finally {
                // 關閉timeout thread和一些開啟的緩衝
                if(timeoutThread != null) {
                    // Stops the TimeoutThread, which was started with the connection just before
                    // the body was written, on every path out of the try.
                    timeoutThread.setRun(false);
                }

                if (mDataOutputStream != null) {
                    try {
                        mDataOutputStream.close();
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                }

                if (mBufferedReader != null) {
                    try {
                        mBufferedReader.close();
                    } catch (Exception mException) {
                        mException.printStackTrace();
                    }
                }

                // 關閉HttpURLConnection
                if(conn != null) {
                    try {
                        conn.disconnect();
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                // Last resort, so the log and listener get a response object even when every
                // branch above left respData null.
                if(respData == null) {
                    respData = requestData.constructConnTimeoutResp();
                }
            }

            // The response log is written once, after cleanup, for success and failure alike.
            LogUtil.verbose(mStringBuilder
                    .append("resp data = ")
                    .append(respData.toString())
                    .append("\n======================================")
                    .toString());

            // The listener is optional; with a null listener the request still runs and is logged.
            if(asyncHttpTaskEvent != null) {
                asyncHttpTaskEvent.onFinish(respData);
            }

            return null;
        }
    }

    private static final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        public void checkClientTrusted(
                X509Certificate[] certs, String authType) {
        }

        public void checkServerTrusted(
                X509Certificate[] certs, String authType) {
        }
    }};
    // endregion
}
