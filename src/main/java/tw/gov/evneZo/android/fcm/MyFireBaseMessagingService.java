/*
 * Handles Firebase Cloud Messaging callbacks. Incoming data messages are parsed into a title and
 * text and shown as a system notification, and where a tap leads depends on whether MainActivity
 * is running. A refreshed token is cached in DB_Data, posted to the server with Volley and
 * announced through a local broadcast. State is shared through static members of MainActivity and
 * Setting, so the activity, request queue and member id there are read directly from these
 * callbacks.
 */
package tw.gov.evneZo.android.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

// 主要用來負責：產生通知Bar、更新gcm_id(token)到server

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    String TAG = "MyFireBaseMessagingService";
    /**
     * Used as the notification id, so each notification posted by this service instance gets a new
     * id and does not replace the previous one.
     */
    private int messageCount = 0;
    private NotificationManager notificationManager;
    private AlertDialog alertDialog;

    private String message, title, text;

    /**
     * Api code recorded with every error report from the token upload.
     */
    private static final int api_code4 = 4;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        //前景收到推播訊息時,會執行
        String testMessage = ((remoteMessage.getData().get("message")) == null) ? "" : remoteMessage.getData().get("message");
        // Unwraps a payload like {message={"title":"A","text":"B"}}. Removing the prefix leaves
        // {"title":"A","text":"B"}}, and collapsing }} gives valid JSON. A missing message becomes
        // an empty string, fails to parse and yields a blank title and text.
        message = testMessage.replace("{message=", "");
        message = message.replace("}}", "}");
        try {
            JSONObject content = new JSONObject(message);
            title = content.optString("title");
            text = content.optString("text");
        } catch (JSONException e) {
            title = "";
            text = "";
        }
        messageCount++;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        sendNotification(title, text);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        Log.i(TAG, "onMessageSent:" + s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        Log.i(TAG, "onDeletedMessages");
    }

    @Override
    public void onNewToken(String token) { // token 的更新

        super.onNewToken(token);

        SharedPreferences sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // token為null
            if (token == null) {
                Log.i(TAG, "token null ");

            } else {
                // global 緩存起來
                DB_Data.getInstance().set_GCM_token(token);
            }
            // 傳送GCM token 給後台
            sendRegistrationToServer(DB_Data.getInstance().get_GCM_token());

            // 代表剛登入或是進程式時，有進行checkNew檢查，在token還沒被更新時需等它被更新完後再去檢查一次
            if (MainActivity.getCheckPushMsgNew() && DB_Data.getInstance().get_GCM_token() != null && MainActivity.getReturnId() != null) {
                MainActivity.checkNew(token, MainActivity.getReturnId());
                MainActivity.setCheckPushMsgNew(); // 把判斷旗標設為false
            }
            Log.d(TAG, "傳送gcm_id給後台");
            // You should store a boolean that indicates whether the generated token has been
            // sent to your server. If the boolean is false, send the token to your server,
            // otherwise your server should have already received the token.
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, true).apply();

        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putBoolean(QuickstartPreferences.SENT_TOKEN_TO_SERVER, false).apply();
        }

        // Sent after both the success and the failure path so that listeners waiting for
        // registration hear about it.
        Intent registrationComplete = new Intent(QuickstartPreferences.REGISTRATION_COMPLETE);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

    }


    /**
     * Create and show a simple notification containing the received GCM message.
     */
    private void sendNotification(String title, String text) {

        Intent intent = new Intent();
        // Every notification intent carries the same id extra. The class set below decides where a
        // tap lands: MainActivity when it isn't running, GcmPassData when it is.
        intent.putExtra("id", "推播訊息");

        // 依主頁面是否存在決定點推播通知後要進入的頁面
        if (!MainActivity.MainAlive) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent.setClass(this, GcmPassData.class);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);

        PendingIntent pendingIntent = null;
        if (!MainActivity.MainAlive) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The request code is the current time truncated to int, so consecutive
                // notifications get distinct PendingIntents rather than updating a shared one. API
                // 31 and later require a mutability flag, hence FLAG_IMMUTABLE.
                pendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // When the app is running, the activity is launched directly without a synthesized
                // back stack, and an in-app dialog is shown as well.
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            showDialog();
        }

        // The large icon depends on ServerUtils.isSecure: icon01 when it is true, icon01_test
        // otherwise.
        Context context = getApplicationContext();

        // large icon of notification
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(),
                (ServerUtils.isSecure) ? R.mipmap.icon01 : R.mipmap.icon01_test);

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //準備好一個通道
            String channelId = "NEWTAIPEI_CHANNEL_0";
            // A fixed channel id lets repeated calls reuse one high-importance channel. Android 8
            // and later require a channel to show a notification, so the compat builder is used
            // only on older versions.
            NotificationChannel channel = new NotificationChannel(channelId,"我的新北市", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            Notification noti = new Notification.Builder(this,channelId)
                    .setSmallIcon(R.drawable.gcm_small_icon)
                    .setLargeIcon(bm)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
                    .build();
            notificationManager.notify(messageCount, noti);
        }else{
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.gcm_small_icon)
                    .setLargeIcon(bm)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent);
            notificationManager.notify(messageCount, notificationBuilder.build());
        }

        messageCount++;
    }

    private void showDialog() {
        // Runs on the UI thread of Setting.activity because FCM callbacks arrive on a background
        // thread. The dialog is built once and reused for later messages.
        Setting.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (alertDialog == null) {
                    alertDialog = MainActivity.openPushMsgDialog("", "您收到新訊息");

                }
                alertDialog.show();

            }
        });


    }

    private void sendRegistrationToServer(final String token) {

        // Posts the token to the setapptoken endpoint built by ServerUtils. A success body is only
        // logged; a failure is written as an error report with the HTTP status, or -1 when no
        // response arrived.
        StringRequest postRequest = new StringRequest(Request.Method.POST,
            ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.setapptoken)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // response
                        Log.i(TAG, "response: " + response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ServiceFactory.getDbService().insertErrorReport(api_code4, TAG, "sendRegistrationToServer1", 0, error.toString(), (error.networkResponse == null) ? -1 : error.networkResponse.statusCode, "");
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("gcm_id", token); //firebase的token
                // The identifier is omitted only when both the member id and the login token are
                // empty, meaning no member is logged in. If either one is set, the member id is
                // sent.
                if (MainActivity.getReturnId().isEmpty() && MainActivity.getLoginToken().isEmpty()) {
                    // $_POST["identifier"]欄位不傳 : 未登入會員
                } else {
                    // $_POST['identifier']欄位傳送值 : 已登入會員
                    params.put("identifier", MainActivity.getReturnId()); //會員的id
                }
                return params;
            }
        };
        // Each attempt waits ServerUtils.timeout, with one retry and a backoff multiplier of 1.0,
        // so the timeout does not grow.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                ServerUtils.timeout,
                1,
                1.0f));

        // Added to MainActivity's shared static Volley queue, which this method reads without
        // creating it.
        MainActivity.queue.add(postRequest);
    }

}
