/*
 * Calls AnimatedVisibility again with the visibility, modifier, transitions, label and content
 * captured at construction, so a restarted group repeats the original call.
 */
package app.pwd.forget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Recomposes [AnimatedVisibility] with the arguments it was first called with.
 */
class ForgetPwdScreenLambda(
    val visible: Boolean,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val label: String,
    val content: ComposableLambda,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Sets bit 1 in the stored changed flags and passes them through updateChangedFlags;
        // together with the stored defaults, they go to AnimatedVisibility, and the force argument
        // is not used.
        val flags = updateChangedFlags(changed or 1)
        val defaults = this.defaults
        AnimatedVisibility(visible, modifier, enter, exit, label, content, composer, flags, defaults)
    }
}
