/*
 * Wraps Compose click handling so that every click goes through a remembered ThrottledInvoker,
 * with different press feedback per modifier, and fills an EditorInfo with stylus and
 * surrounding-text data for input methods. The click modifiers differ only in their interaction
 * source and indication. setSurroundingTextCompat uses the platform call on API 30 and above. On
 * older versions it trims the text around the selection and passes it to putSurroundingText, which
 * writes it into the extras Bundle under the EditorInfoCompat key names.
 */
package app.util

import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.BackgroundColorIndication
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.NoRippleInteractionSource
import app.location.ThrottledInvoker
import kotlin.math.max
import kotlin.math.min

/**
 * Upper bound on the characters stored as surrounding text; longer text is cut down around the
 * selection.
 */
private const val MAX_SURROUNDING_TEXT_LENGTH = 2048

@Composable
fun Modifier.clickable(onClick: () -> Unit): Modifier {
    // Remembered so the same invoker, and any state it keeps between taps, survives recomposition
    // instead of being recreated.
    val throttledInvoker = remember { ThrottledInvoker() }
    // A null indication means no press effect is drawn for this modifier.
    return clickable(
        interactionSource = NoRippleInteractionSource,
        indication = null,
        onClick = { throttledInvoker.invokeThrottled { onClick() } }
    )
}

/**
 * The empty block clears the semantics of all descendants and sets none, which hides this subtree
 * from accessibility services.
 */
fun Modifier.clearAndSetSemantics(): Modifier {
    return clearAndSetSemantics { }
}

@Composable
fun Modifier.colorClick(defaultColor: Color, pressedColor: Color, onClick: () -> Unit): Modifier {
    // Remembered so clickable and the BackgroundColorIndication it drives keep seeing the same
    // press state across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val throttledInvoker = remember { ThrottledInvoker() }
    return clickable(
        interactionSource = interactionSource,
        indication = BackgroundColorIndication(
            pressedColor = pressedColor,
            defaultColor = defaultColor
        ),
        onClick = { throttledInvoker.invokeThrottled { onClick() } }
    )
}

@Composable
fun Modifier.clickableWithGrayRipple(onClick: () -> Unit): Modifier {
    val throttledInvoker = remember { ThrottledInvoker() }

    // Unbounded, so the ripple is not clipped to the element's bounds.
    val ripple = androidx.compose.material.ripple(
        bounded = false,
        color = Color(0x33888888)
    )

    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple,
        onClick = {
            throttledInvoker.invokeThrottled {
                onClick()
            }
        }
    )
}

@Composable
fun Modifier.clickableWithWhiteRipple(onClick: () -> Unit): Modifier {
    val throttledInvoker = remember { ThrottledInvoker() }

    val ripple = androidx.compose.material.ripple(
        bounded = false,
        color = Color.White
    )

    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple,
        onClick = {
            throttledInvoker.invokeThrottled {
                onClick()
            }
        }
    )
}

@Composable
fun Modifier.clickableWithBlackRipple(onClick: () -> Unit): Modifier {
    val throttledInvoker = remember { ThrottledInvoker() }

    val ripple = androidx.compose.material.ripple(
        bounded = false,
        color = Color(0x33888888)
    )

    return clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple,
        onClick = {
            throttledInvoker.invokeThrottled {
                onClick()
            }
        }
    )
}


