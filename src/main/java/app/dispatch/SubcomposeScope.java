/*
 * Measuring scope whose shorter subcompose form calls subcomposeFull. It passes null as the fourth
 * argument and the caller's function as placementBlock.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;
import java.util.Map;

public interface SubcomposeScope extends MeasureBase {

    default MeasureResult subcompose(int i, int i2, Map alignmentLinesMap, Function1 function1) {
        return subcomposeFull(i, i2, alignmentLinesMap, null, function1);
    }

    MeasureResult subcomposeFull(int i, int i2, Map map, Function1 function1, Function1 placementBlock);
}
