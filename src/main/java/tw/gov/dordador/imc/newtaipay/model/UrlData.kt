package tw.gov.dordador.imc.newtaipay.model

import app.callback.model.w_2
import kotlinx.serialization.Serializable

/**
 * The url field has no default, so decoding fails when the JSON lacks it.
 */
@Serializable
data class UrlData(
    @w_2 val url: String,
)
