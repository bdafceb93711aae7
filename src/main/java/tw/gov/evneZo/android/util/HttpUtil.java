/*
 * Sends HTTP POST requests described by a RequestData and turns each reply into a ResponseData,
 * and also checks whether the device has a usable network. postData picks a body encoder
 * (convertData for URL-encoded form text, convertMultipartData for multipart bodies), opens the
 * connection, copies the headers, writes the body while a TimeoutThread runs, and then maps the
 * HTTP status and body onto one of reqData's construct methods. Summaries of the request and of
 * the response are logged through LogUtil.verbose. checkNetworkConnected asks ConnectivityManager
 * for the active network and shows an alert dialog when none is usable.
 */
package tw.gov.evneZo.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.req.PetitionFile;

public class HttpUtil {

    /**
     * Connect and read timeouts are both 35000 ms (35 seconds), and the same value is handed to
     * the TimeoutThread in postData.
     */
    private static final int CONNECTION_TIMEOUT_MS = 35000;
    private static final int CONNECTION_SO_TIMEOUT_MS = 35000;

    /**
     * The boundary appears both in the multipart Content-Type header and in every part separator,
     * so the two must match. Each part opens with "--*****\r\n" and the body ends with
     * "--*****--\r\n".
     */
    private static final String BOUNDARY = "*****";
    private static final String TWO_HYPHENS = "--";
    private static final String LINE_FEED = "\r\n";
    /**
     * The %s placeholders take the form field key and, for file parts, the generated file name.
     */
    private static final String FORM_CONTENT_DISPOSITION_FILE = "Content-Disposition: form-data; name=\"%s\"; filename=\"%s\"";
    private static final String FORM_CONTENT_DISPOSITION = "Content-Disposition: form-data; name=\"%s\"";

    /**
     * Returns null if openConnection throws. postData's next setter call on that null then throws,
     * and its catch turns this into a server-error response.
     */
    private static HttpURLConnection newURLConnection(URL url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return conn;
    }

