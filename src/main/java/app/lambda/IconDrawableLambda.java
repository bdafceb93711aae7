/*
 * Restart blocks that IconPainter.drawIcon gives its recompose scope so the icon is drawn again
 * with the same owner and Icon. drawIcon attaches kind 0 on the path where the drawable could not
 * be loaded and kind 1 on the normal path, but both make the same drawIcon call.
 */
package app.lambda;

import android.graphics.drawable.Icon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import runtime.ComposeEffects;

public final class IconDrawableLambda implements Function2 {

    public final int kind;
    public final Icon icon;
    public final IconPainter owner;

    public IconDrawableLambda(IconPainter iconPainter, Icon icon, int n, int n2) {
        this.kind = n2;
        this.owner = iconPainter;
        this.icon = icon;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                IconPainter iconPainter = this.owner;
                Icon icon = this.icon;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags passed on are always updateChangedFlags(49); the boxed int argument is
                // unboxed and otherwise ignored.
                int changed = ComposeEffects.updateChangedFlags(49);
                iconPainter.drawIcon(icon, composer, changed);
                unit = Unit.INSTANCE;
                return unit;
            default:
                IconPainter iconPainter2 = this.owner;
                Icon icon2 = this.icon;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed2 = ComposeEffects.updateChangedFlags(49);
                iconPainter2.drawIcon(icon2, composer2, changed2);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}
