/*
 * View model that forwards AuthRepository calls to a handler, launches message emission so
 * non-suspending callers can post errors, and sends the device push token to a push service.
 */
package app.push3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.call.ErrorResult
import app.api.NetworkServices
import app.dialogs.DialogStyle
import app.location.AppPrefs
import app.ui5.ScreenNavigator
import com.pellalix.kmpnotifier.notification.NotifierManager
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import tw.gov.dordador.imc.newtaipay.model.TrackClickCode

/**
 * By default the handler comes from Koin's global container, so Koin must be started first; the
 * collect extensions read their flows from this same handler.
 */
open class PushViewModel(
    val handler: AuthRepository = GlobalContext.get().get()
) : ViewModel(), AuthRepository by handler {

    fun sendMessage(data: ErrorResult, message: String? = null, type: DialogStyle = DialogStyle.none) {
        // The coroutine is tied to viewModelScope, so emissions still pending are cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            emitMessage(data, message, type)
        }
    }

    fun sendList(
        data: List<ErrorResult>,
        type: DialogStyle = DialogStyle.none
    ) {
        viewModelScope.launch {
            emitList(data, type)
        }
    }

    suspend fun registerToken() {
        val notifierManager: NotifierManager = NotifierManager
        // A missing token is sent as an empty string instead of skipping the request.
        val pushToken = notifierManager.getPushNotifier().getToken() ?: ""
        NetworkServices.getPushService().sendRequest(pushToken)
    }

    fun trackClick(code: TrackClickCode) {
        ScreenNavigator.launch(this) {
            code.track()
        }
    }

    companion object {
        /** True when a non-empty login token is stored. */
        @JvmStatic
        fun hasToken(): Boolean {
            val token = AppPrefs.getString("TOKEN")
            return !token.isNullOrEmpty()
        }
    }
}
