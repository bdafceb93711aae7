/*
 * Renders a screen and a clickable card whose banner, title, tints and badge switch between an add
 * variant and a default variant. jalmeZaScreen takes the navigation controller from composition
 * and passes it, with the injected view model, to the body inside a content wrapper that has the
 * screen background. jalmeZaContent stacks a column holding a banner and a title row, then draws a
 * circular badge over it, and the row's left padding leaves room for that badge.
 */
package app.action2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.push3.PushViewModel
import androidx.navigation.NavHostController
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun jalmeZaScreen(operation: PushViewModel = koinViewModel()) {
    // The cast throws ClassCastException if the controller in composition is not a
    // NavHostController, so this screen must be composed where one is provided.
    val navController = LocalNavController.current as NavHostController
    showEmptyContent(Color2.screenBackground) {
        jalmeZaBody(navController, operation)
    }
}

@Composable
fun jalmeZaContent(operation: SetFeePayment, onClick: () -> Unit) {

    Box(modifier = Modifier
        .fillMaxWidth()
        .height(110.dp)
        .shadowCard(AppShapes.card, Color2.cardShadow, 6, 4.dp)
        .clip(AppShapes.card)
        .clickableCard(Color2.cardBackground, if (operation == SetFeePayment.add) Color2.addHighlight else Color2.defaultHighlight, onClick)){

        // The column fills the 110dp card: a 50dp banner on top, then the row takes the remaining
        // 60dp.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            // Crop scales the banner to cover the full-width 50dp strip and cuts off whatever
            // overflows.
            Image(
                painter = painterResource(if (operation == SetFeePayment.add) addBanner.value else defaultBanner.value),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentScale = ContentScale.Crop
            )

            Row(modifier = Modifier
                .fillMaxSize()
                .padding(start = 108.dp, end = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = StringResolver.stringResource(if (operation == SetFeePayment.add) addTitle.value else defaultTitle.value), color = Color2.titleText, style = TextStyles.title)

                Image(
                    painter = painterResource(arrowIcon.value),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(if (operation == SetFeePayment.add) Color2.addIconTint else Color2.defaultIconTint)
                )
            }
        }

        // This badge is declared after the column, so Box draws it on top. With Box's default
        // top-start alignment and 16dp padding, it sits 16dp to 88dp down and overlaps both the
        // banner's lower edge at 50dp and the row.
        Box(modifier = Modifier
            .padding(16.dp)
            .size(72.dp)
            .shadowCard(CircleShape, if (operation == SetFeePayment.add) Color2.addBadgeShadow else Color2.defaultBadgeShadow, 11, 4.dp)
            .clip(CircleShape)
            .background(Color2.cardBackground, RectangleShape)){
            Image(
                painter = painterResource(if (operation == SetFeePayment.add) addBadgeIcon.value else defaultBadgeIcon.value),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp),
                contentScale = ContentScale.Fit
            )
        }
    }
}
