/*
 * Builds the profile screen UI. ProfileHeader draws a tappable card row with an icon and a text
 * label. ProfileRoute takes its view model from Koin and reads the root nav controller and app
 * controller from composition locals. It then renders ProfileContent inside ScreenContainer on the
 * screen background color.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.common.ScreenContainer
import app.host.LocalAppController
import app.modifier.cardShadow
import app.modifier.clickableItem
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.theme.CardBackgroundColor
import app.theme.CardShape
import app.theme.ItemTextColor
import app.theme.ItemTextStyle
import app.theme.ScreenBackgroundColor
import app.theme.ShadowColor
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ProfileHeader(profileText: StringResource, icon: DrawableResource, onClick: () -> Unit) {
    // Modifier order matters here: the shadow comes before clip so it is not cut to the card
    // shape. Background follows clip so it fills only the shape. The click handler comes before
    // padding, so the padded area also responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .cardShadow(CardShape, ShadowColor, 4, 1)
            .clip(CardShape)
            .background(CardBackgroundColor)
            .clickableItem(onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(22.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription makes the icon decorative, so accessibility services skip it
        // and only the text is read.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Fit,
        )
        // Filling the width lets the text take all the space left after the 40 dp icon and the
        // gap.
        Text(
            text = stringResource(profileText),
            modifier = Modifier.fillMaxWidth(),
            color = ItemTextColor,
            style = ItemTextStyle,
        )
    }
}

@Composable
fun ProfileRoute(viewModel: ProfileViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    rememberCoroutineScope()
    val appController = LocalAppController.current
    // The view model is passed to both the container and the content, so they work on the same
    // instance.
    ScreenContainer(viewModel, ScreenBackgroundColor) {
        ProfileContent(viewModel, navController, appController)
    }
}
