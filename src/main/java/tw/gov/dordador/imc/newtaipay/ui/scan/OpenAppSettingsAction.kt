/*
 * Wraps the openAppSetting helper as a no-argument action that can be passed as a callback.
 */
package tw.gov.dordador.imc.newtaipay.ui.scan

import tw.gov.dordador.imc.newtaipay.utils.openAppSetting

internal class OpenAppSettingsAction : Function0<Unit> {
	override fun invoke() {
		openAppSetting()
	}
}
