/*
 * Resolves a TextArgs into a localized string by spreading its argument list into stringResource's
 * format arguments.
 */
package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import org.jetbrains.compose.resources.stringResource

val defaultResolver = staticCompositionLocalOf<Any?> { null }

@Composable
fun TextArgs.resolveText(): String {
    val args = this.args.toTypedArray()

    return stringResource(res, *args)
}
