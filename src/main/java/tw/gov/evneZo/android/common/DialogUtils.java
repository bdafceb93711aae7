/*
 * Builds the app's modal dialogs: a progress dialog, and a set of AlertDialogs that neither the
 * back button nor an outside tap can close. Each alert is shown first and only then has its
 * message and buttons sized to 20 through MainActivity helpers. The button handlers act on shared
 * static state in MainActivity, Setting and Member_Page. They pop the fragment back stack, return
 * home, open login, member-data or mailbox pages, launch system settings, or end the process. Two
 * variants also store an error report through ServiceFactory's database service before they show.
 */
package tw.gov.evneZo.android.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.Member_Page;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;
import tw.gov.evneZo.android.greendao.factory.ServiceFactory;

public class DialogUtils {

    /**
     * Passed as the first argument to Member_Page.openFragment and openLoginPage by every handler
     * here that opens a page.
     */
    private static Fragment fragment;

    /**
     * Returns the dialog without showing it. The whole message is wrapped in spans, from index 0
     * to its length, that scale it to 1.3 times the default text size and colour it black; a
     * 5-character message gets both spans over characters 0 to 5.
     */
    public static ProgressDialog createProgressDialog(Activity activity, String message) {
        SpannableString spannableString = new SpannableString(message);
        float dip = 1.3f;
        spannableString.setSpan(new RelativeSizeSpan(dip), 0, spannableString.length(), 0);
        int ForegroundColor = Color.BLACK;
        spannableString.setSpan(new ForegroundColorSpan(ForegroundColor), 0, spannableString.length(), 0);
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(spannableString);
        // With both back and outside taps ignored, only code can close this dialog, so the caller
        // that shows it must also dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    /**
     * One confirm button that only closes the dialog. The layout is the same as every alert below:
     * build, show, then size the message and button text.
     */
    public static void showNoActionAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        // The message TextView and the buttons only exist once the dialog has been shown, so
        // findViewById and getButton must come after show().
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }

