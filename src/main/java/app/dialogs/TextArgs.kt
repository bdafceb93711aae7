/*
 * Pairs a string resource with the format arguments used when resolving it.
 */
package app.dialogs

import org.jetbrains.compose.resources.StringResource

data class TextArgs(
    val res: StringResource,
    val args: List<Any>,
)
