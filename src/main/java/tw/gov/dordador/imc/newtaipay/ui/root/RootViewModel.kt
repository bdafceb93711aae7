/*
 * Registers a listener for new push tokens when the view model is created, and sends each new
 * token to the server through Api.pushRepo.
 */
package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.lifecycle.viewModelScope
import com.pellalix.kmpnotifier.notification.NotifierManager
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel

class RootViewModel : BaseViewModel() {

    init {
        NotifierManager.addListener(object : NotifierManager.Listener {
            override fun onNewToken(token: String) {
                sendNewToken(token)
            }
        })
    }

    private fun sendNewToken(token: String) {
        // viewModelScope is cancelled when the view model is cleared, so a send still in progress
        // at that point is cancelled too.
        viewModelScope.launch {
            Api.pushRepo.sendFCMToken(token)
        }
    }

}
