package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Contains a helper service URL.
 */
@Serializable
public data class HelperServiceUrl(
  val url: String = ""
)
