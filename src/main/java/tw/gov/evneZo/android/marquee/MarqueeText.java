/*
 * A text view that scrolls its own content leftward. run moves the scroll position one pixel and
 * reposts itself every 10 ms. Once the text has fully passed, it loads the next string from the
 * list read in startScroll, wrapping at the end. pauseScroll stops the reposting, restartScroll
 * resumes it, and click opens the RelateUrl entry matching the shown text.
 */
package tw.gov.evneZo.android.marquee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import tw.gov.evneZo.android.MainActivity;
import tw.gov.evneZo.android.getjson.JsonDataItem;

public class MarqueeText extends AppCompatTextView implements Runnable {
    private final String TAG = "marquee";
    private int contentWidth = 0;
    private ArrayList<String> MarqueeText;
    private ArrayList<String> RelateUrl;
    private int scrollToX = 0;
    private boolean isRun = true;
    private boolean isMeasureContentWidth = false;
    /**
     * Index of the next message to show; the one on screen is currentIndex - 1, which is why click
     * subtracts one.
     */
    private int currentIndex = 0;

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isMeasureContentWidth == false) {
            this.getSize();
        }
    }

    public void getSize() {
        contentWidth = (int) this.getPaint().measureText(this.getText().toString());
        isMeasureContentWidth = true;
    }

    @Override
    public void run() {
        if (isRun) {
            if (scrollToX >= contentWidth) { //整段文字捲完後換下一則，並從螢幕寬度外重新開始
                if(currentIndex == MarqueeText.size()){
                    currentIndex = 0;
                }
                setText(MarqueeText.get(currentIndex));
                getSize();
                currentIndex++;
                // Starting a screen width below zero places the text just off the right edge. For
                // example, a width of 1080 and a 500 px text take 1580 one-pixel steps.
                scrollToX = -MainActivity.width;
            }

            scrollTo(scrollToX, 0);//偏移
            scrollToX++;//文字向左捲動，如希望反向捲動則改成"-"
            postDelayed(this, 10); //設置滾動速度
        }
    }

    public void startScroll() {
        MarqueeText = JsonDataItem.getInstance().getMarqueeText();
        RelateUrl = JsonDataItem.getInstance().getRelateUrl();
        Log.d(TAG, MarqueeText.toString());
        post(this);
    }

    public void pauseScroll() {
        isRun = false;
    }

    public void restartScroll() {
        isRun = true;
        post(this);
    }

    public void click(Activity activity){
        try{
            // Before the first message loads, currentIndex is 0, so get(-1) throws and the
            // exception is only logged. A non-empty URL pauses scrolling, and scrolling stays
            // paused until restartScroll is called.
            Log.i(TAG,RelateUrl.get(currentIndex - 1));
            if(!RelateUrl.get(currentIndex - 1).equals("")){
                pauseScroll();
                Intent viewIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse(RelateUrl.get(currentIndex - 1)));
                activity.startActivity(viewIntent);
            }
        }
        catch (Exception e){
            Log.i(TAG,"例外：" + e);
        }
    }

}
