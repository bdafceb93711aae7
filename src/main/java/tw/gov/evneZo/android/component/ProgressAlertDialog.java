/*
 * Shows a modal loading dialog, a spinner beside a message, the moment it is constructed, so the
 * caller holds an instance that is already on screen. The user cannot cancel it, so it stays until
 * the caller dismisses it.
 */
package tw.gov.evneZo.android.component;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Blocking Loading畫面：建立即顯示，不可取消
 */
public class ProgressAlertDialog extends AlertDialog {

    public ProgressAlertDialog(Context context, String message) {
        super(context);
        // 16 dp in pixels: at density 2.0 the padding is 32 px, and at density 1.5 it is 24 px,
        // because the int cast truncates.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        textView.setText(message);
        layout.addView(textView);
        setView(layout);
        setCancelable(false);
        show();
    }
}
