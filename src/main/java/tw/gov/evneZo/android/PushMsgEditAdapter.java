/*
 * Builds one list row per message from parallel lists of ids, types, type colors, titles, read
 * flags and pin flags, each row with a checkbox for selecting it. Every list is indexed by the
 * same row position, and getCount follows the id list. checkedMsgIdList sets each row's initial
 * check state. Rows whose title is empty or the placeholder text get no checkbox. For the other
 * rows, each check change is reported through CheckedCallback with that row's message id.
 */
package tw.gov.evneZo.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PushMsgEditAdapter extends BaseAdapter
{
    private final String TAG = PushMsgEditAdapter.class.getSimpleName();
    private ArrayList<String> pushMessageIdList ;
    private ArrayList<String> pushMessageTypeList ;
    private ArrayList<String> pushMessageTypeColorList ;
    private ArrayList<String> pushMessageTitleList ;
    private ArrayList<Boolean> pushMessageReadList;
    private ArrayList<Boolean> pushMessageIsTopList;
    /**
     * Ids that should show as checked. It is only read here, to restore each row's check state.
     */
    private ArrayList<String>   checkedMsgIdList;
    /**
     * Row height in pixels: a width of 1080 gives 1080/6 - 1080/40 = 180 - 27 = 153.
     */
    private int hight;
    private final int textSize = 16;
    private LayoutInflater mInflater;
    /**
     * These view fields are reassigned on every getView call, so the style helpers always act on
     * the row being built.
     */
    private LinearLayout    llPushMsgItem;
    private TextView tvPic, tvTitle;
    private ImageView imgPin;
    private CheckBox cbCheckMsg;
    private CheckedCallback checkedCallback;

    public PushMsgEditAdapter(Context c, ArrayList<String> pushMessageIdList, ArrayList<String> pushMessageTypeList,
                              ArrayList<String> pushMessageTypeColorList, ArrayList<String> pushMessageTitleList,
                              ArrayList<Boolean> pushMessageReadList, ArrayList<Boolean> pushMessageIsTopList, ArrayList<String> checkedMsgIdList,
                              CheckedCallback checkedCallback){
        super();
        this.mInflater = LayoutInflater.from(c);
        this.pushMessageIdList = pushMessageIdList ;
        this.pushMessageTypeList = pushMessageTypeList ;
        this.pushMessageTypeColorList = pushMessageTypeColorList ;
        this.pushMessageTitleList = pushMessageTitleList ;
        this.pushMessageReadList  = pushMessageReadList ;
        this.pushMessageIsTopList  = pushMessageIsTopList ;
        this.checkedMsgIdList   = checkedMsgIdList;
        this.checkedCallback    = checkedCallback;

        hight = MainActivity.width / 6 -   MainActivity.width / 40;
    }

    /**
     * The row count comes from the id list alone; the other lists must be at least as long.
     */
    public int getCount() {
        return pushMessageIdList.size();
    }

    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return 0;
    }

    public View getView(int position, View arg1, ViewGroup arg2) {
        // A fresh row is inflated on every call, so listeners from an earlier row never carry
        // over.
        View row = mInflater.inflate(R.layout.push_msg_item4, null);
        llPushMsgItem = (LinearLayout) row.findViewById(R.id.llPushMsgItem);
        cbCheckMsg = (CheckBox) row.findViewById(R.id.cbCheckMsg);
        tvPic = (TextView) row.findViewById(R.id.push_msg_listView_pic);
        tvTitle = (TextView) row.findViewById(R.id.push_msg_listView_title);
        imgPin = (ImageView) row.findViewById(R.id.imgPin);

        LinearLayout.LayoutParams llPushMsgItemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, hight);
        llPushMsgItem.setLayoutParams(llPushMsgItemParam);

        // A type that is blank or only spaces is shown as " n ".
        tvPic.setText(" "+ reBuildType(pushMessageTypeList.get(position))+" ");

        String color = pushMessageTypeColorList.get(position);
        // Spaces are stripped before parsing, so " #FF0000 " becomes "#FF0000", and a blank color
        // falls back to black. Any other text that is not a valid color makes parseColor throw.
        tvPic.setBackgroundColor(Color.parseColor(cleanArraySpace(color.replaceAll(" ",""))));
        tvPic.setTextColor(Color.WHITE);
        tvPic.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tvPic.setGravity(Gravity.CENTER_VERTICAL);
        MainActivity.fixTextSize(tvPic, textSize);

        tvTitle.setText(pushMessageTitleList.get(position));
        tvTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);


        if( checkIsNotEmpty(position) )
        {
            cbCheckMsg.setVisibility(View.VISIBLE);
            setTittleTextStyle(position);
            setTopState(position);

            // A tap anywhere on the row flips the checkbox, which then fires the check listener
            // set below.
            llPushMsgItem.setOnClickListener(view -> {
                CheckBox checkbox= (CheckBox) view.findViewById(R.id.cbCheckMsg);
                checkbox.setChecked( !checkbox.isChecked() ) ;
            });

            if( pushMessageIdList != null && pushMessageIdList.size() > 0 )
            {
                // When no ids are checked, setChecked is never called and the checkbox keeps its
                // state from the layout.
                if( checkedMsgIdList != null && checkedMsgIdList.size() > 0 )
                {
                    if( checkedMsgIdList.contains(pushMessageIdList.get(position) ))
                    {
                        cbCheckMsg.setChecked(true);
                    }
                    else
                    {
                        cbCheckMsg.setChecked(false);
                    }
                }

            }
            // The listener is attached after the initial setChecked, so restoring the state does
            // not trigger the callback.
            cbCheckMsg.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if( checkedCallback != null )
                {
                    checkedCallback.onChecked( pushMessageIdList.get(position) , isChecked ) ;
                }
            });
        }
        else
        {
            cbCheckMsg.setVisibility(View.GONE);
        }


        return row;
    }


    /**
     * Read messages get a gray title and unread ones a black title. An empty read list counts as
     * unread.
     */
    private void setTittleTextStyle(int position){
        if (checkIsNotEmpty(position)) {
            if(pushMessageReadList.size() > 0 && pushMessageReadList.get(position)){
                tvTitle.setTextColor(Color.GRAY);
                MainActivity.fixTextSize(tvTitle, textSize);
            } else {
                tvTitle.setTextColor(Color.BLACK);
                MainActivity.fixTextSize(tvTitle, textSize);
            }
        }
    }

    /**
     * Repeats the read-based title color with a null check, then shows the pin icon only for
     * messages flagged as top.
     */
    private void setTopState(int position){
        if (checkIsNotEmpty(position)) {
            if (pushMessageReadList != null && pushMessageReadList.size() > 0 && pushMessageReadList.get(position)) {
                tvTitle.setTextColor(Color.GRAY);
                MainActivity.fixTextSize(tvTitle, textSize);
            } else {
                tvTitle.setTextColor(Color.BLACK);
                MainActivity.fixTextSize(tvTitle, textSize);
            }

            if (pushMessageIsTopList.size() > 0 && pushMessageIsTopList.get(position)) {
                imgPin.setVisibility(View.VISIBLE);
            } else {
                imgPin.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Only the blank test ignores spaces; a non-blank type is returned with its original spacing.
     */
    private String reBuildType(String string){
        String newString = string.replaceAll(" ","");
        if(newString.equals("") || newString.isEmpty()){
            return " n ";
        }
        return string;
    }

    private String cleanArraySpace(String string){
        String newString = string.replaceAll(" ","");
        if(newString.equals("") || newString.isEmpty()){
            return "#000000";
        }
        return string;
    }

    /**
     * False when the title list is null or empty. Otherwise a row counts as real data only when
     * its title is neither the placeholder text nor empty.
     */
    private boolean checkIsNotEmpty(int position){
        if(pushMessageTitleList != null && pushMessageTitleList.size() > 0) {
            return !"查無資料".equals(pushMessageTitleList.get(position)) && !"".equals(pushMessageTitleList.get(position));
        }
        return false;
    }

    public interface CheckedCallback
    {
        public void onChecked( String msgId , Boolean check );
    }
}
