/*
 * Compose UI for outpatient booking: two card layouts turn booking and clinic-session model items
 * into styled rows, and a screen wires a HospitalViewModel into a two-tab header. The cards only
 * display what the item carries and pass clicks back through the onClick the caller supplies. On
 * its first composition the screen attaches the current navigator to the view model, and the tab
 * layout asks the view model to refresh. Tab highlighting reads viewModel.selectedPage, and a tab
 * click goes through onTabSelected to viewModel.selectPage along with the router and the
 * navigator.
 */
package app.booking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import common.ViewModelScaffold
import kotlinx.coroutines.launch
import modifiers.clickableItem
import modifiers.clickableWhen
import modifiers.coloredShadow
import navigation.LocalNavigator
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.BookingStrings
import resources.DrawableResources
import app.resources.StringResourcesExtra
import routing.LocalRouter
import theme.AppColors
import theme.AppShapes
import theme.TextStyles
import tw.gov.dordador.imc.newtaipay.model.OPDBookingListItem
import tw.gov.dordador.imc.newtaipay.model.OPDListItem

/**
 * Renders one booking as a card. The left column holds hospital, department, called number and
 * date; the right column holds session time, registration number, doctor and an action label, with
 * a divider between the two columns.
 */
@Composable
fun BookingItem(item: OPDBookingListItem, onClick: () -> Unit) {
    // IntrinsicSize.Min sizes the row to its children's intrinsic height, which gives the
    // dividers' fillMaxHeight a bounded height to fill. The modifier order draws the border first,
    // then clips so the background follows the card shape, and pads last so the padding sits
    // inside the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .border(1.dp, AppColors.cardBorder, AppShapes.cardShape)
            .clip(AppShapes.cardShape)
            .background(AppColors.cardBackground)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unweighted children of the row are measured first, so the right column keeps its natural
        // width and this column gets whatever width is left.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                item.hospitalName,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.hospitalText,
                letterSpacing = 0.2.em,
                lineHeight = 24.sp,
                style = TextStyles.title
            )
            // The department name is cut to one line with an ellipsis, while the hospital name
            // above it may wrap onto more lines.
            Text(
                item.deptName,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primaryText,
                lineHeight = 32.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.headline
            )
            // The called number is inserted into a formatted string resource rather than shown as
            // a bare value.
            Text(
                stringResource(StringResourcesExtra.calledNumberFormat, item.calledNumber),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.calledNumberText,
                letterSpacing = 0.2.em,
                lineHeight = 24.sp,
                style = TextStyles.label
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(StringResourcesExtra.dateLabel),
                    color = AppColors.secondaryText,
                    letterSpacing = 0.2.em,
                    lineHeight = 24.sp,
                    style = TextStyles.label
                )
                // A 2 by 12 dp rounded bar in the primary colour separates the date label from the
                // date value.
                Box(
                    modifier = Modifier
                        .height(12.dp)
                        .width(2.dp)
                        .clip(RoundedCornerShape(1.dp))
                        .background(AppColors.primary)
                )
                // The weight lets the date take the rest of the row's width after the label and
                // the bar.
                Text(
                    item.opdDate,
                    modifier = Modifier.weight(1f),
                    color = AppColors.secondaryText,
                    letterSpacing = 0.2.em,
                    lineHeight = 24.sp,
                    style = TextStyles.label
                )
            }
        }
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = AppColors.divider
        )
        // Without a weight, this column is as wide as its widest text plus 2 dp of padding on each
        // side.
        Column(
            modifier = Modifier.padding(horizontal = 2.dp),
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                item.opdTimeName,
                color = AppColors.primaryText,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.caption
            )
            // The registration number uses the same number format that OpdListItem uses for the
            // called number.
            Text(
                stringResource(StringResourcesExtra.numberFormat, item.regNumber),
                color = AppColors.regNumberText,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp,
                style = TextStyles.number
            )
            Text(
                item.doctorName,
                color = AppColors.primaryText,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.body
            )
            // Only this action label reacts to clicks, not the whole card
            Text(
                stringResource(BookingStrings.bookingAction),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .clip(AppShapes.buttonShape)
                    .background(AppColors.primary)
                    .clickableItem(onClick)
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = AppColors.onPrimary,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                style = TextStyles.body
            )
        }
    }
}


/**
 * The view model defaults to the instance that Koin resolves for this composition.
 */
