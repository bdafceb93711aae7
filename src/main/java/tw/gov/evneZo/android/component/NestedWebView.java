/*
 * A WebView that takes part in nested scrolling as an AndroidX NestedScrollingChild2. The untyped
 * nested-scroll methods are handed to a NestedScrollingChildHelper; the typed variants return
 * false or do nothing. onTouchEvent asks ancestors not to intercept while a finger is down or
 * moving, then lets them intercept again on release or cancel.
 */
package tw.gov.evneZo.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * 可參與巢狀滾動的WebView
 * */
public class NestedWebView extends WebView implements NestedScrollingChild2 {
    /**
     * Holds the nested-scrolling state; every untyped nested-scroll method reads or changes it.
     */
    private final NestedScrollingChildHelper nestedScrollingChildHelper = new NestedScrollingChildHelper(this);

    public NestedWebView(Context context) {
        this(context, (AttributeSet) null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Turns nested scrolling on as part of construction; all three constructors chain to this
        // one.
        this.setNestedScrollingEnabled(true);
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        this.nestedScrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    public boolean isNestedScrollingEnabled() {
        return this.nestedScrollingChildHelper.isNestedScrollingEnabled();
    }

    public boolean startNestedScroll(int axes) {
        return this.nestedScrollingChildHelper.startNestedScroll(axes);
    }

    public void stopNestedScroll() {
        this.nestedScrollingChildHelper.stopNestedScroll();
    }

    public boolean hasNestedScrollingParent() {
        return this.nestedScrollingChildHelper.hasNestedScrollingParent();
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.nestedScrollingChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.nestedScrollingChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    /**
     * The typed NestedScrollingChild2 methods do not use the helper; they report that no nested
     * scroll was started or consumed.
     */
    public boolean startNestedScroll(int axes, int type) {
        return false;
    }

    public void stopNestedScroll(int type) {
    }

    public boolean hasNestedScrollingParent(int type) {
        return false;
    }

    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN and ACTION_MOVE ask parents not to intercept, so the page keeps the drag.
        // ACTION_UP and ACTION_CANCEL release that request, and other actions leave it unchanged.
        if (event.getAction() != MotionEvent.ACTION_DOWN && event.getAction() != MotionEvent.ACTION_MOVE) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.requestDisallowInterceptTouchEvent(false);
            }
        } else {
            this.requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(event);
    }
}
