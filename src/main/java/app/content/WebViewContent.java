/*
 * Provides two pieces of composable content that share the same captured state, colours, dialog
 * state and dismiss callback. The first constructor sets variant 0, which draws a clickable text
 * labelled by the string from EventAndEmptyStateStrings.getRefundButton; its click action is a q_2
 * built from those four values and kept across recompositions. The second constructor sets variant
 * 1, which hands the same four values to FeePaymentScreenKt.webViewDialog.
 */
package app.content;

import app.providers.TextComposables;
import app.providers.WebViewColors;

import app.resources.EventAndEmptyStateStrings;

import app.util.ClickableModifiers;

import app.widgets.ClipModifiers;
import app.ui5.StringResolver;

import androidx.compose.ui.Modifier;

import theme.Color2;
import theme.Shapes;

import kotlin.Unit;

import graphics.ShapeDefaults;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import font.FontWeight;

import units.TextUnits;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import style.TextStyleProvider;

public final class WebViewContent implements Function2 {
    public final int variant;
    public final MutableState state;
    public final WebViewColors colors;
    public final MutableState dialogState;
    public final Function1 onDismiss;

    public WebViewContent(MutableState composeState, WebViewColors webViewColors, MutableState composeState2, Function1 function1) {
        this.variant = 0;
        this.state = composeState;
        this.colors = webViewColors;
        this.dialogState = composeState2;
        this.onDismiss = function1;
    }

    /**
     * The trailing int parameter is not stored and has no effect on either branch.
     */
    public WebViewContent(MutableState composeState, Function1 function1, MutableState composeState2, WebViewColors webViewColors, int i) {
        this.variant = 1;
        this.state = composeState;
        this.onDismiss = function1;
        this.dialogState = composeState2;
        this.colors = webViewColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // As in the other content classes, an incoming 2 gives z false and i 0, while 3
                // gives true and 1. Both values decide through shouldExecute whether anything is
                // drawn.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(i, z)) {
                    String string = StringResolver.stringResource(EventAndEmptyStateStrings.getRefundButton(), composerImpl, 0);
                    // The label is drawn at 16 sp in onSurface with medium weight.
                    long spToSize = TextUnits.spToSize(16);
                    long j = Color2.onSurface;
                    FontWeight fontWeight = FontWeight.MEDIUM;
                    // b starts from the Modifier companion and passes through d_2.t, a_2.m and
                    // a_2.q with the constants shown. It is then clipped to Shapes.medium and
                    // finally given to a_2.b with Color2.surface and ShapeDefaults.DefaultShape.
                    Modifier b = androidx.compose.foundation.a_2.b(ClipModifiers.clip(androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.t(androidx.compose.ui.Modifier.Companion,
                            null, 3), 4), 0.0f, 6, 0.0f, 0.0f, 13), Shapes.medium), Color2.surface, ShapeDefaults.DefaultShape);
                    MutableState composeState2 = this.state;
                    // The four changed results are combined with a non-short-circuit |, so every
                    // check runs on every pass, even after an earlier one reports a change.
                    boolean changed = composerImpl.changed(composeState2);
                    WebViewColors webViewColors = this.colors;
                    boolean changed2 = changed | composerImpl.changed(webViewColors);
                    MutableState composeState = this.dialogState;
                    boolean changed3 = changed2 | composerImpl.changed(composeState);
                    Function1 function1 = this.onDismiss;
                    boolean changed4 = changed3 | composerImpl.changed(function1);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new q_2 is built and stored when any of the four values changed, or when
                    // nothing has been remembered yet. Otherwise the stored action is reused. For
                    // example, a new dialogState alone makes changed3, and therefore changed4,
                    // true, which replaces the action.
                    if (changed4 || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        com.multiplatform.webview.web.q_2 action = new com.multiplatform.webview.web.q_2(composeState2, webViewColors, composeState,
                                function1, 19);
                        composerImpl.updateRememberedValue(action);
                        rememberedValue = action;
                    }
                    // The remembered action becomes the click handler on b with a gray ripple. The
                    // resulting modifier is passed to a_2.n with 20 and 8 before the text is
                    // drawn.
                    TextComposables.text(string, androidx.compose.foundation.layout.a_2.n(ClickableModifiers.clickableWithGrayRipple(b, (Function0) rememberedValue, composerImpl, 6), 20, 8), j,
                            spToSize, fontWeight, 0L, null, new TextStyleProvider(3), 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 261032);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // This branch never checks the incoming int; it always calls webViewDialog with a
                // fixed changed-flags constant.
                FeePaymentScreenKt.webViewDialog(this.state, this.onDismiss, this.dialogState, this.colors, composer2, ComposeEffects.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
