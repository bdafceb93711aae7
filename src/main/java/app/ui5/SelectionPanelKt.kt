/*
 * Holds the selection item screen, a labeled form row and an alignment flag helper. SelectionItem
 * loads its view model by id and collects its events for dialogs and navigation. It also forwards
 * a "selectedItem" navigation result to the view model and renders StoreScreen inside a scaffold.
 * LabeledContentRow stacks a title, with an optional required mark, above the caller's content.
 */
package app.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import app.coroutines2.BookViewModel
import app.coroutines2.StoreScreen
import app.ui.draw.LocalDialogResolver
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui.navigation.NavResultEffect
import theme.Color2
import app.ui4.TextStyles
import org.koin.compose.viewmodel.koinViewModel
import app.dispatch.ModifierCompanion

@Composable
fun SelectionItem(
    id: String,
    viewModel: BookViewModel = koinViewModel()
) {
    val navController = LocalNavController.current
    val dialogResolver = LocalDialogResolver.current
    val coroutine = rememberCoroutineScope()

    // Both effects run once each time the screen enters composition, so a new id passed on
    // recomposition does not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.load(id)
    }

    LaunchedEffect(Unit) {
        viewModel.collectEvents(dialogResolver, navController)
    }

    // Results that another destination posts under the "selectedItem" key are handed to
    // onItemSelected.
    NavResultEffect(navController, "selectedItem") { viewModel.onItemSelected(it) }

    scaffold(viewModel, Color2.ScreenBackground) {
        StoreScreen(viewModel, coroutine, navController)
    }
}

@Composable
fun LabeledContentRow(
    title: StringResource,
    modifier: Modifier = Modifier,
    required: Boolean,
    content: @Composable () -> Unit
) {
    // The caller's modifier goes to the title texts, not to this column, which always fills the
    // width and keeps fixed padding.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Text(
                text = resolveString(title),
                modifier = modifier,
                color = Color2.Label,
                style = TextStyles.Title
            )
            // A required row adds an asterisk 2dp after the title.
            if (required) {
                Text(
                    text = "*",
                    modifier = modifier,
                    color = Color2.RequiredMark,
                    style = TextStyles.RequiredMark
                )
            }
        }
        content()
    }
}

/**
 * Returns a two-bit flag: 1 is set when m is at or above Threshold, and 2 is set when alignment is
 * 1.
 */
fun computeAlignmentFlags(m: ModifierCompanion, alignment: Int): Int {
    val atLeastThreshold = m.compareTo(ModifierCompanion.Threshold) >= 0
    val isOne = alignment == 1

    return when {
        // For example, alignment 1 with m below Threshold yields 2, and meeting both conditions
        // yields 3.
        isOne && atLeastThreshold -> 3
        atLeastThreshold -> 1
        isOne -> 2
        else -> 0
    }
}
