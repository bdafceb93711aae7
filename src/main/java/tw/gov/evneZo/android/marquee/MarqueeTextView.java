/*
 * A text view that draws one string itself at a moving x position. A Handler loop of message 0
 * moves the string left by speed pixels every 5 ms. Once the string is fully off the left edge,
 * the loop puts it back at mScrollWidth, advances count and pauses half a second. Attaching the
 * view starts the loop after two seconds, and detaching stops it.
 */
package tw.gov.evneZo.android.marquee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import tw.gov.evneZo.android.getjson.JsonDataItem;

public class MarqueeTextView extends AppCompatTextView {
  private float mCoordinateX;
  private float mCoordinateY;
  private int mScrollWidth = 800;
  private boolean mStopMarquee;
  private String mText;
  private float mTextWidth;
  private int speed = 1;
  private int count = 0;
  private ArrayList<String> MarqueeText;
  private ArrayList<String> RelateUrl;

  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the view.
   */
  private Handler mHandler = new Handler() {
    public void handleMessage(Message msg) {
      if (msg.what == 0) { //更新文字座標
        // For example, with mTextWidth 300, mScrollWidth 800 and speed 1, x runs from 800 down to
        // -301, which is 1101 steps of 5 ms.
        if (mCoordinateX < -mTextWidth) {
          mCoordinateX = mScrollWidth;
          invalidate();

          // count cycles through every index; with three strings it goes 0, 1, 2, 0.
          if (count == MarqueeText.size() - 1){
            count = 0;
          }
          else{
            count++;
          }

          // This overload schedules the next step in 10 ms; that message is replaced below by the
          // half-second pause, or dropped when mStopMarquee is set.
          setText(MarqueeText.get(count));
          removeMessages(0);

          if (!mStopMarquee){ //延遲半秒後開始播放下一句文字
            sendEmptyMessageDelayed(0, 500);
          }
        } else {
          mCoordinateX -= speed;
          invalidate();

          if (!mStopMarquee) {
            sendEmptyMessageDelayed(0, 5);
          }
        }

      }
      super.handleMessage(msg);
    }
  };

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getCurrentPosition() {
    return mCoordinateX;
  }

  public void setCurrentPosition(float x) {
    mCoordinateX = x;
  }

  public float getCoordinateY() {
    return mCoordinateY;
  }

  public void setCoordinateY(float y) {
    mCoordinateY = y;
  }

  public int getScrollWidth() {
    return mScrollWidth;
  }

  public void setScrollWidth(int width) {
    mScrollWidth = width;
  }

  public int getSpeed() {
    return speed;
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }

  //設定文字內容
  public void setText(String text) {
    // Reloads both lists on every call. This String overload keeps the text only in mText,
    // measures it for the wrap test, and leaves the TextView's own text unchanged.
    MarqueeText = JsonDataItem.getInstance().getMarqueeText();
    RelateUrl  = JsonDataItem.getInstance().getRelateUrl();
    mText = text;
    mTextWidth = getPaint().measureText(mText);
    if (mHandler.hasMessages(0)) {
      mHandler.removeMessages(0);
    }
    mHandler.sendEmptyMessageDelayed(0, 10);
  }

  @Override
  protected void onAttachedToWindow() {
    mStopMarquee = false;
    if (!isEmpty(mText)) {
      // 延遲兩秒後開始捲動
      mHandler.removeMessages(0);
      mHandler.sendEmptyMessageDelayed(0, 2000);
    }
    super.onAttachedToWindow();
  }

  public static boolean isEmpty(String str) {
    return str == null || str.length() == 0;
  }

  @Override
  protected void onDetachedFromWindow() {
    // Stops the loop so no steps run while the view is detached; onAttachedToWindow clears the
    // flag again.
    mStopMarquee = true;
    if (mHandler.hasMessages(0)) {
      mHandler.removeMessages(0);
    }
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // The baseline sits near 7/10 of the height, using integer division; for example, a height of
    // 100 gives 50 + 20 = 70.
    if (!isEmpty(mText)) {
      // 依目前座標繪製文字
      canvas.drawText(mText, mCoordinateX, getHeight() / 2 + getHeight() / 5, getPaint());
    }
  }

  public void click(Activity activity) {
    Log.d("DevTag", "count : " + count);
    try{
      // count is the index of the string on screen. A null list before any setText, or an index
      // out of range, ends in the empty catch.
      if (!RelateUrl.get(count).equals("")) { //如果相關網址不為空，點下後連結至此網址
        Intent viewIntent =
            new Intent("android.intent.action.VIEW",
                Uri.parse(RelateUrl.get(count)));
        activity.startActivity(viewIntent);
      }
    }
    catch (Exception ex){
    }
  }

  public void resetCount(){
    // After a reset, the next wrap moves to index 1, because count is advanced before the string
    // is set.
    count = 0;
  }

}
