package tw.gov.dordador.imc.newtaipay.model

import app.callback.model.a0_2
import kotlinx.serialization.Serializable

/**
 * Subclasses add their payload here, and each field stays null when absent.
 */
@Serializable
open class BaseResponse {
    var code: Int? = null
    var message: String? = null
    var errors: a0_2? = null
    var meta: PageInfo? = null
}
