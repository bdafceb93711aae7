/*
 * Draws one row of a lazy list, and the integer kind decides what the row looks like. The
 * constructor takes an untyped item list, a state object and a callback, and Render casts all
 * three to the types that kind needs. Kind 0 is a binding card with a NavHostController, 1 is a
 * doctor department card with a HospitalViewModel, 2 is an invoice card with a
 * CarrierInvoiceViewModel, and any other value is a category chip with a StoreListViewModel. Click
 * handlers are built inside remember, so each keeps one instance across recompositions until its
 * keys change. If kind does not match the objects passed in, rendering fails with a
 * ClassCastException.
 */
package app.deposit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.doctor.DoctorFlowContent
import app.hospital.HospitalViewModel
import app.invoice3.CarrierInvoiceViewModel
import app.invoice3.ToggleInvoiceAction
import app.invoice3.invoiceCard
import app.map.actions.CategoryChip
import app.map.actions.CategorySelectAction
import app.map.actions.StoreListViewModel
import theme.AppColors
import theme.AppShapes
import app.ui4.TextStyleProvider
import app.ui5.AsyncImage
import app.util.clickableWithGrayRipple
import app.util.dropShadow
import tw.gov.dordador.imc.newtaipay.model.BindingListItem
import tw.gov.dordador.imc.newtaipay.model.CategoryItem
import tw.gov.dordador.imc.newtaipay.model.DoctorListItem
import tw.gov.dordador.imc.newtaipay.model.InvoiceData

internal class ListItemRenderer(
    private val items: List<Any>,
    private val state: Any,
    private val callback: Any?,
    private val kind: Int
) {

    /**
     * As an extension on LazyItemScope, this can only be called inside a lazy list item with the
     * renderer in scope, and index must be within items.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun LazyItemScope.Render(index: Int) {

        // Casting here makes a wrong item type fail before anything is drawn; each branch below
        // casts again to get its concrete type.
        val item = when (kind) {
            0 -> items[index] as BindingListItem
            1 -> items[index] as DoctorListItem
            2 -> items[index] as InvoiceData
            else -> items[index] as CategoryItem
        }

        when (kind) {

            0 -> {

                val context = state as NavHostController
                val action = callback as NumericElementLambda

                val model = item as BindingListItem

                // SubmitPayment holds the item, navigator and callback as the card's click event,
                // and remember keeps one instance until any of the three changes.
                val event = remember(model, context, action) { SubmitPayment(model, context, action) }

                // The fixed ratio sets the height from the width, so a card 334 dp wide is about
                // 100 dp tall; Crop fills that box and trims whatever overflows.
                AsyncImage(
                    model = model.img,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(3.3367348f)
                        .dropShadow(AppShapes.card, AppColors.shadow, 8.dp, 4.dp)
                        .clip(AppShapes.card)
                        .background(AppColors.surface)
                        .clickableWithGrayRipple(event = event),
                    contentScale = ContentScale.Crop
                )
            }

            1 -> {

                val context = state as HospitalViewModel
                val action = callback as (Any) -> Unit

                val model = item as DoctorListItem

                Column(
                    Modifier
                        .fillMaxWidth()
                        .clip(AppShapes.card)
                        .background(AppColors.surface)
                ) {
                    Text(
                        text = model.deptName,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppColors.header)
                            .padding(10.dp),
                        color = AppColors.onHeader,
                        textAlign = TextAlign.Center,
                        style = TextStyleProvider.sectionTitle
                    )
                    FlowRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 11.dp)
                            .padding(top = 11.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(11.dp),
                        verticalArrangement = Arrangement.spacedBy(11.dp)
                    ) {
                        // DoctorFlowContent's children are laid out in rows that wrap, spaced 11
                        // dp apart in both directions.
                        DoctorFlowContent(item = model, hospital = context, action = action)
                    }
                }

            }

            2 -> {

                val context = state as CarrierInvoiceViewModel
                val action = callback as (Any) -> Unit

                val model = item as InvoiceData

                // From here on, this Boolean hides the constructor's state; it is true when the
                // view model's carrierState already contains this invoice.
                val state = context.carrierState.contains(model)

                val event = remember(action, model) { { action(model) } }
                // Keyed on the checked flag, so a new ToggleInvoiceAction is built each time the
                // selection flips.
                val onCheckedChange = remember(state, context, model) { ToggleInvoiceAction(state, context, model) }

                invoiceCard(
                    item = model,
                    isChecked = state,
                    onInvoiceClick = event,
                    onSelectionChange = onCheckedChange
                )
            }

            else -> {

                val context = state as StoreListViewModel
                val action = callback as (Any) -> Unit

                val model = item as CategoryItem

                // A chip counts as selected only when its id equals the current categoryId value;
                // this Boolean also hides the constructor's state.
                val state = context.categoryId.value == model.id
                // Rebuilt when the selected flag changes, so CategorySelectAction is always built
                // with the chip's current selection.
                val event = remember(state, context, model, action) {
                    CategorySelectAction(state, context, model, action)
                }

                CategoryChip(
                    text = model.name,
                    selected = state,
                    onClick = event
                )
            }
        }
    }

}
