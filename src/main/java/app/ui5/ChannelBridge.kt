package app.ui5
import kotlinx.coroutines.launch

import androidx.health.platform.client.proto.q_2
import androidx.health.platform.client.proto.x1_2
import androidx.health.platform.client.proto.z1_2
import app.blocks.IndexedSuspendBlock
import app.carbon2.CompoundLambda
import app.requests.RequestSpec
import app.tasks.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.tasks.DetachedScope
import app.tasks.TaskDispatchers
import app.transfer.ChannelCopyBlock
import io.ktor.utils.io.i0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.t_2

/**
 * Starts a detached coroutine that copies this channel into [first] and [second].
 */
fun t_2.pipeChannel(
    first: i0_2,
    second: m_2?
) {
    val dispatcher = TaskDispatchers.worker
    val copyBlock = ChannelCopyBlock(this, first, second, null)
    // second may be null; it goes unchanged to both the copy block and the completion handler,
    // which also receives first.
    CoroutineLauncher.launch(DetachedScope.INSTANCE, dispatcher, copyBlock, 2).invokeOnCompletion(CompoundLambda(8, first, second))
}

/**
 * Creates two new channels, launches a coroutine in [coroutineScope] that works on this channel
 * and both of them, and returns the pair.
 */
fun t_2.createChannelPair(
    coroutineScope: CoroutineScope
): Pair<m_2, m_2> {

    val firstChannel = m_2(true)
    val secondChannel = m_2(true)

    (coroutineScope as kotlinx.coroutines.CoroutineScope).launch(block = IndexedSuspendBlock(22, this, firstChannel, secondChannel, null, false) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invokeOnCompletion(CompoundLambda(9, firstChannel, secondChannel))

    // The pair is returned right after launching, without waiting for the coroutine that works on
    // both channels.
    return Pair(firstChannel, secondChannel)
}

/**
 * Builds the proto form of this request from its range, its types and its entries.
 */
fun RequestSpec.toProto(): x1_2 {
    val builder = x1_2.s()
    val rangeProto = ScreenHelpers.toHealthProto(range)
    // c() is called on the builder before every static setter on builder.X; the same order repeats
    // below.
    builder.c()
    x1_2.p(builder.X as x1_2, rangeProto)

    // One proto per type, built from its name alone, in the order of types.
    val typeProtos = types.map { type ->
        val typeBuilder = q_2.s()
        val name = type.name
        typeBuilder.c()
        q_2.p(typeBuilder.X as q_2, name)
        typeBuilder.a() as q_2
    }
    builder.c()
    x1_2.r(builder.X as x1_2, typeProtos)

    val entryProtos = entries.map { entry ->
        val entryBuilder = z1_2.s()
        val uid = entry.uid
        entryBuilder.c()
        z1_2.r(entryBuilder.X as z1_2, uid)
        val originName = entry.origin.name
        entryBuilder.c()
        z1_2.p(entryBuilder.X as z1_2, originName)
        val clientId = entry.clientId
        // With no client id the field is left unset rather than given a placeholder.
        if (clientId != null) {
            entryBuilder.c()
            z1_2.q(entryBuilder.X as z1_2, clientId)
        }
        entryBuilder.a() as z1_2
    }
    builder.c()
    x1_2.q(builder.X as x1_2, entryProtos)
    return builder.a() as x1_2
}
