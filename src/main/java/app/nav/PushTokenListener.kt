package app.nav

import androidx.lifecycle.viewModelScope
import app.notification.suspendResponse
import com.pellalix.kmpnotifier.notification.NotifierManager
import kotlinx.coroutines.launch

class PushTokenListener(
    val viewModel: ArcadeElementLambda,
) : NotifierManager.Listener {
    /**
     * Runs in viewModelScope, so pending handling is cancelled once the view model is cleared.
     */
    override fun onNewToken(token: String) {
        // Handles the refreshed push token in the view model's scope.
        viewModel.viewModelScope.launch(
            block = suspendResponse(token, null, 1)
        )
    }
}
