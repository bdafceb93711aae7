/*
 * A draw node that paints a translucent overlay over its content to show pressed, hovered or
 * focused state. When attached, it starts a SuspendWorker with itself in its own coroutine scope.
 * The three flags are plain fields that draw only reads.
 */
package app.render;

import app.coroutines.SuspendWorker;

import app.drawing.DrawUtils;

import app.graphics.Color2;

import androidx.compose.foundation.interaction.InteractionSource;

import app.node.DrawModifier;

import app.node.DrawScope;


import app.ui.ModifierBaseNode;

public final class OverscrollDrawNode extends ModifierBaseNode implements DrawModifier {
    public boolean pressed;
    public boolean hovered;
    public boolean focused;
    public final InteractionSource interactionSource;

    public OverscrollDrawNode(InteractionSource interactionSource) {
        this.interactionSource = interactionSource;
    }

    @Override
    public final void onAttach() {
        kotlinx.coroutines.BuildersKt.launch(getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SuspendWorker(this, null, 12));
    }

    @Override
    public final void draw(DrawScope drawScope) {
        drawScope.drawContent();
        DrawUtils drawContext = drawScope.drawContext;
        // The content is drawn first, so the tint sits on top. Pressed takes precedence and gives
        // a 0.3 alpha overlay; hover or focus alone gives 0.1. With no flag set, nothing extra is
        // drawn.
        if (this.pressed) {
            DrawUtils.drawRect(drawScope, Color2.withAlpha(Color2.BASE_COLOR, 0.3f), 0L, drawContext.getSize(), 0.0f, 0, 122);
        } else if (this.hovered || this.focused) {
            DrawUtils.drawRect(drawScope, Color2.withAlpha(Color2.BASE_COLOR, 0.1f), 0L, drawContext.getSize(), 0.0f, 0, 122);
        }
    }
}
