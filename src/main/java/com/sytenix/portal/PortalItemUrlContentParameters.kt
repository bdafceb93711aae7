package com.sytenix.portal

import java.net.URL

/**
 * Item content in an external internet location.
 *
 * @property value the URL to the location of the item
 */
public class PortalItemUrlContentParameters(url: URL) : PortalItemContentParameters() {
    /**
     * Holds the URL exactly as passed in. It is not checked or fetched here.
     */
    override val value: URL = url
}
