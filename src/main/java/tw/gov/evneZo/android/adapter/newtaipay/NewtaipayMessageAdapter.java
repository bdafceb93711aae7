/*
 * Binds news-style messages to a RecyclerView; each NewtaipayMessageInfo supplies a date,
 * category, title and activity date range. Its action field decides what tapping the row does.
 * setList only swaps the list reference, so the caller must notify the adapter after calling it. A
 * deeplink action opens the deep link when the target package has a launch intent and the link is
 * non-empty, and otherwise opens the URL. A url action opens the URL, and any other action removes
 * the click listener.
 */
package tw.gov.evneZo.android.adapter.newtaipay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.api.newtaipay.NewtaipayMessageInfo;

public class NewtaipayMessageAdapter extends RecyclerView.Adapter<NewtaipayMessageAdapter.ViewHolder> {


    private LayoutInflater m_inflater;
    private Context m_context;
    private List<NewtaipayMessageInfo> list;

    public NewtaipayMessageAdapter(Context context) {
        m_inflater = LayoutInflater.from(context);
        this.m_context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = m_inflater.inflate(R.layout.newtaipay_list_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewtaipayMessageInfo newtaipayMessageInfo = list.get(position);

        String date = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_POST_DATE);
        String type = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_CATEGORY);
        String title = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_TITLE);
        String startDate = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_ACTIVITY_DATE_START);
        String endDate = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_ACTIVITY_DATE_END);
        // The content text is the newtaipay_content string resource, formatted with the start date
        // and end date as its two arguments in that order.
        String content = String.format(m_context.getString(R.string.newtaipay_content), startDate, endDate);
        String action = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_ACTION);
        String deepLink = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_DEEP_LINK);
        String url = newtaipayMessageInfo.getString(NewtaipayMessageInfo.JO_KEY_URL);
        holder.m_tvDate.setText(date);
        holder.m_tvType.setText(type);
        holder.m_tvTitle.setText(title);
        holder.m_tvContent.setText(content);

        // Action matching uses String.equals, so it is exact and case-sensitive.
        if (action.equals(NewtaipayMessageInfo.ACTION_TYPE_DEEPLINK)) {
            holder.m_llNewtaipayMessage.setOnClickListener(view -> {
                // Open the deep link only when the app is installed, otherwise fall back to the URL
                String packageName = m_context.getString(R.string.package_name_newtaipay);
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, and then the URL branch is taken instead.
                if (m_context.getPackageManager().getLaunchIntentForPackage(packageName) != null
                        && !"".equals(deepLink)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(deepLink));
                    m_context.startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    m_context.startActivity(intent);
                }
            });
        } else if (action.equals(NewtaipayMessageInfo.ACTION_TYPE_URL)) {
            holder.m_llNewtaipayMessage.setOnClickListener(view -> {
                // Sends an ACTION_VIEW intent for the URL; which app handles it is left to the
                // system.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                m_context.startActivity(intent);

            });
        } else {
            // Holders are recycled, so without this reset a row with any other action would keep
            // the listener bound for an earlier message.
            holder.m_llNewtaipayMessage.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the adapter can be attached to a RecyclerView
        // before setList is called.
        return list != null ? list.size() : 0;
    }

    /**
     * Stores the caller's list as it is and triggers no refresh, so changes made to it later are
     * seen on the next bind.
     */
    public void setList(List<NewtaipayMessageInfo> messageList) {
        this.list = messageList;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView m_tvDate;
        private TextView m_tvType;
        private TextView m_tvTitle;
        private TextView m_tvContent;
        private LinearLayout m_llNewtaipayMessage;

        /**
         * Looks up the row's views once per inflated item so onBindViewHolder only sets their
         * contents.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            m_llNewtaipayMessage = itemView.findViewById(R.id.llNewtaipayMessage);
            m_tvDate = itemView.findViewById(R.id.tvDate);
            m_tvType = itemView.findViewById(R.id.tvType);
            m_tvTitle = itemView.findViewById(R.id.tvTitle);
            m_tvContent = itemView.findViewById(R.id.tvContent);
        }
    }


}