fun EditorInfo.setSurroundingTextCompat(text: CharSequence) {
    when {
        // On API 30 and above the platform stores the text itself; older versions take the manual
        // path below.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { setInitialSurroundingText(text) }
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> { setInitialSurroundingText(text) }
        else -> {

            // min and max keep the range ordered even when the selection was made backwards.
            val selStart = min(initialSelStart, initialSelEnd)
            val selEnd = max(initialSelStart, initialSelEnd)
            val length = text.length
            // Out-of-range positions, such as the -1 of an unset selection, store null text with a
            // 0..0 selection instead of slicing.
            if (selStart < 0 || selEnd > length) {
                putSurroundingText(null, 0, 0)
                return
            }

            // Password fields never expose their text
            val variation = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)
            if (variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                || variation == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || variation == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)) {
                putSurroundingText(null, 0, 0)
                return
            }

            // Text within the limit is stored whole with the original selection positions.
            if (length <= MAX_SURROUNDING_TEXT_LENGTH) {
                putSurroundingText(text, selStart, selEnd)
                return
            }

            // The selection is kept unless it is longer than half the limit; of the space left,
            // up to 80% goes to the text before the selection
            val selectionLength = selEnd - selStart
            // Example: 5000 chars with the cursor at 3000 give remaining 2048, of which 80% is
            // 1638; lengthAfter is min(2000, 410) = 410 and lengthBefore is 1638, so chars 1362 to
            // 3410 are kept with the cursor at 1638.
            val newSelectionLength =
                if (selectionLength > MAX_SURROUNDING_TEXT_LENGTH / 2) 0 else selectionLength
            val textAfterSelection = text.length - selEnd
            val remaining = MAX_SURROUNDING_TEXT_LENGTH - newSelectionLength
            var lengthAfter =
                min(textAfterSelection, remaining - min(selStart, (remaining * 0.8).toInt()))
            var lengthBefore = min(selStart, remaining - lengthAfter)

            var surroundingTextSubStart = selStart - lengthBefore
            // Don't start in the middle of a surrogate pair
            if (Character.isLowSurrogate(text[surroundingTextSubStart])) {
                surroundingTextSubStart++
                lengthBefore--
            }
            // Don't end in the middle of a surrogate pair
            if (Character.isHighSurrogate(text[selEnd + lengthAfter - 1])) {
                lengthAfter--
            }
            // The new selection positions count from the start of the trimmed text, which begins
            // with the lengthBefore characters kept.
            val newInitialSelEnd = lengthBefore + newSelectionLength
            val surroundingTextLength = newInitialSelEnd + lengthAfter
            val surroundingText: CharSequence
            // Example: a selection from 100 to 1300 in 5000 chars is 1200 long, over 1024, so it
            // is dropped; lengthAfter becomes 1948 and lengthBefore 100, joining chars 0 to 100
            // with 1300 to 3248 and reporting an empty selection at 100.
            if (newSelectionLength != selectionLength) {
                // The selection itself is left out
                surroundingText = TextUtils.concat(
                    text.subSequence(surroundingTextSubStart, surroundingTextSubStart + lengthBefore),
                    text.subSequence(selEnd, lengthAfter + selEnd))
            } else {
                surroundingText = text.subSequence(
                    surroundingTextSubStart, surroundingTextLength + surroundingTextSubStart)
            }
            putSurroundingText(
                surroundingText, lengthBefore, newInitialSelEnd)
        }
    }
}

/**
 * Stores the stylus handwriting flag in the extras; on API 35 and above it is also set on the
 * [EditorInfo] itself.
 *
 * @param value Value to set to extras
 */
fun EditorInfo.setStylusHandwritingEnabled(value: Boolean) {
    when {
        // Below API 35 only the extras entry is written.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM -> { setStylusHandwritingEnabled(value) }

    }
    // A fresh EditorInfo may have no extras, so a Bundle is created before writing into it.
    if (extras == null) {
        extras = Bundle()
    }
    extras.putBoolean(
        "androidx.core.view.inputmethod.EditorInfoCompat.STYLUS_HANDWRITING_ENABLED",
        value
    )
}


fun EditorInfo.putSurroundingText(
    surroundingText: CharSequence?, selStart: Int, selEnd: Int
) {
    if (extras == null) {
        extras = Bundle()
    }
    extras.putCharSequence(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
        surroundingText?.let { SpannableStringBuilder(it) })

    extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD",
        selStart
    )

    extras.putInt(
        "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END",
        selEnd
    )
}
