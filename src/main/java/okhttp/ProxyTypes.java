/*
 * Maps Proxy.Type ordinals to switch cases: 1 for DIRECT and 2 for HTTP. SOCKS, and any constant
 * missing at run time, keep 0.
 */
package okhttp;

import java.net.Proxy;

public abstract class ProxyTypes {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] types = new int[Proxy.Type.values().length];
        try {
            types[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = types;
    }
}
