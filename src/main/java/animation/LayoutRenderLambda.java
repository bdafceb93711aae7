/*
 * Turns an AnimationState into a resolved layout node. The captured FunctionDefinition is
 * evaluated against the state first. That value goes to WiggleKt.wiggle together with the fixed
 * size, column count, spacing and three maps, and the output is resolved against the FlowContext.
 * StyleRenderLambda makes the same wiggle call but feeds it a time value taken from the state
 * instead of an evaluated spec.
 */
package animation;

import java.util.LinkedHashMap;

import app.eval.FlowContext;

import app.ui5.RuntimeHelpers;
import app.ui5.WiggleKt;

import app.serial2.FunctionDefinition;

import kotlin.jvm.functions.Function1;

import state.AnimationState;

public final class LayoutRenderLambda implements Function1 {
    public final FunctionDefinition layoutSpec;
    public final float width;
    public final float height;
    public final int columns;
    public final float spacing;
    public final LinkedHashMap styleMap;
    public final LinkedHashMap iconMap;
    public final LinkedHashMap labelMap;
    public final FlowContext wrapper;

    public LayoutRenderLambda(FunctionDefinition layoutSpec, float width, float height, int columns, float spacing, LinkedHashMap styleMap, LinkedHashMap iconMap, LinkedHashMap labelMap, FlowContext wrapper) {
        this.layoutSpec = layoutSpec;
        this.width = width;
        this.height = height;
        this.columns = columns;
        this.spacing = spacing;
        this.styleMap = styleMap;
        this.iconMap = iconMap;
        this.labelMap = labelMap;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object argument) {
        AnimationState animationState = (AnimationState) argument;
        Object result = WiggleKt.wiggle(this.layoutSpec.evaluate(animationState), this.width, this.height, this.columns, this.spacing, animationState, this.styleMap, this.iconMap, this.labelMap);
        // Only a non-null result is resolved against the context.
        if (result != null) {
            return RuntimeHelpers.resolveNode(result, this.wrapper);
        }
        return null;
    }
}
