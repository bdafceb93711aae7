/*
 * Pairs a keyword string with the SpanStyle to apply.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.ui.text.SpanStyle

data class StringWithStyle(
    val keyword: String,
    val style: SpanStyle,
)
