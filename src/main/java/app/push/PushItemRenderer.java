/*
 * Composable callback that replays a fixed set of chip arguments into PushTabChip each time it is
 * invoked. Every field is set once in the constructor. invoke passes the fields on, together with
 * the Composer from its first argument and recomputed changed flags.
 */
package app.push;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

import kotlin.Unit;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

public final class PushItemRenderer implements kotlin.jvm.functions.Function2 {
    public final DrawableResource icon;
    public final kotlin.jvm.functions.Function0 onClick;
    public final StringResource text;
    public final boolean selected;
    public final boolean visible;
    public final boolean enabled;
    public final int flags;
    /**
     * Passed to PushTabChip as the last argument, after the changed flags.
     */
    public final int mode;
    public final long duration;
    public final long delay;
    public final long offset;

    public PushItemRenderer(StringResource text, DrawableResource icon, long duration, boolean visible, long delay, long offset, boolean selected, boolean enabled, kotlin.jvm.functions.Function0 callback, int flags, int mode) {
        this.icon = icon;
        this.text = text;
        this.onClick = callback;
        this.duration = duration;
        this.visible = visible;
        this.delay = delay;
        this.offset = offset;
        this.selected = selected;
        this.enabled = enabled;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object cmp, Object changed) {
        androidx.compose.runtime.Composer cmp2 = (androidx.compose.runtime.Composer) cmp;
        // Bit 1 is set on the stored flags before updateChangedFlags, so the forwarded value
        // always carries that bit whatever flags held. The second argument is ignored.
        int i = runtime.ComposeEffects.updateChangedFlags(this.flags | 1);
        PushListUiKt.PushTabChip(text, icon, duration, visible, delay, offset, selected, enabled, onClick, cmp2, i, mode);
        return kotlin.Unit.INSTANCE;
    }
}
