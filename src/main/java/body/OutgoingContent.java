/*
 * Base for outgoing bodies. Content type and status default to null and headers to
 * EmptyHeaders.INSTANCE. Every subclass must supply a content length, which may be null.
 */
package body;

import app.format.ContentType;
import app.format.EmptyHeaders;
import app.format.Headers;
import app.format.StatusCode;

public abstract class OutgoingContent {

    public ContentType getContentType() {
        return null;
    }

    public StatusCode getStatus() {
        return null;
    }

    public Headers getHeaders() {
        return EmptyHeaders.INSTANCE;
    }

    abstract public Long getContentLength();

}
