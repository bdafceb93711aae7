/*
 * Holds a stored composable lambda that renders EventSuccessScreen with fixed sample data, for use
 * as a preview.
 */
package tw.gov.dordador.imc.newtaipay.ui.event.success

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.StabilityInferred
import tw.gov.dordador.imc.newtaipay.model.EventPrize
import tw.gov.dordador.imc.newtaipay.model.EventPrizeType
import tw.gov.dordador.imc.newtaipay.ui.event.EventType

@StabilityInferred(parameters = 0)
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsEventSuccessScreenKt {
    /**
     * The sample is a QA event whose coupon prize was obtained and is not finished, with num 12.
     */
    var eventSuccessScreenPreview: @Composable (() -> Unit) = { EventSuccessScreen(type = EventType.QA, EventPrize(prizeIsFinished = false, getPrize = true, type = EventPrizeType.coupon, num = 12)) }
}
