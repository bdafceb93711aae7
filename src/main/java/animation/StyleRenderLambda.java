/*
 * Turns an AnimationState into a styled result by calling WiggleKt.wiggle with several inputs: a
 * time value derived from the state, the text size, line spacing, line limit and padding fixed at
 * construction, the state itself, and the font, color and size maps.
 */
package animation;

import java.util.LinkedHashMap;

import app.ui5.WiggleKt;

import app.util.MatrixUtils;

import kotlin.jvm.functions.Function1;

import state.AnimationState;

public final class StyleRenderLambda implements Function1 {
    public final float textSize;
    public final float lineSpacing;
    public final int maxLines;
    public final float padding;
    public final LinkedHashMap fontMap;
    public final LinkedHashMap colorMap;
    public final LinkedHashMap sizeMap;

    public StyleRenderLambda(float textSize, float lineSpacing, int maxLines, float padding, LinkedHashMap fontMap, LinkedHashMap colorMap, LinkedHashMap sizeMap) {
        this.textSize = textSize;
        this.lineSpacing = lineSpacing;
        this.maxLines = maxLines;
        this.padding = padding;
        this.fontMap = fontMap;
        this.colorMap = colorMap;
        this.sizeMap = sizeMap;
    }

    @Override
    public final Object invoke(Object argument) {
        AnimationState animationState = (AnimationState) argument;
        return WiggleKt.wiggle(MatrixUtils.toSeconds(animationState), this.textSize, this.lineSpacing, this.maxLines, this.padding, animationState, this.fontMap, this.colorMap, this.sizeMap);
    }
}
