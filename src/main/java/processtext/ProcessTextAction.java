/*
 * Menu-item click handler for sending selected text to another app. It captures the context, the
 * resolved target activity, the read-only flag, the text and a packed selection range. When
 * invoked with a g_2, it wraps the range in n0_2, passes everything to ProcessTextMenu.launcher,
 * and then closes that g_2.
 */
package processtext;

import android.content.Context;

import android.content.pm.ResolveInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.ui4.n0_2;

import z1.g_2;

public final class ProcessTextAction implements Function1 {
    public final Context context;
    public final ResolveInfo info;
    public final boolean readOnly;
    public final CharSequence sequence;
    public final long range;

    public ProcessTextAction(
        Context context,
        ResolveInfo info,
        boolean readOnly,
        CharSequence charSequence,
        long range) {
        this.context = context;
        this.info = info;
        this.readOnly = readOnly;
        this.sequence = charSequence;
        this.range = range;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a g_2; any other type throws ClassCastException here.
        g_2 session = (g_2) obj;
        Context context = this.context;
        ResolveInfo resolveInfo = this.info;
        boolean readOnly = this.readOnly;
        CharSequence charSequence = this.sequence;
        long range = this.range;
        // The raw long is boxed into n0_2 because the launcher reads the range back from that
        // wrapper's field.
        n0_2 textRange = new n0_2(range);

        ProcessTextMenu.launcher.invoke(context, resolveInfo, readOnly, charSequence, textRange);
        // close runs only after the launcher returns normally. If startActivity throws, the
        // session stays open.
        session.close();
        return Unit.INSTANCE;
    }
}
