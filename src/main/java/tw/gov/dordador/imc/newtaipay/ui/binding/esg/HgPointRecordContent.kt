/*
 * Renders one row of a lazy list of point-exchange records. The item at the index supplies its
 * exchange time, the points spent and the exchangePoints, which BindingRecordCell shows under
 * localized titles.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.esg

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.ipass_esg_record_redeem_ntp_ratio
import briraren.composeapp.generated.resources.ipass_esg_record_use_carbon_point
import tw.gov.dordador.imc.newtaipay.model.HgPointRecordItem

class HgPointRecordContent(private val items: List<Any>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as HgPointRecordItem
        BindingRecordCell(
            time = item.exchangeAt,
            firstTitle = stringResource(Res.string.ipass_esg_record_use_carbon_point),
            firstAmount = "${item.points}",
            secondTitle = stringResource(Res.string.ipass_esg_record_redeem_ntp_ratio, item.rate.points, item.rate.exchangePoints),
            secondAmount = "${item.exchangePoints}"
        )
    }
}
