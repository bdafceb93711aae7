package app.push;

import app.call.DrawableResource;
import app.call.StringResource;

import gh.c0_2;

import tw.gov.dordador.imc.newtaipay.ui.push.PushListUiKt;

public final class PushItemRenderer implements vh.p_2 {
    public final DrawableResource icon;
    public final vh.a_2 onClick;
    public final StringResource text;
    public final boolean selected;
    public final boolean visible;
    public final boolean enabled;
    public final int flags;
    public final int mode;
    public final long duration;
    public final long delay;
    public final long offset;

    /**
     * Arguments reach PushTabChip in constructor order, with the composer and derived flag
     * inserted before mode.
     */
    public PushItemRenderer(StringResource text, DrawableResource icon, long duration, boolean visible, long delay, long offset, boolean selected, boolean enabled, vh.a_2 callback, int flags, int mode) {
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
        q2.p_2 cmp2 = (q2.p_2) cmp;
        int i = q2.c_2.E(this.flags | 1);
        PushListUiKt.PushTabChip(text, icon, duration, visible, delay, offset, selected, enabled, onClick, cmp2, i, mode);
        return c0_2.a;
    }
}
