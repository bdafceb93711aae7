/*
 * Runs a registration form: each field and its error flag is Compose state, the city list is
 * loaded on creation, and input is checked locally before the server is asked to check the ID
 * number. After verification, `register` optionally uploads a photo and then sends the
 * registration request. Results reach the UI as one-shot `RegisterUiEvent`s over a channel:
 * `VerifyAccount` after a passing check, `AskBiometric` after a successful registration, then
 * `GetBioTokenSuccess` or `GetBioTokenFail`. The base class's loading and uploading flags bracket
 * each network step.
 */
package tw.gov.dordador.imc.newtaipay.ui.register

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_error_content_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.CityItem
import tw.gov.dordador.imc.newtaipay.model.RegisterUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.RegisterVerifiedData
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.network.upload.UploadResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.fireAndForget
import tw.gov.dordador.imc.newtaipay.utils.Utils
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricAuthManager
import tw.gov.dordador.imc.newtaipay.utils.isValidEmail
import tw.gov.dordador.imc.newtaipay.utils.isValidIdNumber
import tw.gov.dordador.imc.newtaipay.utils.isValidMobile
import tw.gov.dordador.imc.newtaipay.utils.isValidName
import tw.gov.dordador.imc.newtaipay.utils.isValidPwd
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile
import tw.gov.dordador.imc.newtaipay.utils.toMD5

class RegisterViewModel : BaseViewModel() {
    val biometricManager by lazy { BiometricAuthManager() }

    val uploadImage = mutableStateOf<MediaFile?>(null)
    val name = mutableStateOf("")
    val idNumber = mutableStateOf("")
    val birthday = mutableStateOf("2000/01/01")
    val city = mutableStateOf("")
    val district = mutableStateOf("")
    val address = mutableStateOf("")
    /**
     * Holds the title string of a `RegisterAccountType`, not the enum itself; `currentType` maps
     * it back.
     */
    val accountType = mutableStateOf(RegisterAccountType.Mobile.title)
    val account = mutableStateOf("")
    val password = mutableStateOf("")
    val confirmPassword = mutableStateOf("")

    /**
     * These flags are only ever set to true in this class; nothing here clears them.
     */
    val nameError = mutableStateOf(false)
    val idNumberError = mutableStateOf(false)
    val accountError = mutableStateOf(false)
    val pwdError = mutableStateOf(false)
    val confirmPwdError = mutableStateOf(false)

    /**
     * Falls back to `Mobile` when `accountType` matches no entry's title, so validation and the
     * request still pick a type.
     */
    val currentType = derivedStateOf {
        RegisterAccountType.entries.firstOrNull {
            it.title == accountType.value
        } ?: RegisterAccountType.Mobile
    }

    val advanceUserCheck = mutableStateOf(false)
    val termsCheck = mutableStateOf(false)

    var cityList by mutableStateOf(emptyList<CityItem>())
        private set

