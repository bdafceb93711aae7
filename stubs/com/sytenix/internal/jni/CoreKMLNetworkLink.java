package com.sytenix.internal.jni;

/** Stand-in for the map SDK's native core KML network link (the core library is not available): the values it was given, kept. */
public class CoreKMLNetworkLink extends CoreKMLNode {
    public CoreKMLNetworkLink() {
        super(CoreKMLNodeType.KMLNETWORKLINK);
    }
}
