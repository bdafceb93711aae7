/*
 * Shows the user's cards as full-size images in a vertical pager, with a clock under them that
 * updates every second. onCreateView inflates the layout and sets up the shared title and info
 * button. It then creates a Handler and invokes the thread's run(), which only queues message 0.
 * Handling that message calls Normal_Login_page.getUserCards when a return id or login token
 * exists, reads card image URLs from JsonDataItem into single-entry maps, gives one ImageView per
 * card to the pager and starts the clock timer, which onDestroy cancels.
 */
package tw.gov.evneZo.android;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import tw.gov.evneZo.android.common.DialogUtils;
import tw.gov.evneZo.android.common.ServerUtils;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class MyCardLargeCardF extends Fragment
{
    private final String TAG = "MyCardLargeCardF";
    private View rootView;
    private VerticalViewPager largeCardPager;
    private int width;
    private int height;
    private LargeCardHandler largeCardHandler;
    private LargeCardThread largeCardThread;
    private TextView deviceTime;
    private Fragment myCardF;
    /**
     * Clock timer started by setDeviceTime; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer deviceCurrentTimer;
    /**
     * Progress dialog created on first use by showLoadingPage and reused afterwards.
     */
    private Dialog pDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_card_large_card, container, false);
        init();
        setPosition();
        // The Handler is built on the calling main thread, so its messages are handled on the main
        // looper after onCreateView returns. init must run first because the handler fills
        // largeCardPager and deviceTime.
        largeCardHandler = new LargeCardHandler();
        largeCardThread = new LargeCardThread();
        largeCardThread.run();

        return rootView;
    }

    /**
     * Copies the screen size from MainActivity and points the shared title and info button at this
     * page. It also looks up the pager and clock views that the handler fills later. The info
     * listener opens entry 3 of info_urls, expanded to a full URL by ServerUtils.
     */
    private void init()
    {
        width = MainActivity.width;
        height = MainActivity.height;

        //title
        MainActivity.showPageTitle(Setting.activity.getString(R.string.my_card_page));
        //set info button
        MainActivity.infoImg.setVisibility(View.VISIBLE);

        MainActivity.infoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(ServerUtils.getInstance().genEventsPathURL(Setting.activity.getResources().getStringArray(R.array.info_urls)[3])));
                Setting.activity.startActivity(intent);
            }
        });

        largeCardPager = (VerticalViewPager) rootView.findViewById(R.id.largeCardPager);
        deviceTime = (TextView) rootView.findViewById(R.id.deviceTime);
    }

    /**
     * Makes the pager fill its RelativeLayout parent in both directions.
     */
    private void setPosition()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        largeCardPager.setLayoutParams(params);
    }

    /**
     * Builds one map per card, with the CardId as key and the CardImg URL as value, taken from the
     * first element of that card's CardImgs array. For example, CardImgs
     * [{"CardId":"A1","CardImg":"u"}] gives {A1=u}; any further elements are ignored. The list
     * keeps the order of the outer array.
     */
    private ArrayList<LinkedHashMap> getCardTypeInfo()
    {
        ArrayList<LinkedHashMap> cardImgListIndex = new ArrayList<LinkedHashMap>();

        try {
            JSONArray tempArray = JsonDataItem.getInstance().getAllCardInfoArray();
            // Each step re-parses the outer array from this string, so elements are read from a
            // fresh parsed copy rather than from tempArray.
            String jsonArrayString = tempArray.toString();
            LinkedHashMap<String, String> tempMap;
            cardImgListIndex.clear();

            // optJSONObject returns null for a missing or non-object element. The
            // NullPointerException that follows is not a JSONException, so it reaches the outer
            // catch, which empties the whole list and calls goBackHome.
            for (int i = 0; i < tempArray.length(); i++) {
                try {
                    //先取出對應的陣列中的字串物件
                    String cardImgIndexJsonString = new JSONArray(jsonArrayString).optJSONObject(i).optString("CardImgs");
                    //轉json parser
                    String cardId = new JSONArray(cardImgIndexJsonString).optJSONObject(0).optString("CardId");
                    String cardImg = new JSONArray(cardImgIndexJsonString).optJSONObject(0).optString("CardImg");
                    tempMap = new LinkedHashMap<String, String>();
                    tempMap.put(cardId, cardImg);
                    // Cards are appended in array order; a card whose data cannot be parsed is skipped.
                    cardImgListIndex.add(tempMap);
                } catch (JSONException e) {
                    Log.i(TAG, "取得卡片錯誤: " + e.toString());
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "取得卡片錯誤: " + e.toString());
            cardImgListIndex.clear();
            e.printStackTrace();
            MainActivity.goBackHome();
        }

        return cardImgListIndex;
    }

    /**
     * Creates one ImageView per map key, which means one per card since each map holds a single
     * entry. Each image is loaded through Member_Login.VolleyOtherImageRequest at 500 by 300. The
     * views go to an AdvAdapter in list order, the pager opens on the first card, and each
     * selected page index is stored in Setting.largeCardPosition.
     */
    private void initCardImg(ArrayList<LinkedHashMap> cardImgListIndex) {

        ArrayList<ImageView> advPics = new ArrayList<>();

        for (int i = 0; i < cardImgListIndex.size(); i++)
        {
            LinkedHashMap<String, String> cardInfo = (LinkedHashMap) cardImgListIndex.get(i);

            Iterator cardInfoKey = cardInfo.keySet().iterator();

            while (cardInfoKey.hasNext())
            {
                String key = (String) cardInfoKey.next();
                ImageView imageView = new ImageView(Setting.activity);

                imageView.setClickable(true);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requires this fragment to have been added under the tag
                        // MyCardLargeCardF; otherwise findFragmentByTag returns null. It is
                        // removed only while resumed, then the activity's fragments are cleared
                        // and myCardF is opened in frame_container under the tag MyCardF.
                        if (MainActivity.fragmentManager.findFragmentByTag("MyCardLargeCardF").isResumed()) {
                            MainActivity.fragmentManager.beginTransaction().remove(MainActivity.fragmentManager.findFragmentByTag("MyCardLargeCardF")).commit();
                            Log.i(TAG, "刪除大卡片頁面");
                        }
                        MainActivity.cleanFragmentManager();
                        Member_Page.openFragment(myCardF, R.id.frame_container, "MyCardF");
                    }
                });
                advPics.add(imageView);
                // If the image request cannot be started, the error is logged and the view stays
                // in the pager with no image.
                try {
                    Member_Login.VolleyOtherImageRequest(cardInfo.get(key), imageView, null, 500, 300, "downLoadLargeCardImg");
                } catch (Exception e) {
                    Log.i(TAG, "view pager 設定錯誤: " + e.toString());
                }
            }
        }
        largeCardPager.setClickable(true);
        largeCardPager.setAdapter(new AdvAdapter(advPics));

        int goToCardPosition = 0;

        largeCardPager.setCurrentItem(goToCardPosition);
        // Keeps one page on each side of the visible one attached.
        largeCardPager.setOffscreenPageLimit(1);
        largeCardPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position)
            {
                Setting.largeCardPosition = position; //紀錄 position
                Log.i(TAG, "position:" + position);
            }
        });
    }

    /**
     * Writes the current time into deviceTime as year/MM/dd HH:mm:ss on a 24-hour clock. The year
     * is counted from 1911, so it is the Gregorian year minus 1911.
     */
    private void setDeviceTime()
    {
        deviceTime.setTextColor(Color.BLACK);
        MainActivity.fixTextSize(deviceTime, 30);

        // The total of 1,000,000,000 ms is about 11.6 days at one tick per 1000 ms. onFinish is
        // empty, so the clock stops changing after that span.
        deviceCurrentTimer = new CountDownTimer(1000000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String year;
                String month;
                String day;
                String hour;
                String minute;
                String second;

                Calendar instance = Calendar.getInstance();

                // 民國年
                year = String.valueOf(instance.get(Calendar.YEAR) - 1911);
                // Calendar.MONTH counts from 0, so 1 is added; for example, index 2 shows as 3
                // before padding.
                month = String.valueOf(instance.get(Calendar.MONTH) + 1);
                day = String.valueOf(instance.get(Calendar.DATE));
                hour = String.valueOf(instance.get(Calendar.HOUR_OF_DAY));
                minute = String.valueOf(instance.get(Calendar.MINUTE));
                second = String.valueOf(instance.get(Calendar.SECOND));

                // Month, day, hour, minute and second get a leading zero below 10; for example,
                // minute 7 becomes "07". The year is not padded.
                if (Integer.parseInt(month) < 10) month = String.valueOf("0" + month);
                if (Integer.parseInt(day) < 10) day = String.valueOf("0" + day);
                if (Integer.parseInt(hour) < 10) hour = String.valueOf("0" + hour);
                if (Integer.parseInt(minute) < 10) minute = String.valueOf("0" + minute);
                if (Integer.parseInt(second) < 10) second = String.valueOf("0" + second);

                deviceTime.setText(year + "/" + month + "/" + day + " " + hour + ":" + minute + ":" + second);
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Pager adapter over a fixed list of prebuilt ImageViews. The object for each page is the view
     * itself, which isViewFromObject compares by identity.
     */
    private final class AdvAdapter extends PagerAdapter {
        private List<ImageView> advPicsList = null;

        public AdvAdapter(List<ImageView> advPics) {
            this.advPicsList = advPics;
        }

        /**
         * View-based callback: removes the view stored at that position in the list.
         */
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView((View) advPicsList.get(arg1));
        }

        /**
         * ViewGroup-based callback: removes the page object, which is the view itself.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        public void finishUpdate(View arg0) {
        }

        public int getCount() {
            return advPicsList.size();
        }

        /**
         * Only the View-based instantiateItem is overridden; the androidx PagerAdapter's ViewGroup
         * overload forwards to it. Removing the view before adding it prevents addView from
         * rejecting a view that still has this pager as its parent.
         */
        public Object instantiateItem(View arg0, int arg1) {
            try {
                //noinspection deprecation
                ((ViewPager) arg0).removeView((View) advPicsList.get(arg1));
                ((ViewPager) arg0).addView((View) advPicsList.get(arg1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return advPicsList.get(arg1);
        }

        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * No adapter state is saved, so restoreState receives nothing to read.
         */
        public Parcelable saveState() {
            return null;
        }

        public void startUpdate(View arg0) {
        }
    }

    /**
     * Handles message 0 on the main thread. It calls getUserCards when either the return id or the
     * login token is non-empty, always passing the return id. The pager is built only if at least
     * one card was read, and the clock starts in every case.
     */
    @SuppressLint("HandlerLeak")
    private class LargeCardHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 0)
            {
                if (!MainActivity.getReturnId().isEmpty() || !MainActivity.getLoginToken().isEmpty())
                    Normal_Login_page.getUserCards(MainActivity.getReturnId());
                ArrayList<LinkedHashMap> cardImgListIndex = getCardTypeInfo();

                if (cardImgListIndex.size() > 0) {
                    initCardImg(cardImgListIndex);
                }
                setDeviceTime();
            }
        }
    }

    /**
     * run() only posts message 0 to the handler. onCreateView calls run() directly, so it executes
     * on the calling thread and no new thread starts.
     */
    private class LargeCardThread extends Thread
    {
        @Override
        public void run()
        {
            largeCardHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Whenever the fragment becomes visible and Setting.activity is set, requests user-controlled
     * landscape orientation. Nothing is changed when it becomes hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // 進fragment時初始化
            if (Setting.activity != null)
                Setting.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }
    }

    /**
     * Repeated calls reuse one dialog instead of creating a new one each time.
     */
    private void showLoadingPage() {
        if (pDialog == null) {
            pDialog = DialogUtils.createProgressDialog(Setting.activity, Setting.activity.getString(R.string.loading_msg));
            pDialog.show();
        } else
            pDialog.show();
    }

    /**
     * Does nothing if no dialog was created yet or it is already hidden.
     */
    private void dismissLoadingPage() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Detaches the card views and clears the pager background when the view hierarchy goes away.
     * The clock timer keeps ticking until onDestroy.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        largeCardPager.removeAllViews();
        largeCardPager.setBackground(null);
    }

    /**
     * Repeats the pager cleanup and cancels the clock timer. The timer is set to null, so a later
     * pass skips the cancel.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        largeCardPager.setBackground(null);
        largeCardPager.removeAllViews();

        if (deviceCurrentTimer != null) {
            deviceCurrentTimer.cancel();
            deviceCurrentTimer = null;
        }
    }

}
