/*
 * Signals each close by offering Unit through trySend to an event channel that every instance
 * creates for itself.
 */
package app.lambda;

import kotlin.Unit;
import app.channels.EventChannel;
import app.menu.Disposable;
import app.util.ChannelFactory;

public final class ChannelCloseable implements Disposable {
    public final EventChannel channel = ChannelFactory.create(0, 7, null);

    @Override // Disposable
    public final void close() {
        this.channel.trySend(Unit.INSTANCE);
    }
}
