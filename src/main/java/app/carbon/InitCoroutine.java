/*
 * Suspend lambda that starts a loading job in the view model's viewModelScope. Kind 0 launches
 * JsonCallback and any other kind launches SuspendBody, both built with the view model. Tab 1 and
 * tab 0 of ToggleHandler launch these same two bodies. Neither branch awaits the launched job, so
 * invokeSuspend returns Unit right away and this coroutine finishes without suspending.
 */
package app.carbon;

import app.coroutines6.SuspendBody;
import app.navigation2.JsonCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.te_2;

public final class InitCoroutine
        extends SuspendLambda implements Function2 {
    /**
     * Chooses which job to launch; create carries it over to each new instance.
     */
    public final int kind;
    public final CarbonViewModel viewModel;

    public InitCoroutine(CarbonViewModel carbonViewModel, Continuation continuation, int n) {
        kind = n;
        viewModel = carbonViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // Copies this lambda for a new run with the given continuation; any kind other than 0 is
        // normalised to 1 in the copy.
        switch (this.kind) {
            default: {
                return new InitCoroutine(this.viewModel, continuation, 1);
            }
            case 0: 
        }
        return new InitCoroutine(this.viewModel, continuation, 0);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Both branches do the same thing: build a fresh copy through create, run its body once
        // with Unit and return Unit.
        switch (this.kind) {
            default: {
                CoroutineScope scope = (CoroutineScope) object;
                Continuation continuation = (Continuation) object2;
                InitCoroutine initCoroutine = (InitCoroutine) this.create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                initCoroutine.invokeSuspend(unit);
                return unit;
            }
            case 0: 
        }
        CoroutineScope scope = (CoroutineScope) object;
        Continuation continuation = (Continuation) object2;
        InitCoroutine initCoroutine = (InitCoroutine) this.create(scope, continuation);
        Unit unit = Unit.INSTANCE;
        initCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            default: {
                te_2.d(object);
                // launch returns at once, so the SuspendBody job runs independently of this lambda
                // and is cancelled with viewModelScope.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendBody(this.viewModel, null, 14));
                break;
            }
            case 0: {
                te_2.d(object);
                // Here the JsonCallback job is launched instead, on the same scope and start mode.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new JsonCallback(this.viewModel, null, 7));
            }
        }
        return Unit.INSTANCE;
    }
}
