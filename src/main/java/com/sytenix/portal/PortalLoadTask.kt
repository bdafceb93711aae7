package com.sytenix.portal

/**
 * Loads the given portal.
 */
internal class PortalLoadTask(
  private val portal: Portal
) {
  /**
   * Suspends until the portal's load call returns; nothing else happens here.
   */
  suspend fun run() {
    portal.load()
  }
}
