/*
 * Supplies the rows of a settings list, where each row shows the icon and title found at the same
 * position in two parallel lists. Every row gets a fixed height of one fourteenth of
 * MainActivity.height. getView reuses inflated rows through a ViewHolder kept in the view's tag,
 * and on every call it sets the height, text size, icon and title again. The row count comes from
 * the icon list, so the title list must be at least as long.
 */
package tw.gov.evneZo.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;

public class SettingGroupListAdapter extends BaseAdapter {
    private final String TAG = "SettingGroupListAdapter";
    private Context context;
    private ArrayList<Integer> list_icon;
    private ArrayList<String> list_title;
    /**
     * Row height in pixels, worked out once in the constructor with integer division; for example,
     * 1920 / 14 gives 137.
     */
    int height;

    public SettingGroupListAdapter(Context context, ArrayList<Integer> list_icon, ArrayList<String> list_title) {
        this.list_icon = list_icon;
        this.list_title = list_title;
        this.context = context;
        height = MainActivity.height/14;
    }

    @Override
    public int getCount() {
        // Only the icon list sets the count, so a shorter title list makes list_title.get throw
        // IndexOutOfBoundsException in getView.
        return list_icon.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers must read the icon and title lists directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its children looked up; a recycled row gets its
        // holder back from the tag.
        if(view==null) {
            view = View.inflate(context, R.layout.list_setting_group_item, null);
            holder = new ViewHolder();
            holder.ll = (LinearLayout) view.findViewById(R.id.ll);
            holder.root = (LinearLayout) view.findViewById(R.id.root);
            holder.icon = (ImageView) view.findViewById(R.id.imageView1);
            holder.next = (ImageView) view.findViewById(R.id.imageView2);
            holder.title = (TextView) view.findViewById(R.id.textview);
            view.setTag(holder);
        }else
            holder = (ViewHolder) view.getTag();
        // Height, text size, icon and title are set on every bind, so a recycled row never keeps
        // values from its previous position.
        holder.root.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        MainActivity.fixTextSize(holder.title, 16);
        holder.icon.setImageResource(list_icon.get(position));
        if(list_title.get(position).equals("綁定社群帳號")){
            // Highlight the " (NEW)" suffix in red
            String htmlStr = list_title.get(position)+" (NEW)";
            Spannable wordtoSpan = new SpannableStringBuilder(htmlStr);
            // The span starts just past the first 號; with a six-character title, htmlStr is 12
            // characters long, 號 sits at index 5, and indices 6 to 12 (" (NEW)") turn red.
            wordtoSpan.setSpan(new ForegroundColorSpan(Color.RED), htmlStr.indexOf("號")+1, htmlStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(wordtoSpan);
        }else {
            holder.title.setText(list_title.get(position));
        }
        return view;
    }
    /**
     * Caches the child views of one inflated row so they are not looked up again when it is
     * reused.
     */
    private class ViewHolder{
        public LinearLayout ll, root;
        public ImageView icon, next;
        public TextView title;
    }
}
