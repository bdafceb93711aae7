/*
 * Outgoing content whose subclasses supply the whole body at once as a byte array.
 */
package body;

public abstract class ByteArrayBody extends OutgoingContent {

    abstract public byte[] getBytes();
}
