package com.sytenix.portal

/**
 * value returns jsonText unchanged; no JSON validation happens here.
 */
public class PortalItemJsonContentParameters(
  jsonText: String
): PortalItemContentParameters() {

    /**
     * The JSON text as a string.
     */
    override val value: String = jsonText
}
