/*
 * Shows the result screen for an event prize. It has a title chosen by event type, a header image,
 * and a row with the points won, a gift notice or a not-won notice. Below that come a message
 * explaining the result and a confirm button. System back, the title bar's back button and the
 * confirm button all call the same onBack, which pops the navigation back stack.
 */
package app.event.prize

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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import briraren.composeapp.generated.resources.Res
import app.resources.event_check_in
import app.resources.event_prize_header
import app.resources.event_qa
import app.resources.event_survey
import app.resources.ic_gift
import app.resources.ic_point
import app.resources.prize_confirm
import app.resources.prize_gift
import app.resources.prize_message_finished
import app.resources.prize_message_gift
import app.resources.prize_message_missed
import app.resources.prize_message_point
import app.resources.prize_not_won
import app.ui.navigation.AppBackHandler
import app.ui.navigation.LocalNavHostController
import app.ui4.TextStyles
import app.ui4.UtilsColor
import app.ui5.BarCards
import app.ui5.TitleDrawing
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

@Composable
fun PrizeItem(type: EventType, data: EventPrize) {

    val navController = LocalNavHostController.current
    // Remembered per navController, so the same lambda is reused across recompositions while the
    // controller does not change.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }

    AppBackHandler(false) { onBack() }

    Column(
        modifier = Modifier
        .fillMaxSize()
        .background(color = UtilsColor.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The bar gets an empty title, so on this screen it serves only for its back button.
        BarCards.showTitleBar(
            title = "",
            backClick = {
                onBack()
            }
        )

        // Only this inner column scrolls, so the title bar stays in place while long content
        // moves; the 30 dp padding lies inside the scrolling area.
        Column(
            modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Text(
                text = stringResource(
                    when (type) {
                        // The when is used as an expression, so it must cover every EventType;
                        // adding a value to the enum stops this from compiling until a string is
                        // picked for it.
                        EventType.CHECK_IN -> Res.string.event_check_in
                        EventType.QA -> Res.string.event_qa
                        EventType.SURVEY -> Res.string.event_survey
                    }
                ),
                color = UtilsColor.title,
                textAlign = TextAlign.Center,
                style = TextStyles.title
            )

            Image(
                painter = painterResource(Res.drawable.event_prize_header),
                contentDescription = null,
                modifier = Modifier.padding(top = 40.dp)
            )

            Row(
                modifier = Modifier.padding(vertical = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // getPrize decides the whole row; type and num are read only when it is true.
                if (data.getPrize) {
                    when (data.type) {
                        EventPrizeType.point -> {
                            Image(
                                painter = painterResource(Res.drawable.ic_point),
                                contentDescription = null,
                                modifier = Modifier.size(36.dp)
                            )
                            // The amount gets a plus sign in front, so a num of 50 shows as +50
                            // beside the point icon.
                            Text(
                                text = "+${data.num}",
                                color = UtilsColor.point,
                                style = TextStyles.title
                            )
                        }
                        else -> {
                            // Every prize type other than point lands here and shows the generic
                            // gift icon and text.
                            Image(
                                painter = painterResource(Res.drawable.ic_gift),
                                contentDescription = null,
                                modifier = Modifier.size(36.dp)
                            )
                            Text(
                                text = stringResource(Res.string.prize_gift),
                                color = UtilsColor.prize,
                                style = TextStyles.body
                            )
                        }
                    }

                } else {
                    Text(
                        text = stringResource(Res.string.prize_not_won),
                        color = UtilsColor.noPrize,
                        style = TextStyles.body
                    )
                }
            }

            // The checks run in order. A won prize picks its message by type and ignores
            // prizeIsFinished. Without a prize, prizeIsFinished true gives the finished message
            // and false gives the missed message.
            Text(
                text = stringResource(when {
                    data.getPrize -> when (data.type) {
                        EventPrizeType.point -> Res.string.prize_message_point
                        else -> Res.string.prize_message_gift
                    }
                    data.prizeIsFinished -> Res.string.prize_message_finished
                    else -> Res.string.prize_message_missed
                }),
                modifier = Modifier.fillMaxWidth(),
                color = UtilsColor.message,
                textAlign = TextAlign.Center,
                style = TextStyles.message
            )

            // The confirm button leaves the screen the same way the back actions do.
            TitleDrawing.showTitle(
                title = stringResource(Res.string.prize_confirm),
                modifier = Modifier.padding(top = 20.dp).width(246.dp),
                onClick = {
                    onBack()
                }
            )

            // Leaves 86 dp of empty space under the button at the end of the scrolling area.
            Spacer(modifier = Modifier.height(86.dp))
        }
    }
}
