/*
 * Builds the point-binding screens in Compose and ties them to one PointViewModel. PointScreen
 * fetches data once, watches the "isVerified" saved-state result and collects navEvents through
 * RouteCollector, then draws ScreenContent inside showContent. ConfirmSection is the
 * phone-and-name form whose submit button depends on both inputs. PointDetailContent shows the
 * phone, remaining points, a navigation row and the record list. Callback objects are built inside
 * remember, so recompositions reuse one instance until its key changes.
 */
package app.binding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ActionButton
import components.EmptyContent
import components.showActionPanel
import components.showContent
import components.showIconListDialog
import dialog.defaultResolver
import input.LabeledTextField
import lists.AppLazyColumn
import modifiers.clickableWithoutRipple
import modifiers.coloredShadow
import navigation.ObserveSavedStateResult
import navigation.sharedIconFactory
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import res.empty_record
import res.hg_binding_description
import res.hg_binding_name_label
import res.hg_binding_phone_hint
import res.hg_binding_phone_label
import res.hg_binding_submit
import res.hg_binding_title
import res.hg_point_action_description
import res.hg_point_action_icon
import res.hg_point_menu_icon
import res.hg_point_menu_item
import res.hg_point_menu_title
import res.hg_point_navigate_icon
import res.hg_point_navigate_title
import res.hg_point_phone_format
import res.hg_point_record_title
import res.hg_point_title
import app.ui2.RootRouteCallback
import theme.AppShapes
import theme.Color2
import theme.TextStyles
import util.formatNumber
import util.isValidPhoneNumber

@Composable
fun PointScreen(
    viewModel: PointViewModel = koinViewModel()) {
    // Both values are read with .current during composition, because the LaunchedEffect block
    // below is not composable and cannot read them itself.
    val navController = sharedIconFactory.current
    val messageNavigator = defaultResolver.current

    // The mode-2 PointCallback receives the "isVerified" result and moves statusState to
    // BindMode.RECORD only when that value is true.
    ObserveSavedStateResult(navController,
        "isVerified",
        0L,
        remember(viewModel) { PointCallback(viewModel, 2) })

    // Keyed on Unit, so fetchData runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchData()
    }

    // This is a separate effect because collect suspends for as long as the flow runs. Keeping it
    // apart from the fetch lets both run at once, and the collection is cancelled when the screen
    // leaves composition.
    LaunchedEffect(Unit) {
        viewModel.navEvents.collect(
            RouteCollector(
                navController = navController,
                pointViewModel = viewModel,
                fallbackNavigator = messageNavigator
            )
        )
    }

    showContent(viewModel,
        Color2.surface) {
        ScreenContent(viewModel)
    }

}

/**
 * The caller supplies onClick, which runs only through the submit button, so this form never
 * submits on its own.
 */
