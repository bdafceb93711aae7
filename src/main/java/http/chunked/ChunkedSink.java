package http.chunked;

import app.files.i0_2;
import app.files.j_2;
import app.files.k_2;
import app.files.l0_2;
import app.files.t_2;

import http.chunked.f_2;

/**
 * Sink that writes its data to the codec's sink in HTTP chunked encoding.
 */
public final class ChunkedSink implements i0_2 {
    public final t_2 timeout;
    public final f_2 connection;
    public boolean closed;

    public ChunkedSink(f_2 connection) {
        this.connection = connection;
        this.timeout = new t_2(connection.d.c());
    }

    @Override public l0_2 c() {
        return timeout;
    }

    /**
     * A zero-byte write emits nothing, since a zero-size chunk would end the body; a write after
     * close throws IllegalStateException.
     */
    @Override public void S(j_2 source, long unit) {
        k_2 sink = this.connection.d;
        if (this.closed) {
            throw new IllegalStateException("closed");
        } else if (unit != 0L) {
            // chunk size in hex, CRLF, chunk data, CRLF
            sink.X(unit);
            sink.U("\r\n");
            sink.S(source, unit);
            sink.U("\r\n");
        }
    }

    @Override public synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.connection.d.flush();
    }

    @Override public synchronized void close() {
        if (this.closed) {
            return;
        }

        // Set before writing, so a second close or a later flush returns without touching the
        // stream.
        this.closed = true;

        // terminating zero-length chunk
        connection.d.U("0\r\n\r\n");
        // detach the timeout and clear the one that was forwarded to
        t_2 forwardingTimeout = this.timeout;
        l0_2 delegate = forwardingTimeout.e;
        // The forwarder is pointed at l0_2.d before the old delegate is called, so later timeout
        // use no longer reaches it.
        forwardingTimeout.e = l0_2.d;
        delegate.a();
        delegate.b();

        // record the codec's new state
        connection.e = 3;
    }
}
