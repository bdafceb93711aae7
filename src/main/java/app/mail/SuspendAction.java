/*
 * Gathers four view-model startup jobs into one coroutine lambda, chosen by kind. create copies
 * the lambda with a new continuation, and invoke runs that copy's invokeSuspend straight away.
 * invokeSuspend never suspends: kind 0 passes the current store value and two callbacks to oa_2.d.
 * The other kinds launch a further coroutine in the view model's scope and return at once.
 */
package app.mail;

import androidx.lifecycle.ViewModelKt;

import app.dispatch2.g_2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import contact.LoadCitiesAndTermsCoroutine;
import contact.MailApplyViewModel;
import contact.StateUpdateCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.ui5.ResultKt;
import app.ui5.oa_2;

import kotlin.jvm.functions.Function2;

public final class SuspendAction extends SuspendLambda implements Function2 {

    // Selects which coroutine body this lambda runs.
    public final int kind;

    public final MailApplyViewModel viewModel;

    public SuspendAction(MailApplyViewModel viewModel, Continuation continuation, int kind) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each copy keeps this view model and kind. Kinds above 2 all become 3, and
        // invokeSuspend's default branch handles 3 the same as any other such kind.
        switch (this.kind) {
            case 0:
                return new SuspendAction(this.viewModel, continuation, 0);
            case 1:
                return new SuspendAction(this.viewModel, continuation, 1);
            case 2:
                return new SuspendAction(this.viewModel, continuation, 2);
            default:
                return new SuspendAction(this.viewModel, continuation, 3);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0: {
                // The new copy, not this instance, runs the body. Its result is discarded and Unit
                // returned, which matches because every branch of invokeSuspend returns Unit.
                SuspendAction action = (SuspendAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                SuspendAction action = (SuspendAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                SuspendAction action = (SuspendAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
            default: {
                SuspendAction action = (SuspendAction) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                action.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MailApplyViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // store.current() is read once, so the callbacks see the value from the moment
                // this coroutine runs.
                oa_2.d(viewModel, viewModel.store.current(), new StateUpdateCallback(viewModel, 1), new g_2(viewModel, null, 17));
                return unit;
            }
            case 1: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // getClass forces a null check on the view model before its scope is fetched.
                viewModel.getClass();
                // Launching in viewModelScope ties the load to the view model, so it is cancelled
                // when the view model is cleared rather than when the caller's scope ends.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCitiesAndTermsCoroutine(viewModel, null, 0));
                return unit;
            }
            case 2: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.getClass();
                // Runs the same load with argument 1 instead of 0.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCitiesAndTermsCoroutine(viewModel, null, 1));
                return unit;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                viewModel.getClass();
                // Any kind other than 0, 1 or 2 launches the g_2 variant with 18, again in the
                // view model's scope.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new g_2(viewModel, null, null, 18));
                return unit;
            }
        }
    }
}
