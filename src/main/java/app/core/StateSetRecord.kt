/*
 * Snapshot record holding a ValueSet and a count. assign copies both fields from another
 * StateSetRecord under ResourceProvider2.lock; create and withId build records that share the same
 * ValueSet under the current or the given snapshot id, with count left at 0.
 */
package app.core

import persistent.ValueSet

class StateSetRecord(snapshotId: Long, values: ValueSet?) : FullScreenWebViewSerializer(snapshotId) {
    @JvmField
    var count = 0

    @JvmField
    var values: ValueSet? = null

    override fun assign(value: FullScreenWebViewSerializer?) {
        val lock: Any = ResourceProvider2.lock
        synchronized(lock) {
            this.values = (value as StateSetRecord).values
            count = (value as StateSetRecord).count
        }
    }

    override fun create(): FullScreenWebViewSerializer {
        return StateSetRecord(SnapshotRegistry.current().snapshotId(), values)
    }

    override fun withId(snapshotId: Long): FullScreenWebViewSerializer {
        return StateSetRecord(snapshotId, values)
    }

    init {
        this.values = values
    }
}
