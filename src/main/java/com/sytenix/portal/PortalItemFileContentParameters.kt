package com.sytenix.portal

/**
 * File parameters for [PortalItemContentParameters].
 * @property value [ByteArray] file data.
 * @property fileName [String] file name.
 */
public class PortalItemFileContentParameters(
    fileData: ByteArray,
    public val fileName: String,
) : PortalItemContentParameters() {
    /**
     * The caller's array is kept, not copied, so its later edits show here.
     */
    override val value: ByteArray = fileData
}
