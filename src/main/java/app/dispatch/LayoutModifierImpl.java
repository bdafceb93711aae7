/*
 * Layout modifier node that hands measuring to a three-argument measureBlock and casts its result
 * to MeasureResult.
 */
package app.dispatch;

import kotlin.jvm.functions.Function3;
import node.LayoutModifierNode;
import ui.BaseModifier;
import unit.MeasureConstraints;

public final class LayoutModifierImpl extends BaseModifier implements LayoutModifierNode {

    public Function3 measureBlock;

    @Override
    public final MeasureResult measure(SubcomposeScope scope, Constraints constraints, long j) {
        // The raw long is boxed in MeasureConstraints first, so the block receives an object.
        // Returning anything other than a MeasureResult fails the cast.
        return (MeasureResult) this.measureBlock.invoke(scope, constraints, new MeasureConstraints(j));
    }

    @Override
    public final String toString() {
        return "LayoutModifierImpl(measureBlock=" + this.measureBlock + ")";
    }
}
