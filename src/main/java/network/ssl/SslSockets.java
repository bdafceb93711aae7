package network.ssl;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

/**
 * Enables support for TLS session tickets.
 */
public abstract class SslSockets {

    /**
     * android.net.ssl.SSLSockets exists only from Android API level 29.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
