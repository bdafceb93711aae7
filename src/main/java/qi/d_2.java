/*
 * Resume state that re-enters Y.d: invokeSuspend saves the result in X, ORs the sign bit into Z,
 * then calls Y.d with this object.
 */
package qi;

public final class d_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final e_2 Y;
    public e_2 c;
    public Object X;
    public int Z;

    public d_2(e_2 e_, kotlin.coroutines.jvm.internal.ContinuationImpl c_) {
        super(c_);
        this.Y = e_;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.X = result;
        this.Z |= Integer.MIN_VALUE;
        return this.Y.d(this);
    }
}
