/*
 * Collects dialog messages from a flow and queues each one as a system alert showing its title and
 * subtitle. The alert's action carries the message and the navigation controller.
 */
package app.push3;

import app.dialogs.DialogMessage;
import app.dialogs.DialogQueue;
import app.dialogs.SystemAlert;
import app.screen.ActionDispatcher;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.navigation.NavHostController;

public final class ErrorEmitter implements FlowCollector {
    public final DialogQueue handler;
    public final NavHostController context;

    public ErrorEmitter(NavHostController context, DialogQueue handlerWrapper) {
        this.handler = handlerWrapper;
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Every emitted value must be a DialogMessage; anything else fails the cast with
        // ClassCastException.
        DialogMessage it = (DialogMessage) value;
        DialogQueue handler = this.handler;
        // With no queue the message is dropped, yet emit still returns Unit, so collection goes
        // on.
        if (handler != null) {
            handler.addDialog(new SystemAlert(it.title, it.subtitle, null, null, null, null, new ActionDispatcher(6, it, this.context), 252));
        }
        return Unit.INSTANCE;
    }
}
