/*
 * Compose UI for a flow in three steps, driven by the view model's step value: choosing a card,
 * agreeing to terms, then showing the bound account's points with tabbed record pages. EsgScreen
 * reads step and shows CardListSection, TermsSection or VendorPointsSection. Each section starts
 * its own load through LaunchedEffect when it enters composition, then reads the view model's
 * values to render. The card confirm button moves on by calling setStep(1), and the terms button
 * calls agreeTerms. TransactionRow is a separate row for a time and two title/amount pairs.
 */
package app.esg

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.navigation.EsgRoute
import app.navigation.RootRoute
import app.resources.*
import theme.AppShapes
import theme.AppTypography
import theme.Color2
import app.ui.coloredShadow
import app.ui.onTap
import app.util.TimeFormat
import app.util.formatTime
import app.widget.BaseScreen
import app.ui5.ButtonStyle
import app.content.ContentActions
import app.widget.EsgTabRow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun ColumnScope.CardListSection(
    viewModel: EsgViewModel
) {
    val navController = RootRoute.current
    // Keyed on Unit, loadCards runs once each time this section enters composition. Returning to
    // step 0 later loads the cards again.
    LaunchedEffect(Unit) {
        viewModel.loadCards()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color2.Surface)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 22.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(Res.string.esg_card_select_title),
            modifier = Modifier,
            color = Color2.TextPrimary,
            style = AppTypography.TitleMedium
        )
        // A null cardNo becomes an empty string rather than being dropped. The dropdown list
        // therefore keeps one entry per card, in the same order as esgCards.
        val list = viewModel.esgCards.value.map { it.cardNo ?: "" }
        val tLog = stringResource(Res.string.esg_card_label)
        // The cardNumber holder itself is passed, not its value. The button check below reads the
        // value of that same holder.
        ContentActions.CardDropdown(
            selectedCard = viewModel.cardNumber,
            cardList = list,
            modifier = Modifier.background(Color2.Surface),
            bottom = tLog
        )
        // isBlank counts both "" and whitespace-only text as no selection. Both keep the confirm
        // button disabled, and so does an empty entry that came from a null cardNo.
        val enabled = !viewModel.cardNumber.value.isBlank()
        val btnText = stringResource(Res.string.esg_card_confirm)
        ButtonStyle.PrimaryButton(
            text = btnText,
            modifier = Modifier.padding(vertical = 16.dp),
            enabled = enabled,
            onClick = {
                viewModel.setStep(1)
            }
        )
        Spacer(modifier = Modifier.height(86.dp))
    }
}

/**
 * Shows a formatted timestamp, then two rows that each pair a title with an amount, then a
 * divider. The amount strings are shown as given. Only the second amount gets the highlight color.
 */
@Composable
fun TransactionRow(
    time: String,
    firstTitle: String,
    firstAmount: String,
    secondTitle: String,
    secondAmount: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color2.Surface)
            .padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The raw time string is reformatted with the DateTime pattern from formatTime, not shown
        // as it was passed in.
        Text(
            text = time.formatTime(TimeFormat.DateTime),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = Color2.TextSecondary,
            style = AppTypography.LabelSmall
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weight(1f) the title takes all leftover width, which pushes the amount to the
            // right edge of the row.
            Text(
                text = firstTitle,
                modifier = Modifier.weight(1f),
                color = Color2.TextTertiary,
                style = AppTypography.BodyMedium
            )
            Text(
                text = firstAmount,
                modifier = Modifier,
                color = Color2.TextTertiary,
                style = AppTypography.BodyBold
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = secondTitle,
                modifier = Modifier.weight(1f),
                color = Color2.TextTertiary,
                style = AppTypography.BodyMedium
            )
            Text(
                text = secondAmount,
                modifier = Modifier,
                color = Color2.Highlight,
                style = AppTypography.BodyBold
            )
        }
        HorizontalDivider(thickness = 1.dp, color = Color2.Divider)
    }
}

/**
 * The view model comes from Koin unless a caller passes one. observeNavigation gets the root
 * navigation controller once, when the screen enters composition.
 */
@Composable
fun EsgScreen(viewModel: EsgViewModel = koinViewModel()) {
    val nav = RootRoute.current
    LaunchedEffect(Unit) {
        viewModel.observeNavigation(nav)
    }
    BaseScreen(viewModel = viewModel, backgroundColor = Color2.Background) {
        // Any step other than 0 or 1 falls to the else branch and shows the vendor points section,
        // for example 2 or -1.
        when (viewModel.step.value) {
            0 -> CardListSection(viewModel = viewModel)
            1 -> TermsSection(viewModel = viewModel)
            else -> VendorPointsSection(viewModel = viewModel)
        }
    }
}

