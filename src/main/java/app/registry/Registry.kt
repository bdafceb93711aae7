/*
 * Stores route entries in a map keyed by the type name, the qualifier value and the scope.
 * Equality and hashing use only the key generated at construction, so two instances are equal only
 * when their keys match, whatever entries they hold.
 */
package app.registry

import common.generateId
import entry.RouteEntry
import key.ValueHolder
import reflect.nameOf
import definition.RouteInfo
import kotlin.reflect.KClass

/**
 * Registry identified by a generated key, holding entries indexed by type, qualifier and scope.
 */
internal class Registry {
    val key: String = generateId()
    val tags = mutableSetOf<Any>()
    val mappings = mutableMapOf<String, RouteEntry>()
    val routes = mutableSetOf<Any>()
    val items = mutableListOf<Any>()

    /**
     * A second entry with the same type, qualifier and scope replaces the earlier one in mappings.
     */
    fun register(entry: RouteEntry) {
        val info: RouteInfo = entry.info
        val source: KClass<*> = info.type
        val trackingId: ValueHolder? = info.qualifier
        val scope: ValueHolder = info.scope
        // Index key: "<type name>:<qualifier value or empty>:<scope>"
        this.mappings[source.nameOf() + ':' + (trackingId?.value ?: "") + ':' + scope] = entry
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Registry) return false

        if (this.key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        return this.key.hashCode()
    }
}