@Composable
fun OpdBookingScreen(
    viewModel: HospitalViewModel = koinViewModel()
) {
    val navigator = LocalNavigator.current
    val scope = rememberCoroutineScope()
    val router = LocalRouter.current
    // Keyed on Unit, the effect runs once each time the screen enters composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.attach(navigator)
    }
    // selectPage is launched in this screen's scope, so it is cancelled if the screen leaves
    // composition.
    OpdTabLayout(
        viewModel = viewModel,
        onTabSelected = { page -> scope.launch { viewModel.selectPage(page, router, navigator) } }
    )
}

/**
 * The header shows two tabs and triggers a one-time view model refresh. Selection state lives in
 * the view model, and clicks are only forwarded through onTabSelected.
 */
@Composable
fun OpdTabLayout(
    viewModel: HospitalViewModel,
    onTabSelected: (Int) -> Unit,
) {
    // A tab click launches here and calls onTabSelected, which in OpdBookingScreen launches its
    // own coroutine in that screen's scope.
    val scope = rememberCoroutineScope()
    // The list order fixes the tab indices: 0 is the booking tab and 1 is the OPD list tab. These
    // indices are compared directly with viewModel.selectedPage.
    val tabs = listOf(
        stringResource(StringResourcesExtra.bookingTabTitle),
        stringResource(StringResourcesExtra.opdListTabTitle)
    )
    // Refresh runs once when the layout enters composition, after the screen's own attach effect
    // has been scheduled.
    LaunchedEffect(Unit) {
        viewModel.refresh()
    }

    ViewModelScaffold(viewModel) {
        // The highlighted tab always follows selectedPage. A click does not select a tab by
        // itself, so the tab changes only if selectPage updates that value.
        TabRow(selectedTabIndex = viewModel.selectedPage) {
            tabs.forEachIndexed { index, title ->
                Tab(
                    selected = viewModel.selectedPage == index,
                    onClick = { scope.launch { onTabSelected(index) } },
                    text = { Text(title) }
                )
            }
        }
    }
}

/**
 * Renders one clinic session as a shadowed row of four parts split by dividers: time and
 * department, doctor, called number, and a register button.
 */
@Composable
fun OpdListItem(item: OPDListItem, onClick: () -> Unit) {
    // coloredShadow comes before clip, so the following clip does not cut off the shadow.
    // IntrinsicSize.Min again gives the dividers a bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .coloredShadow(AppShapes.listCardShape, AppColors.cardShadow, 4.dp, 1.dp)
            .clip(AppShapes.listCardShape)
            .background(AppColors.cardBackground)
            .padding(10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This is the only weighted column, so long session or department names take up the
        // leftover width. The doctor and number columns keep their natural widths.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                item.opdTimeName,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primary,
                letterSpacing = 0.2.em,
                lineHeight = 24.sp,
                style = TextStyles.title
            )
            Text(
                item.deptName,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.primaryText,
                letterSpacing = 0.2.em,
                lineHeight = 24.sp,
                style = TextStyles.body
            )
        }
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = AppColors.divider
        )
        // A minimum width of 66 dp keeps short doctor names from narrowing the column, and longer
        // names still widen it.
        Column(
            modifier = Modifier.widthIn(min = 66.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(StringResourcesExtra.doctorLabel),
                color = AppColors.secondaryText,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.label
            )
            Text(
                item.doctorName,
                color = AppColors.primaryText,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.body
            )
        }
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = AppColors.divider
        )
        // A minimum width of 57 dp gives the called-number column a steady width when numbers are
        // short.
        Column(
            modifier = Modifier.widthIn(min = 57.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                stringResource(StringResourcesExtra.calledNumberLabel),
                color = AppColors.secondaryText,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.label
            )
            // The called number uses the same numberFormat resource that BookingItem uses for its
            // registration number.
            Text(
                stringResource(StringResourcesExtra.numberFormat, item.calledNumber),
                color = AppColors.primaryText,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                style = TextStyles.body
            )
        }
        VerticalDivider(
            modifier = Modifier.fillMaxHeight(),
            thickness = 1.dp,
            color = AppColors.divider
        )
        // Dimmed and not clickable when registration is not possible
        Image(
            painterResource(DrawableResources.registerIcon),
            null,
            modifier = Modifier
                .alpha(if (item.canReg) 1.0f else 0.2f)
                .coloredShadow(AppShapes.cardShape, AppColors.buttonShadow, 6.dp, 4.dp)
                .clip(AppShapes.cardShape)
                .background(AppColors.primary)
                .clickableWhen(item.canReg) { onClick() }
                .padding(10.dp)
                .size(28.dp),
            contentScale = ContentScale.Fit
        )
    }
}
