/*
 * Runs one of two callbacks based on a Boolean state in AccountViewModel, then passes that state
 * to AppExtensionsKt.toggle. Kind 0 reads bindState and every other kind reads toggleState. The
 * callback always sees the value read before toggle is called.
 */
package app.account;

import kotlin.Unit;

import app.location.AppExtensionsKt;

public final class AccountToggleAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final AccountViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onTrue;
    public final kotlin.jvm.functions.Function0 onFalse;

    public AccountToggleAction(AccountViewModel accountViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.kind = i;
        this.viewModel = accountViewModel;
        this.onTrue = function0;
        this.onFalse = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AccountViewModel accountViewModel = this.viewModel;
                // The cast assumes bindState holds a Boolean, and a null or other value throws.
                // For example, with bindState false, onFalse runs first and toggle is called after
                // it.
                if (((Boolean) accountViewModel.bindState.getValue()).booleanValue()) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke();
                }
                // Toggling after the callback means the callback can't see the state that results
                // from this invoke.
                AppExtensionsKt.toggle(accountViewModel.bindState);
                break;
            default:
                // Mirrors case 0 for toggleState, including the order of callback first and toggle
                // second.
                AccountViewModel accountViewModel2 = this.viewModel;
                if (((Boolean) accountViewModel2.toggleState.getValue()).booleanValue()) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke();
                }
                AppExtensionsKt.toggle(accountViewModel2.toggleState);
                break;
        }
        return Unit.INSTANCE;
    }
}
