/*
 * Upload categories, which kotlinx serializes by each constant's lowercase name as written.
 */
package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

@Serializable
enum class UploadFeature {
    cases, articles, products, stores, users
}
