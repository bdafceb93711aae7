/*
 * Holds a keyword, its link string and the SpanStyle for it.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.ui.text.SpanStyle

data class StringLink(
    val keyword: String,
    val link: String,
    val style: SpanStyle,
)
