/*
 * Renders the mail-apply screen inside a restart group. It folds the change state of the view
 * model and the action into a bit mask and skips the body when neither changed. Otherwise it
 * starts a remembered effect tied to the view model and shows a screen container with card
 * content. A ContentLambda built from the same arguments is stored on the restart scope.
 */
package app.util

import contact.MailApplyViewModel
import app.mail.ContentLambda
import app.mail.SuspendAction
import app.points.CardScreenParts
import app.resources.ScreenAssets
import app.ui5.NavScreens

fun MailApplyScreen(viewModel: MailApplyViewModel, action: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val t = composer as androidx.compose.runtime.Composer
    t.startRestartGroup(-1697229061)

    // Example: with both arguments unchanged and changed equal to 0, deps is 2 or 16, which is 18,
    // so (deps and 19) equals 18.
    val deps = (if (t.changedInstance(viewModel)) 4 else 2) or changed or (if (t.changedInstance(action)) 32 else 16)
    if (t.shouldExecute((deps and 19) != 18, deps and 1)) {
        // Effect block is remembered and only recreated when the view model changes
        val viewModelChanged = t.changedInstance(viewModel)
        var effect = t.rememberedValue()
        // The effect is rebuilt only when viewModel changes or the stored slot equals androidx.compose.runtime.Composer.Empty.
        if (viewModelChanged || effect === androidx.compose.runtime.Composer.Empty) {
            effect = SuspendAction(viewModel, null, 2)
            t.updateRememberedValue(effect)
        }
        q2.c_2.h(Unit, t, effect as suspend (Any?) -> Unit)

        // (deps and 14) passes the view model's change bits on to the container.
        NavScreens.ScreenContainer(
            viewModel,
            ScreenAssets.applyScreen,
            y2.g_2.d(-315942363, CardScreenParts(14, action, viewModel), t),
            t,
            (deps and 14) or 432
        )
    } else {
        // When nothing relevant changed, the previous output of the group is kept.
        t.skipToGroupEnd()
    }

    t.endRestartGroup()?.let { it.d = ContentLambda(viewModel, action, changed, 4) }
}
