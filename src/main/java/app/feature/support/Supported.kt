/*
 * Success result of a support check, carrying the resolved feature group.
 */
package app.feature.support

import webview.size.FeatureGroup

data class Supported(
    val resolvedFeatureGroup: FeatureGroup
) : SupportResult
