/*
 * Lists pushed messages with a checkbox per row and lets them be marked read, pinned or disabled
 * in bulk. Each activation posts a list request. Its reply replaces pl_pushlogList, rebuilds
 * selectedItemList to the same length from the select-all box, and refreshes the adapter. The
 * adapter reads both lists by the same position, and row checkboxes write back into
 * selectedItemList. The three action buttons join the selected PushLogId values with commas and
 * post them; a reply that parses shows a success dialog that pops the fragment.
 */
package tw.gov.evneZo.android.ui.message;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.PushlogsAPI;
import tw.gov.evneZo.android.api.PushlogsEditAPI;
import tw.gov.evneZo.android.base.BaseFragment;
import tw.gov.evneZo.android.datatype.base.ResponseData;
import tw.gov.evneZo.android.datatype.resp.PushLogInfo;
import tw.gov.evneZo.android.datatype.resp.PushLogList;
import tw.gov.evneZo.android.datatype.resp.PushLogsEditInfo;
import tw.gov.evneZo.android.db.DBDataManager;
import tw.gov.evneZo.android.manager.CommonDataManager;
import tw.gov.evneZo.android.util.AlertDialogUtil;
import tw.gov.evneZo.android.util.StringUtil;
import tw.gov.evneZo.android.util.UrlUtil;

public class MessageEditFragment extends BaseFragment {
    private PushLogAdapter pushLogAdapter;
    private PushLogList pl_pushlogList;
    private RecyclerView m_rvMessageItems;
    private CheckBox m_cbSelectAll;
    private Button m_bRead;
    private Button m_bTop;
    private Button m_bDelete;
    /**
     * Parallel to pl_pushlogList, so entry i says whether row i is ticked. It must be rebuilt
     * whenever the list is replaced, because binding and id collection both index it by the row
     * position.
     */
    public ArrayList<Boolean> selectedItemList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When rebuilt from saved state, no view is built and null is returned.
        if (null != savedInstanceState) {
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_message_edit, container, false);
        String iconUrl = String.format(getString(R.string.icon_url_message), getString(R.string.events_server_url));
        setToolbarFuncInfo(0, getString(R.string.page_title_message), iconUrl);

