/*
 * Holds the photo slots of an advanced-member application as Compose state and drives both
 * fetching the current application status and submitting a new one. fetchData asks the user
 * repository for the status and maps its code onto AdvanceStatus. apply first needs both national
 * photos. It then uploads every filled slot in parallel through uploadData, which writes each
 * returned uuid into a per-slot holder. If no upload error was collected, it sends those uuids in
 * one request, and on success it clears the slots and emits true on applySuccess.
 */
package tw.gov.dordador.imc.newtaipay.ui.register.advanced

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tw.gov.dordador.imc.newtaipay.model.AdvanceStatus
import tw.gov.dordador.imc.newtaipay.model.ApplyAdvanceUUIDRequest
import tw.gov.dordador.imc.newtaipay.model.UploadFeature
import tw.gov.dordador.imc.newtaipay.network.Api
import tw.gov.dordador.imc.newtaipay.network.response.ApiResult
import tw.gov.dordador.imc.newtaipay.network.upload.UploadFile
import tw.gov.dordador.imc.newtaipay.network.upload.UploadResult
import tw.gov.dordador.imc.newtaipay.ui.base.BaseViewModel
import tw.gov.dordador.imc.newtaipay.ui.base.executeParallel
import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

class AdvancedViewModel : BaseViewModel() {
    /**
     * nationalFront and nationalBack must both be set or apply does nothing; the other three slots
     * are optional.
     */
    val nationalFront = mutableStateOf<MediaFile?>(null)
    val nationalBack = mutableStateOf<MediaFile?>(null)

    val drivingFront = mutableStateOf<MediaFile?>(null)
    val drivingBack = mutableStateOf<MediaFile?>(null)

    val healthFront = mutableStateOf<MediaFile?>(null)

    /**
     * Stays NOT_APPLY until fetchData gets a successful response; only this class can change it.
     */
    var status by mutableStateOf(AdvanceStatus.NOT_APPLY)
        private set

    /**
     * A Channel built with no arguments is a rendezvous channel, so send(true) in apply suspends
     * until a collector takes the value, and receiveAsFlow hands each value to just one collector.
     */
    private val _applySuccess = Channel<Boolean>()
    val applySuccess = _applySuccess.receiveAsFlow()

    fun clearData() {
        nationalFront.value = null
        nationalBack.value = null

        drivingFront.value = null
        drivingBack.value = null

        healthFront.value = null
    }

    fun fetchData() {
        viewModelScope.launch {
            _isLoading.value = true

            when (val result = Api.userRepo.advanceMemberStatus()) {
                is ApiResult.Success -> {
                    val code = result.response.data.status
                    // Any status code that matches no AdvanceStatus entry falls back to NOT_APPLY
                    // instead of failing.
                    status = AdvanceStatus.entries.firstOrNull { it.code == code }
                        ?: AdvanceStatus.NOT_APPLY
                }

                is ApiResult.Error -> handleErrorData(result)
            }

            _isLoading.value = false
        }
    }

    fun apply() {
        with(nationalFront) {
            if (value == null || nationalBack.value == null) return@with

            // One holder per slot; after the uploads a null id means the slot was empty or its
            // upload failed.
            val nFrontId = mutableStateOf<String?>(null)
            val nBackId = mutableStateOf<String?>(null)
            val dFrontId = mutableStateOf<String?>(null)
            val dBackId = mutableStateOf<String?>(null)
            val hFrontId = mutableStateOf<String?>(null)

            viewModelScope.launch {
                try {
                    _isUploading.value = true

                    val parallelTasks = buildList<suspend ((ApiResult.Error<*>) -> Unit) -> Unit> {
                        add { uploadData(nationalFront, nFrontId, it) }
                        add { uploadData(nationalBack, nBackId, it) }
                        add { uploadData(drivingFront, dFrontId, it) }
                        add { uploadData(drivingBack, dBackId, it) }
                        add { uploadData(healthFront, hFrontId, it) }
                    }

                    // Uploads all photos in parallel; returns the collected upload errors
                    val errors = executeParallel({ handleErrorList(it) }, parallelTasks)

                    // When no error was collected, both national ids are filled, because both
                    // files were present at the check above and each successful upload stores its
                    // uuid. That is what the !! below relies on.
                    if (errors.isEmpty()) {
                        val request = ApplyAdvanceUUIDRequest(
                            nFrontId.value!!, nBackId.value!!,
                            dFrontId.value, dBackId.value,
                            hFrontId.value
                        )

                        when (val it = Api.userRepo.applyAdvanceMemberUUID(request)) {
                            is ApiResult.Success -> _applySuccess.run {
                                // Slots are cleared before true is sent, so a caller reacting to
                                // success sees empty slots.
                                clearData(); send(true)
                            }

                            is ApiResult.Error -> handleErrorData(it)
                        }
                    }
                } finally {
                    // Runs on success, failure or cancellation, so the uploading flag never stays
                    // set.
                    _isUploading.value = false
                }
            }
        }
    }

    suspend fun uploadData(
        file: MutableState<MediaFile?>, uuid: MutableState<String?>,
        onError: (ApiResult.Error<*>) -> Unit
    ) {
        // An empty slot returns without calling onError, so it never counts as an upload error.
        val photo = file.value ?: return
        when (val result = UploadFile.upload(photo, UploadFeature.users)) {
            is UploadResult.Success -> uuid.value = result.data.uuid
            is UploadResult.Error -> onError(result.error)
        }
    }
}
