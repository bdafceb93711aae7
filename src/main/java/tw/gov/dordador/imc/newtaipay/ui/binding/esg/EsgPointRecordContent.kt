/*
 * Renders one row of a lazy list of ESG point records. It looks up the item by index and passes
 * its transaction date, carbon emission and carbon reduction to BindingRecordCell, each amount
 * under a localized title.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ipass_esg_record_carbon_amount
import briraren.composeapp.generated.resources.ipass_esg_record_reduce_amount
import tw.gov.dordador.imc.newtaipay.model.EsgPointRecord

class EsgPointRecordContent(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the element at this index is not an EsgPointRecord, and an
        // out-of-range index throws before the cast.
        val record = items[index] as EsgPointRecord
        BindingRecordCell(
            time = record.transactionDate,
            firstTitle = stringResource(Res.string.ipass_esg_record_carbon_amount),
            firstAmount = "${record.carbonEmission}",
            secondTitle = stringResource(Res.string.ipass_esg_record_reduce_amount),
            secondAmount = "${record.carbonReduction}"
        )
    }
}
