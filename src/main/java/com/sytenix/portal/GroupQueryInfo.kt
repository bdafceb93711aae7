package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * Contains the title and owner of a portal group and the query string built from them.
 */
@Serializable
public data class GroupQueryInfo(
  val title: String,
  val owner: String
) {
  /**
   * Built once at construction, e.g. title "Maps", owner "me" gives title:"Maps" AND owner:"me".
   */
  val queryString: String = "title:\"$title\" AND owner:\"$owner\""
}
