/*
 * Builds an expandable two-level list of petition reasons from
 * `AllJsonDataManager.getPetitionReasonList()`. A parallel list of Boolean flags records which
 * reasons are open. Each reason row shows an icon, its text and a nested `RecyclerView` of
 * sub-reasons driven by a `SubReasonAdapter`. Tapping a reason header flips its flag and redraws
 * the whole list. Taps on sub-reasons go to the `SubReasonListener` passed in. `refresh` reloads
 * the data and resets every reason to closed.
 */
package tw.gov.evneZo.android.ui.petition.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.resp.PetitionReasonInfo;
import tw.gov.evneZo.android.datatype.resp.PetitionReasonList;
import tw.gov.evneZo.android.datatype.resp.PetitionSubReasonList;
import tw.gov.evneZo.android.manager.AllJsonDataManager;
import tw.gov.evneZo.android.util.ImageUtil;
import tw.gov.evneZo.android.util.StringUtil;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {

    private Context m_context;
    private LayoutInflater m_inflater;
    private PetitionReasonList m_petitionReasonList;
    private ArrayList<Boolean> m_petitionReasonOpenList;
    private ReasonAdapterListener m_reasonListener;
    private SubReasonAdapter.SubReasonListener m_subReasonListener;

    public interface ReasonAdapterListener {
        void onReasonClick();
    }

    // without a reason listener
    public ReasonAdapter(Context context, SubReasonAdapter.SubReasonListener listener) {
        this(context, null, listener);
    }

    public ReasonAdapter(Context context, ReasonAdapterListener reasonListener, SubReasonAdapter.SubReasonListener subReasonListener) {
        m_context = context;
        m_inflater = LayoutInflater.from(context);
        m_reasonListener = reasonListener;
        m_subReasonListener = subReasonListener;
        // Loading the data in the constructor means `getItemCount` has a size before the first
        // `refresh`.
        initData();
    }

    @NonNull
    @Override
    public ReasonAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = m_inflater.inflate(R.layout.list_petition_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonAdapter.ViewHolder holder, int position) {
        PetitionReasonInfo reasonInfo = m_petitionReasonList.getListItem(position);
        // The open flag shares its index with the reason list; both are sized together in
        // `initData`.
        boolean isOpen = m_petitionReasonOpenList.get(position);

        String reason = reasonInfo.getValue("Reason");
        String iconImageUrl = reasonInfo.getValue("IconImageUrl");
        PetitionSubReasonList subReasonList = reasonInfo.getPetitionSubReasonList();

        // The icon is cleared when no URL is given, so a reused holder does not keep the icon from
        // an earlier row.
        if (StringUtil.isNotBlank(iconImageUrl))
            ImageUtil.loadImageGlide(m_context, holder.m_ivIcon, iconImageUrl);
        else
            holder.m_ivIcon.setImageDrawable(null);
        holder.m_tvReason.setText(reason);
        if (isOpen) {
            holder.m_ivOpen.setVisibility(View.GONE);
            holder.m_ivClose.setVisibility(View.VISIBLE);
            holder.m_rvSubReasonList.setVisibility(View.VISIBLE);
        } else {
            holder.m_ivOpen.setVisibility(View.VISIBLE);
            holder.m_ivClose.setVisibility(View.GONE);
            holder.m_rvSubReasonList.setVisibility(View.GONE);
        }
        // A new `SubReasonAdapter` is built on every bind, holding this reason and its
        // sub-reasons.
        holder.m_subReasonAdapter = new SubReasonAdapter(m_context, reasonInfo, subReasonList, m_subReasonListener);
        holder.m_rvSubReasonList.setAdapter(holder.m_subReasonAdapter);

        holder.m_rlReason.setOnClickListener(v -> {
            // The flag captured at bind time is inverted and all rows are rebound. For example, a
            // closed row 2 becomes true, and its rebind shows the close icon and the sub-list.
            m_petitionReasonOpenList.set(position, !isOpen);
            notifyDataSetChanged();
        });

        holder.m_subReasonAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (m_petitionReasonList != null)
            return m_petitionReasonList.getListSize();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout m_rlReason;
        private ImageView m_ivIcon;
        private TextView m_tvReason;
        private ImageView m_ivOpen;
        private ImageView m_ivClose;
        private RecyclerView m_rvSubReasonList;

        private SubReasonAdapter m_subReasonAdapter;

        public ViewHolder(View itemView) {
            super(itemView);

            m_rlReason = itemView.findViewById(R.id.rlReason);
            m_ivIcon = itemView.findViewById(R.id.ivIcon);
            m_tvReason = itemView.findViewById(R.id.tvReason);
            m_ivOpen = itemView.findViewById(R.id.ivOpen);
            m_ivClose = itemView.findViewById(R.id.ivClose);
            m_rvSubReasonList = itemView.findViewById(R.id.rvSubReasonList);
            // Each holder gives its nested list its own vertical `LinearLayoutManager`.
            m_rvSubReasonList.setLayoutManager(new LinearLayoutManager(m_context));
        }
    }

    public void refresh() {
        initData();
        notifyDataSetChanged();
    }

    private void initData() {
        m_petitionReasonList = AllJsonDataManager.getPetitionReasonList();

        m_petitionReasonOpenList = new ArrayList<>();
        // Adds one false flag per reason, so after each load every reason starts closed.
        for (int i=0;i< m_petitionReasonList.getListSize(); i++) {
            m_petitionReasonOpenList.add(false);
        }
    }
}
