/*
 * Stores the arguments of one of three composable calls so they can run later with a Composer and
 * a changed-flags Integer. Kind 0 comes from the second constructor and forwards WebView state,
 * navigator, bridges, two callbacks and params to WebViewKt.c. Kinds 1 and 2 come from the first
 * constructor and forward list state, padding, arrangement, alignment, fling behavior and content
 * to il.j_2.a or il.j_2.b. The Object fields take different roles per kind, so the constructor
 * used and the kind must match.
 */
package app.holder;

import androidx.compose.ui.Modifier;

import com.multiplatform.webview.jsbridge.ConsoleBridge;
import com.multiplatform.webview.jsbridge.WebViewJsBridge;

import kotlin.Unit;

import app.motion.h1_2;

import n1.d1_2;
import n1.f_2;
import n1.h_2;

import app.ui.draw.v_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class n_2 implements Function2 {
   public final int c;
   public final Modifier X;
   /**
    * b0 holds the WebViewState for kind 0 and the list state for the list kinds; c0 holds the
    * navigator or the content padding.
    */
   public final Object b0;
   public final Object c0;
   public final Object d0;
   public final Object e0;
   public final Object f0;
   public final boolean Y;
   public final Object g0;
   public final Object h0;
   /**
    * For kinds 1 and 2, Z has its lowest bit set before it is updated; kind 0 passes Z through
    * unchanged.
    */
   public final int Z;
   public final int a0;

   /**
    * Used for kinds 1 and 2. arrangement and alignment must be h_2 and androidx.compose.ui.Alignment.Horizontal for kind 1, and f_2
    * and androidx.compose.ui.Alignment.Vertical otherwise, or invoke throws ClassCastException.
    */
   public n_2(Modifier modifier, v_2 listState, d1_2 contentPadding, Object arrangement, Object alignment, h1_2 flingBehavior, boolean enabled, f1.j_2 overscrollEffect, Function1 content, int flags, int defaultFlags, int kind) {
      // kind is stored as given; invoke treats 1 as the horizontal variant and any value other
      // than 0 or 1 as the vertical one.
      this.c = kind;
      this.X = modifier;
      this.b0 = listState;
      this.c0 = contentPadding;
      this.d0 = arrangement;
      this.e0 = alignment;
      this.f0 = flingBehavior;
      this.Y = enabled;
      this.g0 = overscrollEffect;
      this.h0 = content;
      this.Z = flags;
      this.a0 = defaultFlags;
   }

   /**
    * This constructor always gives kind 0; state goes into b0 and modifier into X, the slots that
    * invoke reads for WebViewKt.c.
    */
   public n_2(WebViewState state, Modifier modifier, boolean flag, WebViewNavigator navigator, WebViewJsBridge jsBridge, ConsoleBridge consoleBridge, Function0 firstCallback, Function0 secondCallback, PlatformWebViewParams params, int flags, int defaultFlags) {
      this.c = 0;
      this.b0 = state;
      this.X = modifier;
      this.Y = flag;
      this.c0 = navigator;
      this.d0 = jsBridge;
      this.e0 = consoleBridge;
      this.f0 = firstCallback;
      this.g0 = secondCallback;
      this.h0 = params;
      this.Z = flags;
      this.a0 = defaultFlags;
   }

   // Fields hold different types per kind; each branch casts them back.
   public final Object invoke(Object o, Object changed) {
      switch(this.c) {
      case 0: {
         WebViewState state = (WebViewState)this.b0;
         WebViewNavigator navigator = (WebViewNavigator)this.c0;
         WebViewJsBridge jsBridge = (WebViewJsBridge)this.d0;
         ConsoleBridge consoleBridge = (ConsoleBridge)this.e0;
         Function0 firstCallback = (Function0)this.f0;
         Function0 secondCallback = (Function0)this.g0;
         PlatformWebViewParams params = (PlatformWebViewParams)this.h0;
         Composer composer = (Composer)o;
         int intValue = (Integer)changed;
         // Only kind 0 uses the incoming changed value; the list kinds ignore it and rebuild their
         // flags from Z.
         return WebViewKt.c(state, this.X, this.Y, navigator, jsBridge, consoleBridge, firstCallback, secondCallback, params, this.Z, this.a0, composer, intValue);
      }
      case 1: {
         v_2 listState = (v_2)this.b0;
         d1_2 contentPadding = (d1_2)this.c0;
         h_2 arrangement = (h_2)this.d0;
         androidx.compose.ui.Alignment.Horizontal alignment = (androidx.compose.ui.Alignment.Horizontal)this.e0;
         h1_2 flingBehavior = (h1_2)this.f0;
         f1.j_2 overscrollEffect = (f1.j_2)this.g0;
         Function1 content = (Function1)this.h0;
         Composer composer = (Composer)o;
         // The lowest bit is OR-ed in before the update, so stored flags of 6 become 7.
         int updatedFlags = runtime.ComposeEffects.updateChangedFlags(this.Z | 1);
         il.j_2.a(this.X, listState, contentPadding, arrangement, alignment, flingBehavior, this.Y, overscrollEffect, content, composer, updatedFlags, this.a0);
         return Unit.INSTANCE;
      }
      default: {
         v_2 listState = (v_2)this.b0;
         d1_2 contentPadding = (d1_2)this.c0;
         f_2 arrangement = (f_2)this.d0;
         androidx.compose.ui.Alignment.Vertical alignment = (androidx.compose.ui.Alignment.Vertical)this.e0;
         h1_2 flingBehavior = (h1_2)this.f0;
         f1.j_2 overscrollEffect = (f1.j_2)this.g0;
         Function1 content = (Function1)this.h0;
         Composer composer = (Composer)o;
         int updatedFlags = runtime.ComposeEffects.updateChangedFlags(this.Z | 1);
         // Mirrors kind 1 but uses the vertical arrangement and alignment types and calls
         // il.j_2.b.
         il.j_2.b(this.X, listState, contentPadding, arrangement, alignment, flingBehavior, this.Y, overscrollEffect, content, composer, updatedFlags, this.a0);
         return Unit.INSTANCE;
      }
      }
   }
}
