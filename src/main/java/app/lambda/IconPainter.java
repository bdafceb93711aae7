/*
 * Draws an Icon inside Compose. drawIcon loads the Icon into a Drawable once per Icon and Context
 * and hands it to drawDrawable, which renders it through ModifierBox with a drawing lambda
 * remembered per Drawable. Both methods open a restart group, decide from the changed flags
 * whether to run or skip, and on exit register a block that recomposes them with the same
 * arguments. The shared INSTANCE is the owner those blocks capture.
 */
package app.lambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.box.ModifierBox;
import app.core.DispatchingLambda;
import kotlin.jvm.functions.Function1;
import app.layout.LayoutOptions;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import app.runtime.ScopeUpdate;
import app.ui.content.UiContentLambda;

public final class IconPainter {
    public static final IconPainter INSTANCE = new IconPainter();

    public final void drawDrawable(Drawable drawable, Composer composer, int changedFlags) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(257732500);
        // A changed drawable instance contributes 4 and an unchanged one 2; with drawIcon's 48
        // this gives 52 or 50, and 50 & 3 = 2 is the case that skips.
        int flags = (startRestartGroup.changedInstance(drawable) ? 4 : 2) | changedFlags;
        if (startRestartGroup.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Modifier modifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.ui.Modifier.Companion, LayoutOptions.standard);
            boolean changed = startRestartGroup.changedInstance(drawable);
            Object obj = startRestartGroup.rememberedValue();
            // A new DispatchingLambda is remembered only when the drawable instance changed or
            // nothing was remembered yet, so recompositions with the same drawable reuse it.
            if (changed || obj == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                obj = new DispatchingLambda(drawable, 3);
                startRestartGroup.updateRememberedValue(obj);
            }
            ModifierBox.render(androidx.compose.ui.draw.a_2.a(modifier, (Function1) obj), startRestartGroup, 0);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        // A null ScopeUpdate leaves nothing to register; otherwise the block re-enters
        // drawDrawable with the caller's original flags.
        ScopeUpdate scopeUpdate = startRestartGroup.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new UiContentLambda(this, drawable, changedFlags, 2);
        }
    }

    public final void drawIcon(Icon icon, Composer composer, int changedFlags) {
        Composer startRestartGroup = (Composer) composer;
        startRestartGroup.startRestartGroup(2116504409);
        int flags = (startRestartGroup.changedInstance(icon) ? 4 : 2) | changedFlags;
        ScopeUpdate scopeUpdate;
        IconDrawableLambda restartLambda;
        // Same decision with mask 0x13 (19) and target 18: incoming 48 with an unchanged icon
        // gives 50, and 50 & 19 = 18, so the body is skipped; a changed icon gives 52, and 52 & 19
        // = 16, so it runs.
        if (startRestartGroup.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Context context = (Context) startRestartGroup.consume(AndroidCompositionLocals_androidKt.b);
            // Using | instead of || means both values go through changed on every run; the
            // drawable is reloaded when either the icon or the context differs.
            boolean f10 = startRestartGroup.changed(icon) | startRestartGroup.changed(context);
            Object obj = startRestartGroup.rememberedValue();
            if (f10 || obj == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                obj = icon.loadDrawable(context);
                startRestartGroup.updateRememberedValue(obj);
            }
            Drawable drawable = (Drawable) obj;
            // loadDrawable can yield null; then nothing is drawn, the group is ended here, and the
            // early return keeps endRestartGroup from being called a second time below.
            if (drawable == null) {
                scopeUpdate = startRestartGroup.endRestartGroup();
                if (scopeUpdate != null) {
                    restartLambda = new IconDrawableLambda(this, icon, changedFlags, 0);
                    scopeUpdate.block = restartLambda;
                    return;
                }
                return;
            }
            // drawDrawable always receives 48 as its flags here, whatever flags drawIcon was
            // given.
            drawDrawable(drawable, startRestartGroup, 48);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        scopeUpdate = startRestartGroup.endRestartGroup();
        if (scopeUpdate == null) {
            return;
        }
        restartLambda = new IconDrawableLambda(this, icon, changedFlags, 1);
        scopeUpdate.block = restartLambda;
    }
}
