/*
 * Drains a channel source into a new okio Buffer, then closes the source.
 */
package app.ui5

import app.net.ChannelSource
import io.ktor.utils.io.copyTo
import okio.Buffer

suspend fun readAllFromChannel(source: ChannelSource): Buffer = source.use {
    Buffer().also { buffer ->
        it.channel.copyTo(buffer, limit = Long.MAX_VALUE)
    }
}
