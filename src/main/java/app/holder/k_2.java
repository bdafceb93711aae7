/*
 * Bridges a WebView ValueCallback to a Kotlin function: each received value is cast to String and
 * passed, together with the stored function, to AndroidWebView.h.
 */
package app.holder;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class k_2 implements ValueCallback {
   public final Function1 a;

   public k_2(Function1 a) {
      this.a = a;
   }

   public final void onReceiveValue(Object value) {
      AndroidWebView.h((String)value, this.a);
   }
}
