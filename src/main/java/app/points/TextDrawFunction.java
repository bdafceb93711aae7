/*
 * Composable two-argument lambda that draws a pair of strings. It is called with a Composer and an
 * Integer of changed flags and always returns Unit. Variant 0 passes the pair to
 * ParkingInfoPanel.InfoRow, variant 1 to PetScreensKt.InfoRow and variant 2 to
 * WebViewScreen.showWebView. Any other variant draws the pair itself as one caption-styled text in
 * Color2.secondaryText.
 */
package app.points;

import app.pet.PetScreensKt;
import theme.Color2;
import app.theme.TextStyles;
import app.ui5.ParkingInfoPanel;
import app.webview.WebViewScreen;
import kotlin.Unit;
import app.providers.g6_2;
import app.ui4.o0_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda (String, String, Composer, Int) -> Unit; the variant selects what is shown.
 */
public final class TextDrawFunction implements Function2 {
    public final int variant;
    public final String first;
    public final String second;

    /**
     * The leading int is ignored. Only variant decides which branch invoke takes.
     */
    public TextDrawFunction(int unused, String first, String second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    public TextDrawFunction(String first, String second) {
        // Variant 3 has no case of its own, so this constructor always yields the inline caption
        // drawing in the default branch.
        this(0, first, second, 3);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int $changed = (Integer) changedObj;
                // The child always receives updateChangedFlags(1), whatever $changed came in with.
                int $next = runtime.ComposeEffects.updateChangedFlags(1);
                ParkingInfoPanel.InfoRow(first, second, composer, $next);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int $changed = (Integer) changedObj;
                int $next = runtime.ComposeEffects.updateChangedFlags(1);
                PetScreensKt.InfoRow(first, second, composer, $next);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int $changed = (Integer) changedObj;
                int $next = runtime.ComposeEffects.updateChangedFlags(1);
                WebViewScreen.showWebView(first, second, composer, $next);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composerObj;
                int $changed = (Integer) changedObj;
                // The low two bits of $changed decide whether drawing may be skipped. For example,
                // $changed = 6 gives 6 & 3 = 2 and so false, while 5 gives 1 and so true.
                boolean shouldCompose = ($changed & 3) != 2;
                int forceFlag = $changed & 1;
                Composer composerImpl = (Composer) $composer;
                // When the composer reports nothing to execute, the text call is bypassed and the
                // group is skipped, so the content emitted earlier is kept.
                if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
                    // Both values joined by " ~ ".
                    String severity = e0.c_2.i(first, " ~ ", second);
                    long color = Color2.secondaryText;
                    o0_2 style = TextStyles.caption;
                    long spacing = i0.d_2.c(0.4);
                    // The joined text, color, spacing and style are passed by position, and the
                    // remaining slots get zero, null or false, so argument order must be kept
                    // exactly.
                    g6_2.d(severity, androidx.compose.foundation.layout.d_2.a, color, 0L, null, spacing, null, null, 0L, 0, false, 0,
                            0, style, composerImpl, 100663728, 12582912, 130808);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
