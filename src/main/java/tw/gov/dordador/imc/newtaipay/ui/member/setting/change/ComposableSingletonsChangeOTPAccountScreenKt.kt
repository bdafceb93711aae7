package tw.gov.dordador.imc.newtaipay.ui.member.setting.change

import androidx.compose.runtime.Composable

import tw.gov.dordador.imc.newtaipay.ui.otp.OTPAccountType

/**
 * Composable singletons.
 */
internal object ComposableSingletonsChangeOTPAccountScreenKt {
  /**
   * Preview content for the SMS account change screen.
   */
  val changeOTPAccountScreenPreview: @Composable () -> Unit = {
    ChangeOTPAccountScreen("09876541321", OTPAccountType.SMS, ChangeOTPAccountViewModel())
  }
}
