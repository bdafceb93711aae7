/*
 * Builds the bill list UI and the fee bill screen. ItemRow draws one card: the caller's detail
 * rows, a divider, then a status row that shows either a locked label or a selection mark with the
 * amount. FineItemRow and RentItemRow fill that card with LabeledValue rows taken from their item.
 * FeeBillScreen hands the route's json to the view model once, follows the view model's navigation
 * state to move between screens, and renders FeeBillContent inside ScreenContainer with the shared
 * coroutine scope, handler and nav controller.
 */
package app.billing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.ScreenContainer
import handler.LocalHandler
import icons.SelectionIcon
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import modifiers.cardShadow
import modifiers.clickableItem
import tw.gov.dordador.imc.newtaipay.ui.base.nav.localRootNavController as LocalNavController
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import briraren.composeapp.generated.resources.Res
import resources.bill_amount
import resources.bill_carId
import resources.bill_contact
import resources.bill_device_number
import resources.bill_id
import resources.bill_issued
import resources.bill_issued_location
import resources.bill_locked
import resources.bill_rent_typ
import resources.bill_res_name
import resources.bill_selected
import resources.bill_service_name
import resources.bill_ticket
import resources.bill_ticketType
import resources.bill_unselected
import theme.AccentColor
import theme.AmountStyle
import theme.AmountText
import theme.AmountTextUnselected
import theme.CardBackground
import theme.CardShape
import theme.DividerColor
import theme.LabelStyle
import theme.LabelText
import theme.LockedText
import theme.ShadowColor
import theme.TitleStyle
import theme.ValueStyle
import theme.ValueText
import tw.gov.dordador.imc.newtaipay.model.FineBillItem
import tw.gov.dordador.imc.newtaipay.model.RentBillItem
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import util.formatAmount
import util.maskIdentity

/**
 * Single selectable bill row shared by fine and rent listings.
 */
@Composable
fun ItemRow(
  amount: Int,
  locked: Boolean,
  selected: Boolean,
  onSelection: () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  // The click is disabled while locked, so locked cards cannot change selection. The clip comes
  // before the background, so the fill follows CardShape. The padding is applied after
  // clickableItem, so the clickable area covers the whole card and not just the inner content.
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .cardShadow(CardShape, ShadowColor, 12.dp, 2.dp, 2.dp)
      .clip(CardShape)
      .background(CardBackground)
      .clickableItem(enabled = !locked, onClick = { onSelection() })
      .padding(horizontal = 16.dp, vertical = 12.dp),
  ) {
    // The caller's rows always come first, then the divider, then the status row, so fine and rent
    // cards share the same bottom section.
    content()
    HorizontalDivider(
      modifier = Modifier.padding(vertical = 9.dp),
      thickness = 1.dp,
      color = DividerColor,
    )
    if (locked) {
      // Locked rows show a label instead of the selection mark
      Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // weight(1f) makes the label take the free width, which pushes the amount to the right
        // edge.
        Text(
          text = stringResource(Res.string.bill_locked),
          modifier = Modifier.weight(1f),
          color = LockedText,
          style = LabelStyle,
        )
        // In a locked row the amount always uses AmountText, because there is no selection state
        // to dim it.
        Text(
          text = stringResource(Res.string.bill_amount, amount.formatAmount()),
          color = AmountText,
          style = AmountStyle,
        )
      }
    } else {
      Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A 14dp circle with an accent border. It is filled with the accent colour when selected
        // and with the card colour otherwise, so it reads as an empty ring when unselected.
        Box(
          modifier = Modifier
            .size(14.dp)
            .border(1.dp, AccentColor, CircleShape)
            .clip(CircleShape)
            .background(if (selected) AccentColor else CardBackground),
        ) {
          // The 8dp white icon is drawn only when selected, centred on the accent fill.
          if (selected) {
            Icon(
              imageVector = SelectionIcon,
              contentDescription = null,
              modifier = Modifier.align(Alignment.Center).size(8.dp),
              tint = Color.White,
            )
          }
        }
        // Switches between the selected and unselected labels. Its weight pushes the amount to the
        // end of the row.
        Text(
          text = stringResource(if (selected) Res.string.bill_selected else Res.string.bill_unselected),
          modifier = Modifier.weight(1f),
          color = AccentColor,
          style = LabelStyle,
        )
        // The amount is dimmed to AmountTextUnselected when the card is not selected.
        Text(
          text = stringResource(Res.string.bill_amount, amount.formatAmount()),
          color = if (selected) AmountText else AmountTextUnselected,
          style = AmountStyle,
        )
      }
    }
  }
}