/**
 * Loads the terms on entry and shows their text in a scrolling area that fills the free height,
 * with the agree button below it.
 */
@Composable
fun ColumnScope.TermsSection(viewModel: EsgViewModel) {
    LaunchedEffect(Unit) {
        viewModel.loadTerms()
    }
    val terms = viewModel.terms.value
    // Until terms and their content are non-null, the text area shows an empty string.
    val termContent = terms?.content?:""
    // weight(1f) gives this text all remaining height in the parent column, so the button stays at
    // the bottom. The background comes after the first 20.dp padding, which leaves that margin
    // outside the surface color. The second padding insets the text within the surface.
    Text(
        text = termContent,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(20.dp)
            .background(Color2.Surface)
            .padding(horizontal = 20.dp, vertical = 10.dp),
        color = Color2.TextSecondary,
        style = AppTypography.TitleMedium
    )
    val termTitle = stringResource(Res.string.esg_terms_agree)
    ButtonStyle.PrimaryButton(
        text = termTitle,
        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 22.dp),
        onClick = {
            viewModel.agreeTerms()
        }
    )
}

/**
 * Loads vendor data on entry. Once the card is bound, it shows the account and remaining points,
 * an entry that navigates to the vendor list, and a tab row linked to a pager of record pages.
 */
@Composable
fun ColumnScope.VendorPointsSection(viewModel: EsgViewModel) {
    val navController = RootRoute.current
    val coroutineScope = rememberCoroutineScope()
    // The pager's pageCount lambda reads tabs.size, so these two titles fix the pager at two
    // pages.
    val tabs = listOf(
        stringResource(Res.string.esg_tab_first),
        stringResource(Res.string.esg_tab_second)
    )
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    LaunchedEffect(Unit) {
        viewModel.loadVendor()
    }
    // While isBound is false, this section renders nothing at all, not even the tabs.
    if (viewModel.isBound.value) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Bound account and remaining points card
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.Card)
                    .background(Color2.Surface)
                    .padding(horizontal = 12.dp, vertical = 16.dp)
            ) {
                Row {
                    // If there is no selected card or no binding account, an empty string is put
                    // into the account label.
                    val account = viewModel.selectedCard.value?.bindingAccount
                    Text(
                        text = stringResource(Res.string.esg_binding_account, account ?: ""),
                        modifier = Modifier.weight(1f),
                        color = Color2.TextHint,
                        style = AppTypography.BodySmall
                    )
                    Image(
                        painter = painterResource(Res.drawable.ic_esg_account_action),
                        contentDescription = stringResource(Res.string.esg_account_action),
                        modifier = Modifier.onTap { viewModel.onAccountActionClick() }
                    )
                }
                val selectedCard = viewModel.selectedCard.value
                val vendorPoint = selectedCard?.vendorPoint
                // A Double prints in Kotlin's default form, so 120 points shows as "120.0". Null
                // shows an empty line.
                val remain: Double? = vendorPoint?.remainPoint
                Text(
                    text = remain?.toString() ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    color = Color2.TextPrimary,
                    style = AppTypography.Headline
                )
            }
            // The shadow comes before clip so it is drawn outside the clipped shape. onTap comes
            // before padding, so the padded area also responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .coloredShadow(AppShapes.Button, Color2.Shadow, 4.dp, 4.dp)
                    .clip(AppShapes.Button)
                    .background(Color2.Primary)
                    .onTap { navController.navigate(EsgRoute.VendorList) }
                    .padding(horizontal = 20.dp, vertical = 18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val pointText = stringResource(Res.string.esg_vendor_entry)
                Text(
                    text = pointText,
                    modifier = Modifier.weight(1f),
                    color = Color2.OnPrimary,
                    style = AppTypography.BodyBold
                )
                Image(
                    painter = painterResource(Res.drawable.ic_esg_arrow),
                    contentDescription = null,
                    modifier = Modifier.size(48.dp)
                )
            }
        }
        // selectedIndex follows pagerState.currentPage, so swiping the pager also moves the
        // selected tab. A tab tap animates the pager in a coroutine scope tied to this
        // composition.
        EsgTabRow(
            selectedIndex = pagerState.currentPage,
            titles = tabs,
            onSelect = { index ->
                coroutineScope.launch {
                    pagerState.animateScrollToPage(index)
                }
            }
        )
        // Each page index, 0 or 1, goes to EsgRecordPage, which decides what that page shows.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            EsgRecordPage(viewModel = viewModel, page = page)
        }
    }
}
