/*
 * Supplies the two lazily built values of a BaseHttpClient, picked by index. Index 0 gives
 * pi.d_2.X; any other index assembles a coroutine context that includes the client's index-0
 * value.
 */
package app.action;

import e9.t_2;

import app.tasks.a2_2;
import app.tasks.b0_2;
import app.tasks.q0_2;
import app.tasks.y_2;
import app.tasks.z_2;

import kotlin.jvm.functions.Function0;

import app.util.s6_2;

public final class ContextProvider implements Function0 {
   public final int index;
   public final BaseHttpClient holder;

   public ContextProvider(BaseHttpClient holder, int index) {
      this.index = index;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      BaseHttpClient client = this.holder;
      switch (index) {
         case 0:
            {
               ((bg.f_2) client).Z.getClass();
               pi.e_2 scheduler = q0_2.a;
               return pi.d_2.X;
            }
         default:
            return s6_2.c(new a2_2(null), new t_2(z_2.c, 2)).plus((y_2) client.sessionContext.getValue())
                  .plus(new b0_2("ktor-okhttp-context"));
      }
   }
}
