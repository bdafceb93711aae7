/*
 * Builds an explicit PROCESS_TEXT intent for one resolved activity and starts it from the given
 * context. The five untyped arguments are cast in order: Context, ResolveInfo, Boolean read-only
 * flag, CharSequence, and the n0_2 range.
 */
package processtext;

import android.content.Context;

import android.content.Intent;

import android.content.pm.ActivityInfo;

import android.content.pm.ResolveInfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function5;

import app.ui4.n0_2;

public final class ProcessTextLauncher implements Function5 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        Context context = (Context) obj;
        ResolveInfo resolveInfo = (ResolveInfo) obj2;
        boolean readOnly = ((Boolean) obj3).booleanValue();
        CharSequence charSequence = (CharSequence) obj4;
        long range = ((n0_2) obj5).a;
        // n0_2.g and n0_2.f give the start and end offsets. subSequence throws if they fall
        // outside the text or are reversed.
        String selectedText = charSequence.subSequence(n0_2.g(range), n0_2.f(range)).toString();

        // The read-only extra tells the receiving activity whether it may return replacement text.
        Intent baseIntent = new Intent()
                .setAction("android.intent.action.PROCESS_TEXT")
                .setType("text/plain")
                .putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);

        ActivityInfo ai = resolveInfo.activityInfo;
        // setClassName makes the intent explicit, so only the chosen activity receives it.
        Intent intent = baseIntent.setClassName(ai.packageName, ai.name);

        intent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);

        // startActivity throws if the target activity cannot be started, and the exception reaches
        // the caller.
        context.startActivity(intent);

        return Unit.INSTANCE;
    }
}
