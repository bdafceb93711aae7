package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.media.SelectedFile

@Serializable
data class ApplyMailRequest(
    val caseId: Int,
    val title: String,
    val content: String,
    val name: String,
    val idNumber: String,
    val gender: String?,
    val mobile: String,
    val email: String,
    val address: String,
    @Transient
    val files: List<SelectedFile> = emptyList(),
) : RequestBody
