/*
 * Holds one composable preview lambda that shows PaymentScreen with fixed sample PaymentData, paid
 * with points as a Redeem item, backed by a new PaymentViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.payment

import androidx.compose.runtime.Composable
import tw.gov.dordador.imc.newtaipay.model.PaymentMethod

object ComposableSingletonsPaymentScreenKt {
  internal val paymentScreenPreview:
      @Composable () -> Unit = {
          PaymentScreen(
              PaymentData(
                  "TESTTEST",
                  3,
                  234,
                  PaymentMethod.POINT,
                  PaymentItemType.Redeem,
              ),
              PaymentViewModel(),
          )
      }
}
