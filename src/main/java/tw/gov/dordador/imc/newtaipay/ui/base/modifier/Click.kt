/*
 * Compose modifier extensions for click handling with different press feedback, plus two that
 * clear focus and hide the soft keyboard on touch. Each click variant remembers a
 * MultipleEventsCutter and sends onClick through its processEvent instead of calling it directly.
 * The click variants differ only in the indication: a grey or white unbounded ripple, a background
 * colour swap, or none. The keyboard helpers wrap their logic in composed so that each modified
 * element reads its own composition locals.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import tw.gov.dordador.imc.newtaipay.utils.MultipleEventsCutter
import tw.gov.dordador.imc.newtaipay.utils.get

@Composable
fun Modifier.singleDarkClick(onClick: () -> Unit): Modifier {
    // Only this variant passes 300 to get; the others use its default. remember keeps one cutter
    // across recompositions, so its state lasts between taps.
    val multipleEventsCutter = remember { MultipleEventsCutter.get(300) }
    // The unbounded ripple is not clipped to the element's bounds.
    val indication = ripple(bounded = false, color = Color(0x33888888))
    // The ripple reads press state from this source, so it must be remembered; a fresh source on
    // each recomposition would lose an ongoing press.
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = indication
    ) {
        multipleEventsCutter.processEvent { onClick() }
    }
}

//For Light Background Color
@Composable
fun Modifier.darkClick(onClick: () -> Unit): Modifier {
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    val indication = ripple(bounded = false, color = Color(0x33888888))
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = indication
    ) {
        multipleEventsCutter.processEvent { onClick() }
    }
}
//For Dark Background Color
@Composable
fun Modifier.lightClick(onClick: () -> Unit): Modifier {
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    // A white ripple, for use on dark backgrounds.
    val indication = ripple(bounded = false, color = Color(0xFFFFFFFF))
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = indication
    ) {
        multipleEventsCutter.processEvent { onClick() }
    }
}

@Composable
fun Modifier.colorClick(defaultColor: Color, clickedColor: Color, onClick: () -> Unit): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = BackgroundColorIndication(pressedColor = clickedColor, defaultColor = defaultColor)
    ) {
        multipleEventsCutter.processEvent { onClick() }
    }
}

@Composable
fun Modifier.clearClick(onClick: () -> Unit): Modifier {
    val multipleEventsCutter = remember { MultipleEventsCutter.get() }
    return this.clickable(
        interactionSource = NoRippleInteractionSource,
        indication = null
    ) {
        multipleEventsCutter.processEvent { onClick() }
    }
}

@Composable
fun Modifier.clickOutsideToHideKeyboardAdvance(): Modifier {
    return composed {
        val softKeyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current
        // This checks the keyboard's bottom inset in pixels at composition time; any positive
        // height counts as visible.
        val isImeVisible = WindowInsets.ime.getBottom(LocalDensity.current) > 0

        // The key restarts the pointer loop when visibility flips; otherwise the loop would keep
        // the value it captured first.
        pointerInput(isImeVisible) {
            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent()
                    // Any release counts, including the end of a scroll. The event is not
                    // consumed, so child handlers still receive it.
                    if (event.type == PointerEventType.Release && isImeVisible) {
                        focusManager.clearFocus()
                        softKeyboardController?.hide()
                    }
                }
            }
        }
    }
}

@Composable
fun Modifier.clickOutsideToHideKeyboard(): Modifier {
    return composed {
        val softKeyboardController = LocalSoftwareKeyboardController.current
        val focusManager = LocalFocusManager.current

        // Keyed on Unit, the detector is set up once. Unlike the variant above, it clears focus on
        // every tap whether or not the keyboard is showing.
        pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    focusManager.clearFocus()
                    softKeyboardController?.hide()
                }
            )
        }
    }
}
