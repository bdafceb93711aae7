/*
 * Bundles the photos for an advance application: both ID sides are required, and the other three
 * may be null.
 */
package tw.gov.dordador.imc.newtaipay.model

import tw.gov.dordador.imc.newtaipay.utils.photo.MediaFile

data class ApplyAdvanceRequest(
    val idFront: MediaFile,
    val idBack: MediaFile,
    val driverFront: MediaFile?,
    val driverBack: MediaFile?,
    val health: MediaFile?
)
