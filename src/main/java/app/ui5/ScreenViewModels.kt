package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.nav.ScreenEntry
import app.owners.LocalEntryOwner
import app.registry.LocalRegistryOwner
import app.saveable.StateHolder
import app.tree.TreeNode

/**
 * Provides [backStackEntry] as the owner for the view model store and the other two
 * owner locals, then shows [content] inside [stateHolder]'s saved-state scope.
 */
@Composable
fun ProvideScreenContent(
    backStackEntry: ScreenEntry,
    stateHolder: StateHolder,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(
        LocalViewModelStoreOwner provides backStackEntry,
        LocalEntryOwner provides backStackEntry,
        LocalRegistryOwner provides backStackEntry,
    ) {
        ProvideSavedStateScope(stateHolder, content)
    }
}

/**
 * Checks whether a [TreeNode] applies and reads a value from it.
 */
abstract class NodeMatcher {
    abstract fun matches(node: TreeNode): Boolean

    abstract fun read(node: TreeNode): Any?
}
