package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import tw.gov.dordador.imc.newtaipay.model.QuestionDetail
import tw.gov.dordador.imc.newtaipay.model.TransactionDetailData
import tw.gov.dordador.imc.newtaipay.ui.event.quest.EventQuestScreen
import tw.gov.dordador.imc.newtaipay.ui.event.quest.EventScanner
import tw.gov.dordador.imc.newtaipay.ui.event.serial.EventSerialScreen
import tw.gov.dordador.imc.newtaipay.ui.event.serial.SerialScanner
import tw.gov.dordador.imc.newtaipay.ui.event.success.EventSuccessScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.InvoiceScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.add.InvoiceAddScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.carrier.CarrierScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.detail.InvoiceDetailScreen
import tw.gov.dordador.imc.newtaipay.ui.invoice.list.InvoiceListScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.WalletQrCodeScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.qrcode.result.PaymentResultScreen
import tw.gov.dordador.imc.newtaipay.ui.wallet.scan.PaymentScanner
import tw.gov.dordador.imc.newtaipay.utils.decodeFromStringOrNull

// The ComposableSingletons holder for the root screen's navigation
// destinations keeps the composable lambdas that build each destination's screen,
// reading route arguments and decoding their payloads where needed.
object ComposableSingletons {
    /**
     * Held as object-level vals, so each lambda is built once and shared instead of being
     * recreated at each use.
     */
    object RootScreenKt {
        //region NavHost composable lambdas
        val eventQuestLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.EventQuest>()
            EventQuestScreen(id = entity.id, type = entity.type, question = entity.data.decodeFromStringOrNull<List<QuestionDetail>>() ?: listOf())
        }

        /**
         * The back stack entry is ignored because this destination takes no arguments.
         */
        val eventScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EventScanner() }

        /**
         * The data string is handed over as is and is not decoded here, unlike the quest and
         * payment success payloads.
         */
        val eventSuccessLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.EventSuccess>()
            EventSuccessScreen(type = entity.type, data = entity.data)
        }

        val eventSerialLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { EventSerialScreen() }

        val serialScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SerialScanner() }

        val paymentScannerLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PaymentScanner() }

        val walletQrCodeLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { WalletQrCodeScreen() }

        /**
         * The payload is decoded here rather than in the screen, and a null result is passed
         * through unchanged, with no fallback value like the event quest list has.
         */
        val paymentSuccessLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.PaymentSuccess>()
            PaymentResultScreen(entity.data.decodeFromStringOrNull<TransactionDetailData>())
        }

        /**
         * Shares PaymentResultScreen with the success route but passes no transaction, so this
         * route carries no payload to decode.
         */
        val paymentResultLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { PaymentResultScreen() }

        val invoiceLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceScreen() }

        val invoiceAddLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceAddScreen() }

        val invoiceListLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { InvoiceListScreen() }

        /**
         * Only the invoice number travels in the route, and the screen loads the rest from it.
         */
        val invoiceDetailLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.InvoiceDetail>()
            InvoiceDetailScreen(entity.invoiceNo)
        }

        /**
         * The carrier number comes straight from the route without any checks.
         */
        val carrierLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            val entity = it.toRoute<RootRoute.Carrier>()
            CarrierScreen(entity.carrierNo)
        }
        //endregion
    }
}
