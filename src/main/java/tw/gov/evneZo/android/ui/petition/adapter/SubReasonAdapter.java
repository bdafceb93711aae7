/*
 * Shows each sub-reason of one petition reason as a RecyclerView row and reports a tap as one
 * combined string. The constructor takes the parent reason, the sub-reason list and a listener.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its views once. onBindViewHolder
 * fills in the text and sets a click handler that puts the parent reason in front of the
 * sub-reason before calling SubReasonListener.onSubReasonClick.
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
import androidx.recyclerview.widget.RecyclerView;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.datatype.resp.PetitionReasonInfo;
import tw.gov.evneZo.android.datatype.resp.PetitionSubReasonList;

public class SubReasonAdapter extends RecyclerView.Adapter<SubReasonAdapter.ViewHolder> {

    private LayoutInflater m_inflater = null;
    private Context m_context = null;
    private PetitionReasonInfo m_petitionReasonInfo = null;
    private SubReasonListener m_subReasonListener = null;
    private PetitionSubReasonList m_petitionSubReasonList = null;

    public SubReasonAdapter(Context context, PetitionReasonInfo petitionReasonInfo, PetitionSubReasonList petitionSubReasonList, SubReasonListener listener){
        m_context = context;
        m_inflater = LayoutInflater.from(context);
        m_petitionReasonInfo = petitionReasonInfo;
        m_subReasonListener = listener;
        m_petitionSubReasonList = petitionSubReasonList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(m_inflater.inflate(R.layout.list_petition_sub_reason, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The row text comes from the "Child" entry of the item at this position. It is kept in a
        // final local so the click lambda uses the value bound to this row instead of reading the
        // list again later.
        final String subReasonStr = m_petitionSubReasonList.getListItem(position).getValue("Child");
        holder.m_tvSubReason.setText(subReasonStr);
        // The handler is replaced on every bind, so a recycled row always reports its current
        // sub-reason.
        holder.m_rlSubReason.setOnClickListener(v -> {
            // With no listener the tap is ignored.
            if(m_subReasonListener != null){
                // Parent reason and sub-reason are joined by one space. For example, a "Reason" of
                // "Noise" and a "Child" of "Night" give "Noise Night".
                String subReason = String.format("%s %s" ,
                        m_petitionReasonInfo.getValue("Reason"), subReasonStr );
                m_subReasonListener.onSubReasonClick(subReason);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called on it.
        if(m_petitionSubReasonList != null){
            return m_petitionSubReasonList.getListSize();
        }else{
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout m_rlSubReason;
        private ImageView m_ivCheck;
        private TextView m_tvSubReason;

        public ViewHolder(View itemView) {
            super(itemView);
            m_rlSubReason = (RelativeLayout) itemView.findViewById(R.id.rlSubReason);
            m_ivCheck = (ImageView) itemView.findViewById(R.id.ivCheck);
            m_tvSubReason = (TextView) itemView.findViewById(R.id.tvSubReason);
        }
    }

    /**
     * Callback for a tapped row; it receives the combined reason text built in onBindViewHolder.
     */
    public interface SubReasonListener{
        public void onSubReasonClick(String subReason);
    }
}
