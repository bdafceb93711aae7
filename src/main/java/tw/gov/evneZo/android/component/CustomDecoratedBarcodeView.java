/*
 * Extends the decorated barcode scanner view so callers can ask whether the camera was last
 * resumed or paused.
 */
package tw.gov.evneZo.android.component;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class CustomDecoratedBarcodeView extends DecoratedBarcodeView {
    private boolean isCameraRunning = false;
    public CustomDecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void resume() {
        super.resume();
        // Set only after super.resume returns.
        isCameraRunning = true;
    }

    public void pause() {
        super.pause();
        isCameraRunning = false;
    }

    public boolean isCameraRunning() {
        return isCameraRunning;
    }
}
