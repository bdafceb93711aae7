/*
 * Holds the registration form's Compose state and turns it into a registration request. On success
 * it stores the returned member identity and tokens in AppPrefs, then emits a one-shot success
 * event. Each form field and its matching invalid flag is a plain mutable state that the screen
 * reads and writes. contactTypeState derives the chosen ContactType from the contact-type title.
 * registerAndLogin relies on cityListState already being filled, because the district zone code is
 * looked up through it, and failures go to sendMessage instead of an event.
 */
package app.biometric

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.api.NetworkServices
import api.call.ApiSuccess
import api.call.ErrorResult
import app.location.AppPrefs
import app.location.md5Upper
import app.util.launchJob
import contact.RouteProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.CityItem
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData

class RegisterViewModel : PushViewModel() {

    val lazyCities by lazy(RouteProvider(27))

    val selectedCity = mutableStateOf<String?>(null)
    val email = mutableStateOf("")
    val idNumber = mutableStateOf("")
    val birthDate = mutableStateOf("2000/01/01")
    val cityName = mutableStateOf("")
    val districtName = mutableStateOf("")
    val address = mutableStateOf("")
    val contactType = mutableStateOf(ContactType.Mobile.title)
    val contactValue = mutableStateOf("")
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")

    val emailInvalid = mutableStateOf(false)
    val idInvalid = mutableStateOf(false)
    val birthInvalid = mutableStateOf(false)
    val cityInvalid = mutableStateOf(false)
    val districtInvalid = mutableStateOf(false)
    val passwordInvalid = mutableStateOf(false)
    val agreed = mutableStateOf(false)
    val submitting = mutableStateOf(false)

    /**
     * Yields null when contactType holds a title that matches no ContactType entry; then neither
     * contact email nor mobile is sent.
     */
    val contactTypeState = derivedStateOf { ContactType.entries.firstOrNull { it.title == contactType.value } }
    val cityListState = mutableStateOf<List<CityItem>>(emptyList())

    /**
     * Consumed as a flow, so each RegisterSuccess reaches one collector once instead of being
     * replayed like a state value.
     */
    private val registerEvents = Channel<RegisterSuccess>()
    val registerEventFlow = registerEvents.receiveAsFlow()

    init {
        viewModelScope.launch {
        }
    }

    suspend fun registerAndLogin(passToken: String, ocrDate: RegisterVerifiedData) {
        // City and district are matched by display name; if either name has no match, the zone
        // code falls back to an empty string.
        val selectedCity = cityListState.value.firstOrNull { it.name == cityName.value }
        val selectedDistrict = selectedCity?.districts?.firstOrNull { it.name == districtName.value }
        val zoneCode = selectedDistrict?.code?.toString().orEmpty()

        // 準備註冊的 request params
        val identifier = idNumber.value.uppercase()
        // For example, "2000/01/01" becomes "2000-01-01".
        val birthday = birthDate.value.replace("/", "-")
        val pinCode = password.value.md5Upper()
        // At most one of contactEmail and mobile is set, chosen by the contact type; the other
        // stays null.
        val email =
            if (contactTypeState.value == ContactType.Email) contactValue.value else null
        val phone =
            if (contactTypeState.value == ContactType.Mobile) contactValue.value else null
        val registerUUIDRequest = RegisterUUIDRequest(
            name = passToken,
            email = this@RegisterViewModel.email.value,
            identifier = identifier,
            birthday = birthday,
            contactCity = cityName.value,
            contactZone = districtName.value,
            contactAddress = address.value,
            contactZoneCode = zoneCode,
            pinCode = pinCode,
            contactEmail = email,
            mobile = phone,
            verificationTokenMobile = ocrDate.verifyPass,
            uuid = ocrDate.uuid
        )

        when (val registerResult = NetworkServices.api.registerUuid(registerUUIDRequest)) {
            is ApiSuccess -> {
                val loginResp = registerResult.value
                // 綁定用戶身分
                val user = loginResp.data
                AppPrefs.currentMember = user.identifier
                AppPrefs.token = user.accessToken
                AppPrefs.refreshToken = user.refreshToken
                // The wallet counts as activated only when the password flag is exactly true and
                // the mobile-verify flag is exactly false, so a null in either leaves it false.
                AppPrefs.isWalletActivated =
                    user.isWalletPasswordSet == true && user.needMobileVerify == false
                launchJob { }
                // Sent after the prefs are written, so a collector that reacts to success already
                // finds the stored tokens.
                registerEvents.send(RegisterSuccess)
            }

            is ErrorResult -> sendMessage(registerResult)
        }
    }
}
