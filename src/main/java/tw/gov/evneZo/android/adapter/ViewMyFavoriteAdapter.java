/*
 * Builds the cells of a reorderable favourites grid backed by BaseDynamicGridAdapter, where each
 * item is a map of strings. Cell sizes come from MainActivity's screen width and height when the
 * adapter is created. For each position, getView shows a bundled drawable when MenuId starts with
 * "member" and otherwise loads the image from BGImageUrl. It then shows ItemName as the label. The
 * last position gets a taller label area than the rest.
 */
package tw.gov.evneZo.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.askerov.dynamicgrid.BaseDynamicGridAdapter;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.R;

public class ViewMyFavoriteAdapter extends BaseDynamicGridAdapter {
    private String TAG = "ViewMyFavoriteAdapter";
    /**
     * These are field initialisers, so they read MainActivity's dimensions once at construction;
     * with width 1080 this gives 1080/4 + 1080/40 = 270 + 27 = 297.
     */
    int width = MainActivity.width/4 + MainActivity.width/40;
    int height = MainActivity.height/4;
    /**
     * Label height is one tenth of the screen width, for example 108 at width 1080.
     */
    int txtHeight = MainActivity.width/10;

    public ViewMyFavoriteAdapter(Context context, ArrayList<HashMap<String, String>> objects, int columnCount) {
        super(context, objects, columnCount);
    }

    private class ViewHolder{
        private LinearLayout ll;
        private RelativeLayout rl;
        private ImageView mIcon;
        private TextView mName;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Sizes that do not depend on position are applied only when a cell is first inflated;
        // recycled cells keep them and return their holder from the tag.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.favorite_item_grid_view, null);
            holder = new ViewHolder();
            holder.ll = (LinearLayout) convertView.findViewById(R.id.ll);
            holder.rl = (RelativeLayout) convertView.findViewById(R.id.rl);
            holder.mIcon = (ImageView)convertView.findViewById(R.id.imageView);
            holder.mName = (TextView) convertView.findViewById(R.id.text);
            holder.ll.setMinimumHeight(width);
            holder.ll.setMinimumWidth(height);
            // The icon area is square with side width - 20, for example 277 when width is 297.
            holder.rl.setLayoutParams(new LinearLayout.LayoutParams(width-20,width-20));
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();
        // Label padding and height are set on every bind because a recycled cell may have held the
        // last position before.
        holder.mName.setPadding(0,MainActivity.width/40,0,0);
        // The last item's label gets 80 extra pixels, for example 108 + 80 = 188.
        if(position == getItems().size()-1){
            holder.mName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, txtHeight+80));
        }else{
            holder.mName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, txtHeight));
        }
        // Every item map must contain MenuId; a null value makes startsWith throw
        // NullPointerException.
        String MenuName = ((HashMap<String, String>) getItems().get(position)).get("MenuId");
        if(MenuName.startsWith("member")) {
            // Each known member ID maps to a fixed local drawable; an ID with no matching case
            // makes no image call for this cell.
            switch (MenuName) {
                case "member001":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon04_n);
                    break;
                case "member002":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon06);
                    break;
                case "member003":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon07);
                    break;
                case "member004":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon10);
                    break;
                case "member005":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon13);
                    break;
                case "member006":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon08);
                    break;
                case "member007":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon14);
                    break;
                case "member999":
                    MainActivity.loadOnlineImage2(getContext(), holder.mIcon, R.drawable.mainicon18);
                    break;
            }
        }else {
            // Items that are not member entries take their icon from the BGImageUrl value through
            // loadOnlineImage.
            MainActivity.loadOnlineImage(getContext(), holder.mIcon, ((HashMap<String, String>) getItems().get(position)).get("BGImageUrl"));
        }
        // Alpha and padding are reset on every bind so a reused cell shows its icon fully opaque.
        holder.mIcon.setImageAlpha(255);
        holder.mIcon.setPadding(5,5,5,5);
        holder.mName.setText(((HashMap<String, String>) getItems().get(position)).get("ItemName"));
        return convertView;
    }

}
