/*
 * Composable two-argument lambda that draws StepScreens.WeekdayStepRow from the five values
 * captured at construction.
 */
package app.carbon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsInvoker implements Function2 {
    public final String title;
    public final String value;
    public final String detail;
    public final boolean highlighted;
    public final boolean enabled;

    /**
     * The trailing int parameter is not stored.
     */
    public ParamsInvoker(String title, String value, String detail, boolean z, boolean z2, int n) {
        this.title = title;
        this.value = value;
        this.detail = detail;
        this.highlighted = z;
        this.enabled = z2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ((Number) object2).intValue();
        // Changed flags come from the constant 1, not from the incoming int.
        int flags = runtime.ComposeEffects.updateChangedFlags(1);
        StepScreens.WeekdayStepRow(this.title, this.value, this.detail, this.highlighted, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