    /**
     * Never returns null: the OK branch, the non-OK branch, the catch block and the fallback after
     * finally each produce a response.
     */
    public static ResponseData postData(Context context, RequestData reqData) {
        TimeoutThread timeoutThread = null;

        HttpURLConnection urlConn = null;
        DataOutputStream dos = null;
        BufferedReader br = null;
        ResponseData respData = null;

        StringBuilder sb = new StringBuilder();

        try {
            String reqDomain = reqData.m_strDomain;
            String reqUrl = reqData.m_strUrl;
            // The form data's toString is kept only for the request log; the bytes actually sent
            // come from one of the converters below.
            String retReqBody = reqData.m_formData.toString();

            byte[] byteData = null;
            if (reqData.m_bMultipart)
                byteData = convertMultipartData(context, reqData.m_formData, reqData.m_bFileBase64);
            else
                byteData = convertData(reqData.m_formData);

            String dataTitle = "Request Info\n";
            dataTitle += "======================================\n";
            dataTitle += "req domain = " + reqDomain + "\n";
            dataTitle += "req url = " + reqUrl + "\n";
            dataTitle += "req body = " + retReqBody + "\n";

            String reqCompleteUrl = reqDomain + "/" + reqUrl;
            URL url = new URL(reqCompleteUrl);
            urlConn = newURLConnection(url);
            urlConn.setConnectTimeout(CONNECTION_TIMEOUT_MS);
            urlConn.setReadTimeout(CONNECTION_SO_TIMEOUT_MS);
            urlConn.setDoInput(true);
            urlConn.setDoOutput(true);
            urlConn.setUseCaches(false);
            urlConn.setRequestMethod("POST");
            // Only multipart requests get a Content-Type here. Headers copied next are applied
            // afterwards, and setRequestProperty replaces an earlier value with the same name.
            if (reqData.m_bMultipart) {
                urlConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            }
            // jsonHeader mirrors the headers only so they can be written into the request log.
            JSONObject jsonHeader = new JSONObject();
            Enumeration<String> key = reqData.m_htHeader.keys();
            while (key.hasMoreElements()) {
                String name = key.nextElement();
                String value = reqData.m_htHeader.get(name);
                urlConn.setRequestProperty(name, value);
                jsonHeader.put(name, value);
            }
            dataTitle += "req header = " + jsonHeader + "\n";
            dataTitle += "====================================\n";

            LogUtil.verbose(dataTitle);

            // Started before getOutputStream, which is where the connection is made. It is told to
            // stop in the finally block whatever the outcome.
            timeoutThread = new TimeoutThread(urlConn, CONNECTION_TIMEOUT_MS);
            timeoutThread.start();

            dos = new DataOutputStream(urlConn.getOutputStream());
            dos.write(byteData);
            dos.flush();
            dos.close();

            // getResponseCode blocks until the status line arrives, so the read timeout also
            // applies here.
            int status = urlConn.getResponseCode();
            String statusMsg = urlConn.getResponseMessage();

            sb.append("Response Info\n");
            sb.append("======================================\n");
            sb.append("resp time = " + CalendarUtil.newCalendar(Calendar.MINUTE).getTime() + "\n");
            sb.append("resp domain = " + reqData.m_strDomain + "\n");
            sb.append("resp url = " + reqData.m_strUrl + "\n");
            sb.append("resp http status code = " + status + ", " + " status msg = " + statusMsg + "\n");

            // The body is read only on HTTP 200. Lines are trimmed and joined with no separator,
            // so "{\n  \"a\": 1\n}" becomes "{\"a\": 1}".
            if (status == HttpURLConnection.HTTP_OK) {
                br = new BufferedReader(new InputStreamReader(urlConn.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder sbResp = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sbResp.append(line.trim());
                }
                br.close();

                String strResp = sbResp.toString();
                // An empty body yields an empty JSONObject. Text that is not valid JSON goes to
                // constructJsonErrorResp together with the raw string.
                if (TextUtils.isEmpty(strResp))
                    respData = reqData.constructResp(status, statusMsg, new JSONObject());
                else
                    try {
                        JSONObject jsonRESP = new JSONObject(strResp);
                        respData = reqData.constructResp(status, statusMsg, jsonRESP);
                    } catch (JSONException jerr) {
                        respData = reqData.constructJsonErrorResp(jerr, strResp);
                    }

            } else {
                // 403 maps to a session-expired response. Every other non-200 status, such as 404
                // or 500, is reported as a connection timeout.
                if (status == HttpURLConnection.HTTP_FORBIDDEN)
                    respData = reqData.constructSessionExpiredResp();
                else
                    respData = reqData.constructConnTimeoutResp();
            }
        } catch (Exception ex) {
            // This catches a malformed URL, a null connection, I/O failures and multipart encoding
            // errors alike.
            ex.printStackTrace();
            respData = reqData.constructServerErrorResp(ex);
        } finally {
            // Cleanup runs in this order: stop the timeout thread, close the streams, then
            // disconnect. Each close is guarded so that one failure does not skip the rest.
            if (timeoutThread != null) timeoutThread.setRun(false);

            if (dos != null)
                try {
                    dos.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            if (br != null)
                try {
                    br.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            if (urlConn != null)
                try {
                    urlConn.disconnect();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }

        // Guarantees a non-null result if every branch above left respData unset.
        if (respData == null) {
            respData = reqData.constructConnTimeoutResp();
        }

        // The response log is finished after cleanup so that it shows the final respData,
        // including the fallback.
        sb.append("resp data = " + respData.toString() + "\n");
        sb.append("======================================");
        LogUtil.verbose(sb.toString());

        return respData;
    }

    /**
     * Builds "key=value" pairs joined by "&" in the map's iteration order. Values are encoded
     * through EncodeUtil, while keys are written as they are. Null values are skipped, so {a:"1",
     * b:null} gives "a=1". An empty map, or any exception, gives an empty array.
     */
    private static byte[] convertData(Map<String, Object> formData) {
        byte[] byteData = new byte[0];

        try {
            StringBuilder sbData = new StringBuilder();

            for (Map.Entry<String, Object> entry : formData.entrySet()) {
                if (entry.getValue() != null) {
                    // The separator goes only between entries, so the first non-null entry has no
                    // leading "&".
                    if (sbData.length() != 0)
                        sbData.append("&");

                    sbData.append(entry.getKey());
                    sbData.append("=");
                    sbData.append(EncodeUtil.URLEncode(entry.getValue().toString()));
                }
            }

            byteData = sbData.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return byteData;
    }

    /**
     * Each non-null scalar entry becomes one text part. An ArrayList entry becomes one file part
     * per Bitmap or PetitionFile element, and other element types are skipped. An IOException is
     * rethrown to postData, which reports it as a server error.
     */
    private static byte[] convertMultipartData(Context context, Map<String, Object> formData, boolean bFileBase64) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        try {
            for (Map.Entry<String, Object> entry : formData.entrySet()) {
                if (entry.getValue() != null) {
                    if (entry.getValue() instanceof ArrayList) {
                        String fileName, contentDisposition;
                        ArrayList list = (ArrayList) entry.getValue();
                        // File numbers are i + 1, taken from the list position, so skipped
                        // elements still use up a number. For example, [Bitmap, String, Bitmap]
                        // produces files numbered 1 and 3.
                        for (int i = 0; i < list.size(); i++) {
                            Object obj = list.get(i);

                            if (obj instanceof Bitmap) {
                                Bitmap bitmap = (Bitmap) obj;

                                fileName = String.format(context.getString(R.string.requesting_file_name), i + 1);
                                contentDisposition = String.format(FORM_CONTENT_DISPOSITION_FILE, entry.getKey(), fileName);

                                dos.writeBytes(TWO_HYPHENS + BOUNDARY + "\r\n");
                                dos.writeBytes(contentDisposition + "\r\n");
                                dos.writeBytes("Content-Type: image/jpeg\r\n");
                                dos.writeBytes("\r\n");

                                // bFileBase64 chooses between Base64 text and raw bytes from
                                // ImageUtil; both calls receive 80.
                                if (bFileBase64)
                                    dos.writeBytes(ImageUtil.getBase64FromBitmap(bitmap, 80));
                                else
                                    dos.write(ImageUtil.getBytesFromBitmap(bitmap, 80));

                                dos.writeBytes("\r\n");

                            } else if (obj instanceof PetitionFile) {
                                PetitionFile petitionFile = (PetitionFile) obj;
                                // Images are encoded exactly like plain Bitmaps. Anything else is
                                // sent as a video file.
                                if (petitionFile.isImage()) {
                                    fileName = String.format(context.getString(R.string.requesting_file_name), i + 1);
                                    contentDisposition = String.format(FORM_CONTENT_DISPOSITION_FILE, entry.getKey(), fileName);

                                    dos.writeBytes(TWO_HYPHENS + BOUNDARY + "\r\n");
                                    dos.writeBytes(contentDisposition + "\r\n");
                                    dos.writeBytes("Content-Type: image/jpeg\r\n");
                                    dos.writeBytes("\r\n");

                                    if (bFileBase64)
                                        dos.writeBytes(ImageUtil.getBase64FromBitmap(petitionFile.getImage(), 80));
                                    else
                                        dos.write(ImageUtil.getBytesFromBitmap(petitionFile.getImage(), 80));

                                    dos.writeBytes("\r\n");
                                } else {
                                    fileName = String.format(context.getString(R.string.requesting_video_name), i + 1);
                                    contentDisposition = String.format(FORM_CONTENT_DISPOSITION_FILE, entry.getKey(), fileName);
                                    // The whole video is read into memory before it is written. A
                                    // read failure throws IOException out of this method.
                                    byte[] videoData = FileUtils.readFileToByteArray(petitionFile.getVideo());

                                    dos.writeBytes(TWO_HYPHENS + BOUNDARY + "\r\n");
                                    dos.writeBytes(contentDisposition + "\r\n");
                                    dos.writeBytes("Content-Type: video/mp4\r\n");
                                    dos.writeBytes("\r\n");
                                    // Video bytes are always Base64-encoded, whatever bFileBase64
                                    // says. NO_WRAP keeps line breaks out of the part body.
                                    dos.writeBytes(Base64.encodeToString(videoData, Base64.NO_WRAP));
                                    dos.writeBytes("\r\n");
                                }

                            }
                        }
                    } else {
                        // Non-list values are sent as their toString text in a part that has no
                        // Content-Type line.
                        String value = entry.getValue().toString();
                        String contentDisposition = String.format(FORM_CONTENT_DISPOSITION, entry.getKey());

                        dos.writeBytes(TWO_HYPHENS + BOUNDARY + "\r\n");
                        dos.writeBytes(contentDisposition + "\r\n");
                        dos.writeBytes("\r\n");
                        dos.write(value.getBytes());
                        dos.writeBytes("\r\n");
                    }
                }
            }
            // The closing delimiter marks the end of the last part. It is written even for an
            // empty map, which leaves a body holding only the terminator.
            dos.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + "\r\n");
            dos.flush();

        } catch (IOException e) {
            // Rethrown so that postData's catch can handle it; the finally block still closes both
            // streams.
            throw e;
        } finally {
            dos.close();
            baos.close();
        }

        // ByteArrayOutputStream keeps its buffer after close, so toByteArray still returns
        // everything written.
        return baos.toByteArray();
    }

    /**
     * Returns true only when an active network exists, is connected and reports itself available.
     * Otherwise it shows the alert and returns false at once, without waiting for the user to
     * choose.
     */
    public static boolean checkNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean available = false;
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();

            if (ni != null && ni.isConnected()) {
                // Connection details are logged only when a network is active and connected.
                available = ni.isAvailable();

                LogUtil.verbose("[目前連線方式]" + ni.getTypeName());
                LogUtil.verbose("[目前連線狀態]" + ni.getState());
                LogUtil.verbose("[目前網路是否可使用]" + ni.isAvailable());
                LogUtil.verbose("[網路是否已連接]" + ni.isConnected());
                LogUtil.verbose("[網路是否已連接 或 連線中]" + ni.isConnectedOrConnecting());
                LogUtil.verbose("[網路目前是否有問題 ]" + ni.isFailover());
                LogUtil.verbose("[網路目前是否在漫遊中]" + ni.isRoaming());
            }
        }

        if (!available) {
            // One listener finishes the activity. The other opens the system Wi-Fi settings and
            // leaves the activity running.
            DialogInterface.OnClickListener exitOnClick = (dialog, which) -> {
                activity.finish();
            };
            DialogInterface.OnClickListener newIntentOnClick = (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                activity.startActivity(intent);
            };

            // Each listener is passed just before the label string it is paired with.
            AlertDialogUtil.showAlertDialog(
                    activity,
                    activity.getString(R.string.network_err_title),
                    activity.getString(R.string.network_err_msg),
                    exitOnClick,
                    activity.getString(R.string.dialog_exit),
                    newIntentOnClick,
                    activity.getString(R.string.dialog_cancel));
        }

        return available;
    }
}