    /**
     * The default rendezvous channel makes `send` suspend until a collector takes the event, and
     * `receiveAsFlow` hands each event to one collector once.
     */
    private val _uiEvent = Channel<RegisterUiEvent>()
    val uiEvent = _uiEvent.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        viewModelScope.launch {
            // `_isLoading` is reset after either result, so an error does not leave the spinner
            // on.
            _isLoading.value = true
            val res = Api.commonRepo.getCityList(true)
            when (res) {
                is ApiResult.Success -> cityList = res.response.data.records
                is ApiResult.Error -> handleErrorData(res)
            }
            _isLoading.value = false
        }
    }

    fun checkAccount() {
        viewModelScope.launch {
            // Every check runs instead of stopping at the first failure, so a bad name and a
            // mismatched confirmation are both flagged in one pass.
            var checkFail = false
            if (!name.value.isValidName()) {
                checkFail = true
                nameError.value = true
            }
            if (!idNumber.value.isValidIdNumber()) {
                checkFail = true
                idNumberError.value = true
            }
            // Only one of these two account checks applies, chosen by `currentType`.
            if (currentType.value == RegisterAccountType.Mobile &&
                !account.value.isValidMobile()) {
                checkFail = true
                accountError.value = true
            }
            if (currentType.value == RegisterAccountType.Email &&
                !account.value.isValidEmail()) {
                checkFail = true
                accountError.value = true
            }
            if (!password.value.isValidPwd()) {
                checkFail = true
                pwdError.value = true
            }
            if (confirmPassword.value != password.value) {
                checkFail = true
                confirmPwdError.value = true
            }

            if (!checkFail) {
                _isLoading.value = true
                // The ID is uppercased here and again as `username` in `uploadData`, so "a123" is
                // sent as "A123" both times.
                val res = Api.userRepo.registerCheck(idNumber.value.uppercase())
                when (res) {
                    is ApiResult.Success -> _uiEvent.send(RegisterUiEvent.VerifyAccount)
                    is ApiResult.Error -> {
                        // A 4045 response also marks the ID field, on top of the general error
                        // handling.
                        if (res.responseCode == 4045) {
                            idNumberError.value = true
                        }
                        handleErrorData(res)
                    }
                }
                _isLoading.value = false
            } else {
                // A local failure never reaches the server; it is reported as an error with code 0
                // and a generic title.
                val msg = getString(Res.string.alert_error_content_title)
                handleErrorData(ApiResult.Error(msg, 0))
            }
        }
    }

    fun register(data: RegisterVerifiedData) {
        // The account from the verified data replaces the typed one before the request is built,
        // so `uploadData` sends this value.
        account.value = data.account
        viewModelScope.launch {
            // Without a photo, registration goes straight out with a null picture under the
            // loading flag rather than the uploading flag.
            if (uploadImage.value == null) {
                _isLoading.value = true
                uploadData(null, data)
                _isLoading.value = false
                return@launch
            }
            _isUploading.value = true
            // Only a successful upload leads to registration, using its uuid as the picture;
            // `_isUploading` stays true through `uploadData` as well.
            val res = UploadFile.upload(uploadImage.value!!, UploadFeature.users)
            when (res) {
                is UploadResult.Success -> uploadData(res.data.uuid, data)
                is UploadResult.Error -> handleErrorData(res.error)
            }
            _isUploading.value = false
        }
    }

    private suspend fun uploadData(uuid: String?, data: RegisterVerifiedData) {
        // Looks up the city by name, then the district by name within it, and turns its code into
        // a string. The result is empty if either lookup fails, including when `cityList` has not
        // loaded yet.
        val districtId = cityList.firstOrNull { city.value == it.name }
            ?.districts?.firstOrNull { district.value == it.name }?.code?.toString().orEmpty()

        // The birthday "2000/01/01" is sent as "2000-01-01", and the password is sent as its MD5
        // hash. For `Email` or `Mobile`, the field for the other type is null.
        val res = Api.userRepo.registerUUID(RegisterUUIDRequest(
            picture = uuid,
            name = name.value,
            username = idNumber.value.uppercase(),
            birthday = birthday.value.replace("/", "-"),
            city = city.value,
            district = district.value,
            address = address.value,
            postalCode = districtId,
            password = password.value.toMD5(),
            email = account.value.takeIf { currentType.value == RegisterAccountType.Email },
            mobile = account.value.takeIf { currentType.value == RegisterAccountType.Mobile },
            verifyPass = data.verifyPass,
            uuid = data.uuid,
        ))
        when (res) {
            is ApiResult.Success -> {
                // Login data is stored before the FCM token step and before the biometric prompt
                // event.
                Utils.setLoginData(res.response.data)
                fireAndForget { sendFCMToken() }
                _uiEvent.send(RegisterUiEvent.AskBiometric)
            }
            is ApiResult.Error -> handleErrorData(res)
        }
    }

    /**
     * A failure with a null message is reported with an empty string, so the UI always receives a
     * fail event.
     */
    fun getBioToken() {
        viewModelScope.launch {
            _isLoading.value = true
            when (val res = Api.userRepo.getBioToken()) {
                is ApiResult.Success -> _uiEvent.send(RegisterUiEvent.GetBioTokenSuccess(
                    res.response.data.bioIdentify
                ))
                is ApiResult.Error -> _uiEvent.send(
                    RegisterUiEvent.GetBioTokenFail(res.msg ?: "")
                )
            }
            _isLoading.value = false
        }
    }
}
