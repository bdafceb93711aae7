/*
 * Composes a screen for a MailApplyViewModel. It keeps search text and the selected category as
 * remembered state, derives a value from them through ConstraintTask and starts a load action
 * once. It then hands everything to ContentComposable, which NavScreens shows on the surface
 * color.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.location.LocationPermissionHelper
import app.mail.SuspendAction
import app.resources.ScriptStrings
import theme.Color2
import app.ui.ConstraintTask
import app.ui.content.ContentComposable
import app.ui5.NavScreens
import app.ui5.StringResolver
import contact.MailApplyViewModel

@Composable
fun RenderScreen(
    viewModel: MailApplyViewModel,
    action: (ScriptAction) -> Unit,
) {
    val mPermissionHelper = remember { LocationPermissionHelper() }
    val scope = rememberCoroutineScope()

    val searchQuery = remember { mutableStateOf("") }
    val selectedCategory = remember { mutableStateOf<String?>(null) }

    // derivedStateOf recomputes when the state read inside its calculation changes, and remember
    // keeps one instance across recompositions.
    val cac = remember {
        derivedStateOf(
            ConstraintTask(
                selectedCategory = selectedCategory,
                viewModel = viewModel,
                searchQuery = searchQuery,
            )
        )
    }
    val typ = StringResolver.resolve(ScriptStrings.label.value)
    val shellLoadCall = remember(viewModel) {
        SuspendAction(viewModel)
    }

    // Because it is keyed on Unit, this runs once when the screen enters composition and is not
    // restarted when viewModel changes.
    LaunchedEffect(Unit) {
        shellLoadCall()
    }

    val content: ContentComposable = ContentComposable(
        action,
        cac,
        viewModel,
        typ,
        selectedCategory,
        scope,
        mPermissionHelper,
        searchQuery,
    )

    NavScreens.showContent(viewModel, Color2.surface, content)
}
