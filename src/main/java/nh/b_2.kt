/*
 * Presents an array of enum entries as a list. Lookups pass the element's ordinal with the array
 * to n_2.C and accept only the identical instance. get checks the index with f_2.b before reading.
 */
package nh

import hh.f_2
import java.io.Serializable
import hh.n_2

/** List view over enum entries; an enum is found only at its own ordinal. */
internal class b_2<T : Enum<T>>(private val entries: Array<T>) : f_2<T>(0), a_2<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        val target = n_2.C(entries, element.ordinal)
        return target === element
    }

    override fun get(index: Int): T {
        f_2.b(index, entries.size)
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        val target = n_2.C(entries, ordinal)
        return if (target === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        val ordinal = element.ordinal
        val target = n_2.C(entries, ordinal)
        // First and last index always agree, because a hit can only be at the element's own
        // ordinal.
        return if (target === element) ordinal else -1
    }
}
