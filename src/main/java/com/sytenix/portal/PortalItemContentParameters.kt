package com.sytenix.portal

import java.net.URL

/**
 * The content parameters of a portal item.
 */
public sealed class PortalItemContentParameters {
    /**
     * The value of the content.
     */
    public abstract val value: Any

    /**
     * Each factory returns the base type, so callers pick the content kind by function rather than
     * by naming a subclass.
     */
    public companion object {
        /**
         * JSON content. Accepts any JSON object.
         *
         * @param jsonText the JSON text
         * @return the portal item parameters
         */
        public fun json(jsonText: String): PortalItemContentParameters {
            return PortalItemJsonContentParameters(jsonText)
        }

        /**
         * A URL for the item.
         *
         * @param url the URL object
         * @return the portal item parameters
         */
        public fun url(url: URL): PortalItemContentParameters {
            return PortalItemUrlContentParameters(url)
        }

        /**
         * Binary data.
         *
         * @param fileData the binary data
         * @param fileName the filename of the uploaded data
         * @return the file content parameters
         */
        public fun data(fileData: ByteArray, fileName: String): PortalItemContentParameters {
            // Raw bytes carry no name of their own, so the file name is supplied alongside them.
            return PortalItemFileContentParameters(fileData, fileName)
        }
    }
}
