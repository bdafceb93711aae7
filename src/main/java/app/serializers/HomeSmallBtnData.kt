/*
 * Holds one drawable resource and one string resource as an immutable value.
 */
package app.serializers

import app.call.DrawableResource
import app.call.StringResource

data class HomeSmallBtnData(
    val img: DrawableResource,
    val title: StringResource
)
