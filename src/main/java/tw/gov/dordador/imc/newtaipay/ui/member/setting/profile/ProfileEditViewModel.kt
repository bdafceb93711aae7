/*
 * Loads a member's profile, sensitive address data and the city list, fills editable Compose state
 * from them, and saves the edits back. On creation, fetchData hands the three loaders to
 * launchParallel along with the loading flag and a shared error callback. Each loader writes its
 * own fields when it succeeds and passes any error to that callback. updateProfile uploads the
 * chosen image first, if there is one. updateData then builds a single request from the current
 * field values and reports success through the saveSuccess flow.
 */
package tw.gov.dordador.imc.newtaipay.ui.member.setting.profile

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.CityItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.network.upload.UploadResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

class ProfileEditViewModel : BaseViewModel() {
    // 用於 Compose State 管理
    val uploadImage = mutableStateOf<MediaFile?>(null)
    /**
     * These form fields are filled by getProfile and getSensitiveInfo, so running fetchData again
     * replaces any unsaved edits.
     */
    val name = mutableStateOf("")
    val nickname = mutableStateOf("")
    val birthday = mutableStateOf("")
    val city = mutableStateOf("")
    val district = mutableStateOf("")
    val address = mutableStateOf("")

    /**
     * These hold the raw responses and are read-only outside the class. They stay null until their
     * load succeeds, and remain null if it fails.
     */
    var profile by mutableStateOf<ProfileData?>(null)
        private set
    var sensitiveInfo by mutableStateOf<SensitiveInfo?>(null)
        private set
    var cityList by mutableStateOf<List<CityItem>>(emptyList())
        private set

    /**
     * The channel has rendezvous capacity, so send suspends until the UI collects the value.
     * receiveAsFlow hands each value to a single collector and never replays it to later ones.
     */
    private val _saveSuccess = Channel<Boolean>()
    val saveSuccess = _saveSuccess.receiveAsFlow()

    init {
        fetchData()
    }

    fun fetchData() {
        launchParallel(
            _isLoading,
            { handleErrorList(it) },
            { getProfile(it) },
            { getSensitiveInfo(it) },
            { getCityList(it) }
        )
    }

    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        when (val res = Api.userRepo.getProfile()) {
            is ApiResult.Success -> {
                val data = res.response.data
                profile = data
                name.value = data.name
                nickname.value = data.nickname
                // Dashes become slashes, so "1990-01-02" is shown as "1990/01/02", and updateData
                // sends this slash form back unchanged.
                birthday.value = data.birthday.replace("-", "/")
            }
            is ApiResult.Error -> onError(res)
        }
    }

    private suspend fun getSensitiveInfo(onError: (ApiResult.Error<*>) -> Unit) {
        when (val res = Api.userRepo.getSensitiveInfo()) {
            is ApiResult.Success -> {
                val data = res.response.data
                sensitiveInfo = data
                city.value = data.address.region
                district.value = data.address.locality
                address.value = data.address.streetAddress
            }
            is ApiResult.Error -> onError(res)
        }
    }

    private suspend fun getCityList(onError: (ApiResult.Error<*>) -> Unit) {
        when (val res = Api.commonRepo.getCityList(true)) {
            is ApiResult.Success -> {
                cityList = res.response.data.records
            }
            is ApiResult.Error -> onError(res)
        }
    }

    fun updateProfile() {
        viewModelScope.launch {
            _isUploading.value = true
            // When an image is selected, the profile is saved only if the upload succeeds, with
            // the returned uuid used as the picture. An upload error skips updateData entirely.
            // With no image, the picture is sent as null.
            uploadImage.value?.let {
                when (val result = UploadFile.upload(it, UploadFeature.users)) {
                    is UploadResult.Success ->{
                        updateData(result.data.uuid)
                    }
                    is UploadResult.Error -> {
                        handleErrorData(result.error)
                    }
                }
            } ?: run {
                updateData(null)
            }
            // This runs after either branch. After a successful save it waits until saveSuccess
            // has been collected, because send suspends until then.
            _isUploading.value = false
        }
    }

    /**
     * A field left empty is sent as null through ifEmpty, so a nickname of "" goes out as null.
     * This is a suspend function, so callers need a coroutine.
     */
    suspend fun updateData(picUUID: String?) {
        val result = Api.userRepo.updateMemberUUID(
            UpdateProfileUUIDRequest(
                picture = picUUID,
                birthday = birthday.value.ifEmpty { null },
                name = name.value.ifEmpty { null },
                nickname = nickname.value.ifEmpty { null },
                address = UpdateAddress(
                    region = city.value.ifEmpty { null },
                    locality = district.value.ifEmpty { null },
                    streetAddress = address.value.ifEmpty { null },
                )
            )
        )
        when (result) {
            is ApiResult.Success -> {
                _saveSuccess.send(true)
            }
            is ApiResult.Error -> {
                handleErrorData(result)
            }
        }
    }
}
