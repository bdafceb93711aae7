/*
 * Receives Firebase Cloud Messaging callbacks. A new token is stored through DBDataManager and
 * then passed to the live NTPCActivity for registration. Each incoming message is unwrapped to
 * JSON, and its title and text become a system notification that opens NTPCActivity; when the
 * app's process is in the foreground an in-app dialog is shown as well. Sent and deleted message
 * callbacks are only logged.
 */
package tw.gov.evneZo.android.base;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tw.gov.evneZo.android.NTPCActivity;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.util.LogUtil;

public class NTPCFirebaseMessagingService extends FirebaseMessagingService {

    private AlertDialog m_alertDialog;

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        LogUtil.verbose("firebase token: " + token);

        // An exception from storing the token or from re-registering is printed and swallowed, so
        // it doesn't escape the callback.
        try {
            DBDataManager.getInstance().setGCMToken(token);   //更新 db 中的 token 值

            //跟 server 註冊
            sendRegistrationToServer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Object obj = remoteMessage.getData().get("message");
        // Without a message entry the text stays empty, the JSON parse fails, and the notification
        // is posted with an empty title and text.
        String strMsg = "";
        if(obj != null)
            strMsg = remoteMessage.getData().get("message");
        // Strips a {message= prefix and turns }} into }, so a payload wrapped as
        // {message={"title":"A","text":"B"}} becomes the inner object {"title":"A","text":"B"}.
        strMsg = strMsg.replace("{message=", "");
        strMsg = strMsg.replace("}}", "}");

        String strTitle = "";
        String strText = "";
        JSONObject jo;
        try {
            jo = new JSONObject(strMsg);
            // optString gives an empty string for a missing key, so a partial payload still
            // produces a notification.
            strTitle = jo.optString("title");
            strText = jo.optString("text");
        } catch (JSONException e) {
            // 無法解析時以空白標題與內容通知
        }

        sendNotification(strTitle, strText);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
        LogUtil.verbose("onMessageSent:" + s);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        LogUtil.verbose("onDeletedMessages");
    }


    private void sendNotification(String strTitle, String strText) {
        // The current milliseconds modulo 100000 give an id from 0 to 99999, e.g. 123456789
        // becomes 56789. It serves as both the notification id and the request code, so most
        // messages get their own notification and PendingIntent instead of replacing an earlier
        // one.
        int iID = (int) (System.currentTimeMillis() % 100000L);

        Intent intent;
        if (!isAppInForeground()) {
            intent = new Intent(this, NTPCActivity.class);
        } else {
            intent = new Intent(this, NTPCActivity.class);
        }
        // The intent is launched from a service context, which has no task of its own, hence
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fcm_type", "\u63a8\u64ad\u8a0a\u606f");

        // FLAG_ONE_SHOT lets the intent fire only once; FLAG_IMMUTABLE supplies the mutability
        // flag that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, iID, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        // The system notification is still posted in the foreground case; the dialog comes in
        // addition to it.
        if(isAppInForeground())
            showDialog();

        Bitmap largeIcon = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.icon_01);
        Uri ringtone;
        ringtone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String channelId = getString(R.string.default_notification_channel_id);
        Notification nt = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(strTitle)
                .setContentText(strText)
                .setSmallIcon(R.drawable.gcm_small_icon)
                .setColor(getColor(R.color.notification_background))
                .setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setTicker(strTitle)     //ticker: 要被滾動的訊息文字
                .setSound(ringtone)
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(strText))
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE|Notification.DEFAULT_LIGHTS)
                .build();

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //for API >= 26
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Notifications on API 26 and later need an existing channel, so it is created under
            // the same resource id the builder used, before notify; creating a channel that
            // already exists doesn't duplicate it.
            String channel = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(channelId, channel, NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(mChannel);
        }

        manager.notify(iID, nt);
    }

    private void showDialog() {
        // Messages arrive off the main thread, so the dialog is built and shown on the UI thread.
        // It is built once per service instance and reused. With no live NTPCActivity only the
        // notification is posted.
        if (NTPCActivity.activity == null) return;
        NTPCActivity.activity.runOnUiThread(() -> {
            if (m_alertDialog == null) {
                m_alertDialog = NTPCActivity.openPushMsgDialog("", "\u60a8\u6536\u5230\u65b0\u8a0a\u606f");
            }

            m_alertDialog.show();
        });
    }

    /**
     * 向伺服器註冊新的 GCM_ID
     */
    private void sendRegistrationToServer() {
        NTPCActivity.activity.notifyFirebaseTokenChanged();
    }

    private boolean isAppInForeground() {
        // Returns true only when a running process named after the package has foreground
        // importance; a null system service or process list counts as background.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l == null) {
            return false;
        }
        String strPackageName = getPackageName();
        for(ActivityManager.RunningAppProcessInfo info : l) {
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && info.processName.equals(strPackageName) ) {
                return true;
            }
        }
        return false;
    }
}
