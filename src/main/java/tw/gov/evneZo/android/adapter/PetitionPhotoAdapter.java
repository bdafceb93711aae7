/*
 * Shows the photos picked for a petition in a grid, each tile with a delete button and a tappable
 * date label. Tapping the label opens a date picker, then a time picker, and the chosen values are
 * written into the photo's map under "date" and "time". Deleting a photo removes its map and shows
 * PetitionF.view once the list is empty. Every bind also stores the list in Setting.photolist, so
 * code reading that field sees the same edits.
 */
package tw.gov.evneZo.android.adapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.PetitionF;
import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.Setting;

public class PetitionPhotoAdapter extends BaseAdapter {

    /**
     * Each map holds one photo: "path" is loaded into the image, "date" is shown on the label and
     * changed by the pickers, and "time" is added once a time is picked.
     */
    private ArrayList<HashMap<String, String>> view_list;
    private int width = MainActivity.width;

    private String TAG = "PetitionPhotoAdapter";

    private Context context;

    public PetitionPhotoAdapter(Context context, ArrayList<HashMap<String, String>> view_list, int flag) {
        this.context = context;
        this.view_list = view_list;
    }

    @Override
    public int getCount() {
        return view_list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.petition_grid_item, null);
            viewHolder = new ViewHolder();
            viewHolder.pic = view.findViewById(R.id.imageView);
            viewHolder.delete = view.findViewById(R.id.delete);
            viewHolder.date = view.findViewById(R.id.text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        if (getCount() == 0) {
            PetitionF.view.setVisibility(View.VISIBLE);
        } else {
            PetitionF.view.setVisibility(View.GONE);
        }

        // Image height is a third of the screen width minus a thirtieth, for example 360 - 36 =
        // 324 pixels on a 1080-pixel screen.
        viewHolder.pic.setLayoutParams(new RelativeLayout.LayoutParams(-1, width/3-width/30));

        MainActivity.fixTextSize(viewHolder.date, 16);
        viewHolder.date.setText(view_list.get(position).get("date"));

        // The delete button is a square a twentieth of the screen width, pinned to the tile's
        // top-right corner.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width/20, width/20);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        viewHolder.delete.setLayoutParams(new RelativeLayout.LayoutParams(param));
        // The click listener keeps the position from this bind; notifyDataSetChanged rebinds the
        // tiles, so the remaining ones get new positions.
        viewHolder.delete.setOnClickListener(view1 -> {
            view_list.remove(position);
            notifyDataSetChanged();
            if (getCount() == 0) {
                PetitionF.view.setVisibility(View.VISIBLE);
            }
        });

        Glide.with(context).load(view_list.get(position).get("path")).into(viewHolder.pic);

        ViewHolder finalViewHolder = viewHolder;
        viewHolder.date.setOnClickListener(view12 -> {
            Log.d(TAG, "clickdate");

            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);//取得年
            int month = calendar.get(Calendar.MONTH);//取得月
            int day = calendar.get(Calendar.DATE);

            DatePickerDialog dp = new DatePickerDialog(Setting.activity, (view121, year1, month1, dayOfMonth1) -> {
                //取得日期日，月份是0~11，所以要+1
                int month_now = month1 + 1;
                String month_str = String.valueOf(month_now);
                String day_str = String.valueOf(dayOfMonth1);
                if (month_now < 10) {
                    month_str = "0" + month_str;
                }
                Log.i(TAG, "month: " + month_str);

                if (dayOfMonth1 < 10) {
                    day_str = "0" + day_str;
                }

                String Date = year1 + "-" + month_str + "-" + day_str;
                finalViewHolder.date.setText(Date);
                // Storing the date alone first means that if the time picker is dismissed, "date"
                // keeps only the yyyy-MM-dd part and no "time" is set.
                view_list.get(position).put("date", Date);
                pickTime(finalViewHolder.date, Date, position);
            }, year, month, day);

            dp.show();
        });
        Setting.photolist = view_list;

        return view;
    }

    private class ViewHolder{
        private ImageView pic;
        private ImageView delete;
        private TextView date;
    }

    private void pickTime(TextView tv_date, String Date, int finalI){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);//取得時
        int minute = calendar.get(Calendar.MINUTE);//取得分

        // The time picker uses a 24-hour clock; hour 9 and minute 5 become "09:05".
        TimePickerDialog tpd = new TimePickerDialog(Setting.activity, (view, hour1, minute1) -> {
            String hour_str = String.valueOf(hour1);
            String minute_str = String.valueOf(minute1);
            if (hour1 < 10){
                hour_str = "0" + hour_str;
            }
            if (minute1 < 10){
                minute_str = "0" + minute_str;
            }

            String Time = hour_str + ":" + minute_str;
            // The label shows the date and time on two lines, while the map stores them on one
            // line, such as "yyyy-MM-dd 09:05".
            tv_date.setText(Date + "\n" + Time);

            HashMap<String, String> map = new HashMap<>();
            view_list.get(finalI).put("date", Date + " " + Time);
            view_list.get(finalI).put("time", Time);

            Log.d(TAG, String.valueOf(view_list));

        }, hour, minute, true);

        tpd.show();
    }
}
