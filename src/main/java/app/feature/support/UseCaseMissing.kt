/*
 * Support-check result: a feature requirement needs use cases given as text.
 */
package app.feature.support

import requirement.FeatureRequirement

data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: FeatureRequirement
) : SupportResult
