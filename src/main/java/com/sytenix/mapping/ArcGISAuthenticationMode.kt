package com.sytenix.mapping

/**
 * Whether a request sent through the core may raise ArcGIS authentication challenges.
 */
internal enum class ArcGISAuthenticationMode {
    Allowed,
    Required,
    ConditionallyAllowed
}
