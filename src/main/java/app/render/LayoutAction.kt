/*
 * Packs four unrelated callbacks into one Function1 class, chosen by kind. They place scrolled
 * content, commit text into an editing buffer, prune stale scope observations, and place a
 * vertically scrolled text field. target, argument and number carry each callback's inputs, and
 * invoke casts its parameter to the type that kind expects. If kind and the stored values do not
 * match, the casts throw ClassCastException.
 */
package app.render

import collections.ObjectIntTable
import editing.EditingBuffer
import app.motion.Orientation
import layout.PlaceScope
import app.dispatch.Placeable
import runtime.ScopeOwner
import runtime.ScopeOwnerImpl
import runtime.ScopeUpdate
import runtime.ScopedComponentNode
import text.TextRangeFactory
import textfield.ScrollerGeometry
import textfield.TextLayoutProxy
import textfield.VerticalScrollLayout
import app.ui5.EditorKt
import util.ScopeMaps
import app.ui5.TextRangeUtils

class LayoutAction : Function1<Any?, Any?> {
    val kind: Int
    val target: Any?
    val number: Int
    val argument: Any?

    constructor(target: Any?, number: Int, argument: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.number = number
        this.argument = argument
    }

    /**
     * Sets the same fields as the first constructor, with argument and number swapped in the
     * signature, so both orders resolve.
     */
    constructor(target: Any?, argument: Any?, number: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.argument = argument
        this.number = number
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scrollNode = target as ScrollLayoutNode
                val placeable = argument as Placeable
                val scope = p1 as PlaceScope
                // Kind 0 clamps the scroll position to [0, number] and shifts the child the
                // opposite way along the scroll axis; position 150 with number 100 on a vertical
                // node places it at (0, -100).
                var position = scrollNode.scrollState.position.intValue()
                if (position < 0) {
                    position = 0
                }
                val shift = -(if (position <= number) position else number)
                val vertical = scrollNode.isVertical
                val x = if (vertical) 0 else shift
                val y = if (!vertical) 0 else shift
                scope.frameOfReferencePlacement = true
                PlaceScope.placeWithLayer(placeable, x, y, scope)
                scope.frameOfReferencePlacement = false
                return Unit
            }
            1 -> {
                val text = target as String
                val annotations = argument as List<*>
                val buffer = p1 as EditingBuffer
                val composition = buffer.composition
                if (composition != null) {
                    // Ranges are packed with the start in the high 32 bits and the end in the low
                    // 32; the composition, when present, is replaced instead of the selection.
                    val packed = composition.packedValue
                    val start = (packed shr 32).toInt()
                    EditorKt.replaceTextRange(buffer, start, (0xffffffffL and packed).toInt(), text)
                    if (text.length > 0) {
                        buffer.applyComposition(start, text.length + start, annotations)
                    }
                } else {
                    val selection = buffer.selection
                    val start = (selection shr 32).toInt()
                    EditorKt.replaceTextRange(buffer, start, (0xffffffffL and selection).toInt(), text)
                    if (text.length > 0) {
                        buffer.applyComposition(start, text.length + start, annotations)
                    }
                }
                // Cursor placement reads the selection after the replacement. A positive number
                // puts the cursor number - 1 past the selection start; otherwise it goes number -
                // text.length from it. For example, start 10 with number 0 and text "abc" gives 7,
                // which is then clamped into the buffer's text.
                val current = buffer.selection
                val selectionStart = (current shr 32).toInt()
                val cursor = TextRangeUtils.clamp(
                    if (number > 0) selectionStart + number - 1 else selectionStart + number - text.length,
                    0,
                    buffer.text.length
                )
                buffer.setSelection(TextRangeFactory.create(cursor, cursor))
                return Unit
            }
            2 -> {
                val scope = target as ScopeUpdate
                val instances = argument as ObjectIntTable
                val owner = p1 as ScopeOwner
                // Kind 2 prunes only when the scope's token still equals number, the table is
                // still the scope's tracked one, and the owner is a ScopeOwnerImpl; otherwise it
                // does nothing.
                if (scope.currentToken == number && instances == scope.trackedInstances && owner is ScopeOwnerImpl) {
                    // walk the table group by group; each metadata byte below 0x80 marks a filled slot
                    val metadata = instances.metadata
                    // metadata holds one long per group of eight slots; lastIndex is the final
                    // group scanned.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // The mask test skips groups whose eight metadata bytes hold no filled
                            // slot.
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastIndex and 7 for the final
                                // one. With lastIndex 3, group 1 gives 8 - ((-2).inv() ushr 31) =
                                // 8 - 0 = 8, while group 3 gives 8 - ((0).inv() ushr 31) = 8 - 1 =
                                // 7.
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = instances.keys[index]
                                        // An entry is stale when its recorded token differs from
                                        // number. A stale entry is dropped from the owner's
                                        // observations for this scope and from the table. A
                                        // ScopedComponentNode key is also dropped from derived
                                        // states once no scope observes it.
                                        val stale = instances.values[index] != number
                                        if (stale) {
                                            val observations = owner.observations
                                            ScopeMaps.removeScope(observations, key, scope)
                                            if (key is ScopedComponentNode) {
                                                if (!observations.contains(key)) {
                                                    ScopeMaps.removeValue(owner.derivedStates, key)
                                                }
                                                scope.trackedDependencies?.remove(key)
                                            }
                                        }
                                        if (stale) {
                                            instances.removeValueAt(index)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // A short count means the final group was just scanned, so the
                                // walk ends.
                                if (slotCount != 8) {
                                    return Unit
                                }
                            }
                            if (group == lastIndex) {
                                return Unit
                            }
                            group++
                        }
                    }
                }
                return Unit
            }
            else -> {
                val scrollLayout = target as VerticalScrollLayout
                val placeable = argument as Placeable
                val scope = p1 as PlaceScope
                // The default kind updates the scroller from the cursor rectangle and the child's
                // height. It then places the child shifted up by the rounded scroller offset; an
                // offset of 12.6 gives y = -13.
                val cursorOffset = scrollLayout.cursorOffset
                val scroller = scrollLayout.scrollerPosition
                val transformedText = scrollLayout.transformedText
                val layout = scrollLayout.textLayoutProvider.invoke() as TextLayoutProxy?
                val cursorRect = ScrollerGeometry.cursorRect(
                    scope,
                    cursorOffset,
                    transformedText,
                    if (layout != null) layout.value else null,
                    false,
                    placeable.width
                )
                scroller.update(Orientation.Vertical, cursorRect, number, placeable.height)
                PlaceScope.place(placeable, 0, Math.round(-scroller.offset.floatValue()), scope)
                return Unit
            }
        }
    }
}
