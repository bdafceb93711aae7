/*
 * Composable lambda taking a composer and an int that renders one of four item composables, chosen
 * by kind, each given the same drawable, string and click action. Each branch passes its own
 * changed-flags value.
 */
package app.route;

import app.bookmark.AuthScreenKt;
import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;
import app.login.LoginScreens;
import app.points2.PointsComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;

public final class ActionDispatcher implements Function2 {
    public final Function0 action;
    public final int kind;
    public final StringResource source;
    public final DrawableResource target;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a boxed Integer; anything else throws ClassCastException on
        // the cast.
        return invoke((Composer) obj, ((Integer) obj2).intValue());
    }

    public final Object invoke(Composer composer, int n) {
        switch (this.kind) {
            case 0:
                ComposeSections.LabeledSection(ComposeEffects.changedFlags(1), target, source, composer, action);
                return Unit.INSTANCE;
            case 1:
                LoginScreens.showImageTitle(ComposeEffects.changedFlags(1), target, source, composer, action);
                return Unit.INSTANCE;
            case 2:
                PointsComponentsKt.ActionRow(ComposeEffects.changedFlags(7), target, source, composer, action);
                return Unit.INSTANCE;
            // Kinds other than 0, 1 and 2, negative ones included, fall through to ItemLayout.
            default:
                AuthScreenKt.ItemLayout(ComposeEffects.changedFlags(7), target, source, composer, action);
                return Unit.INSTANCE;
        }

    }

    /**
     * The two constructors differ only in the order of the string and drawable parameters and set
     * the same fields, so a call site can use either order.
     */
    public ActionDispatcher(DrawableResource drawableResource, StringResource stringResource, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.target = drawableResource;
        this.source = stringResource;
        this.action = function0;
    }

    public ActionDispatcher(StringResource stringResource, DrawableResource drawableResource, Function0 function0, int i, int kind) {
        this.kind = kind;
        this.source = stringResource;
        this.target = drawableResource;
        this.action = function0;
    }
}
