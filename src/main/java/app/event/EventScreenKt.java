/*
 * Draws the event list inside a sheet and reports dismissal and clicks through the given
 * callbacks. EventScreen builds a dirty bitmask of which arguments changed and skips its body when
 * nothing did. It remembers a coroutine scope and a dismiss handler across passes and hands them,
 * with the view model and callbacks, to the sheet and its content lambda. topLambda and
 * bottomLambda are shared static composable lambdas.
 */
package app.event;

import app.flow4.MapUiLambda;

import kotlinx.coroutines.CoroutineScope;

import app.providers.n5_2;
import app.providers.w3_2;

import app.screen.ActionDispatcher;

import app.flow.ComposeScreenLambda;

import theme.Color2;
import app.theme.Shapes2;

import app.vehicle.ComposeLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import q2.t1_2;
import q2.w0_2;
import q2.c_2;

public abstract class EventScreenKt {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl topLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-549020092, false, new MapUiLambda(8));
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl bottomLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(213557306, false, new app.mail2.LazyItemContent(13));

    public static final void EventScreen(final EventListViewModel viewModel, kotlin.jvm.functions.Function0 onEventClick, kotlin.jvm.functions.Function0 onCategoryResult, kotlin.jvm.functions.Function0 onFilterChanged, Composer composer, int i) {
        Composer composerImpl = (Composer) composer;
        composerImpl.startRestartGroup(-101337649);
        // Each parameter takes two bits of dirty, 4 or 2 for viewModel, 32 or 16 for onEventClick,
        // 256 or 128 for onCategoryResult and 2048 or 1024 for onFilterChanged. When the caller
        // gives no answer for a parameter, changedInstance decides the bits.
        int dirty = (i & 6) == 0 ? (composerImpl.changedInstance(viewModel) ? 4 : 2) | i : i;
        if ((i & 48) == 0) {
            dirty |= composerImpl.changedInstance(onEventClick) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl.changedInstance(onCategoryResult) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImpl.changedInstance(onFilterChanged) ? 2048 : 1024;
        }
        // When all four are unchanged, dirty & 1171 equals 2|16|128|1024 = 1170, so the body runs
        // only if bit 0 forces it.
        if (composerImpl.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
            n5_2 sheetState = w3_2.f(null, composerImpl, 6, 2);
            Object coroutineScope = composerImpl.rememberedValue();
            w0_2 emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The scope is created only when the stored value is the androidx.compose.runtime.Composer.Companion.getEmpty() marker, so later passes
            // reuse the same scope.
            if (coroutineScope == emptyMarker) {
                coroutineScope = c_2.o(composerImpl);
                composerImpl.updateRememberedValue(coroutineScope);
            }
            // The dismiss handler is remembered until viewModel or onFilterChanged changes
            boolean changed = ((dirty & 7168) == 2048) | composerImpl.changedInstance(viewModel);
            Object onDismiss = composerImpl.rememberedValue();
            // (dirty & 7168) == 2048 holds only when onFilterChanged was reported changed, so the
            // handler is rebuilt for that case or when viewModel changed.
            if (changed || onDismiss == emptyMarker) {
                onDismiss = new ActionDispatcher(23, onFilterChanged, viewModel);
                composerImpl.updateRememberedValue(onDismiss);
            }
            w3_2.a((kotlin.jvm.functions.Function0) onDismiss, androidx.compose.foundation.layout.a_2.q(n1.MapCanvas.o(androidx.compose.foundation.layout.d_2.a), 0.0f, 24, 0.0f, 0.0f, 13), sheetState, 0.0f, false, Shapes2.shape, Color2.sheetBackground, 0L, 0.0f, 0L, topLambda, new MapUiLambda(9), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1520019151, true, new ComposeScreenLambda((CoroutineScope) coroutineScope, sheetState, viewModel, onEventClick, onCategoryResult), composerImpl, 54), composerImpl, 1769472, 5016);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart. Otherwise the scope gets
        // a ComposeLambda holding the same four arguments and i.
        t1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ComposeLambda(viewModel, onEventClick, onCategoryResult, onFilterChanged, i);
        }
    }
}
