/*
 * Stateless pointer input handler shared through INSTANCE. It waits in the given scope with a
 * selection result built from fixed arguments, then passes back either the suspension marker or
 * Unit.
 */
package app.push3;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import pointer.BooleanValue;
import pointer.SessionScope;

public final class  PointerHandler implements PointerInputEventHandler {
    public static final PointerHandler INSTANCE = new PointerHandler();

    @Override
    public final Object invoke(SessionScope scope, Continuation continuation) {
        SelectionResult selectionResult = new SelectionResult(2, null);
        // The scope is cast to BooleanValue, so any other scope type fails with
        // ClassCastException.
        Object bCoroutineScope = ((BooleanValue) scope).awaitPointerScope(selectionResult, continuation);
        return bCoroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED ? bCoroutineScope : Unit.INSTANCE;
    }
}