        initLayout(view);
        return view;
    }

    @Override
    public void onActive() {
        super.onActive();
        getPushLogs();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cbSelectAll:
                toggleCheckBox();
                break;

            case R.id.bRead:
                doRead();
                break;

            case R.id.bTop:
                doTop();
                break;

            case R.id.bDelete:
                doDelete();
                break;

            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected boolean onDataRecovery(ResponseData response) {
        if (!super.onDataRecovery(response)) {
            return false;
        }

        try {
            if (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_new.jsp")) {
                pl_pushlogList = new PushLogList(response.getRespBody());
                // A reply with zero items falls back to emptyList() instead of the parsed object.
                if (0 == pl_pushlogList.getListSize()) {
                    pl_pushlogList = PushLogList.emptyList();
                }

                // The selection list is rebuilt before the adapter is notified, since binding
                // reads selectedItemList by position and must see one entry per new item.
                initSelectedList(m_cbSelectAll.isChecked());
                pushLogAdapter.notifyDataSetChanged();
            } else if (
                    (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_multiple_read.jsp")) ||
                    (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_multiple_top.jsp")) ||
                    (0 == response.getUrl().compareToIgnoreCase("app/json/pushlogs_multiple_disable.jsp"))
                ) {
                // The parsed object is discarded; if parsing throws, the catch returns false and
                // no success dialog appears.
                new PushLogsEditInfo(response.getRespBody());
                AlertDialogUtil.showAlertDialog(
                    getActivity(),
                    getString(R.string.message_edit_hint),
                    getString(R.string.message_edit_success),
                    (dialogInterface, i) -> popFragment()
                );
            }
            // True for any path once nothing has thrown, including paths that match no branch.
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    private void initLayout(View view) {
        m_bRead = view.findViewById(R.id.bRead);
        m_bRead.setOnClickListener(this);

        m_bTop = view.findViewById(R.id.bTop);
        m_bTop.setOnClickListener(this);

        m_bDelete = view.findViewById(R.id.bDelete);
        m_bDelete.setOnClickListener(this);

        m_cbSelectAll = view.findViewById(R.id.cbSelectAll);
        m_cbSelectAll.setOnClickListener(this);

        pushLogAdapter = new PushLogAdapter(getContext());

        m_rvMessageItems = (RecyclerView) view.findViewById(R.id.rvMessages);
        m_rvMessageItems.setLayoutManager(new LinearLayoutManager(getContext()));
        m_rvMessageItems.setAdapter(pushLogAdapter);
    }

    /**
     * Makes one entry per list item, all set to the given value, e.g. three items with select-all
     * checked give [true, true, true], so single-row choices are lost on each rebuild.
     */
    private void initSelectedList(boolean selected) {
        // initiate selection list

        selectedItemList = new ArrayList<>();
        for (int i = 0; i < pl_pushlogList.getListSize(); i++) {
            selectedItemList.add(selected);
        }
    }

    private void getPushLogs() {
        // An empty string is used when no returnId is stored.
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String pushToken = DBDataManager.getInstance().getGCMToken();

        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_new.jsp",
                PushlogsAPI.params(pushToken, returnId),
                true
            )
        );
    }

    /**
     * Clicking select-all resets every row to the box's new state, discarding individual choices.
     */
    private void toggleCheckBox() {
        initSelectedList(m_cbSelectAll.isChecked());
        pushLogAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the PushLogId of each ticked row with commas, e.g. rows 0 and 2 of ids 11, 12, 13 give
     * "11,13". The result is empty when either list is null or nothing is ticked.
     */
    private String generateSelectedIdList() {
        ArrayList<String> selectedItemIdList = new ArrayList<>();
        if (null == pl_pushlogList || null == selectedItemList) {
            return "";
        }
        for (int i = 0; i < pl_pushlogList.getListSize(); i++) {
            if (selectedItemList.get(i)) {
                selectedItemIdList.add(pl_pushlogList.getListItem(i).getValue("PushLogId"));
            }
        }

        return String.join(",", selectedItemIdList);
    }

    private void doRead() {
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String gmcToken = DBDataManager.getInstance().getGCMToken();
        String selectedIds = generateSelectedIdList();
        // An empty selection shows a hint and sends nothing.
        if (StringUtil.isBlank(selectedIds)) {
            AlertDialogUtil.showAlertDialog(
                getContext(),
                getString(R.string.message_edit_SelecteRequired)
            );
            return;
        }

        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_multiple_read.jsp",
                PushlogsEditAPI.params(returnId, gmcToken, selectedIds),
                true
            )
        );
    }

    /**
     * Same checks as doRead, but posts the selected ids to the pin path.
     */
    private void doTop() {
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String gmcToken = DBDataManager.getInstance().getGCMToken();
        String selectedIds = generateSelectedIdList();
        if (StringUtil.isBlank(selectedIds)) {
            AlertDialogUtil.showAlertDialog(
                getContext(),
                getString(R.string.message_edit_SelecteRequired)
            );
            return;
        }

        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_multiple_top.jsp",
                PushlogsEditAPI.params(returnId, gmcToken, selectedIds),
                true
            )
        );
    }

    /**
     * Same checks as doRead, but posts the selected ids to the disable path.
     */
    private void doDelete() {
        String returnId = CommonDataManager.getUserLoginInfo().getString("returnId", "");
        String gmcToken = DBDataManager.getInstance().getGCMToken();
        String selectedIds = generateSelectedIdList();
        if (StringUtil.isBlank(selectedIds)) {
            AlertDialogUtil.showAlertDialog(
                getContext(),
                getString(R.string.message_edit_SelecteRequired)
            );
            return;
        }

        postData(
            UrlUtil.newRequestObj(
                getString(R.string.events_server_url),
                "app/json/pushlogs_multiple_disable.jsp",
                PushlogsEditAPI.params(returnId, gmcToken, selectedIds),
                true
            )
        );
    }

    // nested class
    private class PushLogAdapter extends RecyclerView.Adapter<PushLogAdapter.ViewHolder> {
        private final LayoutInflater m_inflater;
        private final Context m_context;

        /**
         * The inflater is taken once from the given context and reused for every row.
         */
        public PushLogAdapter(Context context) {
            m_context = context;
            m_inflater = LayoutInflater.from(m_context);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = m_inflater.inflate(R.layout.list_message_edit_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Row data is read straight from pl_pushlogList at this position.
            PushLogInfo pushLog = pl_pushlogList.getListItem(position);

            String type = pushLog.getValue("PushMessageType");
            // The colour string is trimmed before Color.parseColor, which throws on text it cannot
            // parse.
            String typeColor = pushLog.getValue("PushMessageTypeColor").trim();
            String title = pushLog.getValue("PushMessageTitle");
            boolean showTop = pushLog.getBoolean("showTop");
            boolean read = pushLog.getBoolean("Read");

            holder.m_tvType.setBackgroundColor(Color.parseColor(typeColor));
            holder.m_tvType.setText(type);
            holder.m_tvTitle.setText(title);
            // Both branches set a colour because row views are reused, so read items show grey and
            // unread items black.
            if (read) {
                holder.m_tvTitle.setTextColor(Color.GRAY);
            } else {
                holder.m_tvTitle.setTextColor(Color.BLACK);
            }
            // The pin marker is shown only for items flagged showTop and removed from layout
            // otherwise.
            if (showTop) {
                holder.m_clPin.setVisibility(View.VISIBLE);
            } else {
                holder.m_clPin.setVisibility(View.GONE);
            }

            // The checked state is set in both cases so that a reused view does not keep another
            // row's tick.
            if (selectedItemList.get(position)) {
                holder.m_cbSelect.setChecked(true);
            } else {
                holder.m_cbSelect.setChecked(false);
            }

            // A click writes the box's new state into selectedItemList at this position;
            // findViewById on the clicked box returns the box itself because it carries that id.
            holder.m_cbSelect.setOnClickListener(view -> {
                CheckBox cBox = (CheckBox) view.findViewById(R.id.cbSelect);
                selectedItemList.set(position, cBox.isChecked());
            });
        }

        @Override
        public int getItemCount() {
            // Zero until the first list reply has set pl_pushlogList.
            if (null != pl_pushlogList) {
                return pl_pushlogList.getListSize();
            } else {
                return 0;
            }
        }

        // nested class
        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView m_tvType;
            private TextView m_tvTitle;
            private CheckBox m_cbSelect;
            private ConstraintLayout m_clPin;

            /**
             * Looks up the four row views once, so binding does no further searches.
             */
            public ViewHolder(View itemView) {
                super(itemView);

                m_cbSelect = itemView.findViewById(R.id.cbSelect);
                m_tvType = itemView.findViewById(R.id.tvType);
                m_clPin = itemView.findViewById(R.id.clPin);
                m_tvTitle = itemView.findViewById(R.id.tvTitle);
            }
        }
    }

}
