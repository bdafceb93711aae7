package com.sytenix.internal.jni;

import java.io.Closeable;

/**
 * Stand-in for the map SDK's native core network request (the core library is not available):
 * a request the core asks the SDK to perform, with its URI, operation, headers, parameters and
 * body, and the response handed back to it. The stand-in core issues no requests on its own, so
 * no handle names one.
 */
public class CoreRequest implements Closeable {
    private final String mUri;
    private final CoreHTTPOperation mHttpOperation;
    private final CoreDictionary mHeaders = new CoreDictionary(CoreElementType.STRING, CoreElementType.STRING);
    private final CoreDictionary mParameters = new CoreDictionary(CoreElementType.STRING, CoreElementType.STRING);
    private final CoreArray mAttachments = CoreArray.createBuilder(CoreElementType.VARIANT).moveToArray();
    private final String mContentType;
    private final CoreByteBuffer mBody;
    private final Object mRequestContext;
    private CoreCancelRequestCallbackListener mCancelRequest;
    private byte[] mResponseData;
    private int mStatusCode;
    private Throwable mError;

    public CoreRequest(String uri, CoreHTTPOperation httpOperation, String contentType, CoreByteBuffer body,
            Object requestContext) {
        this.mUri = uri;
        this.mHttpOperation = httpOperation;
        this.mContentType = contentType;
        this.mBody = body;
        this.mRequestContext = requestContext;
    }

    public static CoreRequest createFromHandle(long handle) {
        return null;
    }

    public CoreRequestType getObjectType() {
        return CoreRequestType.REQUEST;
    }

    public String getURI() {
        return mUri;
    }

    public CoreHTTPOperation getHttpOperation() {
        return mHttpOperation;
    }

    public CoreDictionary getHeaders() {
        return mHeaders;
    }

    public CoreDictionary getParameters() {
        return mParameters;
    }

    public CoreArray getAttachments() {
        return mAttachments;
    }

    public String getContentType() {
        return mContentType;
    }

    public CoreByteBuffer getBody() {
        return mBody;
    }

    public Object getRequestContext() {
        return mRequestContext;
    }

    public void setCancelRequestCallback(CoreCancelRequestCallbackListener listener) {
        this.mCancelRequest = listener;
    }

    public void handleResponseWithResponse(byte[] data, String eTag, String contentType, int statusCode,
            Throwable error, Object response) {
        this.mResponseData = data;
        this.mStatusCode = statusCode;
        this.mError = error;
    }

    @Override
    public void close() {
    }
}
