/*
 * Renders payment amounts and a titled row for the shop detail screen, and hosts the screen
 * composable that connects the view model to its content. PaymentAmount chooses between a
 * formatted money text and PaymentValueRow, so point prices reuse the same icon-and-value layout
 * that callers can also use directly. ShopOrderScreen reads the navigation controller and dialog
 * queue from composition locals and starts two effects. It then passes the view model's product
 * detail, a coroutine scope and those locals into ShopDetailContent inside NavScreens.showContent.
 */
package app.shop.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.base.ShopDetailContent
import app.coroutines6.SuspendBody
import app.dialogs.LocalDialogQueue
import app.location.DashCount
import app.location.formatThousands
import app.location.resolveDashLabel
import app.resources.DrawableResources
import app.resources.EventAndEmptyStateStrings
import theme.Color2
import app.theme.TextStyles
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import app.ui5.NavScreens
import app.verify.ActionCoroutine
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod

/**
 * Displays a payment amount based on the given [paymentMethod].
 *
 * - [PaymentMethod.MONEY]: formatted amount text
 * - [PaymentMethod.POINT]: point icon + value
 * - null or other payment methods: renders nothing
 */
@Composable
fun PaymentAmount(
    price: Int?,
    paymentMethod: PaymentMethod?,
) {
    // A null or unlisted payment method falls to the else branch, so nothing is drawn and price is
    // ignored.
    when (paymentMethod) {
        // A null price passes an empty string into the format resource, so only the surrounding
        // format text appears rather than a dash.
        PaymentMethod.MONEY -> Text(
            text = stringResource(
                EventAndEmptyStateStrings.priceFormat(),
                price?.formatThousands() ?: "",
            ),
            color = Color2.amountColor,
            style = TextStyles.amountStyle,
        )
        // The price is forwarded unchanged, so a null price shows "-" here, unlike the empty text
        // of the money branch.
        PaymentMethod.POINT -> PaymentValueRow(
            value = price,
        )
        else -> Unit
    }
}

/**
 * A row with a [title] followed by [subtitle], or a dash placeholder when [subtitle] is blank.
 */
@Composable
fun TitleWithSubtitle(
    title: StringResource,
    subtitle: String?,
) {
    // Full width lets the subtitle's weight(1f) take all space left after the title and the 5.dp
    // gap.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.f0,
    ) {
        // Both texts align by baseline, so the title and subtitle stay on one text line even when
        // their heights differ.
        Text(
            text = stringResource(title),
            modifier = Modifier.alignByBaseline(),
            color = Color2.titleColor,
            style = TextStyles.rowTextStyle,
        )
        // Blank strings such as "  " are turned into null first, so blank and null subtitles both
        // get the same two-dash placeholder from resolveDashLabel.
        Text(
            text = resolveDashLabel(
                subtitle?.takeUnless { it.isBlank() }, DashCount.TWO_DASH,
            ),
            modifier = Modifier.weight(1f).alignByBaseline(),
            color = Color2.subtitleColor,
            style = TextStyles.rowTextStyle,
        )
    }
}

/**
 * Shows a point icon and [value] (or "-" when it is null),
 * followed by the point unit label when [showLabel] is true.
 */
@Composable
fun PaymentValueRow(
    value: Int?,
    valueStyle: TextStyle = TextStyles.amountStyle,
    valueColor: Color = Color2.amountColor,
    showLabel: Boolean = true,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the row; the icon and texts keep their own fixed
    // modifiers.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.g0,
    ) {
        Image(
            painter = painterResource(DrawableResources.pointIcon()),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )

        // A null value shows "-"; other values go through formatThousands.
        Text(
            text = value?.formatThousands() ?: "-",
            modifier = Modifier.alignByBaseline(),
            color = valueColor,
            style = valueStyle,
        )
        // When showLabel is false, only the icon and the number remain.
        if (showLabel) {
            Text(
                text = stringResource(EventAndEmptyStateStrings.pointUnit()),
                modifier = Modifier.alignByBaseline(),
                color = Color2.unitLabelColor,
                style = TextStyles.unitLabelStyle,
            )
        }
    }
}

/** Shop detail screen: starts the loading and event handling effects and shows the content. */
@Composable
fun ShopOrderScreen(
    initialQuantity: Int? = null,
    carrierId: String? = null,
    viewModel: ShopDetailViewModel = koinViewModel(),
) {
    val navigator = LocalNavController.current
    val events = LocalDialogQueue.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the constant Unit, each effect starts once when the screen enters composition, is
    // not restarted on recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit, ActionCoroutine(initialQuantity, viewModel, carrierId, navigator, null))
    LaunchedEffect(Unit, SuspendBody(viewModel, events, navigator, null, 25))

    // Read on every recomposition and passed on as is, including when the view model returns no
    // detail.
    val productDetail = viewModel.getProductDetail()

    NavScreens.showContent(viewModel, Color2.screenBackground) {
        ShopDetailContent(productDetail, viewModel, coroutineScope, events, navigator)
    }
}
