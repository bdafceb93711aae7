/*
 * An s0_2 subclass that passes its Size and int straight to the parent constructor.
 */
package webview.size;

import android.util.Size;

import bc.v_2;

import app.payment.model.s0_2;

import app.holder.j_2;

public final class a_2 extends s0_2 {
   public v_2 f() {
      return j_2.Y;
   }

   public a_2(Size size, int i) {
      super(size, i);
   }
}
