/*
 * Supplies no-op builder blocks for s_2. invoke reads neither its argument nor index, so the
 * eleven shared instances behave the same and differ only in the stored index value.
 */
package app.navigation

import p8.s_2

/** Empty builder block on [s_2]; every variant leaves the receiver unchanged. */
class ReceiverCheckAction(@JvmField val index: Int) : (s_2) -> Unit {
    override fun invoke(builder: s_2) {
    }

    /**
     * Preallocated for indices 0 through 10, so callers can reuse one instance per index instead
     * of allocating a new one.
     */
    companion object {
        @JvmField
        val EMPTY_0 = ReceiverCheckAction(0)

        @JvmField
        val EMPTY_1 = ReceiverCheckAction(1)

        @JvmField
        val EMPTY_2 = ReceiverCheckAction(2)

        @JvmField
        val EMPTY_3 = ReceiverCheckAction(3)

        @JvmField
        val EMPTY_4 = ReceiverCheckAction(4)

        @JvmField
        val EMPTY_5 = ReceiverCheckAction(5)

        @JvmField
        val EMPTY_6 = ReceiverCheckAction(6)

        @JvmField
        val EMPTY_7 = ReceiverCheckAction(7)

        @JvmField
        val EMPTY_8 = ReceiverCheckAction(8)

        @JvmField
        val EMPTY_9 = ReceiverCheckAction(9)

        @JvmField
        val EMPTY_10 = ReceiverCheckAction(10)
    }
}
