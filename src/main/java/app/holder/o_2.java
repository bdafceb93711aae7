/*
 * A no-argument function bound to one WebViewState: kind 0 calls WebViewKt$WebView$8$2$1.a, kind 1
 * calls WebViewKt$WebView$8$3$1.a, and any other kind calls that class's b, each with the state.
 */
package app.holder;

import kotlin.jvm.functions.Function0;

public final class o_2 implements Function0 {
   public final int c;
   public final WebViewState X;

   public o_2(WebViewState state, int kind) {
      this.c = kind;
      this.X = state;
   }

   public final Object invoke() {
      switch(this.c) {
      case 0:
         return WebViewKt$WebView$8$2$1.a(this.X);
      case 1:
         return WebViewKt$WebView$8$3$1.a(this.X);
      default:
         return WebViewKt$WebView$8$3$1.b(this.X);
      }
   }
}
