/*
 * Routes one event value to a navigation step: kind 0 reads it as a MailTypeEvent, any other kind
 * as a MailTypeAction, and a value outside the expected constants throws
 * NoWhenBranchMatchedException. Both branches may call f on primary or secondary.
 */
package contact

import mailaction.MailTypeAction
import mailtype.MailTypeEvent
import navoptions.ActionEventHandlerKind
import tw.gov.dordador.imc.newtaipay.ui.mail.add.MailAddRoute
import app.location.AppPrefs
import util.openUrl

class ActionEventHandler(
	@JvmField val primary: androidx.navigation.NavHostController,
	@JvmField val secondary: androidx.navigation.NavHostController,
	@JvmField val kind: Int,
) : (Any?) -> Unit {

	override fun invoke(o: Any?) {
		when (kind) {
			0 -> {
				val d = o as MailTypeEvent
				if (d == MailTypeEvent.First) {
					primary.f()
				} else {
					if (d != MailTypeEvent.Second) {
						throw NoWhenBranchMatchedException()
					}
					secondary.f()
				}
			}
			else -> {
				val d = o as MailTypeAction
				if (d == MailTypeAction.First) {
					primary.f()
				} else if (d == MailTypeAction.Second) {
					secondary.d(MailAddRoute.Info, ActionEventHandlerKind(1))
					(secondary as androidx.navigation.NavController).navigate(MailAddRoute.Type)
				} else {
					if (d != MailTypeAction.Third) {
						throw NoWhenBranchMatchedException()
					}
					// When the TRAFFIC_URL preference is absent, openUrl still runs, given an
					// empty string.
					val s = AppPrefs.getInstance().getString("TRAFFIC_URL")
					openUrl(s ?: "")
				}
			}
		}
	}
}