@Composable
fun ColumnScope.ConfirmSection(
    viewModel: PointViewModel,
    onClick: () -> Unit
) {

    showActionPanel(
        stringResource(Res.string.hg_binding_title),
        false
    )

    // The column scrolls, so the fields and button stay reachable when the content is taller than
    // the space available.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 22.dp, vertical = 16.dp)
    ) {
        Text(
            text = stringResource(Res.string.hg_binding_description),
            modifier = Modifier.fillMaxWidth(),
            color = Color2.primary,
            textAlign = TextAlign.Center,
            style = TextStyles.description
        )

        // Both fields use the same 114dp start padding so their input text lines up. Only the name
        // field is clearable and capped at 50 characters; inputType and imeType are passed through
        // as given.
        LabeledTextField(
            label = stringResource(Res.string.hg_binding_phone_label),
            state = viewModel.accountNumber,
            modifier = Modifier.padding(vertical = 16.dp),
            hint = stringResource(Res.string.hg_binding_phone_hint),
            inputType = 2,
            imeType = 3,
            clearable = false,
            contentPadding = PaddingValues(start = 114.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        )

        LabeledTextField(
            label = stringResource(Res.string.hg_binding_name_label),
            state = viewModel.userName,
            modifier = Modifier,
            inputType = 2,
            maxLength = 50,
            imeType = 3,
            clearable = true,
            contentPadding = PaddingValues(start = 114.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
        )

        // Enabled is recomputed on each recomposition from both states. For example, a phone that
        // passes isValidPhoneNumber with the name "  " still leaves the button disabled, because
        // isNotBlank ignores whitespace.
        ActionButton(
            title = stringResource(Res.string.hg_binding_submit),
            modifier = Modifier.padding(top = 58.dp),
            enabled = isValidPhoneNumber(viewModel.accountNumber.value) &&
                viewModel.userName.value.isNotBlank(),
            onClick = onClick
        )

        // Leaves 86dp of scrollable space below the button at the end of the form.
        Spacer(Modifier.height(86.dp))
    }
}

/**
 * Draws a card with the phone and remaining points, then a row that navigates through
 * RootRouteCallback mode 4. Below those comes either an empty placeholder or the record list.
 */
@Composable
fun ColumnScope.PointDetailContent(
    viewModel: PointViewModel,
) {

    // The mode-0 PointCallback must be given an Int, and it refetches data whatever that value is.
    showIconListDialog(
        stringResource(Res.string.hg_point_title),
        Res.drawable.hg_point_menu_icon,
        stringResource(Res.string.hg_point_menu_title),
        false,
        listOf(
            stringResource(Res.string.hg_point_menu_item)
        ),
        remember(viewModel) { PointCallback(viewModel, 0) }
    )

    val navController = sharedIconFactory.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color2.background)
            .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(AppShapes.card)
                .background(Color2.surface)
                .padding(horizontal = 12.dp, vertical = 16.dp)
        ) {
            Row {
                // If pointData or its phone is null, the format string gets an empty string
                // instead.
                val phone = viewModel.pointData.value?.phone
                Text(
                    text = stringResource(Res.string.hg_point_phone_format, phone ?: ""),
                    modifier = Modifier.weight(1f),
                    color = Color2.textSecondary,
                    style = TextStyles.label
                )

                Image(
                    painter = painterResource(Res.drawable.hg_point_action_icon),
                    contentDescription = stringResource(Res.string.hg_point_action_description),
                    modifier = Modifier.clickableWithoutRipple(remember(viewModel) { PointAction(viewModel, 1) })
                )
            }

            // formatNumber runs only when remainPoint is present; otherwise the text is empty.
            Text(
                text = viewModel.pointData.value?.remainPoint?.let { formatNumber(it) } ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = Color2.textHighlight,
                style = TextStyles.display
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(AppShapes.row, Color2.shadow, 4.dp, 4.dp)
                .clip(AppShapes.row)
                .background(Color2.primary)
                .clickableWithoutRipple(remember(navController) { RootRouteCallback(navController, 4) })
                .padding(horizontal = 20.dp, vertical = 18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(Res.string.hg_point_navigate_title),
                modifier = Modifier.weight(1f),
                color = Color2.onPrimary,
                style = TextStyles.action
            )

            Image(
                painter = painterResource(Res.drawable.hg_point_navigate_icon),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
        }
    }

    Text(
        text = stringResource(Res.string.hg_point_record_title),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = Color2.textTitle,
        style = TextStyles.label
    )

    HorizontalDivider(
        modifier = Modifier.padding(top = 2.dp),
        thickness = 1.dp,
        color = Color2.divider
    )

    // An empty recordList shows EmptyContent in place of the lazy column, so neither rows nor the
    // footer are drawn.
    if (viewModel.recordList.value.isEmpty()) {

        EmptyContent(
            stringResource(Res.string.empty_record),
            Modifier.fillMaxSize()
        )
    } else {

        AppLazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color2.surface),
            content = remember(viewModel) { PointCallback(viewModel, 1) }
        )
    }
}
