/*
 * Pairs a string resource with format arguments, none by default.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.dialog

import org.jetbrains.compose.resources.StringResource

data class TextArgs(
    val res: StringResource,
    val args: List<Any> = emptyList()
)
