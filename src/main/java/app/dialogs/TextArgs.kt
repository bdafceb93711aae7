package app.dialogs

import app.call.StringResource

/**
 * args are passed to resolveString in list order as format arguments.
 */
data class TextArgs(
    val res: StringResource,
    val args: List<Any>,
)
