/*
 * Shows one push message held in Setting's PUSH_MSG_* fields and lets the user open its URL in an
 * in-app web page, forward it through a share popup, or delete it on the server. onCreateView
 * inflates the layout, wires the buttons in initElements, fills and sizes the views in
 * setPosition, and then creates the handler that later receives the delete confirmation. A delete
 * runs from deleteDialog through MyHandler to deleteMsg, which posts the message id. When the
 * server answers with a true Status, deleteMsg removes the entry at Setting.PUSH_MSG_POSITION from
 * JsonDataItem's eight parallel push-message lists and pops the back stack.
 */
package tw.gov.evneZo.android;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.db.DB_Data;
import tw.gov.evneZo.android.getjson.JsonDataItem;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class PushMsgDetail extends Fragment implements View.OnClickListener
{
    /**
     * Used as the log tag and as the source name in every error report that deleteMsg writes.
     */
    private final String TAG = PushMsgDetail.class.getSimpleName();
    /**
     * Passed as the API code to each error report and timeout check made by deleteMsg.
     */
    private final int api_code12 = 12;

    private Dialog                  pDialog;
    /**
     * Copied from MainActivity in setPosition; only width feeds the margins.
     */
    private int                     width, height;
    private View                    rootView;
    /**
     * Created on the first goToWeb call and reused on later ones.
     */
    private Fragment                fragmentWeb;
    private ImageView               goToWeb,forwardedMail,deleteMsg,iconInfo,addToSchedule;
    private TextView                msgContent,msgDate,msgTitle;
    private LinearLayout            pmdContainer,pmdBigContainer;
    private RelativeLayout          goback;
    /**
     * Overwritten with the string form of the POST parameters each time Volley calls getParams.
     */
    String                          data;

    /**
     * Created in onCreateView. The positive button of deleteDialog posts DELETE_ITEM here, so the
     * delete runs from the message queue and not inside the dialog callback.
     */
    private MyHandler                       handler;
    private static final int DELETE_ITEM = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Setting.NeedReloadList = false;
        rootView = inflater.inflate(R.layout.fragment_push_msg_detail, container, false);
        // The root height is fixed to Setting.FRAGMENT_HEIGHT, whatever the container offers.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Setting.FRAGMENT_HEIGHT));
        initElements();
        MainActivity.showPageTitle("");
        // Must run after initElements, because it writes into the views that initElements looks
        // up.
        setPosition();
        handler = new MyHandler() ;
        return rootView;
    }






    /**
     * Looks up the views. goToWeb, forwardedMail and deleteMsg are routed to this class's onClick,
     * and the back area and the info icon get their own listeners.
     */
    private void initElements(){
        pmdContainer  = (LinearLayout)rootView.findViewById(R.id.pmdContainer);
        pmdBigContainer  = (LinearLayout)rootView.findViewById(R.id.pmdBigContainer);
        msgDate     = (TextView)rootView.findViewById(R.id.msgDate);
        msgTitle     = (TextView)rootView.findViewById(R.id.msgTitle);
        msgContent  = (TextView) rootView.findViewById(R.id.pusg_msg_detail_content);
        goToWeb     = (ImageView)rootView.findViewById(R.id.goToWeb);
        goToWeb.setOnClickListener(this);
        forwardedMail = (ImageView)rootView.findViewById(R.id.forwardedMail);
        forwardedMail.setOnClickListener(this);
        deleteMsg = (ImageView)rootView.findViewById(R.id.deleteMsg);
        deleteMsg.setOnClickListener(this);
        goback = (RelativeLayout)rootView.findViewById(R.id.login_bt_back);
        // The listener set on the next line replaces this one, so a tap on the back area calls
        // onBackPressed and never reaches onClick.
        goback.setOnClickListener(this);

        goback.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Setting.activity.onBackPressed();
            }
        });

        iconInfo = (ImageView)rootView.findViewById(R.id.iconInfo);
        iconInfo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent  intent  = new Intent(Intent.ACTION_VIEW);
                // Opens the first entry of the info_urls array, resolved through genEventsPathURL,
                // in whatever activity handles ACTION_VIEW for that URI.
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[0])));
                Setting.activity.startActivity(intent);
            }
        });

    }


    /**
     * Sizes the containers from the screen width and fills the date, title and content. With a
     * width of 1080, integer division gives 21 px on the top and sides and 108 px at the bottom.
     */
    private void setPosition(){
        width = MainActivity.width ;
        height = MainActivity.height ;
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        params2.setMargins(width / 50, width / 50, width / 50, width / 10);
        pmdBigContainer.setLayoutParams(params2);


        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT) ;
        pmdContainer.setLayoutParams(params);


        MainActivity.fixTextSize( msgDate , 16 );
        // The stored date is expected as yyyy-MM-dd and is shown as yyyy.MM.dd. parse reads only
        // from the start of the string, so trailing text such as a time is dropped. If parsing
        // fails, the raw value is shown unchanged.
        String message = Setting.PUSH_MSG_DATE;
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat simpleFormat2 = new SimpleDateFormat("yyyy.MM.dd");
        DateFormat df = DateFormat.getDateInstance();
        try {
            message = simpleFormat2.format(simpleFormat.parse(message));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        msgDate.setText(message);
        msgDate.setTextColor(Setting.activity.getResources().getColor(R.color.push_msg_msg_detail_date_text_color));

        msgTitle.setText(Setting.PUSH_MSG_TITLE);
        MainActivity.fixTextSize( msgTitle , 18 );
        msgTitle.setTextColor(Setting.activity.getResources().getColor(R.color.text_purple));
        msgTitle.setTypeface(null, Typeface.BOLD);

        msgContent.setText(Setting.PUSH_MSG_CONTENT);
        // Auto-linking marks web URLs in the content, and LinkMovementMethod makes those spans
        // respond to taps.
        msgContent.setAutoLinkMask(Linkify.WEB_URLS);
        msgContent.setMovementMethod(LinkMovementMethod.getInstance());
        msgContent.setClickable(true);
        msgContent.setLinkTextColor(Color.parseColor("#0000EE"));
        MainActivity.fixTextSize( msgContent , 16 );

        // A null URL, an empty string or the literal text "null" all count as no link. INVISIBLE
        // keeps the icon's space in the layout.
        if (Setting.PUSH_MSG_URL == null || Setting.PUSH_MSG_URL.equals("") || Setting.PUSH_MSG_URL.equals("null")) {
            goToWeb.setVisibility(View.INVISIBLE);
        }
    }




    /**
     * Hands the fragment background URL from JsonDataItem to Member_Login's image request helper,
     * with rootView as the target, the screen size, and the "setBg" tag.
     */
    private void setBackground(){
        Member_Login.VolleyOtherImageRequest(JsonDataItem.getInstance().getFragmentBackgroundUrl() , null , rootView , MainActivity.width , MainActivity.height , "setBg");
    }

    @Override
    public void onClick(View view) {
        // Handles only the three icons registered in initElements; the back area has its own
        // listener.
        switch (view.getId()) {
            case R.id.goToWeb:
                goToWeb();
                break;
            case R.id.forwardedMail:
                // The share popup is anchored to the forward icon and built from the share_menu
                // resource.
                PopupMenu popupMenu = new PopupMenu(Setting.activity, forwardedMail);
                popupMenu.getMenuInflater().inflate(R.menu.share_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.line:
                                // Both forward methods treat a null or empty URL as no URL.
                                forwardLine(Setting.PUSH_MSG_TITLE,Setting.PUSH_MSG_CONTENT,Setting.PUSH_MSG_URL);
                                break;
                            case R.id.gmail:
                                forwardSendEmail(Setting.PUSH_MSG_TITLE,Setting.PUSH_MSG_CONTENT,Setting.PUSH_MSG_URL);
                                break;
                        }
                        return false;
                    }
                });
                popupMenu.show();
                break;
            case R.id.deleteMsg:
                deleteDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Splits the date string on "-" into year, month and day, and uses the current hour and
     * minute. The month is reduced by one because Calendar months start at zero, so a month value
     * of 7 becomes index 6. A string with fewer than three numeric parts throws before the insert
     * intent starts.
     */
    private void newEvansToCalendar(String title,String content,String today){
        Time myTime = new Time();
        myTime.setToNow();
        int hour = myTime.hour;
        int minute = myTime.minute;
        String[] split=today.split("-");
        Intent calIntent = new Intent(Intent.ACTION_INSERT)
                .setType("vnd.android.cursor.item/event")
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime(Integer.parseInt(split[0]),Integer.parseInt(split[1])-1,Integer.parseInt(split[2]), hour, minute))
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime(Integer.parseInt(split[0]),Integer.parseInt(split[1])-1,Integer.parseInt(split[2]), hour, minute))
                .putExtra(CalendarContract.Events.TITLE,title)
                .putExtra(CalendarContract.Events.DESCRIPTION, content)
                .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                .putExtra(CalendarContract.Events.ACCESS_LEVEL, 2);
        startActivity(calIntent);
    }

    /**
     * Calendar.set leaves the seconds and milliseconds taken from the current time, so the result
     * is not rounded to the minute.
     */
    private long startTime(int year, int month, int day, int hour, int minute) {
        Calendar beginTime = Calendar.getInstance();
        beginTime.set(year, month, day, hour, minute);
        return beginTime.getTimeInMillis();
    }

    /**
     * Built from the same arguments in the same way as startTime.
     */
    private long endTime(int year, int month, int day, int hour, int minute) {
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month, day, hour, minute);
        return endTime.getTimeInMillis();
    }

    /**
     * Setting.WEBURL must be assigned before openFragment, because the web page takes its address
     * from that shared field.
     */
    private void goToWeb(){
        if (fragmentWeb == null) {
            fragmentWeb = new Webview_page() ;
        }
        Setting.WEBURL = Setting.PUSH_MSG_URL ;
        Member_Page.openFragment(fragmentWeb, R.id.frame_container, "fragmentWeb");
    }

    /**
     * Sends the message to the activity picked from the single package checked below. Setting the
     * class explicitly skips the system chooser. The subject is the title. The text is the
     * content, then a blank line and the URL when the URL is non-empty. A null messageThree is
     * treated as empty. If no matching activity is found, an install prompt is shown.
     */
    private void forwardLine(String message, String messageTwo, String messageThree){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        PackageManager packageManager = Setting.activity.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent,0);
        String className = null;
        for (ResolveInfo info : activities) {
            // Prints every package that can take a text/html ACTION_SEND.
            System.out.println(info.activityInfo.packageName);
            // Stops at the first activity of the fixed package that has a non-empty class name;
            // activities of other packages are skipped.
            if (!info.activityInfo.packageName.equals("jp.naver.line.android"))
                continue;
            className = info.activityInfo.name;
            if (className == null || className.isEmpty())
                continue;
            break;
        }
        Log.d(TAG, "className : "+className);
        // A null class name means no activity of that package answered the query, so the install
        // prompt is shown instead of sending.
        if(className != null){
            sendIntent.setClassName("jp.naver.line.android", className);
            sendIntent.setType("text/html");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);
            if(messageThree != null && !messageThree.equals("")) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, messageTwo +"\n"+"\n"+messageThree);
            }else{
                sendIntent.putExtra(Intent.EXTRA_TEXT, messageTwo);
            }
            try {
                // Uses request code 99. If the target activity is gone, the toast below asks the
                // user to install the app.
                startActivityForResult(sendIntent, 99);
            } catch (android.content.ActivityNotFoundException ex) {
                Log.d(TAG, ex.toString());
                ex.printStackTrace();
                Toast.makeText(Setting.Context, "請先安裝LINE App", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d(TAG, e.toString());
                e.printStackTrace();
            }
        }else{
            emailDialog("LINE");
        }
    }

    /**
     * Works like forwardLine, but targets a different fixed package and does not print the
     * candidate packages. The subject is the title, and the text is the content followed by a
     * blank line and the URL when the URL is non-empty. When no matching activity is found,
     * emailDialog names the app to install.
     */
    private void forwardSendEmail(String message, String messageTwo, String messageThree){
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/html");
        PackageManager packageManager = Setting.activity.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent,0);
        String className = null;
        for (ResolveInfo info : activities)
        {
            if (!info.activityInfo.packageName.equals("com.google.android.gm"))
                continue;
            className = info.activityInfo.name;
            if (className == null || className.isEmpty())
                continue;
            break;
        }
        if(className != null){
            sendIntent.setClassName("com.google.android.gm", className);
            sendIntent.setType("text/html");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);
            if(messageThree != null && !messageThree.equals("")) {
                sendIntent.putExtra(Intent.EXTRA_TEXT, messageTwo +"\n"+"\n"+messageThree);
            }else{
                sendIntent.putExtra(Intent.EXTRA_TEXT, messageTwo);
            }
            try {
                startActivityForResult(sendIntent, 99);
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(Setting.Context, "請先安裝Gmail App", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Log.d(TAG, e.toString());
                e.printStackTrace();
            }
        }else{
            emailDialog("Gmail");
        }
    }


    /**
     * Removes this message's slot from each of the eight parallel lists, all at the same position,
     * so they keep the same length and stay aligned. Leaving any list out would shift every later
     * entry out of step with the others.
     */
    private void removeMsgArrayList(){
        JsonDataItem.getInstance().getPushMessageLogId().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageId().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageType().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageDate().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageColor().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageTitle().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageIsRead().remove(Setting.PUSH_MSG_POSITION);
        JsonDataItem.getInstance().getPushMessageIsTop().remove(Setting.PUSH_MSG_POSITION);
    }

    /**
     * The progress dialog is created on first use and reused on every later call.
     */
    private void showDialog()
    {
        if( pDialog== null )
        {
            pDialog= DialogUtils.createProgressDialog( Setting.activity, Setting.activity.getString( R.string.loading_msg ));
            pDialog.show();
        }
        else
        {
            pDialog.show();
        }
    }

    /**
     * Does nothing when no dialog has been created yet or the dialog is already hidden.
     */
    private void dismissDialog()
    {
        if((pDialog != null) && pDialog.isShowing()){
            pDialog.dismiss();
        }

    }


    /**
     * Asks for confirmation. Only the positive button starts the delete; the negative button does
     * nothing beyond the dialog closing.
     */
    private void deleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("確定刪除？");
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                handler.sendEmptyMessage(DELETE_ITEM);
                dialogInterface.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }


    /**
     * Only informs the user: the title joins the app name into the install prompt, and the button
     * just closes the dialog.
     */
    private void emailDialog(String APPname){
        AlertDialog.Builder builder = new AlertDialog.Builder(Setting.activity);
        builder.setTitle("請先安裝"+APPname+" APP");
        builder.setPositiveButton("確定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }


    /**
     * The no-argument Handler binds to the Looper of the thread that creates it, which is the
     * thread running onCreateView. Only DELETE_ITEM is acted on.
     */
    private class MyHandler extends Handler {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELETE_ITEM:
                    deleteMsg();
                    break;
            }
        }
    }


    /**
     * Shows the progress dialog and POSTs the message id with the session cookie. On a true Status
     * it updates the local lists and leaves the page. Every other outcome writes an error report
     * or runs MainActivity's timeout check.
     */
    private void deleteMsg(){
        showDialog();
        StringRequest jsonRequest = new StringRequest(Request.Method.POST,
                ServerUtils.getInstance().genEventsPathURL(Setting.activity.getString(R.string.push_msg_delete_url)),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try{
                            JSONObject data = new JSONObject(response);
                            String status = data.optString("Status");
                            // optString returns an empty string for a missing key, so a missing
                            // Status also ends up in the failure branch, logged with kind 2.
                            if (!status.isEmpty() && status.equals("true")) {
                                removeMsgArrayList();
                                // The shared lists are updated before popping the back stack, so
                                // the screen returned to already lacks the deleted entry.
                                MainActivity.fragmentManager.popBackStack();
                            } else {
                                DialogUtils.showNoActionAlert(Setting.activity, "刪除失敗");
                                ServiceFactory.getDbService().insertErrorReport(
                                        api_code12,
                                        TAG,
                                        "deleteMsg",
                                        2,
                                        "response is empty || status is false",
                                        -1,
                                        response
                                );
                            }
                        }catch (Exception e){
                            // A response that is not JSON, or any exception raised while handling
                            // it, is logged with kind 1 and shows no alert.
                            ServiceFactory.getDbService().insertErrorReport(
                                    api_code12,
                                    TAG,
                                    "deleteMsg",
                                    1,
                                    e.toString(),
                                    -1,
                                    response
                            );
                        }
                        finally
                        {
                            // Runs after success, failure and exceptions alike, so the progress
                            // dialog always closes once a response arrives.
                            dismissDialog() ;
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dismissDialog() ;

                        // Network failures report kind 0, and the HTTP status when a response
                        // exists, otherwise -1.
                        MainActivity.checkTimeout(
                                error,
                                api_code12,
                                TAG,
                                "deleteMsg",
                                0,
                                error.toString(),
                                error.networkResponse == null ? -1 : error.networkResponse.statusCode,
                                ""
                        );
                    }
                }){

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>(1);
                // Sends the stored session id as the NTPCSID cookie.
                params.put("Cookie", "NTPCSID=" + Setting.tempCookie);
                return params;
            }

            @Override
            protected Map<String,String> getParams(){
                Map<String,String> params = new HashMap<String, String>();
                // The server identifies the message by msg_id, together with the device token and
                // the user identifier.
                params.put("gcm_id", DB_Data.getInstance().get_GCM_token());
                params.put("identifier", MainActivity.getReturnId());
                params.put("msg_id", Setting.PUSH_MSG_ID);
                data = params.toString();
                return params;
            }

        };


        // Applies the app-wide timeout with Volley's default retry count and backoff multiplier.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ServerUtils.timeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MainActivity.queue.add(jsonRequest);

    }
}
