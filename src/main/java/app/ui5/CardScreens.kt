/*
 * Builds the card-type screen on the shared content scaffold with a fixed color, and adds a regex
 * search helper.
 */
package app.ui5

import androidx.compose.runtime.Composable
import app.points.CardScreenParts
import cardtype.CardTypeViewModel
import di.m_2
import java.util.regex.Matcher
import org.koin.androidx.compose.koinViewModel
import theme.Color2
import tw.gov.dordador.imc.newtaipay.model.CardType

@Composable
fun cardTypeScreen(type: CardType?, viewModel: CardTypeViewModel = koinViewModel()) {
    return showContent(viewModel, Color2.cardScreenColor, CardScreenParts(23, viewModel, type))
}

/**
 * find(start) resets the matcher before searching, so earlier match state is dropped; no match
 * yields null.
 */
inline fun Matcher.findMatch(start: Int, text: CharSequence): m_2? = if (find(start)) m_2(this, text) else null
