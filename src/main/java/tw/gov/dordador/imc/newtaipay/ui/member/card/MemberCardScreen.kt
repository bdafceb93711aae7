/*
 * Shows a scrollable member card screen. The view model's card list becomes banner pages, and a
 * pager tracks which card is selected. Below the banner, the selected card's name, barcode, number
 * and QR code are drawn. When a card type is requested, a launched effect scrolls to the first
 * card of that type each time the card data changes. The details are read from the view model's
 * list by the pager's current page, so they match the banner only while both come from the same
 * list.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.member_card_title
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.CardType
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.banner.BannerData
import tw.gov.dordador.imc.newtaipay.ui.base.banner.CardBanner
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal16
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * With the default UNKNOWN type, the pager stays on the first card. The view model comes from Koin
 * unless one is passed in, and all content sits in BaseColumnViewWrapper on the surface
 * background.
 */
@Composable
fun MemberCardScreen(
    type: CardType = CardType.UNKNOWN,
    viewModel: MemberCardViewModel = koinViewModel()
) = BaseColumnViewWrapper(viewModel = viewModel, backgroundColor = surface) {
    DefaultAppBar(title = stringResource(Res.string.member_card_title), showArrow = true)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each card becomes a BannerData that pairs its image with the card itself, and this list
        // is rebuilt on every recomposition.
        val cardList = viewModel.cardData.map { BannerData(it.image, it) }
        // pageCount is a lambda, so the pager reads the list size at the time it asks, and an
        // empty list gives zero pages.
        val pagerState = rememberPagerState(initialPage = 0, pageCount = { cardList.size })

        // Jump to the first card of the requested type once the data is available
        LaunchedEffect((viewModel.cardData)) {
            // The scroll happens only when at least one card matches the type. For example, cards
            // typed [A, B, B] with type B scroll to page 1, while with no match the pager is left
            // where it is.
            if (type != CardType.UNKNOWN && viewModel.cardData.firstOrNull { it.type == type } != null) {
                pagerState.scrollToPage(viewModel.cardData.indexOfFirst { it.type == type }.let { if (it > -1) it else 0 })
            }
        }

        CardBanner(pagerState = pagerState, items = cardList, onClicked = {})

        // getOrNull guards against a page outside the list, such as page 0 of an empty list, and
        // in that case no details are drawn.
        viewModel.cardData.getOrNull(pagerState.currentPage)
            ?.let { membercard ->
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    text = membercard.name,
                    textAlign = TextAlign.Center,
                    style = normal16
                )
                // The barcode and the QR code below both encode cardNumber, the same string shown
                // as text between them.
                Image(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 2.dp)
                        .height(82.dp),
                    painter = Utils.getBarCode(membercard.cardNumber),
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    color = onSurfaceVariantDark800,
                    text = membercard.cardNumber,
                    textAlign = TextAlign.Center,
                    style = medium18
                )
                Image(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .size(164.dp),
                    painter = Utils.getQrCode(membercard.cardNumber),
                    contentDescription = null
                )
            }
        Spacer(modifier = Modifier.height(86.dp))
    }
}

@Composable
@Preview
private fun PagePreview() {
    PreviewWrapper {
        // Uses the default arguments, so the type is UNKNOWN and the view model is obtained
        // through koinViewModel inside PreviewWrapper.
        MemberCardScreen()
    }
}
