/*
 * Composable lambda showing MemberDeleteScreen with a new MemberDeleteViewModel on each call.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.delete

import androidx.compose.runtime.Composable

val `memberDeleteScreenLambda`: @Composable () -> Unit = {
    MemberDeleteScreen(MemberDeleteViewModel())
}
