/*
 * Holds a composable preview lambda rendering ProfileEditScreen with a directly constructed
 * ProfileEditViewModel.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.profile

import androidx.compose.runtime.Composable

object ComposableSingletonsProfileEditScreen {
    internal val profileEditScreenPreview: @Composable () -> Unit = @Composable {
        ProfileEditScreen(ProfileEditViewModel())
    }
}
