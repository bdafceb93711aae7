/*
 * Named, optionally grouped task; subclasses supply delay; timestamp starts at -1.
 */
package app.base2

abstract class Task(val name: String, val enabled: Boolean) {
    var group: TaskGroup? = null
    var timestamp: Long = -1

    abstract fun delay(): Long
    final override fun toString(): String = name
}
