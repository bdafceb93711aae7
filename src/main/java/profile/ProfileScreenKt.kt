/*
 * Builds the profile screen. ProfileScreen gathers the navigation controller, a coroutine scope
 * and the saved report email and phone, then passes them with the view model to
 * NavScreens.showContent through ComposeScreenLambda. ProfileRow draws one tappable card with an
 * icon above a centered label.
 */
package profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import app.call.painterResource
import app.modifier.customClickable
import app.modifier.customShadow
import app.location.AppPrefs
import app.prefs.readFlagLocal
import app.flow.ComposeScreenLambda
import theme.AppShapes
import theme.Color2
import app.theme.TextStyles
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui5.NavScreens
import app.ui5.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Draws a card at least 146.dp tall whose whole area, padding included, responds to onClick.
 */
@Composable
fun ProfileRow(icon: DrawableResource, label: StringResource, onClick: () -> Unit) {
    // Modifier order matters here. The shadow comes before clip so it is drawn outside the clipped
    // shape. Clickable comes after clip and background so its touch feedback stays inside the
    // card, and the padding then sits inside the clickable area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .customShadow(AppShapes.card, Color2.shadow, 22.dp, 4.dp)
            .clip(AppShapes.card)
            .background(Color2.cardBackground)
            .defaultMinSize(minHeight = 146.dp)
            .customClickable(onClick)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so screen readers announce only the label.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(54.dp))
        Text(
            text = stringResource(label),
            modifier = Modifier.padding(top = 12.dp),
            color = Color2.cardText,
            textAlign = TextAlign.Center,
            style = TextStyles.cardLabel
        )
    }
}

@Composable
fun ProfileScreen(viewModel: ProfileViewModel = koinViewModel()) {
    val navController = LocalNavController.current
    val coroutineScope = rememberCoroutineScope()
    // When readFlagLocal() returns true, both saved values are empty strings and the prefs are not
    // read. Otherwise a missing key also gives an empty string, so neither value is ever null.
    val savedEmail = if (readFlagLocal()) "" 
                     else AppPrefs.getPlainPrefs().getString("REPORT_EMAIL") ?: ""
    val savedPhone = if (readFlagLocal()) "" 
                     else AppPrefs.getPlainPrefs().getString("REPORT_PHONE") ?: ""
    
    // The same viewModel instance goes both to showContent and into the lambda that builds the
    // content.
    NavScreens.showContent(viewModel, Color2.screenBackground, ComposeScreenLambda(
        navController = navController,
        coroutineScope = coroutineScope,
        viewModel = viewModel,
        savedPhone = savedPhone,
        savedEmail = savedEmail,
    ))
}
