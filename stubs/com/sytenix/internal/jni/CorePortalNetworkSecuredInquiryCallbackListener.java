package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core callback asking whether a portal is secured on the network (the core library is not available). */
public interface CorePortalNetworkSecuredInquiryCallbackListener {
    void portalNetworkSecuredInquiry(CorePortalNetworkSecuredInquiry inquiry);
}
