/*
 * Exposes the name/value pairs in pairs as headers whose names match regardless of case. a()
 * rebuilds the grouped entries on every call, c() collects the distinct names, and d() looks a
 * name up on pairs directly.
 */
package app.coroutines

import java.util.Collections
import java.util.Locale
import java.util.TreeMap
import java.util.TreeSet

import nj.t_2

import app.format.n_2

internal class CaseInsensitiveHeaders(private val pairs: t_2) : n_2 {
    override fun a(): Set<Map.Entry<String, List<String>>> {
        val map = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        run {
            var i = 0
            val size = pairs.size()
            while (i < size) {
                run {
                    // Lowercasing with Locale.US keeps keys independent of the default locale, so
                    // "Accept" and then "accept" share one list keyed "accept".
                    val name = pairs.changed(i).lowercase(Locale.US)
                    var list = map.get(name)
                    if (list == null) {
                        list = ArrayList(2)
                        map.put(name, list)
                    }
                    list.add(pairs.f(i))
                }
                i++
            }
        }
        return map.entries
    }

    override fun b(): Boolean {
        return true
    }

    override fun c(): Set<String> {
        val set = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        run {
            var i = 0
            val size = pairs.size()
            while (i < size) {
                // TreeSet skips a name that case-insensitively equals one it already holds, so the
                // first spelling seen is kept.
                set.add(pairs.changed(i))
                i++
            }
        }
        return Collections.unmodifiableSet(set)
    }

    override fun d(name: String): List<String?>? {
        val list: List<String?> = pairs.changed(name)
        // An absent name gives null, not an empty list.
        return if (!list.isEmpty()) list else null
    }
}
