/*
 * A suspend lambda over a CoroutineScope that loads nothing itself: it launches a further
 * coroutine on the view model's viewModelScope, picked by kind, and finishes. The launch is a
 * separate job, so the lambda completes without waiting for the load. Every copy that create makes
 * carries kind over, so a copy always runs the same branch as the lambda it came from.
 */
package app.esg;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui5.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.content.VendorLoadCoroutine;

public final class LaunchCoroutine extends SuspendLambda implements Function2 {

    public final int kind;

    public final EsgViewModel viewModel;

    public LaunchCoroutine(EsgViewModel esgViewModel, Continuation continuation, int i) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = i;
        this.viewModel = esgViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch passes its own kind, so the copy keeps the selector; the scope argument is
        // not stored because no branch of invokeSuspend reads it.
        switch (this.kind) {
            case 0:
                return new LaunchCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new LaunchCoroutine(this.viewModel, continuation, 1);
            default:
                return new LaunchCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All branches do the same thing: build a fresh instance bound to the given continuation
        // and run its body once. invokeSuspend returns Unit in every branch, never a suspension
        // marker, so Unit is returned directly.
        switch (this.kind) {
            case 0:
                LaunchCoroutine launchCoroutine = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                launchCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                LaunchCoroutine launchCoroutine2 = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                launchCoroutine2.invokeSuspend(unit2);
                return unit2;
            default:
                LaunchCoroutine launchCoroutine3 = (LaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                launchCoroutine3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EsgViewModel esgViewModel = this.viewModel;
        // kind 0 launches EsgLoadCoroutine with selector 1, kind 1 launches it with selector 2,
        // and any other kind launches a VendorLoadCoroutine with its flag true, where the matching
        // branch in LaunchAction passes false.
        switch (this.kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when this lambda was started with a failed result, so
                // nothing is launched in that case.
                ResultKt.throwOnFailure(obj);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EsgLoadCoroutine(esgViewModel, null, 1));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EsgLoadCoroutine(esgViewModel, null, 2));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(esgViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VendorLoadCoroutine(esgViewModel, true, null, 2));
                return Unit.INSTANCE;
        }
    }
}
