/*
 * Wraps screen content in LayoutLambda and hands it to showNavigation. When a view model is given,
 * showNavigation starts three collectors tied to the dialog resolver and the navigation
 * controller, both read from composition locals. navHostContent then renders the content under a
 * navigation callback that shares a boolean state deciding whether an overlay covers the screen.
 * displayName gives a fallback label for unnamed Named objects.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import app.dialogs.DialogTextUtils
import app.navigation2.JsonCallback
import app.push3.CollectMessagesContinuation
import app.push3.CollectStateContinuation
import app.push3.LayoutLambda
import app.push3.PointerHandler
import app.push3.PushViewModel
import app.ui.navigation.sharedIconFactory
import naming.Named
import androidx.navigation.NavHostController as z_2

@Composable
fun showNavigation(
    viewModel: PushViewModel?,
    content: @Composable () -> Unit
) {
    val queue = DialogTextUtils.defaultResolver.current
    val navIcon = sharedIconFactory.current
    // With a null view model, as from showEmptyContent, no collectors start and only the
    // navigation host is rendered.
    viewModel?.let { vm ->
        LaunchedEffect(Unit) { CollectMessagesContinuation(vm, queue, navIcon, null, 0).invoke(this) }
        LaunchedEffect(Unit) { CollectStateContinuation(vm, queue, null, 0).invoke(this) }
        LaunchedEffect(Unit) { CollectStateContinuation(vm, queue, null, 1).invoke(this) }
    }
    navHostContent(navIcon, content)
}


@Composable
fun navHostContent(navController: z_2, content: @Composable () -> Unit) {
    // remember keeps the flag across recompositions, and JsonCallback receives this same state
    // object.
    val inputBlocked = remember {
        mutableStateOf(false)
    }
    // Keyed on the controller, so the callback restarts if a different controller is passed.
    LaunchedEffect(navController) {
        JsonCallback(navController, inputBlocked, null, 10).invoke(this)
    }
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        content()
        // While set, a full-size overlay on top of the content swallows pointer input
        if (inputBlocked.value) Box(Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .pointerInput(Unit, PointerHandler))
    }
}


@Composable
fun showEmptyContent(color: Long, content: @Composable () -> Unit):Unit = showNavigation(null, LayoutLambda(color, content, 1))


@Composable
fun showContent(viewModel: PushViewModel, color: Long, content: @Composable () -> Unit) {
    showNavigation(viewModel, LayoutLambda(color, content, 0))
}

// Falls back to a generated "__<SimpleName>_<hash>" when no name is set
fun Named.displayName(): String {
    // An unnamed instance of class Foo with hash 42 yields "__Foo_42"; an anonymous object has no
    // simple name, giving "___42".
    return name ?: "__${this::class.simpleName ?: ""}_${hashCode()}"
}
