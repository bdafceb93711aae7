/*
 * Four-argument coroutine lambda that chooses between two JsValues. Each invoke builds a fresh
 * resolver, stores the second argument as primary and the third as fallback, then runs
 * invokeSuspend at once. The body never suspends, so the caller receives the chosen value directly
 * instead of COROUTINE_SUSPENDED.
 */
package app.nav2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.eval.FlowContext;
import app.flow3.JsValue;
import app.flow3.UndefinedValue;
import kotlin.jvm.functions.Function4;
import app.ui5.ResultKt;

public final class TemplateResolver extends SuspendLambda implements Function4 {
    /**
     * invoke sets both fields before invokeSuspend reads them.
     */
    public JsValue fallback;
    public JsValue primary;

    public TemplateResolver(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        FlowContext flowContext = (FlowContext) obj;
        JsValue jsValue = (JsValue) obj2;
        JsValue jsValue2 = (JsValue) obj3;
        Continuation continuation = (Continuation) obj4;
        // Creating a new instance per call keeps each call's primary and fallback separate. The
        // arity 4 counts the three inputs plus the continuation.
        TemplateResolver templateResolver = new TemplateResolver(4, continuation);
        templateResolver.primary = jsValue;
        templateResolver.fallback = jsValue2;
        return templateResolver.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Example: a primary of UndefinedValue with a fallback X yields X; a primary X yields X
        // whatever the fallback is.
        JsValue obj3 = (JsValue) this.primary;
        JsValue obj4 = (JsValue) this.fallback;
        // Uses the fallback when the primary value is missing or undefined.
        return (obj3 == null || (obj3 instanceof UndefinedValue)) ? obj4 : obj3;
    }
}
