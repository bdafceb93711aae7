package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core web-socket connection (the core library is not
 * available): the core side of a socket the SDK opens for it. The stand-in core opens none, so no
 * handle names one; a connection made directly keeps its URI and the last state reported to it.
 */
public class CoreWebSocketConnection {
    private final String mUri;
    private CoreCancelCallbackListener mCancelConnect;
    private CoreDisconnectCallbackListener mDisconnect;
    private long mStatusCode;
    private Throwable mError;
    private boolean mConnected;

    public CoreWebSocketConnection(String uri) {
        this.mUri = uri;
    }

    public static CoreWebSocketConnection createCoreWebSocketConnectionFromHandle(long handle) {
        return null;
    }

    public String getUri() {
        return mUri;
    }

    public void pushData(byte[] data) {
    }

    public void pushString(String data) {
    }

    public void reportConnectionFailure(long statusCode, Throwable platformApiError) {
        mConnected = false;
        mStatusCode = statusCode;
        mError = platformApiError;
    }

    public void setConnectCompleted(long statusCode, Throwable platformApiError) {
        mConnected = platformApiError == null;
        mStatusCode = statusCode;
        mError = platformApiError;
    }

    public void setDisconnectCompleted(Throwable platformApiError) {
        mConnected = false;
        mError = platformApiError;
    }

    public void setCancelConnectCallback(CoreCancelCallbackListener listener) {
        this.mCancelConnect = listener;
    }

    public void setDisconnectCallback(CoreDisconnectCallbackListener listener) {
        this.mDisconnect = listener;
    }
}
