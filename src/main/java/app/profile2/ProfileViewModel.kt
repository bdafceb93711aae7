/*
 * Holds a profile editor's state as Compose state. On construction it runs three loaders through
 * launchParallel: profile, sensitive info with address, and cities. Each loader fills its own
 * fields or hands an ErrorResult to the callback. updateProfile later sends the editable fields
 * back together and emits true on events when it succeeds.
 */
package app.profile2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import api.call.ApiResult
import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices
import app.media.SelectedFile
import app.push3.PushViewModel
import app.ui5.launchParallel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import tw.gov.dordador.imc.newtaipay.model.CityItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.model.UpdateAddress
import tw.gov.dordador.imc.newtaipay.model.UpdateProfileUUIDRequest

class ProfileViewModel : PushViewModel() {

    /**
     * Holds the last SelectedFile passed in through ProfileCallback kind 3, and stays null until
     * then.
     */
    val message = mutableStateOf<SelectedFile?>(null)

    private val _name = mutableStateOf("")
    val name: State<String> = _name

    private val _nickname = mutableStateOf("")
    val nickname: State<String> = _nickname

    private val _birthday = mutableStateOf("")
    val birthday: State<String> = _birthday

    /**
     * Region has no public getter. It is set only by loadSensitiveInfo and read only by
     * updateProfile.
     */
    private val _region = mutableStateOf("")
    private val _locality = mutableStateOf("")
    /**
     * Unlike the other fields, this is exposed as MutableState so that callers such as
     * ProfileCallback kind 2 can clear it.
     */
    val locality: MutableState<String> = _locality

    private val _streetAddress = mutableStateOf("")
    val streetAddress: State<String> = _streetAddress

    val nameError = mutableStateOf(false)
    val birthdayError = mutableStateOf(false)

    private val _profileState = mutableStateOf<ProfileData?>(null)
    val profileState: State<ProfileData?> = _profileState

    private val _sensitiveInfoState = mutableStateOf<SensitiveInfo?>(null)
    val sensitiveInfoState: State<SensitiveInfo?> = _sensitiveInfoState

    private val _citiesState = mutableStateOf<List<CityItem>>(emptyList())
    val citiesState: State<List<CityItem>> = _citiesState

    private val _events = Channel<Boolean>()
    val events = _events.receiveAsFlow()

    init {
        // The uuid is read once at construction and handed to launchParallel. Kind 4 reaches
        // ProfileCallback's else branch, which casts its argument to List and calls sendList.
        val uuid = delegate.current()
        launchParallel(
            this,
            uuid,
            ProfileCallback(this, 4),
            { onMessage -> loadProfile(onMessage) },
            { onMessage -> loadSensitiveInfo(onMessage) },
            { onMessage -> loadCities(onMessage) }
        )
    }

    /** 載入會員基本資料 */
    private suspend fun loadProfile(onMessage: (ApiResult) -> Unit) {
        // The three loaders write disjoint fields, so the order in which they finish does not
        // change the resulting state.
        val result =
            NetworkServices.getProfileService().execute()
        when (result) {
            is ApiSuccess -> {
                val profile = result.value.data
                _profileState.value = profile
                // The editable fields are seeded from the fetched profile, so saving without edits
                // sends the loaded values back.
                _name.value = profile.name
                _nickname.value = profile.nickname
                // 生日改以 / 分隔
                _birthday.value = profile.birthday.replace("-", "/")
            }
            is ErrorResult -> onMessage(result)
        }
    }

    /** 載入帶會員資訊，補齊完整地址 */
    private suspend fun loadSensitiveInfo(onMessage: (ApiResult) -> Unit) {
        val result =
            NetworkServices.getProfileService().fetchUserInfo()
        when (result) {
            is ApiSuccess -> {
                val info = result.value.data
                _sensitiveInfoState.value = info
                // These three fields are what updateProfile later sends as UpdateAddress.
                _region.value = info.address.region
                _locality.value = info.address.locality
                _streetAddress.value = info.address.streetAddress
            }
            is ErrorResult -> onMessage(result)
        }
    }

    /** 載入縣市 */
    private suspend fun loadCities(onMessage: (ApiResult) -> Unit) {
        val result =
            NetworkServices.getCityService().execute(
                true
            )
        when (result) {
            is ApiSuccess -> {
                _citiesState.value = result.value.data.records
            }
            is ErrorResult -> onMessage(result)
        }
    }

    /** 取得完整 profile */
    val profile: ProfileData? get() = _profileState.value

    /** 更新會員資料 */
    suspend fun updateProfile(uuid: String) {
        val result =
            NetworkServices.getProfileService().updateProfileUuid(
                UpdateProfileUUIDRequest(
                    uuid = uuid,
                    birthday = _birthday.value.ifEmpty { null },
                    name = _name.value.ifEmpty { null },
                    nickName = _nickname.value.ifEmpty { null },
                    address = UpdateAddress(
                        region = _region.value.ifEmpty { null },
                        locality = _locality.value.ifEmpty { null },
                        streetAddress = _streetAddress.value.ifEmpty { null }
                    )
                )
            )
        when (result) {
            is ApiSuccess -> _events.send(true)
            is ErrorResult -> super.sendMessage(result)
        }
    }

}
