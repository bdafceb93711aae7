/*
 * Exposes an Int flow whose current value is the newest element in the shared buffer, and adds to
 * that value by emitting a new element.
 */
package app.dispatch4

import app.channels.OverflowPolicy
import app.flow.BufferedSharedFlow
import app.flow.ValueFlow

/**
 * Int flow whose value is the newest buffered element.
 */
class IntStateFlow(replay: Int, capacity: Int, overflow: OverflowPolicy) : BufferedSharedFlow(replay, capacity, overflow), ValueFlow {
    override val value: Int
        get() = synchronized(this) {
            // The index reduces to head() + bufferSize - 1, masked by slots.size - 1, so
            // slots.size must be a power of two; a null buffer throws.
            val slots = buffer!!
            (slots[(replayIndex + (head() + bufferSize - replayIndex).toInt() - 1L).toInt() and (slots.size - 1)] as Number).toInt()
        }

    /** Emits the current value plus [i]. */
    fun add(i: Int) {
        synchronized(this) {
            val slots = buffer!!
            // Reading and emitting happen under one lock, so no other synchronized access lands
            // between them.
            emitValue((slots[(replayIndex + (head() + bufferSize - replayIndex).toInt() - 1L).toInt() and (slots.size - 1)] as Number).toInt() + i)
        }
    }
}
