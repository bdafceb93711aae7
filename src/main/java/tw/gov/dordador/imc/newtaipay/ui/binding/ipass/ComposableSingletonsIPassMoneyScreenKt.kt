/*
 * Holds composable lambdas as fixed singleton values for the iPass money screen: a preview, the
 * content of each pager page and single list items. Page 0 lists eight identical record cells
 * built from hard-coded sample strings. Every other page shows a scrollable block of notice text.
 * Both pages end with 86 dp of extra bottom space.
 */
package tw.gov.dordador.imc.newtaipay.ui.binding.ipass

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tw.gov.dordador.imc.newtaipay.ui.base.theme.medium14
import tw.gov.dordador.imc.newtaipay.ui.base.theme.onSurfaceVariantUnedit600
import tw.gov.dordador.imc.newtaipay.ui.binding.esg.BindingRecordCell

@Suppress("ktlint")
internal object ComposableSingletonsIPassMoneyScreenKt {
    /**
     * Builds the screen with a new view model, whose constructor calls fetchData.
     */
    val iPassMoneyScreenPreview: @Composable () -> Unit =
        @Composable {
            IPassMoneyScreen(IPassMoneyViewModel())
        }

    val recordOrNoticePage: @Composable PagerScope.(Int) -> Unit =
        @Composable { page ->
            if (page == 0) {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Eight cells with the same five values, so every row looks the same.
                    items(8) {
                        BindingRecordCell(
                            "2023/08/08 09:20:12",
                            "使用新北幣",
                            "40",
                            "兌換新北幣 (比率 100:1)",
                            "120",
                        )
                    }

                    // Adds 86 dp of blank space after the last cell, matching the bottom padding
                    // on the notice page.
                    item {
                        Spacer(modifier = Modifier.height(86.dp))
                    }
                }
            } else {
                Text(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp, vertical = 20.dp)
                            .padding(bottom = 86.dp),
                    text =
                        "本儲值金為會員於指定平台或門市儲值後所獲得之電子金額，" +
                            "可用於支付本服務提供之商品與相關費用。" +
                            "儲值金無法兌換現金、轉讓或提領，亦不得作為其他非指定用途之交易。" +
                            "使用時，系統將自動於結帳頁面扣抵相對應金額；" +
                            "若儲值金不足，會員可使用其他付款方式補足差額。" +
                            "請注意，部分特定商品或活動可能不適用儲值金支付，" +
                            "實際以公告為準。" +
                            "儲值金有效期限依儲值日開始計算，" +
                            "逾期未使用將自動失效，恕無法補發或展延。" +
                            "會員可於帳號中心查詢餘額與交易紀錄，" +
                            "建議定期確認以避免權益受損。" +
                            "若對儲值金使用有任何疑問，" +
                            "歡迎聯繫客服協助處理。",
                    color = onSurfaceVariantUnedit600,
                    style = medium14,
                )
            }
        }

    /**
     * Shows the same single record cell as the list rows; the Int parameter, an item index, is
     * ignored.
     */
    val recordCellItem: @Composable LazyItemScope.(Int) -> Unit =
        @Composable {
            BindingRecordCell(
                "2023/08/08 09:20:12",
                "使用新北幣",
                "40",
                "兌換新北幣 (比率 100:1)",
                "120",
            )
        }

    val spacerItem: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(86.dp))
        }
}
