/*
 * Resume record for MailListViewModel.loadMailList that also saves two int counters across
 * suspensions. On resume it stores the result, flags re-entry with resultState's sign bit, and
 * calls loadMailList(0, this).
 */
package app.mail2;

public final class ContinuationStep extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resultState;

    public int index;

    public int index2;

    public final MailListViewModel owner;

    public ContinuationStep(MailListViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl tConsumer) {
        super(tConsumer);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        Object meta = this.owner.loadMailList(0, this);
        return meta;
    }
}