    /**
     * The confirm button leads to the member-data change web page instead of just closing; there
     * is no cancel button, so the user has to go there.
     */
    public static void intentAlert(Activity _activity, String msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(msg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clears the fragment stack, sends an analytics event and hides the
                        // toolbar icon. It then writes ISWEBAUTOLOGIN and WEBURL into shared
                        // Setting state, and only after that opens the "fragmentWeb" fragment in
                        // frame_container.
                        MainActivity.cleanFragmentManager();
                        MainActivity.sendGoogleAnalyticsTracker("SettingGroup", "SetUserData");
                        MainActivity.needShowToolBarIcon = false;
                        Setting.ISWEBAUTOLOGIN = "3";
                        MainActivity.showPageTitle(Setting.activity.getString(R.string.nav_change_member_data));
                        // The URL is the member path for the change-data resource plus a query
                        // string, for example <base>?identifier=<returnId>&token=<loginToken>.
                        // Both values are concatenated as they come from MainActivity.
                        Setting.WEBURL = ServerUtils.getInstance().genMemberPathURL(Setting.activity.getString(R.string.member_change_data)) + "?" +
                                "identifier=" + MainActivity.getReturnId() + "&token=" + MainActivity.getLoginToken();
                        Member_Page.openFragment(fragment, R.id.frame_container, "fragmentWeb");
                    }
                });
        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }

    /**
     * Confirm pops the top entry of MainActivity.fragmentManager's back stack, so the user lands
     * on the previous screen.
     */
    public static void showBackAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.fragmentManager.popBackStack();
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }

    /**
     * Confirm sends the user to the home screen through MainActivity.goBackHome instead of popping
     * one level.
     */
    public static void showBackHomeAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.goBackHome();
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }

    /**
     * Same confirm behaviour as showBackAlert, popping one back-stack entry. It adds a cancel
     * button that only closes the dialog and leaves the current screen in place. Both buttons are
     * sized.
     */
    public static void showBackAlert2(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.fragmentManager.popBackStack();
                        dialog.dismiss();
                    }
                }).setNegativeButton(activity.getString(R.string.change_data_member_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
        Button button2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button2, textSize);
    }

    /**
     * Confirm clears the fragment stack and then opens the "MayorMailBoxF" fragment in
     * frame_container. Cancel only closes.
     */
    public static void showBackConfirmAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Clearing before opening means the mailbox page starts on an emptied
                        // stack rather than on top of the current screens.
                        MainActivity.cleanFragmentManager();
                        Member_Page.openFragment(fragment, R.id.frame_container, "MayorMailBoxF");

                        dialog.dismiss();
                    }
                }).setNegativeButton(activity.getString(R.string.change_data_member_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
        Button button2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button2, textSize);

    }

    /**
     * The labels are fixed text, not resources. The positive button "關閉" only closes. The negative
     * button "前往設定" opens the system's detail page for this app, where the user can change its
     * permissions.
     */
    public static void showPermissionAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);

        builder1.setPositiveButton("關閉", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setNegativeButton("前往設定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Builds a package URI of the form package:<this app's package name>, which
                // ACTION_APPLICATION_DETAILS_SETTINGS needs to pick the app.
                i.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(i);
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
        Button button2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button2, textSize);
    }

    /**
     * Stores an error report and then shows a message whose only button ends the whole process.
     */
    public static void showExitAppAlert(Activity activity, String _msg, int fucCode, String fucName, String errorMsg
            , int httpCode, String dataName, int dataCount, String dataMsg
    ) {
        // The report is requested before the dialog is built, so it is stored whether or not the
        // user ever taps confirm.
        ServiceFactory.getDbService().insertErrorReport(fucCode, fucName, errorMsg, httpCode, dataName, dataCount, dataMsg);

        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.allJsonAlertIsShow = false;
                        dialog.dismiss();
                        // System.exit(0) ends the process, not just this activity; the shared flag
                        // above is cleared first.
                        System.exit(0);
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }

    /**
     * Chooses the message by statusCode: 0 gives poc_network_alert_msg0, 1 gives msg1, 2 gives the
     * fixed test-site notice, and any other value shows "error type".
     */
    public static void showSetIntertNetAlert(Activity _activity, int statusCode) {
        final Activity activity = _activity;
        String msg;
        String msg0 = activity.getString(R.string.poc_network_alert_msg0);
        String msg1 = activity.getString(R.string.poc_network_alert_msg1);
        String msgTest = "此為測試站API請先開啟內部Wifi";
        String negative = activity.getString(R.string.change_data_member_cancel);
        switch (statusCode) {
            case 0:
                msg = msg0;
                break;
            case 1:
                msg = msg1;
                break;
            case 2:
                msg = msgTest;
                break;
            default:
                msg = "error type";
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.error_confirm),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Only statusCode 0 opens the general settings screen, with request code
                        // 9198. Every other code, unknown ones included, opens Wi-Fi settings with
                        // 9199; for example, 2 opens Wi-Fi settings. The result comes back to the
                        // activity under that request code.
                        if (statusCode == 0) {
                            activity.startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 9198);
                        } else {
                            activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 9199);
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton(negative, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
        alert.getWindow().getAttributes();

        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
        Button button2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button2, textSize);
    }

    /**
     * The positive button, labelled with the login string, sets the login page title, clears the
     * fragment stack and opens the login page tagged "Member_Login_fragment". Cancel only closes.
     */
    public static void showNeedLoginAlert(Activity _activity, String _msg) {
        final Activity activity = _activity;
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(activity.getString(R.string.login),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.showPageTitle(activity.getString(R.string.member_login_page));
                        MainActivity.cleanFragmentManager();
                        Member_Page.openLoginPage(fragment, R.id.frame_container, "Member_Login_fragment");
                        dialog.dismiss();
                    }
                }).setNegativeButton(activity.getString(R.string.change_data_member_cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
        Button button2 = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        MainActivity.fixButtonTextSize(button2, textSize);
    }

    /**
     * Stores the same error report as showExitAppAlert, but its confirm button only closes the
     * dialog, so the app keeps running.
     */
    public static void sendErrorMsgAlert(Activity activity, String _msg, int fucCode, String fucName, String errorMsg
            , int httpCode, String dataName, int dataCount, String dataMsg
    ) {
        ServiceFactory.getDbService().insertErrorReport(fucCode, fucName, errorMsg, httpCode, dataName, dataCount, dataMsg);

        activity.getString(R.string.send_report);
        final String confirmMsg = activity.getString(R.string.error_confirm);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
        builder1.setMessage(_msg);
        builder1.setCancelable(false);
        builder1.setPositiveButton(confirmMsg,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder1.create();
        alert.show();
        alert.getWindow().getAttributes();
        TextView textView = alert.findViewById(android.R.id.message);
        int textSize = 20;
        MainActivity.fixTextSize(textView, textSize);
        Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        MainActivity.fixButtonTextSize(button, textSize);
    }
}
