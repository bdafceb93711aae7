package app.ui5

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ref.HolderReference
import app.saveable.StateHolder
import app.screen.EntryStateViewModel

/**
 * Shows [content] under the key kept by the current [EntryStateViewModel],
 * which is given a reference to [stateHolder].
 */
@Composable
fun ProvideSavedStateScope(
    stateHolder: StateHolder,
    content: @Composable () -> Unit,
) {
    val viewModel = viewModel<EntryStateViewModel> { EntryStateViewModel() }
    viewModel.holderRef = HolderReference(stateHolder)
    stateHolder.ProvideState(viewModel.id, content)
}
