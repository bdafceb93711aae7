/*
 * Renders the points transfer form. It shows a header with the user's avatar, greeting and
 * balance, then a receiver section, an amount field and a confirm button. All inputs and results
 * live in ProfileViewModel. memberData picks between a found-member card and an account input.
 * receiverAccount decides whether the trailing control searches or opens the scanner.
 * transferAmount and memberData together gate the confirm button. Confirming navigates to the
 * verify destination with a message built from the amount and the member's nickname and mobile.
 */
package app.navigation2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import components.NetworkImage
import components.TopBar
import modifier.enabledClickable
import modifier.noRippleClickable
import navigation.navigateToScanner
import navigation.navigateToVerify
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import resources.avatar_placeholder
import resources.ic_scan
import resources.points_amount_hint
import resources.points_balance
import resources.points_confirm
import resources.points_greeting
import resources.points_receiver_hint
import resources.points_scan
import resources.points_search
import resources.points_title
import resources.points_transfer_amount
import resources.points_transfer_confirm_message
import resources.points_transfer_target
import resources.points_unit
import textfield.InputTextField
import theme.BodyStyle
import theme.ButtonBackground
import theme.ButtonDisabledBackground
import theme.ButtonShape
import app.ui5.ButtonStyle
import theme.ButtonText
import theme.CardBorder
import theme.CardShape
import theme.ContentBackground
import theme.DividerColor
import theme.HeaderBackground
import theme.LabelStyle
import theme.PointsStyle
import theme.TextPrimary
import theme.TextSecondary
import theme.UnitStyle
import theme.UnitText
import util.toDisplayString

/**
 * amount is the current balance; it is both displayed in the header and handed to the amount field
 * as its maxValue.
 */
