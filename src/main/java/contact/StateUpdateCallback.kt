/*
 * Applies a callback argument to the mail-apply view model, with kind choosing the action:
 * applying a list result, adding selected files to uploadedFeatures, resetting the contact kind
 * and number, or clearing the email, agreement or phone check. The argument's expected type
 * depends on kind, so a mismatched argument makes its cast fail.
 */
package contact

import app.base.applyListResult
import app.media.SelectedFile

class StateUpdateCallback(private val viewModel: MailApplyViewModel, private val kind: Int) :
    Function1<Any?, Unit> {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val filteredList = it as List<*>
                viewModel.applyListResult(filteredList)
            }

            1 -> {
                val selectedList = it as List<*>
                viewModel.applyListResult(selectedList)
            }

            2 -> {
                val selected = it as SelectedFile?
                if (selected != null) {
                    viewModel.uploadedFeatures.add(selected)
                }
            }

            3 -> {
                viewModel.isEmailChecked.value = false
            }

            4 -> {
                val selectedList = it as List<SelectedFile>
                viewModel.uploadedFeatures.addAll(selectedList)
            }

            5 -> {
                viewModel.isAgreed.value = false
            }

            6 -> {
                val newKind = it as String
                // Only a changed kind resets the number and the phone check. The number becomes
                // the profile's mobile for the Mobile title and its phone number otherwise, or
                // empty when the profile or field is null.
                if (!newKind.equals(viewModel.contactKind.value)) {
                    viewModel.contactKind.value = newKind
                    viewModel.phoneNumber.value =
                        if (newKind.equals(PhoneType.Mobile.title)) viewModel.profile?.mobile
                            ?: "" else viewModel.profile?.phoneNumber ?: ""
                    viewModel.isPhoneChecked.value = false
                }
            }

            7 -> {
                viewModel.isPhoneChecked.value = false
            }

            else -> {
                // Any unlisted kind behaves like kind 4.
                val selectedList = it as List<SelectedFile>
                viewModel.uploadedFeatures.addAll(selectedList)
            }
        }
    }
}
