/*
 * Supplies the decoration box for a text field. It reads the current string from textState, wraps
 * innerTextField in InnerFieldSlot, builds PlaceholderContent from maxLines, maxLinesCount and
 * placeholder, and builds a FieldContainer with 28, interactionSource and colors. Each piece goes
 * through y2.g_2.d with its own fixed key before everything is passed to f4.a.b.
 */
package app.content

import app.components.FieldContainer
import app.fields.InnerFieldSlot
import n1.e1_2
import app.providers.a6_2
import app.providers.f4
import q2.b1_2

class TextFieldWithLabel(
    val textState: b1_2<String>,
    val enabled: Boolean,
    val visualTransformation: s4.g0_2,
    val interactionSource: l1.k_2,
    val colors: a6_2,
    val shape: e1_2,
    val placeholder: String,
    val maxLinesCount: Long,
    val maxLines: Int,
) : ((Any?, Any?) -> Any?, androidx.compose.runtime.Composer, Int) -> Unit {

    // Decoration box of an always enabled field with a placeholder slot.
    override fun invoke(innerTextField: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            dirty = dirty or if ((composer as androidx.compose.runtime.Composer).h(innerTextField)) 4 else 2
        }
        val shouldCompose = (dirty and 0x13) != 18
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(shouldCompose, dirty and 1)) {
            val defaults = f4.a
            // textState.value is read each time this lambda composes, and that read supplies the
            // field's text.
            val value = textState.value
            val innerField = y2.g_2.d(-2124700693, InnerFieldSlot(innerTextField, 1, 0.toByte()), composerImpl)
            val placeholderSlot = y2.g_2.d(
                1576765106,
                PlaceholderContent(maxLines, 0, maxLinesCount, placeholder),
                composerImpl
            )
            val container = y2.g_2.d(1828323143, FieldContainer(28, interactionSource, colors), composerImpl)
            // Compared with TextFieldSlot2, the constant true takes the third argument, where that
            // class passes enabled. The enabled property goes fourth, where that class passes
            // singleLine, and false fills the readOnly position.
            defaults.b(
                value,
                innerField,
                true,
                enabled,
                visualTransformation,
                interactionSource,
                false,
                null,
                placeholderSlot,
                null,
                null,
                null,
                null,
                null,
                colors,
                shape,
                container,
                composerImpl,
                102433200,
                16000
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
