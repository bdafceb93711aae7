/*
 * Zero-argument callback for a DeleteUserViewModel whose behaviour is chosen by type. Type 0
 * returns true only when q_2.M is false for both firstInput and secondInput. Any other type
 * launches CaseSuspendLambda (variant 9) in the view model's scope and returns Unit without
 * waiting for it.
 */
package app.account2;


import app.ui6.CaseSuspendLambda;

import di.q_2;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WalletFormCheck implements Function0 {
    public final int type;
    public final DeleteUserViewModel owner;

    public WalletFormCheck(DeleteUserViewModel deleteUserViewModel, int i) {
        this.type = i;
        this.owner = deleteUserViewModel;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched, so any other value, negative ones included, takes the launch branch.
        switch (this.type) {
            case 0: {
                DeleteUserViewModel deleteUserViewModel = this.owner;
                // The && short-circuits, so secondInput is not read when the first check already
                // fails.
                return !q_2.M((CharSequence) deleteUserViewModel.firstInput.getValue())
                        && !q_2.M((CharSequence) deleteUserViewModel.secondInput.getValue());
            }
            default: {
                DeleteUserViewModel deleteUserViewModel = this.owner;
                deleteUserViewModel.getClass();
                // The launch is fire-and-forget: invoke returns at once, and the coroutine's
                // outcome never reaches the caller.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(deleteUserViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CaseSuspendLambda(deleteUserViewModel, null, null, 9));
                return Unit.INSTANCE;
            }
        }
    }
}
