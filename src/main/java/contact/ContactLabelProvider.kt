/*
 * Returns, on each invoke, a value chosen by kind: the selected and pending mail type names joined
 * by a space, the PhoneType whose title matches the contact kind, or the profile's mobile or phone
 * number.
 */
package contact

import app.camera.feature.ComposeHelpers

class ContactLabelProvider(private val viewModel: MailApplyViewModel, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val step1 = viewModel.selectedMailType.value
                val name1 = step1?.name ?: ""
                val step2 = viewModel.pendingMailType.value
                val separator = " "
                val name2 = step2?.name ?: ""
                ComposeHelpers.concat(name1, separator, name2)
            }

            1 -> {
                // Falls back to Mobile when no entry title matches.
                PhoneType.entries.firstOrNull { it.title == viewModel.contactKind.value } ?: PhoneType.Mobile
            }

            else -> {
                val ct = viewModel.contactType.value
                val pd = viewModel.profile
                // Mobile reads the mobile field; any other contact type reads phoneNumber.
                if (ct == PhoneType.Mobile) pd?.mobile else pd?.phoneNumber
            }
        }
    }
}
