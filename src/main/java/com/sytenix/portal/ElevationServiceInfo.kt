package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Contains an ID, layer type, and URL of an elevation service.
 */
@Serializable
public data class ElevationServiceInfo(
  val id: String = "",
  val layerType: String = "",
  val url: String = ""
)
