/*
 * Renders the library card page: an app bar, a fixed-height banner behind a key visual, and a
 * rounded, scrollable card that shows the holder's name and, when one is present, the card number
 * as text, a barcode and a QR code. All data comes from the LibraryCardViewModel's profile and
 * cardData, and the screen only reads them; it loads nothing and changes no state.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.library_card_bg
import briraren.composeapp.generated.resources.library_card_kv
import briraren.composeapp.generated.resources.library_card_owner
import briraren.composeapp.generated.resources.library_card_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.BaseColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.libraryCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDarkGray700
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.Utils

/**
 * The view model defaults to the one Koin provides, so callers and the preview can omit it, while
 * tests or other hosts can pass their own instance.
 */
@Composable
fun LibraryCardScreen(model: LibraryCardViewModel = koinViewModel()) {
    val localController = localRootNavController.current

    BaseColumnViewWrapper(viewModel = model, backgroundColor = surface) {
        DefaultAppBar(
            title = stringResource(Res.string.library_card_title),
            showArrow = true
        )
        // A Box stacks its children in order, so the banner image is drawn first and the Column is
        // laid over it. The primaryVariant800 background shows wherever the 115 dp banner and the
        // card do not cover it.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(primaryVariant800),
            contentAlignment = Alignment.TopStart
        ) {
            // Crop scales the image to fill the full width at a fixed 115 dp height and cuts off
            // whatever overflows, so the banner keeps its height on any screen width.
            Image(
                painter = painterResource(Res.drawable.library_card_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(115.dp),
                contentScale = ContentScale.Crop
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(Res.drawable.library_card_kv),
                    contentDescription = null,
                    modifier = Modifier.padding(4.dp)
                )

                // Modifier order matters here. The 20 dp horizontal padding comes before clip, so
                // the clipped shape is inset from the screen edges. Clip comes before background,
                // so the surface colour follows libraryCardShape. verticalScroll comes before the
                // 34 dp padding, so that padding scrolls with the content instead of staying fixed
                // inside the card.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 20.dp)
                        .clip(libraryCardShape)
                        .background(surface)
                        .verticalScroll(rememberScrollState())
                        .padding(34.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(Res.string.library_card_owner),
                        modifier = Modifier.fillMaxWidth(),
                        color = onSurfaceVariantGray400,
                        textAlign = TextAlign.Center,
                        style = medium14
                    )
                    // If profile or nameHidden is null, the text is empty. The Text still takes
                    // its 6 dp top and 24 dp bottom padding, so the layout below does not shift.
                    Text(
                        text = model.profile?.nameHidden ?: "",
                        modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 24.dp),
                        color = onSurfaceVariantDarkGray700,
                        textAlign = TextAlign.Center,
                        style = medium20
                    )
                    // A null cardData or a null cardNumber becomes an empty string. isNotBlank
                    // then skips the barcode, the number and the QR code both for that empty
                    // string and for a value made only of whitespace.
                    val cardNumber = model.cardData?.cardNumber ?: ""
                    if (cardNumber.isNotBlank()) {
                        // The barcode painter is built by Utils.getBarCode from the same
                        // cardNumber string that is shown below it, and it is drawn full width at
                        // 74 dp high.
                        Image(
                            painter = Utils.getBarCode(cardNumber),
                            contentDescription = null,
                            modifier = Modifier.fillMaxWidth().height(74.dp)
                        )
                        Text(
                            text = cardNumber,
                            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                            color = onSurfaceVariantDark800,
                            textAlign = TextAlign.Center,
                            style = medium18
                        )
                        // The QR code is built from the same cardNumber and drawn as a 164 dp
                        // square, 30 dp below the number text.
                        Image(
                            painter = Utils.getQrCode(cardNumber),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(top = 30.dp)
                                .size(164.dp)
                        )
                    }
                    // This Spacer is outside the if block, so the card always ends with 86 dp of
                    // empty space after its last item, whether or not the codes are shown.
                    Spacer(Modifier.height(86.dp))
                }
            }
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        // The preview calls the screen with its default koinViewModel(), so rendering it depends
        // on that view model being resolvable inside PreviewWrapper.
        LibraryCardScreen()
    }
}
