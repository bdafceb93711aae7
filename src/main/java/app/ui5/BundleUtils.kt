/*
 * Tests a packed point against a node's bounds in root coordinates, and offers small wrappers that
 * put null, bundle, string, string-array and string-list values into a Bundle.
 */
package app.ui5

import android.os.Bundle
import modifiers.SizedModifierNode
import nodes.Coordinator
import nodes.NodeLookup

/** Returns true if [point] lies within the bounds of the attached [modifierNode].  */
fun isPointInBounds(
    modifierNode: SizedModifierNode,
    point: Long
): Boolean {
    if (!modifierNode.node.isAttached) {
        return false
    }

    val coordinator = NodeLookup.requireLayoutNode(modifierNode).nodes.outerCoordinator as Coordinator
    if (!coordinator.tail.isAttached) {
        return false
    }

    // The local origin is mapped to root coordinates; the high 32 bits hold the x float and the
    // low 32 bits hold the y float, kept here in width and height.
    val cornerPointBits = coordinator.localToRoot(0L)
    val width = Float.fromBits((cornerPointBits shr 32).toInt())
    val height = Float.fromBits((cornerPointBits and 0xFFFFFFFFL).toInt())

    with(modifierNode.size) {
        // The size halves are read as whole integers and added to the origin; for origin (10, 20)
        // and size 100 by 50, x is accepted in 10..110 and y in 20..70, edges included.
        val widthEndPoint = width + (this shr 32).toInt()
        val heightEndPoint = height + (this and 0xFFFFFFFFL).toInt()

        val pointX = Float.fromBits((point shr 32).toInt())
        val pointY = Float.fromBits((point and 0xFFFFFFFFL).toInt())

        return pointX in width..widthEndPoint && pointY in height..heightEndPoint
    }
}

fun putNull(key: String, bundle: Bundle) {
    bundle.putString(key, null)
}

fun putBundle(bundle: Bundle, key: String, value: Bundle) {
    bundle.putBundle(key, value)
}

fun putString(key: String, value: String, bundle: Bundle) {
    bundle.putString(key, value)
}

fun putStringArray(bundle: Bundle, key: String, value: Array<String>) {
    bundle.putStringArray(key, value)
}

fun putStringList(bundle: Bundle, key: String, value: List<String>) {
    // A list that is already an ArrayList is passed as is; any other list is copied into a new
    // one.
    bundle.putStringArrayList(key, if (value is ArrayList) value else ArrayList(value))
}
