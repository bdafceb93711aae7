/*
 * A one-argument function that takes a WebView: kind 0 passes the stored Function0 and the view to
 * WebViewKt.g, and any other kind passes them to WebViewKt.b.
 */
package app.holder;

import android.webkit.WebView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class m_2 implements Function1 {
   public final int c;
   public final Function0 X;

   public m_2(int kind, Function0 source) {
      this.c = kind;
      this.X = source;
   }

   public final Object invoke(Object view) {
      switch(this.c) {
      case 0:
         return WebViewKt.g(this.X, (WebView)view);
      default:
         return WebViewKt.b(this.X, (WebView)view);
      }
   }
}
