/*
 * Holds the Compose state behind a mail application form, fills parts of it from the user's
 * profile, and submits it. loadProfile fetches the profile and copies the name, email and the
 * phone number that matches the chosen contact kind, but only into fields that are still blank.
 * submitApplication uploads every file in uploadedFeatures in parallel and collects the returned
 * UUIDs. Only if no upload failed does it send an apply request built from the form fields.
 * Success is signalled as true through eventChannel, and errors go to sendMessage.
 */
package contact

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth.ApplyMailUUIDRepository
import app.push3.PushViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import app.api.NetworkServices
import app.media.SelectedFile
import api.call.ApiSuccess
import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.ApplyMailUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.MailTypeItem
import tw.gov.dordador.imc.newtaipay.model.ProfileData
import tw.gov.dordador.imc.newtaipay.model.ProfileResponse
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import app.serializers.Gender
import upload.UploadError
import upload.UploadRepository
import upload.UploadSuccess

class MailApplyViewModel : PushViewModel() {

    val isSubmitting = mutableStateOf(false)
    val selectedMailType = mutableStateOf<MailTypeItem?>(null)
    val pendingMailType = mutableStateOf<MailTypeItem?>(null)

    val mailTypeOptions by derivedStateOf { emptyList<MailTypeItem>() }

    val idTypeKey = mutableStateOf("")

    val applicantName = mutableStateOf("")
    val isAgreed = mutableStateOf(false)
    /**
     * Maps the stored title string back to a PhoneType by comparing titles, falling back to Mobile
     * when nothing matches. It is safe to declare this before contactKind because derivedStateOf
     * runs its block only when contactType is first read, not while the object is being
     * constructed.
     */
    val contactType by derivedStateOf {
        PhoneType.values().firstOrNull { it.title == contactKind.value } ?: PhoneType.Mobile
    }


    /**
     * Holds a PhoneType title rather than the enum itself, and contactType converts it back.
     */
    val contactKind = mutableStateOf(PhoneType.Mobile.title)

    // 畫面UI綁定參數
    val isFormValid by derivedStateOf { false }

    // 手機號碼
    val phoneNumber = mutableStateOf("")
    val isPhoneChecked = mutableStateOf(false)

    // 電子郵件
    val emailAddress = mutableStateOf("")
    val isEmailChecked = mutableStateOf(false)

    // 寄送地址
    val mailingAddress = mutableStateOf("")
    val remarkText =  mutableStateOf("");
    val isSectionChecked = mutableStateOf(false)
    val noteText = mutableStateOf("")

    // 附件參數
    val frontImageUpload = f2.j_2()
    val backImageUpload = f2.j_2()
    val uploadedFeatures = SnapshotStateList<SelectedFile>()

    val selectedFeature = mutableStateOf<UploadFeature?>(null)
    val featureList = mutableStateOf<List<UploadFeature>>(emptyList())
    val featureOptions = mutableStateOf<List<UploadFeature>>(emptyList())

    val profileState = mutableStateOf<ProfileData?>(null)

    val profile: ProfileData?
        get() = profileState.value

    val featureSelection = mutableStateOf<List<UploadFeature>>(emptyList())

    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives the
     * value. receiveAsFlow hands each event to exactly one collector.
     */
    val eventChannel = Channel<Boolean>()
    val eventFlow: Flow<Boolean> = eventChannel.receiveAsFlow()

    suspend fun loadProfile(
        onError: (ErrorResult) -> Unit
    ) {
        val api = NetworkServices.profileApi()
        val nameState = applicantName
        val emailState = emailAddress
        val numberState = phoneNumber
        when (val result = api.execute()) {
            is ApiSuccess<ProfileResponse> -> {
                val data = result.data.data
                profileState.value = data
                // Each field is filled only while blank, so text the user has already typed
                // survives a load. For example, with the name field empty and profile name "A",
                // the field becomes "A"; if it already holds "B", it stays "B".
                if (!data.name.isBlank() && nameState.value.isBlank()) {
                    nameState.value = data.name
                }
                if (!data.email.isBlank() && emailState.value.isBlank()) {
                    emailState.value = data.email
                }
                // contactType has a single value at a time, so at most one of these two branches
                // can fill phoneNumber. With Landline selected, the profile's mobile number is
                // ignored and phoneNumber is used instead.
                if (!data.mobile.isBlank() && numberState.value.isBlank() && contactType == PhoneType.Mobile) {
                    numberState.value = data.mobile
                }
                if (!data.phoneNumber.isBlank() && numberState.value.isBlank() && contactType == PhoneType.Landline) {
                    numberState.value = data.phoneNumber
                }
            }

            is ErrorResult -> onError(result)
        }
    }

    suspend fun uploadFeature(
        file: SelectedFile,
        onUploaded: (String) -> Unit,
        onError: (ErrorResult) -> Unit
    ) {
        // Uploads under UploadFeature.cases and reports the server-issued uuid on success, or the
        // wrapped error otherwise.
        when (val result =
            UploadRepository.initUpload(file, UploadFeature.cases)) {
            is UploadSuccess -> onUploaded(result.data.uuid)
            is UploadError -> onError(result.error)
        }
    }
    suspend fun submitApplication() {
        val uuids = ArrayList<String>()

        // 附件逐一上傳取得 UUID，有失敗則不送出申請
        val uploadTasks = buildList<suspend () -> ErrorResult?> {
            // Each task captures the error from the callback and returns it, or returns null on
            // success. This lets the failures be collected afterwards with filterNotNull.
            uploadedFeatures.forEach { file ->
                add {
                    var failure: ErrorResult? = null
                    uploadFeature(
                        file = file,
                        onUploaded = { uuid ->
                            uuids.add(uuid)
                        },
                        onError = { error ->
                            failure = error
                        }
                    )
                    failure
                }
            }
        }
        val showUploadError: (ErrorResult) -> Unit = { error -> sendMessage(error) }
        // coroutineScope does not return until every async upload finishes. Each failure is shown
        // through sendMessage before the result list is checked.
        val failures = coroutineScope {
            uploadTasks.map { task -> async { task() } }.awaitAll().filterNotNull().onEach(showUploadError)
        }
        // If any upload failed, no application is sent, and the UUIDs of the uploads that did
        // succeed are dropped.
        if (failures.isNotEmpty()) return

        val mailApply: ApplyMailUUIDRepository = NetworkServices.mailApi.value
        // A missing pendingMailType sends id 0, and a missing selectedMailType sends an empty
        // name. A blank idTypeKey sends null; otherwise Gender.valueOf runs, which throws
        // IllegalArgumentException unless the key is a constant name. phoneNumber fills the mobile
        // or the landline slot according to contactType, and the other slot is null.
        when (val result = mailApply.applyMailUUID(
            ApplyMailUUIDRequest(
                pendingMailType.value?.id ?: 0,
                selectedMailType.value?.name ?: "",
                noteText.value,
                applicantName.value,
                mailingAddress.value,
                idTypeKey.value.takeUnless { it.isBlank() }?.let { Gender.valueOf(it) }?.type,
                phoneNumber.takeIf { contactType == PhoneType.Mobile }?.value,
                phoneNumber.takeIf { contactType == PhoneType.Landline }?.value,
                emailAddress.value,
                remarkText.value,
                uuids,
            )
        )) {
            is ApiSuccess<*> -> {
                // Suspends here until something collecting eventFlow takes the value.
                eventChannel.send(true)
            }

           is ErrorResult -> {
                sendMessage(result)
            }
        }
    }

}
