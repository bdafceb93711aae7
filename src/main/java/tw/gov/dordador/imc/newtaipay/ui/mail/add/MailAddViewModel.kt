/*
 * Holds the Compose state for a mail submission form and talks to the mail, user and common
 * repositories behind it. The fields are the category picks, the personal fields, the address
 * inputs and the chosen images. Each loader launches a coroutine on viewModelScope, raises
 * _isLoading, stores the result in a privately set property or hands the error to handleErrorData,
 * then lowers the flag. getMemberData fetches the profile and sensitive info in parallel and fills
 * in blank fields. checkDataAndApply flags blank required fields; if none are blank, apply uploads
 * the images, then submits the form with the image UUIDs and emits true on applySuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.mail.add

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.alert_input_empty_title
import org.jetbrains.compose.resources.getString
import tw.gov.dordador.imc.newtaipay.model.AddressRequest
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.CityItem
import tw.gov.dordador.imc.newtaipay.model.GenderType
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.SensitiveInfo
import tw.gov.dordador.imc.newtaipay.model.TermsData
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.network.upload.UploadResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.executeParallel
import tw.gov.dordador.imc.newtaipay.ui.base.launchParallel
import tw.gov.dordador.imc.newtaipay.utils.LatLng
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

class MailAddViewModel : BaseViewModel() {
    // 條款確認勾選
    var isTermsCheck: MutableState<Boolean> = mutableStateOf(false)

    // 選取的所屬類別
    val selectedMainType = mutableStateOf<MailTypeItem?>(null)
    /**
     * apply sends this item's id as caseId, or 0 when no sub type is picked, and sends the main
     * type's name as the title.
     */
    val selectedSubType = mutableStateOf<MailTypeItem?>(null)

    // 所屬類別的文字
    val categoryString: State<String> = derivedStateOf {
        // Recomputes whenever either selection changes; a missing item becomes an empty name, so
        // main "A" with no sub type gives "A " and no picks at all give a single space.
        val mainCategoryName = selectedMainType.value?.name ?: ""
        val subCategoryName = selectedSubType.value?.name ?: ""
        "$mainCategoryName $subCategoryName"
    }

    // 性別
    val gender = mutableStateOf<String>("")

    // 姓名
    val name = mutableStateOf<String>("")
    /**
     * checkDataAndApply sets this flag and the other error flags to true when the matching field
     * is blank, and never sets them back to false.
     */
    val nameError = mutableStateOf<Boolean>(false)

    // 手機號碼
    val mobile = mutableStateOf<String>("")
    val mobileError = mutableStateOf(false)

    // 電子信箱
    val email = mutableStateOf<String>("")
    val emailError = mutableStateOf(false)

    // 身分證字號
    val idNumber = mutableStateOf("")

    // 通訊地址
    val place = mutableStateOf<String>("")
    /**
     * place is the address that is checked and submitted; getAddress fills only gpsTextFieldState,
     * and neither text field is copied into place here.
     */
    val placeError = mutableStateOf(false)

    // 陳情內容
    val content = mutableStateOf("")

    // GPS 定位地址
    val gpsTextFieldState = TextFieldState("")

    // 手動輸入地址
    val manualTextFieldState = TextFieldState("")

    // 選取的圖片
    val uploadImageList: SnapshotStateList<MediaFile> = mutableStateListOf()

    // 條款內容
    var terms by mutableStateOf<TermsData?>(null)
        /**
         * Screens can read these properties, but only the loaders in this class assign them, and
         * each assignment recomposes the readers.
         */
        private set

    // 大類別
    var mainTypeList by mutableStateOf<List<MailTypeItem>>(emptyList())
        private set

    // 小類別
    var subTypeList by mutableStateOf<List<MailTypeItem>>(emptyList())
        private set

    // 個人資料
    var profile by mutableStateOf<ProfileData?>(null)
        private set

    // 敏感資料
    var sensitiveInfo by mutableStateOf<SensitiveInfo?>(null)
        private set

    // 縣市列表
    var cityList by mutableStateOf<List<CityItem>>(emptyList())
        private set

    // Apply Success
    private val _applySuccess = Channel<Boolean>()
    /**
     * Channel() has no buffer, so send suspends until a collector of applySuccess takes the value,
     * and each value reaches only one collector.
     */
    val applySuccess: Flow<Boolean> = _applySuccess.receiveAsFlow()

    // 取得「個人資料」與「敏感資訊」
    fun getMemberData() {
        // Each task wraps one private fetcher and receives the error callback, so failures are
        // reported through launchParallel and handleErrorList rather than shown one by one.
        val tasks = arrayOf<suspend ((ApiResult.Error<*>) -> Unit) -> Unit>(
            { getSensitiveInfo(it) },
            { getProfile(it) },
        )

        launchParallel(_isLoading, { handleErrorList(it) }, *tasks)
    }

    // 取得「個人資料」
    private suspend fun getProfile(onError: (ApiResult.Error<*>) -> Unit) {
        Api.userRepo.getProfile().run {
            when (this) {
                is ApiResult.Success -> {
                    profile = response.data

                    // 僅在使用者尚未輸入資料時才填入
                    if (response.data.name.isNotBlank() && name.value.isBlank()) {
                        name.value = response.data.name
                    }
                    if (response.data.email.isNotBlank() && email.value.isBlank()) {
                        // The field shows the masked emailHidden value, while apply sends the
                        // unmasked profile email whenever it is non-blank; the mobile field below
                        // works the same way.
                        email.value = response.data.emailHidden
                    }
                    if (response.data.mobile.isNotBlank() && mobile.value.isBlank()) {
                        mobile.value = response.data.mobileHidden
                    }
                }

                is ApiResult.Error -> {
                    onError(this)
                }
            }
        }
    }

    // 取得「敏感資訊」
    private suspend fun getSensitiveInfo(onError: (ApiResult.Error<*>) -> Unit) {
        Api.userRepo.getSensitiveInfo().run {
            when (this) {
                is ApiResult.Success -> {
                    sensitiveInfo = response.data
                    // Unlike the profile fields, idNumber is overwritten on every successful
                    // fetch, even if it already holds text.
                    idNumber.value = response.data.username
                }

                is ApiResult.Error -> {
                    onError(this)
                }
            }
        }
    }

    // 取得「條款內容」
    fun getTerms() {
        viewModelScope.launch {
            // The flag is cleared after either branch, so a failed request does not leave the
            // loading indicator on.
            _isLoading.value = true
            Api.mailRepo.getTerms().run {
                when (this) {
                    is ApiResult.Success -> {
                        terms = response.data
                    }

                    is ApiResult.Error -> {
                        handleErrorData(this)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    // 大類別
    fun getMainType() {
        getType()
    }

    // 小類別
    fun getSubType(code: String) {
        // Clears the old sub types first, so the list from a previously chosen main type is not
        // shown while the request runs or after it fails.
        subTypeList = emptyList()
        getType(code)
    }

    // 取得類別，code 為 null 時取得大類別
    private fun getType(code: String? = null) {
        viewModelScope.launch {
            _isLoading.value = true

            Api.mailRepo.getType(code).run {
                when (this) {
                    is ApiResult.Success -> {
                        // A null code asks for the main categories and a non-null one for that
                        // category's sub types, so the code decides which list is replaced.
                        if (code == null) {
                            mainTypeList = response.data.records
                        } else {
                            subTypeList = response.data.records
                        }
                    }

                    is ApiResult.Error -> {
                        handleErrorData(this)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    // 取得「縣市列表」
    fun getCityList() {
        viewModelScope.launch {
            _isLoading.value = true
            Api.commonRepo.getCityList(false).run {
                when (this) {
                    is ApiResult.Success -> {
                        cityList = response.data.records
                    }

                    is ApiResult.Error -> {
                        handleErrorData(this)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    // 取得「gps定位資訊」
    fun getAddress(location: LatLng) {
        viewModelScope.launch {
            _isLoading.value = true
            // The coordinates are sent as the strings produced by Double.toString.
            val request = AddressRequest(
                latitude = location.latitude.toString(),
                longitude = location.longitude.toString()
            )
            Api.commonRepo.getAddress(request).run {
                when (this) {
                    is ApiResult.Success -> {
                        // Replaces the whole GPS field text and moves the cursor to the end;
                        // manualTextFieldState is left unchanged.
                        gpsTextFieldState.setTextAndPlaceCursorAtEnd(response.data.formattedAddress)
                    }

                    is ApiResult.Error -> {
                        handleErrorData(this)
                    }
                }
            }
            _isLoading.value = false
        }
    }

    // 檢查資料並提交
    fun checkDataAndApply() {
        viewModelScope.launch {
            // Every field is checked without stopping at the first blank one, so all missing
            // fields are flagged at once.
            var hasError = false

            // 檢查各欄位
            if (name.value.isBlank()) {
                nameError.value = true
                hasError = true
            }

            if (mobile.value.isBlank()) {
                mobileError.value = true
                hasError = true
            }

            if (email.value.isBlank()) {
                emailError.value = true
                hasError = true
            }

            if (place.value.isBlank()) {
                placeError.value = true
                hasError = true
            }

            if (hasError) {
                // Wraps the localized alert in an ApiResult.Error so that it is shown the same way
                // as a server error, then returns before any upload starts.
                handleErrorData(ApiResult.Error(getString(Res.string.alert_input_empty_title), null))
                return@launch
            }

            // 執行上傳
            _isUploading.value = true
            // apply suspends through the image uploads and the submission, so _isUploading stays
            // true for that whole span.
            apply()
            _isUploading.value = false
        }
    }

    suspend fun apply() {
        val tasks = mutableListOf<suspend (onError: (ApiResult.Error<*>) -> Unit) -> Unit>()
        // All upload tasks share this list, and each successful upload adds its UUID to it; the
        // list becomes the files field of the request.
        val uuidList = arrayListOf<String>()
        // 圖片上傳
        uploadImageList.forEach { file ->
            tasks.add { onError ->
                uploadData(
                    file = file,
                    onSuccess = { uuidList.add(it) },
                    onError = onError
                )
            }
        }

        // With no images selected, the task list is empty. Any returned error means the uploads
        // were incomplete, so the form is not submitted.
        val errors = executeParallel({ handleErrorList(it) }, tasks)

        // 如果有錯誤 中斷後續修改跟新增動作
        if (errors.isNotEmpty()) return

        // Missing picks become caseId 0 and an empty title. A blank gender becomes null; any other
        // value must match a GenderType constant name exactly, or valueOf throws
        // IllegalArgumentException. Mobile and email come from the loaded profile when it has
        // non-blank values and fall back to the typed fields otherwise, and landline is always
        // null.
        Api.mailRepo.applyMail(
            data = ApplyMailUUIDRequest(
                caseId = selectedSubType.value?.id ?: 0,
                title = selectedMainType.value?.name ?: "",
                content = content.value,
                name = name.value,
                idNumber = idNumber.value,
                gender = gender.value.takeIf { it.isNotBlank() }?.let { GenderType.valueOf(it).type },
                mobile = profile?.let { it.mobile.takeIf { str -> str.isNotBlank() } }
                    ?: mobile.value,
                email = profile?.let { it.email.takeIf { str -> str.isNotBlank() } }
                    ?: email.value,
                landline = null,
                address = place.value,
                files = uuidList
            )
        ).run {
            when (this) {
                is ApiResult.Success -> {
                    // Suspends until the screen collects applySuccess, so checkDataAndApply keeps
                    // _isUploading true until then.
                    _applySuccess.send(true)
                }

                is ApiResult.Error -> {
                    handleErrorData(this)
                }
            }
        }
    }

    // upload file, 使用 UploadFile 統一上傳
    suspend fun uploadData(
        file: MediaFile,
        onSuccess: (String) -> Unit,
        onError: (ApiResult.Error<*>) -> Unit,
    ) {
        // Each image is uploaded under the users feature; a success passes the server UUID to
        // onSuccess, and a failure passes its ApiResult error to onError so executeParallel can
        // count it.
        val result = UploadFile.upload(file, feature = UploadFeature.users)
        when (result) {
            is UploadResult.Success -> onSuccess(result.data.uuid)
            is UploadResult.Error -> onError(result.error)
        }
    }
}