@Composable
fun PointsCardContent(
    amount: Int,
    navController: NavHostController,
    viewModel: ProfileViewModel
) {
    TopBar(stringResource(Res.string.points_title), true)
    // The scroll state is remembered across recompositions, and the bottom spacer keeps the
    // confirm button reachable above the keyboard and navigation bar.
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Own profile header with the available points
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(HeaderBackground)
                .padding(horizontal = 24.dp, vertical = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // While profileData is still null the model is null, and the avatar_placeholder
            // painter is supplied alongside for that case.
            NetworkImage(
                model = viewModel.profileData.value?.picture,
                modifier = Modifier.size(42.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
                placeholder = painterResource(Res.drawable.avatar_placeholder)
            )
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A null profile or nickname falls back to an empty string, so the greeting format
                // always receives its argument.
                Text(
                    text = stringResource(
                        Res.string.points_greeting,
                        viewModel.profileData.value?.nickname ?: ""
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    color = TextPrimary,
                    style = LabelStyle
                )
                // The balance is formatted with toDisplayString before being inserted into the
                // points_balance string.
                Text(
                    text = stringResource(Res.string.points_balance, amount.toDisplayString()),
                    modifier = Modifier.fillMaxWidth(),
                    color = TextSecondary,
                    style = PointsStyle
                )
            }
        }

        // Receiver: either the found member or the account input
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(Res.string.points_transfer_target),
                modifier = Modifier.fillMaxWidth(),
                color = TextPrimary,
                style = LabelStyle
            )
            // The Box lets the trailing search or scan control overlay the end of the member card
            // or input field. The 52dp and 76dp end paddings below reserve room for it so text
            // does not run underneath.
            Box {
                // Read once so the branch test and the card below use the same member snapshot.
                val member = viewModel.memberData.value
                if (member != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .border(1.dp, CardBorder, CardShape)
                            .clip(CardShape)
                            .background(ContentBackground)
                            .padding(start = 12.dp, top = 7.dp, end = 52.dp, bottom = 7.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        NetworkImage(
                            model = member.picture,
                            modifier = Modifier.size(42.dp).clip(CircleShape),
                            contentScale = ContentScale.Crop,
                            placeholder = painterResource(Res.drawable.avatar_placeholder)
                        )
                        // Nickname and mobile are joined by two spaces, each empty when null; e.g.
                        // nickname "Amy" with a null mobile renders "Amy  ".
                        Text(
                            text = "${member.nickname ?: ""}  ${member.mobile ?: ""}",
                            modifier = Modifier.fillMaxWidth(),
                            color = TextPrimary,
                            style = BodyStyle
                        )
                    }
                } else {
                    // Shown only while no member has been found; typing updates receiverAccount,
                    // which in turn switches the trailing control below.
                    InputTextField(
                        state = viewModel.receiverAccount,
                        placeholder = stringResource(Res.string.points_receiver_hint),
                        keyboardType = KeyboardType.Number,
                        height = 56.dp,
                        contentPadding = PaddingValues(16.dp, 12.dp, 76.dp, 12.dp)
                    )
                }
                // The choice depends only on receiverAccount, not on memberData. So a non-blank
                // account shows the search button even over a found member's card, and a blank one
                // (empty or whitespace only) shows the scan icon.
                if (!viewModel.receiverAccount.value.isBlank()) {
                    // Tapping calls searchMember on the view model; noRippleClickable gives the
                    // tap no ripple feedback.
                    Text(
                        text = stringResource(Res.string.points_search),
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(horizontal = 16.dp)
                            .clip(ButtonShape)
                            .background(ButtonBackground)
                            .noRippleClickable { viewModel.searchMember() }
                            .padding(horizontal = 12.dp, vertical = 4.dp),
                        color = ButtonText,
                        style = BodyStyle
                    )
                } else {
                    // Opens the scanner; its result comes back through the "scannedResult" entry
                    // that PointsScreen forwards to onScannedResult.
                    Image(
                        painter = painterResource(Res.drawable.ic_scan),
                        contentDescription = stringResource(Res.string.points_scan),
                        modifier = Modifier
                            .noRippleClickable { navController.navigateToScanner() }
                            .padding(horizontal = 16.dp, vertical = 10.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
        }
        HorizontalDivider(thickness = 1.dp, color = DividerColor)

        // Amount to transfer
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = stringResource(Res.string.points_transfer_amount),
                modifier = Modifier.fillMaxWidth(),
                color = TextPrimary,
                style = LabelStyle
            )
            Box {
                // Number keyboard for the amount; the balance is passed as maxValue, and the 60dp
                // end padding leaves room for the unit label overlaid at bottom end.
                InputTextField(
                    state = viewModel.transferAmount,
                    placeholder = stringResource(Res.string.points_amount_hint),
                    fontSize = 36.sp,
                    maxValue = amount,
                    keyboardType = KeyboardType.Number,
                    height = 56.dp,
                    contentPadding = PaddingValues(12.dp, 4.dp, 60.dp, 4.dp)
                )
                // Anchored to the bottom end of the Box so the unit sits beside the large 36sp
                // amount text.
                Text(
                    text = stringResource(Res.string.points_unit),
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(horizontal = 14.dp, vertical = 4.dp),
                    color = UnitText,
                    style = UnitStyle
                )
            }
        }

        // The confirm button only works once a member is found and the amount is positive
        val enabled = if (viewModel.memberData.value != null) {
            (viewModel.transferAmount.value.toIntOrNull() ?: 0) > 0
        } else {
            // Without a found member the button is disabled whatever the amount. With a member,
            // empty or non-numeric text parses to null and falls back to 0, which also disables
            // it; e.g. "" gives 0 and false, while "15" gives 15 and true.
            false
        }
        // Built on every composition, even while disabled, from the raw amount text and the
        // member's nickname and mobile, with empty strings for missing values. It is the argument
        // later passed to navigateToVerify.
        val message = stringResource(
            Res.string.points_transfer_confirm_message,
            viewModel.transferAmount.value,
            viewModel.memberData.value?.nickname ?: "",
            viewModel.memberData.value?.mobile ?: ""
        )
        // enabledClickable only reacts to taps when enabled is true, and the background and text
        // colors switch to the disabled pair otherwise.
        Text(
            text = stringResource(Res.string.points_confirm),
            modifier = Modifier
                .padding(16.dp)
                .width(198.dp)
                .clip(ButtonShape)
                .background(if (enabled) ButtonBackground else ButtonDisabledBackground)
                .enabledClickable(enabled) { navController.navigateToVerify(message) }
                .padding(horizontal = 16.dp, vertical = 11.dp),
            color = if (enabled) ButtonText else TextSecondary,
            textAlign = TextAlign.Center,
            style = ButtonStyle
        )
        // The 86dp spacer is added on top of the navigation bar and IME insets, so the scrolled
        // content can clear the keyboard and system bar.
        Spacer(Modifier.navigationBarsPadding().imePadding().height(86.dp))
    }
}
