/*
 * Defines an abstract base built from a SyncOperation; mergeFrom clears the receiver, which must
 * be a ViewNodeImpl or the cast fails, then appends other.
 */
package app.ui5

import app.render.ViewNode
import app.render.ViewNodeImpl
import app.sync.SyncOperation

abstract class OperationBase(
    operation: SyncOperation
) {
    open fun isAvailable(): Boolean = throw NullPointerException()

    companion object {
        @JvmStatic
        fun ViewNode.mergeFrom(other: ViewNode) {
            (this as ViewNodeImpl).clear()
            append(other)
        }
    }
}
