/*
 * Switch callback that replaces one entry of PreferenceSettingViewModel.preference with a copy
 * that has one flag flipped, and then marks the settings as changed.
 */
package app.preference

import tw.gov.dordador.imc.newtaipay.model.PreferenceDataItem
import tw.gov.dordador.imc.newtaipay.ui.setting.preference.PreferenceSettingViewModel

internal class TogglePreferenceAction(
    private val viewModel: PreferenceSettingViewModel,
    private val index: Int,
    private val item: PreferenceDataItem,
    private val enabled: Boolean,
    private val variant: Int,
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        // The new flag is !enabled captured at creation, not the callback's value; variant 0 flips
        // isReceiveMessage, others isPushEnabled. enabled true stores false.
        viewModel.preference[index] = when (variant) {
            0 -> item.copy(isReceiveMessage = !enabled)
            else -> item.copy(isPushEnabled = !enabled)
        }
        // Set on every toggle, even one that returns the flag to its earlier value.
        viewModel.valueChanged = true
    }
}
