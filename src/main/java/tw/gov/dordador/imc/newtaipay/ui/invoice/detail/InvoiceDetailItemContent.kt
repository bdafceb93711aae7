/*
 * Draws one row of the invoice detail list as a callable object, so a lazy list can build a row
 * from its index alone. Each row shows the item's description, quantity and signed amount in three
 * weighted columns in the ratio 4:1:2. Rows alternate their background colour by index.
 */
package tw.gov.dordador.imc.newtaipay.ui.invoice.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.currency_format
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.model.InvoiceDetail
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Normal14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.OnSurfaceVariantGray400
import tw.gov.dordador.imc.newtaipay.ui.base.theme.Surface
import tw.gov.dordador.imc.newtaipay.ui.base.theme.SurfaceVariantGray
import tw.gov.dordador.imc.newtaipay.utils.moneyFormat

class InvoiceDetailItemContent(val items: List<InvoiceDetail>) :
    @Composable (LazyItemScope, Int) -> Unit {
    /**
     * The index must be inside items, because items[index] throws for any other value while the
     * row is composed.
     */
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) =
        items[index].let { item ->
            // 奇偶列交替背景色
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(
                            if (index % 2 == 0) Surface else SurfaceVariantGray,
                        ).padding(horizontal = 16.dp, vertical = 12.dp),
            ) {
                // Weights share out the width left after the 16dp gaps, so the description gets
                // four sevenths of that space.
                Text(
                    modifier = Modifier.weight(4f),
                    text = item.description,
                    style = Normal14,
                    color = OnSurfaceVariantGray400,
                    textAlign = TextAlign.Start,
                )

                Text(
                    modifier = Modifier.weight(1f),
                    text = item.quantity.toString(),
                    style = Normal14,
                    color = OnSurfaceVariantGray400,
                    textAlign = TextAlign.Center,
                )

                Text(
                    modifier = Modifier.weight(2f),
                    text =
                        buildString {
                            // The sign is written before the whole currency string and only the
                            // absolute value is formatted, so -150 shows a minus followed by the
                            // formatted 150. Zero gets no sign.
                            if (item.amount < 0) append("-")
                            append(stringResource(Res.string.currency_format, abs(item.amount).moneyFormat))
                        },
                    style = Normal14,
                    color = OnSurfaceVariantGray400,
                    textAlign = TextAlign.End,
                )
            }
        }
}
