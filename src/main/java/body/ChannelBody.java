/*
 * Outgoing content whose subclasses provide the body through a t_2 channel.
 */
package body;

import io.ktor.utils.io.t_2;

public abstract class ChannelBody extends OutgoingContent {

    abstract public t_2 getChannel();
}
