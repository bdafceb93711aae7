/*
 * Supplies the decoration box for a text field. innerTextField is wrapped in a kind-0 RowContent
 * and suffix in a kind-1 RowContent, both padded at the top by verticalPadding. An
 * OutlinedContainer is built from the state flags, colors and paddings. Each of the three goes
 * through y2.g_2.d with its own fixed key, and the results are passed with the text, flags, colors
 * and shape to f4.a.b.
 */
package app.content

import k3.v0_2
import n1.d1_2
import app.providers.a6_2
import app.providers.f4

class TextFieldSlot2(
    val text: String,
    val enabled: Boolean,
    val singleLine: Boolean,
    val visualTransformation: s4.g0_2,
    val interactionSource: l1.k_2,
    val readOnly: Boolean,
    val placeholder: ((Any?, Any?) -> Any?)?,
    val colors: a6_2,
    val shape: d1_2,
    val verticalPadding: Float,
    val suffix: ((Any?, Any?) -> Any?)?,
    val contentPadding: v0_2,
    val topPadding: Float,
    val bottomPadding: Float,
) : ((Any?, Any?) -> Any?, androidx.compose.runtime.Composer, Int) -> Unit {

    // Decoration box of the field: padded inner field, padded optional slot and the outlined container.
    override fun invoke(innerTextField: (Any?, Any?) -> Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        var dirty = changed
        if ((dirty and 6) == 0) {
            // innerTextField is compared only when the caller sent no flags for it, setting 4 if
            // it changed and 2 if not.
            dirty = dirty or if ((composer as androidx.compose.runtime.Composer).h(innerTextField)) 4 else 2
        }
        val shouldCompose = (dirty and 0x13) != 18
        val composerImpl = composer as androidx.compose.runtime.Composer
        if (composerImpl.shouldExecute(shouldCompose, dirty and 1)) {
            val defaults = f4.a
            // Kind 0 fits here because innerTextField is a non-null parameter, so the !! in
            // RowContent cannot fail on this path.
            val innerField = y2.g_2.d(992637874, RowContent(verticalPadding, innerTextField, 0), composerImpl)
            // Despite its name, this holds the suffix slot. Kind 1 tolerates a null suffix, and
            // the slot goes in the ninth argument, while placeholder is passed on its own in the
            // eleventh.
            val placeholderSlot = y2.g_2.d(1562722571, RowContent(verticalPadding, suffix, 1), composerImpl)
            val container = y2.g_2.d(
                -533163818,
                OutlinedContainer(
                    enabled,
                    readOnly,
                    interactionSource,
                    colors,
                    contentPadding,
                    topPadding,
                    bottomPadding,
                    0
                ),
                composerImpl
            )
            // The tenth argument is null here, and in TextFieldWithLabel it is null too.
            defaults.b(
                text,
                innerField,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                readOnly,
                null,
                placeholderSlot,
                null,
                placeholder,
                null,
                null,
                null,
                colors,
                shape,
                container,
                composerImpl,
                100663344,
                0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
