/*
 * Supplies Android contexts to resource loading outside a running app. One method is a composable
 * that copies the composition's context into AndroidContextProvider when inspection mode is on.
 * The other returns the instrumentation context.
 */
package app.call;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.test.platform.app.InstrumentationRegistry;

import app.layout.LambdaDispatcher;

import app.flow2.j2_2;

import org.jetbrains.compose.resources.AndroidContextProvider;

import q2.t1_2;

public abstract class TestContextHolder {
    public static final void InspectionContextEffect(androidx.compose.runtime.Composer composer, final int i) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(1587247798);
        // The body runs unless i is 0 and the composer reports that it may skip; otherwise the
        // group is skipped whole.
        if (i != 0 || !composerImpl.getSkipping()) {
            // In inspection mode the context provider is fed from the composition's context
            if (((Boolean) composerImpl.consume(j2_2.a)).booleanValue()) {
                Context previous = AndroidContextProvider.c;
                AndroidContextProvider.c = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null, so the LambdaDispatcher is attached only when a scope
        // comes back.
        t1_2 t = composerImpl.endRestartGroup();
        if (t != null) {
            t.d = new LambdaDispatcher(i, 17);
        }
    }

    public static final Context getInstrumentationContext() {
        // InstrumentationRegistry throws IllegalStateException when no instrumentation is
        // registered. This returns the instrumentation's own context, not the target app's
        // context.
        return InstrumentationRegistry.getInstrumentation().getContext();
    }
}
