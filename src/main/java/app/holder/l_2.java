/*
 * Captures every argument of a WebView composable call so that the call can be made later with a
 * Composer and a changed-flags Integer. Kind 0 calls WebViewKt.h, and any other kind calls
 * WebView_androidKt.d, with the same argument list in the same order.
 */
package app.holder;

import androidx.compose.ui.Modifier;

import com.multiplatform.webview.jsbridge.ConsoleBridge;
import com.multiplatform.webview.jsbridge.WebViewJsBridge;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2 {
   public final int c;
   public final WebViewState X;
   public final Modifier Y;
   public final boolean Z;
   public final WebViewNavigator a0;
   public final WebViewJsBridge b0;
   public final ConsoleBridge c0;
   public final Function1 d0;
   public final Function1 e0;
   public final PlatformWebViewParams f0;
   public final Function1 g0;
   public final int h0;
   public final int i0;

   /**
    * Unlike kinds 1 and 2 of n_2, flags and defaultFlags are passed on unchanged here, and the
    * incoming changed value is forwarded as its own final int.
    */
   public l_2(WebViewState state, Modifier modifier, boolean flag, WebViewNavigator navigator, WebViewJsBridge jsBridge, ConsoleBridge consoleBridge, Function1 firstCallback, Function1 secondCallback, PlatformWebViewParams params, Function1 thirdCallback, int flags, int defaultFlags, int kind) {
      this.c = kind;
      this.X = state;
      this.Y = modifier;
      this.Z = flag;
      this.a0 = navigator;
      this.b0 = jsBridge;
      this.c0 = consoleBridge;
      this.d0 = firstCallback;
      this.e0 = secondCallback;
      this.f0 = params;
      this.g0 = thirdCallback;
      this.h0 = flags;
      this.i0 = defaultFlags;
   }

   /**
    * o must be a Composer and changed must be an Integer; any other type throws
    * ClassCastException, and a null changed value throws on unboxing.
    */
   public final Object invoke(Object o, Object changed) {
      int c = this.c;
      Composer composer = (Composer)o;
      switch(c) {
      case 0: {
         int intValue = (Integer)changed;
         return WebViewKt.h(this.X, this.Y, this.Z, this.a0, this.b0, this.c0, this.d0, this.e0, this.f0, this.g0, this.h0, this.i0, composer, intValue);
      }
      default: {
         int intValue = (Integer)changed;
         return WebView_androidKt.d(this.X, this.Y, this.Z, this.a0, this.b0, this.c0, this.d0, this.e0, this.f0, this.g0, this.h0, this.i0, composer, intValue);
      }
      }
   }
}
