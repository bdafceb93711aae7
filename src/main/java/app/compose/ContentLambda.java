/*
 * Adapts WeightedLabel to a two-argument composable lambda. The string, the drawable, the long
 * value and the action are fixed at construction, and invoke adds only the Composer it receives.
 */
package app.compose;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;


public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final StringResource scope;

    public final DrawableResource source;

    public final long timeout;

    public final kotlin.jvm.functions.Function0 block;

    public ContentLambda(StringResource stringResource, DrawableResource drawableResource, long j, kotlin.jvm.functions.Function0 function0, int flags) {
        this.scope = stringResource;
        this.source = drawableResource;
        this.timeout = j;
        this.block = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. The second is cast to Integer on the next line,
        // so a value of any other type throws ClassCastException before WeightedLabel is reached.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // WeightedLabel receives runtime.ComposeEffects.updateChangedFlags(385) as its last argument, whatever the incoming integer
        // was.
        int i2 = runtime.ComposeEffects.updateChangedFlags(385);
        ComponentsKt.WeightedLabel(this.scope, this.source, this.timeout, this.block, composer, i2);
        return kotlin.Unit.INSTANCE;
    }
}
