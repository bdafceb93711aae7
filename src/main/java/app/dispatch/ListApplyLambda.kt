/*
 * Places every Placeable in the captured list at offset 0,0 in the DrawScope passed as p1, and
 * kind chooses the call: 0 uses place, 1 uses placeRelative, and all other kinds use
 * placeWithLayer. Items are read by index in list order, so later items are placed after earlier
 * ones. An item that is not a Placeable fails its cast.
 */
package app.dispatch

import java.util.ArrayList

class ListApplyLambda(val kind: Int, val items: ArrayList<Any?>) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val receiver = p1 as DrawScope
                val items = items
                var i = 0
                val size = items.size
                while (i < size) {
                    val item = items[i]
                    DrawScope.place(item as Placeable, 0, 0, receiver)
                    i++
                }
                Unit
            }
            1 -> {
                val receiver = p1 as DrawScope
                val items = items
                var i = 0
                val size = items.size
                while (i < size) {
                    val item = items[i]
                    DrawScope.placeRelative(item as Placeable, 0, 0, receiver)
                    i++
                }
                Unit
            }
            2 -> {
                val receiver = p1 as DrawScope
                val items = items
                var i = 0
                val size = items.size
                while (i < size) {
                    val item = items[i]
                    DrawScope.placeWithLayer(item as Placeable, 0, 0, receiver)
                    i++
                }
                Unit
            }
            else -> {
                val last = p1 as DrawScope
                val items = items
                val lastIndex = items.lastIndex
                // This has the same effect as kind 2, written as a loop over 0..lastIndex. For an
                // empty list lastIndex is -1, so this guard skips the loop instead of reading
                // items[0].
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        DrawScope.placeWithLayer(items[i] as Placeable, 0, 0, last)

                        if (i == lastIndex) break
                        i++
                    }
                }
            }
        }
    }
}
