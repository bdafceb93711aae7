/*
 * Holds two Compose boolean flags, both starting false, which callers read and write directly.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.bind

import androidx.compose.runtime.mutableStateOf
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class AccountBindingViewModel : BaseViewModel() {

    val isGovBind = mutableStateOf(false)

    val isSchoolBind = mutableStateOf(false)

}
