/*
 * On resume, stores the result, marks the frame as resumed and re-enters refreshData. Unlike the
 * sibling frames, it calls refreshData as an instance method on the owner, with this frame as the
 * only argument.
 */
package app.carbon;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * {@link CarbonViewModel#refreshData} の中断状態を保持する継続。
 */
public final class RefreshDataContinuation
        extends ContinuationImpl {
    public int label;
    public Object result;
    public final CarbonViewModel owner;

    public RefreshDataContinuation(CarbonViewModel carbonViewModel, ContinuationImpl frame) {
        super(frame);
        this.owner = carbonViewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // 再開による呼び出しであることを示すフラグ
        this.label |= Integer.MIN_VALUE;
        return this.owner.refreshData(this);
    }
}
