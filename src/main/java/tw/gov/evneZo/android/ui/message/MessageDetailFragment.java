/*
 * Shows one pushed message, with the title and release text from the constructor displayed at once
 * and the body and link fetched from the server each time the page becomes active. Server replies
 * arrive in onDataRecovery, which picks a branch by request path and fills content and msg_url;
 * the share actions later read both fields. The share button opens a menu that sends the body plus
 * link to one of two apps, each found by querying the activities that handle a send intent. The
 * delete button asks for confirmation, then posts a request whose reply shows a status dialog and
 * closes the page.
 */
package tw.gov.evneZo.android.ui.message;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.PushlogsDetailAPI;
import tw.gov.evneZo.android.api.PushlogsEditAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.PushLogsDetailInfo;
import tw.gov.evneZo.android.datatype.resp.PushLogsEditInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class MessageDetailFragment extends BaseFragment {

    private String msg_id;
    private String release;
    private String title;
    /**
     * Set only by the detail reply; sharing appends it only when it is not blank.
     */
    private String msg_url;
    /**
     * Filled by the detail reply and used as the start of the shared text.
     */
    private String content;
    private TextView m_tvRelease;
    private TextView m_tvTitle;
    private TextView m_tvContent;

    private ImageView m_ivResend;
    private ImageView m_ivDelete;

    /**
     * This form leaves msg_id, release and title null; only the three-argument constructor
     * supplies them.
     */
    public MessageDetailFragment() {
    }

    public MessageDetailFragment(String msg_id, String release, String title) {
        this.msg_id = msg_id;
        this.release = release;
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is rebuilt from saved state, no view is inflated and null is returned,
        // so the layout is built only on a fresh creation.
        if (null != savedInstanceState) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_message_detail, container, false);

        // The icon address is made by inserting the server base URL into a format string resource.
        String iconUrl = String.format(getString(R.string.icon_url_message), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_message), iconUrl);
        initLayout(view);

        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
        // Detail is requested on every activation, so content and msg_url are refreshed whenever
        // the page comes back to the front.
        getPushLogsDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivResend:
                doResend();
                break;

            case R.id.ivDelete:
                confirmDelete();
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData response) {
        // The base class checks the response first; if it rejects it, nothing here runs and false
        // is passed on.
        if (!super.onDataRecovery(response)) {
            return false;
        }

        try {
            // Replies are matched by request path, ignoring case; this string must equal the path
            // posted in getPushLogsDetail for this branch to run.
            if (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_detail.jsp")) {
                PushLogsDetailInfo logsInfo = new PushLogsDetailInfo(response.getRespBody());

                content = logsInfo.getValue(PushLogsDetailInfo.JO_KEY_PUSH_MESSAGE_CONTENT);
                msg_url = logsInfo.getValue(PushLogsDetailInfo.JO_KEY_PUSH_MESSAGE_URL);
                // Only the body is shown from this reply; the title and release on screen still
                // come from the constructor.
                m_tvContent.setText(content);

            } else if (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_multiple_disable.jsp")) {
                PushLogsEditInfo editInfo = new PushLogsEditInfo(response.getRespBody());

                // For a delete, the server's status message is shown, and closing the dialog pops
                // this fragment.
                AlertDialogUtil.showAlertDialog(
                    getContext(),
                    editInfo.getValue("status_msg"),
                    (dialog, i) -> popFragment()
                );
            }

            // True is returned for any path, matched or not, once nothing has thrown; an exception
            // goes to the catch and yields false.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    private void initLayout(View view) {
        m_tvRelease = view.findViewById(R.id.tvRelease);
        m_tvRelease.setText(release);

        m_tvTitle = view.findViewById(R.id.tvTitle);
        m_tvTitle.setText(title);

        m_tvContent = view.findViewById(R.id.tvContent);
        // Web URLs in the body become clickable links, coloured from a resource.
        m_tvContent.setAutoLinkMask(Linkify.WEB_URLS);
        m_tvContent.setLinkTextColor(ContextCompat.getColor(getContext(), R.color.pushlogs_content_url));

        m_ivResend = view.findViewById(R.id.ivResend);
        m_ivResend.setOnClickListener(this);

        m_ivDelete = view.findViewById(R.id.ivDelete);
        m_ivDelete.setOnClickListener(this);
    }

    private void getPushLogsDetail() {
        // The reply comes back through onDataRecovery under the same path.
        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_detail.jsp",
                PushlogsDetailAPI.params(msg_id),
                true
            )
        );
    }

    private void doResend() {
        PopupMenu popupMenu = new PopupMenu(getContext(), m_ivResend);
        popupMenu.getMenuInflater().inflate(R.menu.share_menu, popupMenu.getMenu());
        // Each menu id routes to its own share method, and any other id does nothing.
        popupMenu.setOnMenuItemClickListener(item -> {
            Bundle bundle = new Bundle();
            switch (item.getItemId()) {
                case R.id.gmail: {
                    doSendToGmail();
                    break;
                }
                case R.id.line: {
                    doSendToLine();
                    break;
                }
            }
            return false;
        });
        popupMenu.show();
    }

    private void doSendToLine() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The type is set before the query so that chkApplicationInstalled matches only activities
        // that accept this kind of send.
        intent.setType("text/html");
        String packageName = "jp.naver.line.android";
        String className = chkApplicationInstalled(intent, packageName);
        if (className != null) {
            intent.setClassName(packageName, className);

            String text = content;
            // The link follows a blank line only when present, e.g. body "A" and link "B" give
            // "A\n\nB".
            if (false == StringUtil.isBlank(msg_url)) {
                text += ("\n\n" + msg_url);
            }

            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } else {
            alertApplicationInstall("LINE");
        }
    }

    /**
     * Same steps as doSendToLine, with the other package and the other app name in the install
     * alert.
     */
    private void doSendToGmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        String packageName = "com.google.android.gm";
        String className = chkApplicationInstalled(intent, packageName);

        if(className != null) {
            intent.setClassName(packageName, className);

            String text = content;
            if (false == StringUtil.isBlank(msg_url)) {
                text += ("\n\n" + msg_url);
            }

            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        } else {
            alertApplicationInstall("Gmail");
        }
    }

    /**
     * Returns the activity class name of the first resolved activity whose package equals pkgName,
     * or null when none matches, which callers treat as the app not being installed.
     */
    private String chkApplicationInstalled(Intent intent, String pkgName) {
        List<ResolveInfo> appList = getActivity().getPackageManager().queryIntentActivities(intent, 0);

        for (ResolveInfo info : appList) {
            if (info.activityInfo.packageName.equals(pkgName)) {
                return info.activityInfo.name;
            }
        }

        return null;
    }

    private void alertApplicationInstall(String apkName) {
        // The app name is placed into the not-installed message format.
        String message = String.format(getString(R.string.message_application_uninstall), apkName);
        AlertDialogUtil.showAlertDialog(getContext(), message);
    }

    /**
     * Only the positive button deletes; the negative handler does nothing and leaves the page
     * open.
     */
    private void confirmDelete() {
        AlertDialogUtil.showAlertDialog(
            getContext(),
            getString(R.string.message_delete_confirm),
            (dialogInterface, i) -> doDelete(),
            (dialogInterface, i) -> {}
        );
    }

    private void doDelete() {
        // returnId falls back to an empty string when absent; msg_id is the single id sent, and
        // the reply goes to the disable branch of onDataRecovery.
        String userLoginInfo = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String gmcToken = DBDataManager.getInstance().getGCMToken();
        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_multiple_disable.jsp",
                PushlogsEditAPI.params(userLoginInfo, gmcToken, msg_id),
                true
            )
        );
    }

}
