/*
 * Builds the mail landing screen: an app bar over a scrolling column with two cards, one opening
 * the add-mail route and one opening the mail record route. MailScreen decides what each card does
 * when tapped, while MailCard derives every colour, background image, label and icon from a single
 * MailType, giving any type other than add the record styling. Navigation goes through the root
 * nav controller read from the composition, and in the shown code only the record card sends a
 * tracking event through the view model before navigating.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.bg_mail_add
import briraren.composeapp.generated.resources.bg_mail_record
import briraren.composeapp.generated.resources.ic_angle_right
import briraren.composeapp.generated.resources.ic_mail_add
import briraren.composeapp.generated.resources.ic_mail_record
import briraren.composeapp.generated.resources.mail_add
import briraren.composeapp.generated.resources.mail_record
import briraren.composeapp.generated.resources.mail_title
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.StaticColumnViewWrapper
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.DefaultAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.colorClick
import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.background
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.listCardShape
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant100
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondary
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.secondaryVariant200
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold18
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper

/**
 * The view model defaults to one resolved through Koin and is used here only to send the record
 * card's click event.
 */
@Composable
fun MailScreen(viewModel: BaseViewModel = koinViewModel()) {
    // Both click lambdas below capture this controller, so each card navigates on the root graph.
    val navController = localRootNavController.current

    StaticColumnViewWrapper(backgroundColor = background) {
        DefaultAppBar(
            title = stringResource(Res.string.mail_title),
        )

        // Padding is applied after verticalScroll, so the 16/20 dp insets scroll with the cards
        // instead of staying fixed around the viewport.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            MailCard(
                type = MailType.add,
                onClick = {
                    navController.navigate(RootRoute.MailAdd)
                },
            )

            // The tracking event is sent before navigation, once per tap on this card; the add
            // card navigates without sending any event.
            MailCard(
                type = MailType.record,
                onClick = {
                    viewModel.sendClickEvent(TrackClickCode.CITY_MAIL_CASE_QUERY)
                    navController.navigate(RootRoute.MailRecord)
                },
            )

            // Because spacedBy also separates this spacer from the last card, the empty space
            // below the record card is 12 + 86 + 20 = 118 dp, counting the column's bottom
            // padding.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}

/**
 * Each value below is chosen by comparing against MailType.add, so every other type falls through
 * to the secondary palette and record resources; onClick defaults to doing nothing.
 */
@Composable
private fun MailCard(
    type: MailType,
    onClick: () -> Unit = {},
) {
    val shapeColor = if (type == MailType.add) primaryVariant100 else secondaryVariant200
    val mainColor = if (type == MailType.add) primary else secondary
    val shadowColor = if (type == MailType.add) primaryShadow else secondaryShadow

    // The shadow is drawn before the clip so it is not cut off by listCardShape, and the clip
    // comes before colorClick so the click colouring stays inside the card shape.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(110.dp)
                .dropShadow(listCardShape, btnShadow, 6.dp, 4.dp, 0.dp)
                .clip(listCardShape)
                .colorClick(surface, shapeColor, onClick),
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {
            // This 50 dp banner is cropped to fill the card width, leaving the bottom 60 dp of the
            // 110 dp card for the label row.
            Image(
                painter = painterResource(if (type == MailType.add) Res.drawable.bg_mail_add else Res.drawable.bg_mail_record),
                contentDescription = null,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                contentScale = ContentScale.Crop,
            )
            // Start padding of 108 dp clears the icon circle, which spans 16 + 72 + 16 = 104 dp,
            // leaving a 4 dp gap before the label. The row is centred in the remaining 60 dp.
            Row(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(start = 108.dp, end = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(if (type == MailType.add) Res.string.mail_add else Res.string.mail_record),
                    style = semiBold18,
                    color = onSurfaceVariantUnedit600,
                )
                Image(
                    painter = painterResource(Res.drawable.ic_angle_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(mainColor),
                )
            }
        }

        // As the second child of the outer Box, this circle is drawn over the column at the
        // top-start corner, spanning 16 to 88 dp vertically and therefore overlapping the 50 dp
        // banner. As on the card, the shadow comes before the clip so it stays visible.
        Box(
            modifier =
                Modifier
                    .padding(16.dp)
                    .size(72.dp)
                    .dropShadow(CircleShape, shadowColor, 11.dp, 4.dp, 0.dp)
                    .clip(CircleShape)
                    .background(surface),
        ) {
            Image(
                painter = painterResource(if (type == MailType.add) Res.drawable.ic_mail_add else Res.drawable.ic_mail_record),
                contentDescription = null,
                modifier =
                    Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * Renders the whole screen, including its default Koin-resolved view model, inside PreviewWrapper.
 */
@Composable
@Preview
private fun MailPreview() {
    PreviewWrapper {
        MailScreen()
    }
}
