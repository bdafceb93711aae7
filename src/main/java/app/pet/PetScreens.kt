/*
 * Renders a scrolling list of pet records, one expandable card per record, and a reusable labelled
 * row with a divider. PetScreen reads the records from an injected view model inside
 * ScreenContainer and passes each one to PetItemDetails. PetItemDetails keeps an expanded flag for
 * its card and hands PetItemCard both the flag and a callback that writes it back, so the card
 * never stores that state itself. InfoRow is a separate title and value line used to build detail
 * rows.
 */
package app.pet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.ui.base.ScreenContainer
import app.ui.text.EmptyPlaceholder
import app.ui.text.orPlaceholder
import theme.AppColors
import theme.AppTypography
import org.koin.androidx.compose.koinViewModel
import tw.gov.dordador.imc.newtaipay.model.PetItem

@Composable
fun PetItemDetails(data: PetItem) {
    // Starts collapsed, and rememberSaveable keeps the flag through recomposition and
    // configuration changes, so the card does not snap shut on a rotation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        // The reference tells constrainAs which child ConstraintBlock applies to; ConstraintBlock
        // links the card to the parent's top, start and end.
        val details = createRef()
        PetItemCard(
                data = data,
                expanded = expanded,
                onExpandedChange = { expanded = it },
                modifier = Modifier.constrainAs(details, ConstraintBlock)
        )
    }
}

@Composable
fun InfoRow(
        title: String,
        value: String
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The title has no weight, so it takes only its measured width, and the value text
            // after it uses weight(1f) to fill whatever space is left in the row.
            Text(
                    text = title,
                    modifier = Modifier,
                    color = AppColors.TextSecondary,
                    style = AppTypography.Body
            )
            // Blank values are shown as a two-dash placeholder
            Text(
                    text = orPlaceholder(value, EmptyPlaceholder.TWO_DASH),
                    modifier = Modifier.weight(1f),
                    color = AppColors.TextPrimary,
                    style = AppTypography.Body
            )
        }
        // The divider draws under every row and spans the full width because the Column fills its
        // parent.
        HorizontalDivider(thickness = 1.dp, color = AppColors.Divider)
    }
}

@Composable
fun PetScreen(
        viewModel: PointsViewModel = koinViewModel(),
) {
    ScreenContainer(viewModel = viewModel) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // No key is passed, so each item and its saved expanded state are identified by
            // position in the list.
            items(viewModel.records) { item ->
                PetItemDetails(data = item)
            }
        }
    }
}
