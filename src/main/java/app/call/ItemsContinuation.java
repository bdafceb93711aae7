/*
 * Suspend state for jd_2.e: it keeps the item list and the resumed result between suspensions, and
 * on resume it sets the sign bit of label and re-enters jd_2.e passing only itself.
 */
package app.call;

import java.util.ArrayList;

import app.ui5.jd_2;

public final class ItemsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ArrayList items;
    public Object result;
    public int label;

    public ItemsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return jd_2.e(null, null, null, null, this);
    }
}
