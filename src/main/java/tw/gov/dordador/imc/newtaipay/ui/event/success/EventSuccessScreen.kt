/*
 * Shows the result page after a survey, check-in or quiz event, with a title chosen by event type
 * and a reward row and hint chosen by the prize data. EventSuccessScreen builds one back action
 * from the root nav controller. It wires that action to the system back gesture, the close icon
 * and the bottom button, so all three leave the page the same way. The action first writes
 * "refreshData" = true into the saved state of the RootRoute.Event back stack entry, then calls
 * backTo with that route. The private preview renders a check-in that awarded 30 points.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.success

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.backhandler.BackHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.event_coupon_unit
import briraren.composeapp.generated.resources.event_home
import briraren.composeapp.generated.resources.event_success_check_in_title
import briraren.composeapp.generated.resources.event_success_coin_hint
import briraren.composeapp.generated.resources.event_success_coupon_hint
import briraren.composeapp.generated.resources.event_success_kv
import briraren.composeapp.generated.resources.event_success_late_hint
import briraren.composeapp.generated.resources.event_success_no_reward
import briraren.composeapp.generated.resources.event_success_qa_title
import briraren.composeapp.generated.resources.event_success_survey_title
import briraren.composeapp.generated.resources.event_success_twice_hint
import briraren.composeapp.generated.resources.ic_coin
import briraren.composeapp.generated.resources.ic_coupon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.ui.base.appbar.CloseAppBar
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController
import tw.gov.dordador.imc.newtaipay.ui.base.theme.NTPCoin400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfacePlaceholder300
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantDark800
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.base.theme.primaryVariant500
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold20
import tw.gov.dordador.imc.newtaipay.ui.base.theme.semiBold24
import tw.gov.dordador.imc.newtaipay.ui.base.theme.surface
import tw.gov.dordador.imc.newtaipay.ui.base.view.ActionButton
import tw.gov.dordador.imc.newtaipay.ui.event.EventType
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.PreviewWrapper
import tw.gov.dordador.imc.newtaipay.utils.backTo
import tw.gov.dordador.imc.newtaipay.utils.findBackStackEntryOrNull

@Composable
fun EventSuccessScreen(
    type: EventType,
    data: EventPrize,
) {
    val navController = localRootNavController.current
    // remember keyed on navController keeps one lambda instance across recompositions and rebuilds
    // it only when the controller changes, so the three callers share a stable callback.
    val onBack = remember(navController) {
        {
            // The flag is written before backTo runs, so it is already on the Event entry's saved
            // state when navigation happens. If no Event entry is found, the ?. chain skips the
            // write without error, but backTo is still called.
            navController.findBackStackEntryOrNull(RootRoute.Event)?.savedStateHandle?.set(
                "refreshData",
                true
            )
            navController.backTo(RootRoute.Event)
        }
    }
    // System back goes through the same onBack instead of a plain pop, so the refresh flag is set
    // on this path too.
    BackHandler(onBack = onBack)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = surface)
    ) {
        // The app bar has an empty title because the headline below carries the page title.
        CloseAppBar(title = "", onCloseClick = onBack)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each of SURVEY, CHECK_IN and QA maps to its own title string resource. Only the
            // headline depends on the event type; the rest of the page depends on data alone.
            val titleId = when (type) {
                EventType.SURVEY -> {
                    Res.string.event_success_survey_title
                }
                EventType.CHECK_IN -> {
                    Res.string.event_success_check_in_title
                }
                EventType.QA -> {
                    Res.string.event_success_qa_title
                }
            }
            Text(
                text = stringResource(titleId),
                color = onSurfaceVariantDark800,
                textAlign = TextAlign.Center,
                style = semiBold24
            )
            Image(
                painter = painterResource(Res.drawable.event_success_kv),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = 40.dp)
            )
            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row has three outcomes. A prize of type point shows the coin icon and
                // "+num". A prize of any other type shows the coupon icon with the fixed unit
                // text. No prize shows only the no-reward text.
                if (data.getPrize) {
                    // Only EventPrizeType.point takes the coin branch, and every other type is
                    // drawn as a coupon. For example, num = 30 renders "+30" in the coin color.
                    if (data.type == EventPrizeType.point) {
                        Image(
                            painter = painterResource(Res.drawable.ic_coin),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp)
                        )
                        // num is placed into the string as is, with "+" prepended and no
                        // formatting.
                        Text(
                            text = "+${data.num}",
                            color = NTPCoin400,
                            style = semiBold24
                        )
                    } else {
                        Image(
                            painter = painterResource(Res.drawable.ic_coupon),
                            contentDescription = null,
                            modifier = Modifier.size(36.dp)
                        )
                        Text(
                            text = stringResource(Res.string.event_coupon_unit),
                            color = primaryVariant500,
                            style = semiBold20
                        )
                    }
                } else {
                    Text(
                        text = stringResource(Res.string.event_success_no_reward),
                        color = onSurfacePlaceholder300,
                        style = semiBold20
                    )
                }
            }
            // The hint follows the same split as the reward row, so the row and the hint always
            // agree on coin versus coupon. prizeIsFinished is read only when getPrize is false. It
            // then chooses the late hint when true and the twice hint when false.
            val hintId = if (data.getPrize) {
                if (data.type == EventPrizeType.point) {
                    Res.string.event_success_coin_hint
                } else {
                    Res.string.event_success_coupon_hint
                }
            } else {
                if (data.prizeIsFinished) {
                    Res.string.event_success_late_hint
                } else {
                    Res.string.event_success_twice_hint
                }
            }
            // fillMaxWidth with centered alignment keeps hint text that wraps to several lines
            // centered within the padded column.
            Text(
                text = stringResource(hintId),
                modifier = Modifier.fillMaxWidth(),
                color = onSurfaceVariantUnedit600,
                textAlign = TextAlign.Center,
                style = normal14
            )
            // This button leaves through the same onBack, so the home action also sets the refresh
            // flag before returning to the Event route.
            ActionButton(
                stringResource(Res.string.event_home),
                Modifier
                    .padding(top = 20.dp)
                    .width(246.dp),
                onClick = onBack
            )
            // The spacer leaves 86dp of blank scrollable space below the button at the end of the
            // column.
            Spacer(Modifier.height(86.dp))
        }
    }
}

@Preview
@Composable
private fun PagePreview() {
    PreviewWrapper {
        // With getPrize true and type point, the preview shows the check-in title, the coin icon
        // with "+30" and the coin hint. prizeIsFinished = false is never read on this path.
        EventSuccessScreen(EventType.CHECK_IN, EventPrize(prizeIsFinished = false, getPrize = true, type = EventPrizeType.point, num = 30))
    }
}
