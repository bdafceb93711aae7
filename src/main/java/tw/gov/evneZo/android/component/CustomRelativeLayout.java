/*
 * A RelativeLayout that refuses touches while another window covers it. dispatchTouchEvent checks
 * each event for the obscured flag; when the flag is present, it shows an alert and returns false,
 * so no child receives that event.
 */
package tw.gov.evneZo.android.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import tw.gov.evneZo.android.R;
import tw.gov.evneZo.android.util.AlertDialogUtil;

public class CustomRelativeLayout extends RelativeLayout {
    public CustomRelativeLayout(Context context) {
        super(context);
    }

    public CustomRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public boolean onFilterTouchEventForSecurity(MotionEvent event) {
        // Defers to the framework's default filtering.
        return super.onFilterTouchEventForSecurity(event);
    }

    public boolean dispatchTouchEvent (MotionEvent ev) {
        // FLAG_WINDOW_IS_OBSCURED is set when another visible window lies over this one at the
        // moment of the touch; every such event raises the alert, so a gesture can show it more
        // than once.
        if((ev.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0) {
            // warn about a possible overlay attack and drop the touch
            AlertDialogUtil.showAlertDialog(getContext(), getContext().getString(R.string.overlay_attack_alert_msg));
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
}
