package app.points2

import androidx.lifecycle.viewModelScope
import app.location.AppPrefs
import kotlinx.coroutines.launch

// Callbacks bound to a RootViewModel; kind picks which one runs
class RootViewModelAction(
    private val viewModel: RootViewModel,
    private val kind: Int
) : () -> Any {

    /**
     * Kind 0 returns a Boolean; every other kind returns Unit, and kinds 1 and 2 start their work
     * without waiting for it.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // True when the loaded profile is the account stored for biometric login
                val profile = viewModel.profile
                // A null profile account is never a match, even when bioAccount is also null.
                return if (profile?.account != null) {
                    viewModel.profile?.account == viewModel.bioAccount.value
                } else {
                    false
                }
            }

            1 -> viewModel.viewModelScope.launch(block = SubmitSuspendLambda(viewModel, 4))

            2 -> viewModel.viewModelScope.launch(block = SubmitSuspendLambda(viewModel, 2))

            else -> {
                // Restores the biometric login state from the preferences
                viewModel.bioAccount.value = AppPrefs.loadValue("BIOMETRIC_OPEN")
                // A missing flag counts as false.
                viewModel.bioNeedUpdate.value = AppPrefs.plainPrefs.getBoolean("BIOMETRIC_NEED_UPDATE") ?: false
            }
        }
        return Unit
    }
}
