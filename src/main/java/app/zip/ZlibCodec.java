/*
 * Pairs a java.util.zip Inflater or Deflater with a fresh Buffer and the stream that connects
 * them, picking the direction by mode. The constructor builds the codec, the buffer and the stream
 * together, and close shuts down the stream.
 */
package app.zip;

import app.files.Buffer;
import app.files.DeflaterSink;
import app.files.InflaterSource;
import app.files.Okio;

import java.io.Closeable;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public final class ZlibCodec implements Closeable {
    public final int mode;
    public final boolean option;
    public final Buffer buffer;
    /**
     * Holds an Inflater in mode 1 and a Deflater otherwise, so any cast of it has to follow mode.
     */
    public final Object codec;
    public final Closeable stream;

    // Mode 1 inflates raw deflate data read from the buffer; any other mode deflates into it.
    public ZlibCodec(boolean z, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    this.option = z;
                    Buffer buf = this.buffer = new Buffer();
                    Inflater inflater = new Inflater(true);
                    this.codec = inflater;
                    this.stream = new InflaterSource(Okio.c(buf), inflater);
                    return;
                }
            default:
                {
                    this.option = z;
                    Buffer buf = this.buffer = new Buffer();
                    // -1 selects the default compression level and true omits the zlib header and
                    // checksum, so the output is headerless deflate data.
                    Deflater deflater = new Deflater(-1, true);
                    this.codec = deflater;
                    // The sink is built on the same buffer this object exposes in its buffer
                    // field.
                    this.stream = new DeflaterSink(buf, deflater);
                    return;
                }
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        switch (this.mode) {
            // Mode 0 closes the stream as a DeflaterSink, and every other mode closes it as an
            // InflaterSource.
            case 0:
                ((DeflaterSink) this.stream).close();
                return;
            default:
                ((InflaterSource) this.stream).close();
                return;
        }
    }
}
