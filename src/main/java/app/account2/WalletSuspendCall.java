/*
 * Continuation for the static DeleteUserViewModel.deleteUser. On resume it keeps the result, sets
 * the high bit of flags, and calls deleteUser again with itself as continuation.
 */
package app.account2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletSuspendCall extends ContinuationImpl {
    public final DeleteUserViewModel owner;
    public Object result;
    public int flags;

    public WalletSuspendCall(DeleteUserViewModel deleteUserViewModel, ContinuationImpl continuation) {
        super(continuation);
        owner = deleteUserViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        flags |= Integer.MIN_VALUE;
        return DeleteUserViewModel.deleteUser(owner, null, this);
    }
}
