/*
 * Renders text in which given keywords become clickable links or get extra span styles, by
 * building an AnnotatedString over the full text and passing it to Text. Each list entry is
 * matched only at its first occurrence in the text.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.view

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString

@Composable
fun LinkText(
    text: String,
    stringLink: List<StringLink>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    onClick: (String) -> Unit = {},
) {

    val annotatedString = buildAnnotatedString {
        append(text)
        stringLink.forEach { item ->
            val start = text.indexOf(item.keyword)
            val end = start + item.keyword.length
            val link = LinkAnnotation.Url(
                item.link,
                styles = TextLinkStyles(item.style),
                linkInteractionListener = remember(onClick, item) {
                    LinkInteractionListener {
                        onClick(item.link)
                    }
                }
            )
            // A missing keyword (start -1) is skipped, though its link object is still built.
            if (start >= 0) addLink(
                link,
                start,
                end,
            )
        }
    }
    Text(annotatedString, modifier, style = style)
}

@Composable
fun StyledText(
    text: String,
    styledText: List<StringWithStyle>,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
) {

    val annotatedString = buildAnnotatedString {
        append(text)
        styledText.forEach {
            // As in LinkText, only the first match is styled.
            val start = text.indexOf(it.keyword)
            val end = start + it.keyword.length
            if (start >= 0) addStyle(it.style, start, end)
        }
    }
    Text(annotatedString, modifier, style = style)
}
