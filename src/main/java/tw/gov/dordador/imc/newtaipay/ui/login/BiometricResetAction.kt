/*
 * Gates biometric login on a flag stored in PreferenceManager. Once a failure whose message is
 * needUpdate sets the flag, every later run shows the reset alert without asking the biometric
 * manager, and nothing here clears it.
 */
package tw.gov.dordador.imc.newtaipay.ui.login

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_bio_reset_subtitle
import briraren.composeapp.generated.resources.alert_bio_reset_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.CustomDialog
import tw.gov.dordador.imc.newtaipay.ui.base.dialog.DialogType
import tw.gov.dordador.imc.newtaipay.utils.AppLogger
import tw.gov.dordador.imc.newtaipay.utils.PreferenceManager

/**
 * 生物辨識登入流程：
 *  1. 若已標記 needUpdate → 直接跳重設警告
 *  2. 否則用生物辨識取得 refreshToken 並登入。
 *     - 沒有儲存 refreshToken → 記錄錯誤
 *     - 失敗訊息為 `needUpdate` → 標記旗標並跳同一個警告
 *     - 任何失敗都會記錄錯誤
 */
class BiometricResetAction(
    private val dialog: CustomDialog?,
    private val viewModel: LoginViewModel
) {

    suspend fun run() {
        // The alert is built before branching because the flagged path and the needUpdate failure
        // path show the same dialog; getString suspends, so run must be called from a coroutine.
        val alert = DialogType.SystemAlert(
            title = getString(Res.string.alert_bio_reset_title),
            message = getString(Res.string.alert_bio_reset_subtitle)
        )

        if (PreferenceManager.needBiometricUpdate) {
            // With a null dialog nothing is shown, but the early return still blocks the login
            // attempt.
            dialog?.showDialog(alert)
            return
        }

        val result = viewModel.biometricManager.getRefreshTokenWithBiometric()
        if (result.isSuccess) {
            val refreshToken = result.getOrNull()
            if (refreshToken != null) {
                viewModel.bioLogin(refreshToken)
            } else {
                AppLogger.e("BIOMETRIC", "沒有儲存 RefreshToken")
            }
            return
        }

        val exception = result.exceptionOrNull()
        // The message must match exactly; any other failure, or a null exception, only reaches the
        // log line below.
        if (exception?.message == "needUpdate") {
            PreferenceManager.needBiometricUpdate = true
            dialog?.showDialog(alert)
        }
        // This runs for every failure, including the needUpdate case after its alert.
        AppLogger.e("BIOMETRIC", "驗證失敗: ${exception?.message}")
    }
}
