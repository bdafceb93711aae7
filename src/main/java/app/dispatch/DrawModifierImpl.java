/*
 * Modifier node that hands all drawing to a replaceable drawBlock, invoked with the coordinator on
 * each draw.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;
import node.DrawModifierNode;
import node.LayoutNodeCoords;
import ui.BaseModifier;

public final class DrawModifierImpl extends BaseModifier implements DrawModifierNode {

    /**
     * Must be set before the first draw, since it is invoked without a null check.
     */
    public Function1 drawBlock;

    @Override
    public final void draw(LayoutNodeCoords coordinator) {
        this.drawBlock.invoke(coordinator);
    }
}
