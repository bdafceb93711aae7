/*
 * Measure scope that can also compose content for a slot id and return the resulting list.
 */
package app.dispatch;

import kotlin.jvm.functions.Function2;
import java.util.List;

public interface SubcomposeMeasureScope extends SubcomposeScope {

    List subcomposeContent(Object obj, Function2 function2);
}