/**
 * Title and value on one row. The title keeps its natural width, and the value takes the rest and
 * is aligned to the end. Top alignment keeps the title level with the first line when a long value
 * wraps.
 */
@Composable
fun LabeledValue(
  title: String,
  value: String,
  modifier: Modifier = Modifier,
) {
  Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
    Text(text = title, modifier = Modifier, color = LabelText, style = TitleStyle)
    Text(
      text = value,
      modifier = Modifier.weight(1f),
      color = ValueText,
      textAlign = TextAlign.End,
      style = ValueStyle,
    )
  }
}

@Composable
fun FeeBillScreen(
  data: RootRoute.FeeBill,
  viewModel: JalmeZaViewModel = koinViewModel(),
) {
  val navController = LocalNavController.current
  val scope = rememberCoroutineScope()
  val handler = LocalHandler.current
  // LaunchedEffect(Unit) runs once when the screen enters composition, so fineJson is set from the
  // route a single time and not on each recomposition.
  LaunchedEffect(Unit) {
    with(viewModel) {
      fineJson = data.json
    }
  }

  // Each emitted navigation state is passed to handleFeeNavigation with its feeError.
  // launchIn(this) ties the collection to the effect's scope, so it stops when the screen leaves
  // composition.
  LaunchedEffect(Unit) {
    viewModel.navigationUIState
      .onEach { state ->
        navController.handleFeeNavigation(feeError = state.feeError)
      }
      .launchIn(this)
  }
  ScreenContainer(viewModel) {
    FeeBillContent(
      viewModel = viewModel,
      scope = scope,
      handler = handler,
      navController = navController,
    )
  }
}

/**
 * Fine bill row using shared item layout.
 */
@Composable
fun FineItemRow(
  item: FineBillItem,
  selected: Boolean,
  locked: Boolean,
  onSelection: () -> Unit,
) {
  ItemRow(
    amount = item.amount,
    locked = locked,
    selected = selected,
    onSelection = onSelection,
  ) {
    LabeledValue(title = stringResource(Res.string.bill_issued), value = item.issuedDate)
    LabeledValue(title = stringResource(Res.string.bill_ticket), value = item.ticketNo)
    LabeledValue(title = stringResource(Res.string.bill_carId), value = item.carId)
    LabeledValue(title = stringResource(Res.string.bill_service_name), value = item.illegalPresetTxt)
    LabeledValue(
      title = stringResource(Res.string.bill_issued_location),
      value = item.issuedLocation,
    )
    // contact is nullable. A null contact shows as an empty string, and a non-null one is passed
    // through maskIdentity(7).
    LabeledValue(
      title = stringResource(Res.string.bill_contact),
      value = item.contact?.maskIdentity(7) ?: "",
    )
  }
}

/**
 * Rent bill row using shared item layout.
 */
@Composable
fun RentItemRow(
  item: RentBillItem,
  selected: Boolean,
  locked: Boolean,
  onSelection: () -> Unit,
) {
  ItemRow(
    amount = item.amount,
    locked = locked,
    selected = selected,
    onSelection = onSelection,
  ) {
    LabeledValue(title = stringResource(Res.string.bill_ticketType), value = item.ticketTypeName)
    LabeledValue(title = stringResource(Res.string.bill_id), value = item.billNo)
    LabeledValue(title = stringResource(Res.string.bill_device_number), value = item.jtcCode)
    LabeledValue(title = stringResource(Res.string.bill_rent_typ), value = item.settleTypName)
    LabeledValue(title = stringResource(Res.string.bill_res_name), value = item.resourceName)
    // payerInfo is masked directly without a null fallback, unlike the fine row's contact.
    LabeledValue(
      title = stringResource(Res.string.bill_contact),
      value = item.payerInfo.maskIdentity(7),
    )
  }
}
