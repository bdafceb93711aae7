/*
 * Shows the user's push-message log as a list of swipeable rows and lets them open, mark read, pin
 * or delete each message. Each time the fragment becomes active or visible again, it posts a
 * pushlogs_new request. onDataRecovery parses the reply into pl_pushlogList, and the inner
 * PushLogAdapter reads that list by position for every row. Row actions post read, top or disable
 * requests keyed by the row's PushMessageId, each carrying the login returnId and the stored GCM
 * token. Read and delete also edit the local list at once, while a top reply triggers a full
 * refetch.
 */
package tw.gov.evneZo.android.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.PushlogsAPI;
import tw.gov.evneZo.android.api.PushlogsEditAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.RequestData;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.enums.DBErrorType;
import tw.gov.evneZo.android.datatype.resp.PushLogInfo;
import tw.gov.evneZo.android.datatype.resp.PushLogList;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.db.greendao.ServiceFactory;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.ui.webview.CommonWebViewFragment;
import tw.gov.evneZo.android.util.UrlUtil;

public class MessageHomeFragment extends BaseFragment {

    private Button m_bEdit;
    private Button m_bVillage;
    private RecyclerView m_rvMessages;
    private PushLogAdapter pushLogAdapter;
    /**
     * Null until the first pushlogs_new reply arrives, so getItemCount reports 0 until then. It is
     * replaced wholesale on each reply and edited in place by the read and delete row actions.
     */
    private PushLogList pl_pushlogList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When restoring from saved state no view is built, so initLayout never runs and the
        // buttons, RecyclerView and adapter stay unassigned.
        if (savedInstanceState != null) return null;

        View fragmentView = inflater.inflate(R.layout.fragment_message_home, container, false);

