/*
 * A two-argument suspend block that records press and release interactions for an
 * OverscrollModifierNode. Variant 0 creates a PressInteraction if none is pending and sends it to
 * the node's interaction source. Any other variant sends a ReleaseInteraction for the pending
 * press and then clears it. The send runs in a separate coroutine on the node's scope, so the body
 * never suspends and both paths finish immediately.
 */
package app.render;

import app.action.ActionCoroutine;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.interaction.InteractionSource;

import app.interaction.PressInteraction;

import app.interaction.ReleaseInteraction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.ui5.RecordCoroutines;


import kotlinx.coroutines.CoroutineScope;

public final class EffectStateUpdater extends SuspendLambda implements Function2 {
    public final int variant;
    public final OverscrollModifierNode node;

    public EffectStateUpdater(OverscrollModifierNode overscrollModifierNode, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.node = overscrollModifierNode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy must keep the variant, so that a fresh run presses or releases exactly as this
        // instance would.
        switch (this.variant) {
            case 0:
                return new EffectStateUpdater(this.node, continuation, 0);
            default:
                return new EffectStateUpdater(this.node, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Binds a fresh copy to the given continuation and runs its body at once. Because the body
        // never suspends, Unit can be returned directly.
        switch (i) {
            case 0:
                ((EffectStateUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((EffectStateUpdater) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        OverscrollModifierNode overscrollModifierNode = this.node;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // A press that arrives while one is already pending is ignored, so the node holds
                // at most one PressInteraction at a time.
                if (overscrollModifierNode.pressInteraction == null) {
                    PressInteraction press = new PressInteraction();
                    InteractionSource interactionSource = overscrollModifierNode.interactionSource;
                    if (interactionSource != null) {
                        // The emission is launched rather than awaited, so this body returns
                        // before the source sees the press.
                        kotlinx.coroutines.BuildersKt.launch(overscrollModifierNode.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionCoroutine(interactionSource, press, null, 23));
                    }
                    // The press is recorded even when there is no interaction source, so a later
                    // release still finds it and clears it.
                    overscrollModifierNode.pressInteraction = press;
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                RecordCoroutines.throwOnFailure(obj);
                // A release with no pending press does nothing, so repeated releases have no
                // effect.
                PressInteraction interaction = overscrollModifierNode.pressInteraction;
                if (interaction != null) {
                    // The release wraps the same press object, so the source can match it to the
                    // press it ends.
                    ReleaseInteraction release = new ReleaseInteraction(interaction);
                    InteractionSource interactionSource2 = overscrollModifierNode.interactionSource;
                    if (interactionSource2 != null) {
                        kotlinx.coroutines.BuildersKt.launch(overscrollModifierNode.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActionCoroutine(interactionSource2, release, null, 24));
                    }
                    // Clearing the field lets the next press create a new interaction.
                    overscrollModifierNode.pressInteraction = null;
                }
                return unit;
        }
    }
}
