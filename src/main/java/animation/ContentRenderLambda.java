/*
 * Adapts ContentRendering.renderContent to a one-argument function: the config, source, item list
 * and two flags are fixed at construction, and each call supplies only the AnimationState.
 */
package animation;

import java.util.List;

import app.eval.FlowContext;

import kotlin.jvm.functions.Function1;

import source.ContentSource;

import state.AnimationState;

public final class ContentRenderLambda implements Function1 {
    public final FlowContext config;
    public final ContentSource source;
    public final List items;
    public final boolean flagA;
    public final boolean flagB;

    public ContentRenderLambda(FlowContext config, ContentSource source, List items, boolean flagA, boolean flagB) {
        this.config = config;
        this.source = source;
        this.items = items;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object argument) {
        AnimationState animationState = (AnimationState) argument;
        return ContentRendering.renderContent(this.config, this.source, this.items, animationState, this.flagA, this.flagB);
    }
}