        // The icon URL resource is a format template whose placeholder is filled with the events
        // server base URL.
        String iconUrl = String.format(getString(R.string.icon_url_message), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_message), iconUrl);

        initLayout(fragmentView);
        return fragmentView;
    }

    @Override
    public void onActive() {
        super.onActive();

        // Button visibility is re-evaluated on every activation instead of once in initLayout.
        initVillageBtn();
        getPushLogs();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refetches when the fragment is shown again after being hidden, so the list reflects
        // edits made while it was out of view.
        if (!hidden)
            getPushLogs();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bEdit:
                addFragment(MessageEditFragment.class.getName());
                break;
            case R.id.bVillage:
                doVillage();
                break;
            default:
                super.onClick(v);
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData responseData) {
        // The base class gets the first say; if it rejects the response, nothing below runs and
        // false is returned.
        if (!super.onDataRecovery(responseData)) return false;

        try {
            // Only two endpoints are handled here. Read and disable replies just return true,
            // because their effect was already applied to the local list.
            if (responseData.getUrl().compareToIgnoreCase("app/json/pushlogs_new.jsp") == 0) {
                pl_pushlogList = new PushLogList(responseData.getRespBody());
                // An empty reply is swapped for PushLogList.emptyList() and logged as a RESPONSE
                // error report with code -1, the response's exception and an empty message.
                if (pl_pushlogList.getListSize() == 0) {
                    // No PushLog, force create an empty list
                    pl_pushlogList = PushLogList.emptyList();
                    ServiceFactory.getDbService().insertErrorReport(responseData.getApiCode(), getClass().getName(), responseData.getUrl(),
                            DBErrorType.RESPONSE, responseData.getException(), -1, "");
                }
                // A full refresh is needed because the whole list object was replaced.
                pushLogAdapter.notifyDataSetChanged();
            } else if (responseData.getUrl().compareToIgnoreCase("app/json/pushlogs_multiple_top.jsp") == 0)
                getPushLogs();

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void initLayout(View fragmentView) {
        m_bEdit = fragmentView.findViewById(R.id.bEdit);
        m_bEdit.setOnClickListener(this);
        m_bVillage = fragmentView.findViewById(R.id.bVillage);
        m_bVillage.setOnClickListener(this);

        pushLogAdapter = new PushLogAdapter(getContext());
        m_rvMessages = fragmentView.findViewById(R.id.rvMessages);
        m_rvMessages.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rvMessages.setAdapter(pushLogAdapter);
    }

    private void initVillageBtn() {
        if (AllJsonDataManager.getChiefOfVillage())
            m_bVillage.setVisibility(View.VISIBLE);
        else
            m_bVillage.setVisibility(View.GONE);
    }

    private void getPushLogs() {
        // The user id falls back to an empty string when the login info has no returnId.
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = DBDataManager.getInstance().getGCMToken();

        // Unlike the edit requests, this call passes an extra "8" argument; the trailing flag is
        // true here and for doTop, but false for doRead and doDelete.
        RequestData url = UrlUtil.newRequestObj(getString(R.string.events_server_url), "app/json/pushlogs_new.jsp", "8", PushlogsAPI.params(token, id), true);
        postData(url);
    }

    private void doVillage() {
        // Opens the chief-of-village page in a web view; its URL is a format resource filled with
        // the server base URL, and an empty first argument is passed.
        addFragment(CommonWebViewFragment.newInstance("", String.format(getString(R.string.message_chiefOfVillage_url), this.getString(R.string.events_server_url))));
    }

    /**
     * index is an adapter position into pl_pushlogList. doRead, doTop and doDelete build identical
     * parameters and differ only in endpoint and trailing flag.
     */
    private void doRead(int index) {
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = DBDataManager.getInstance().getGCMToken();
        String message_id = pl_pushlogList.getListItem(index).getValue("PushMessageId");

        RequestData url = UrlUtil.newRequestObj(getString(R.string.events_server_url), "app/json/pushlogs_multiple_read.jsp", PushlogsEditAPI.params(id, token, message_id), false);
        postData(url);
    }

    private void doTop(int index) {
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = DBDataManager.getInstance().getGCMToken();
        String message_id = pl_pushlogList.getListItem(index).getValue("PushMessageId");

        RequestData url = UrlUtil.newRequestObj(getString(R.string.events_server_url), "app/json/pushlogs_multiple_top.jsp", PushlogsEditAPI.params(id, token, message_id), true);
        postData(url);
    }

    private void doDelete(int index) {
        String id = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String token = DBDataManager.getInstance().getGCMToken();
        String message_id = pl_pushlogList.getListItem(index).getValue("PushMessageId");

        RequestData url = UrlUtil.newRequestObj(getString(R.string.events_server_url), "app/json/pushlogs_multiple_disable.jsp", PushlogsEditAPI.params(id, token, message_id), false);
        postData(url);
    }

    /**
     * Holds no data of its own; it reads the outer pl_pushlogList directly, so the outer code must
     * call notifyDataSetChanged after every change to that list.
     */
    private class PushLogAdapter extends RecyclerView.Adapter<PushLogAdapter.ViewHolder> {

        private final Context m_context;
        private final LayoutInflater m_inflater;

        public PushLogAdapter(Context p_context) {
            m_context = p_context;
            m_inflater = LayoutInflater.from(p_context);
        }

        @NonNull
        @Override
        public PushLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View rowView = m_inflater.inflate(R.layout.list_message_item, parent, false);
            return new PushLogAdapter.ViewHolder(rowView);
        }

        @Override
        public void onBindViewHolder(@NonNull PushLogAdapter.ViewHolder viewHolder, int position) {
            PushLogInfo item = pl_pushlogList.getListItem(position);

            String pushMessageId = item.getValue("PushMessageId");
            String pushMessageType = item.getValue("PushMessageType");
            // Trimmed because Color.parseColor throws IllegalArgumentException on unrecognised
            // text; for example " #FF0000 " becomes "#FF0000". Any throw here propagates out of
            // onBindViewHolder.
            String pushMessageTypeColor = item.getValue("PushMessageTypeColor").trim();
            String pushMessageTitle = item.getValue("PushMessageTitle");
            String pushMessageDate = item.getValue("PushMessageDate");
            boolean pushMessageTop = item.getBoolean("showTop");
            boolean pushMessageRead = item.getBoolean("Read");

            viewHolder.m_tvClass.setBackgroundColor(Color.parseColor(pushMessageTypeColor));
            viewHolder.m_tvClass.setText(pushMessageType);
            viewHolder.m_tvTitle.setText(pushMessageTitle);
            viewHolder.m_tvRelease.setText(pushMessageDate);

            // Read items get a grey title with the read icon hidden; unread items get a black
            // title with the icon shown.
            if (pushMessageRead) {
                viewHolder.m_tvTitle.setTextColor(Color.GRAY);
                viewHolder.m_ivRead.setVisibility(View.GONE);
            } else {
                viewHolder.m_tvTitle.setTextColor(Color.BLACK);
                viewHolder.m_ivRead.setVisibility(View.VISIBLE);
            }
            if (pushMessageTop) viewHolder.m_clPin.setVisibility(View.VISIBLE);
            else viewHolder.m_clPin.setVisibility(View.GONE);

            // Each listener captures the position from bind time. Because every local edit calls
            // notifyDataSetChanged, all rows are rebound and their captured positions are renewed.
            viewHolder.m_tvTitle.setOnClickListener(view -> {
                // The server is told the message is read, but the local Read flag is not set here,
                // unlike the ivRead handler.
                doRead(position);
                MessageDetailFragment messageDetailFragment = new MessageDetailFragment(pushMessageId, pushMessageDate, pushMessageTitle);
                addFragment(messageDetailFragment);
            });
            viewHolder.m_ivRead.setOnClickListener(view -> {
                doRead(position);
                // Closes the opened swipe menu so the row snaps back before it is redrawn.
                viewHolder.m_slMain.quickClose();

                // The local Read flag is set so the title turns grey without waiting for a
                // refetch.
                pl_pushlogList.getListItem(position).setValue("Read", true);
                pushLogAdapter.notifyDataSetChanged();
            });
            viewHolder.m_ivTop.setOnClickListener(view -> {
                // No local change is made; onDataRecovery refetches the list once the top reply
                // arrives.
                doTop(position);
            });
            viewHolder.m_ivDelete.setOnClickListener(view -> {
                // Must run before the local remove, because doDelete reads PushMessageId at this
                // position. Removing first would send the id of the following item.
                doDelete(position);
                viewHolder.m_slMain.quickClose();

                pl_pushlogList.remove("PushLogs", position);
                pushLogAdapter.notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // Guards the window before the first reply, when pl_pushlogList is still null.
            if (pl_pushlogList != null) return pl_pushlogList.getListSize();
            return 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private SwipeMenuLayout m_slMain;
            private TextView m_tvClass;
            private ConstraintLayout m_clPin;
            private TextView m_tvTitle;
            private TextView m_tvRelease;
            private ImageView m_ivRead;
            private ImageView m_ivTop;
            private ImageView m_ivDelete;

            public ViewHolder(View itemView) {
                super(itemView);
                m_slMain = (SwipeMenuLayout) itemView.findViewById(R.id.slMain);
                m_tvClass = itemView.findViewById(R.id.tvClass);
                m_clPin = itemView.findViewById(R.id.clPin);
                m_tvTitle = itemView.findViewById(R.id.tvTitle);
                m_tvRelease = itemView.findViewById(R.id.tvRelease);
                m_ivRead = itemView.findViewById(R.id.ivRead);
                m_ivTop = itemView.findViewById(R.id.ivTop);
                m_ivDelete = itemView.findViewById(R.id.ivDelete);
            }
        }
    }
}
