/*
 * Android ValueCallback that casts each received value to Boolean and passes it to
 * AndroidCookieManager.b.
 */
package webview.cookie;

import android.webkit.ValueCallback;

import com.multiplatform.webview.cookie.AndroidCookieManager;

public final class BooleanCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        AndroidCookieManager.b((Boolean) obj);
    }
}
