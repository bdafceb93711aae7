/*
 * Turns a horizontal scroll view into a pager whose pages are the children of the llContent
 * container, each stretched to the device width. Page width and page count are taken on the first
 * layout that finds the container. The current page index is shared by touch handling and
 * scrollToPage: both clamp it into 0 to maxPage - 1, scroll to index times childWidth, then notify
 * the listener.
 */
package tw.gov.evneZo.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.util.DeviceUtil;

public class PagingHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout ll_linearLayout;
    private int maxPage = 0;                // 最大頁數
    private int currentPage = 0;            // 當前第幾頁( 0 為開頭頁 )
    private int childWidth = 0;             // 子單元 Width
    private float startX = 0;               // Touch 開始位置

    private PagingHorizontalScrollViewEvent event;      // 換頁 Listener

    public PagingHorizontalScrollView(Context context) {
        super(context);
        init();
    }

    public PagingHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PagingHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // findViewById also searches descendants, and the listener stays registered,
                // retrying on every layout pass until the container exists.
                ll_linearLayout = (LinearLayout) findViewById(R.id.llContent);

                if( ll_linearLayout != null ){
                    // Each page keeps the container's height but takes the device width, so
                    // childWidth below is exactly one page's scroll step.
                    LinearLayout.LayoutParams layoutTmpParams = new LinearLayout.LayoutParams(
                            DeviceUtil.getDeviceWidth(), ll_linearLayout.getLayoutParams().height);

                    childWidth = DeviceUtil.getDeviceWidth();
                    maxPage = ll_linearLayout.getChildCount();
                    for( int i = 0; i < ll_linearLayout.getChildCount(); i++ ){
                        ll_linearLayout.getChildAt(i).setLayoutParams(layoutTmpParams);
                    }

                    // Removing the listener makes the sizing run once, although setting the params
                    // above triggers another layout.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if( ev.getAction() == MotionEvent.ACTION_DOWN ){
            // Down events pass through here before a child can consume them, so startX is set even
            // when onTouchEvent never sees ACTION_DOWN.
            startX = ev.getX();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch(ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                break;

            case MotionEvent.ACTION_UP:
                // Any nonzero drag moves exactly one page whatever its length: down at 500, up at
                // 200 gives -300, so page 1 becomes 2 and, with a 1080-pixel device, the view
                // scrolls to 2160.
                float offset = ev.getX() - startX;

                if( offset > 0 ){   // 狀態往右移
                    currentPage--;
                }else if( offset < 0 ){ // 狀態往左移
                    currentPage++;
                }

                if( currentPage < 0 ){
                    currentPage = 0;
                }else if( currentPage >= maxPage ){
                    currentPage = maxPage - 1;
                }

                smoothScrollTo(currentPage * childWidth, 0);
                if( event != null ){
                    event.onPageChanged(currentPage);
                }

                // Not passing ACTION_UP to the base class keeps its own release handling from
                // running, so only the snap above moves the view.
                return true;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 滾動到指定頁數
     * @param page
     *   指定頁數( 0 為開頭頁 )
     */
    public void scrollToPage(int page){
        currentPage = page;

        if( currentPage < 0 ){
            currentPage = 0;
        }else if( currentPage >= maxPage ){
            currentPage = maxPage - 1;
        }

        smoothScrollTo(currentPage * childWidth, 0);
        if( event != null ){
            event.onPageChanged(currentPage);
        }
    }

    /**
     * @return
     *
     * 回傳當前頁數( 0 為開頭頁 )
     */
    public int getCurrentPage(){
        return currentPage;
    }

    /**
     *
     * @return
     *    回傳總頁數
     */
    public int getTotalCount(){
        return maxPage;
    }

    /**
     * 設定換頁 Listener
     *
     * @param event
     *    換頁 Listener
     */
    public void setEvent(PagingHorizontalScrollViewEvent event) {
        this.event = event;
    }

    public interface PagingHorizontalScrollViewEvent {
        public void onPageChanged(int currentPage);
    }
}
