/*
 * Resume state for ScriptStringsKt.replaceString, saving a flag, an input, a CharSequence and a
 * values list; resuming re-enters replaceString with false and nulls in place of real inputs.
 */
package app.flow3;

import java.util.List;

import app.util.ScriptStringsKt;

public final class TextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public boolean flag;
    public Object input;
    public Object result;
    public CharSequence text;
    public List values;
    public int label;

    public TextContinuation(kotlin.coroutines.Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ScriptStringsKt.replaceString(null, false, null, null, this);
    }
}
