package app.providers;

import app.ui5.jd_2;
import app.ui5.sc_2;
import app.ui5.sf_2;
import app.ui5.xc_2;

/**
 * variant decides what first and second mean. In 0 and 1 they are two a5.k_2 values whose combined
 * size is written to state. In 2 and above they are a composer and an Integer of change bits.
 */
public final class SettingsLambda implements vh.p_2 {
   public final int variant;
   public final q2.b1_2 state;

   public SettingsLambda(q2.b1_2 state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         case 0: {
            // Variants 0 and 1 behave identically and only break, so they end at the return below
            // the switch.
            long size = f3_2.c((a5.k_2)first, (a5.k_2)second);
            k3.z0_2 sizeValue = new k3.z0_2(size);
            this.state.setValue(sizeValue);
            break;
         }
         case 1: {
            long size = f3_2.c((a5.k_2)first, (a5.k_2)second);
            k3.z0_2 sizeValue = new k3.z0_2(size);
            this.state.setValue(sizeValue);
            break;
         }
         case 2: {
            q2.p_2 composer = (q2.p_2)first;
            // The unboxing cast throws NullPointerException if second is null.
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               String label = jd_2.f(mj.a0_2.c(), composerImpl, 0);
               long fontSize = i0.d_2.d(16);
               long textColor = dm.a_2.v;
               r4.m_2 weight = r4.m_2.Z;
               c3.r_2 padded = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.t(c3.o_2.c, null, 3), 4), 0.0F, 6, 0.0F, 0.0F, 13);
               long borderColor = dm.a_2.H;
               v1.f_2 shape = dm.b_2.n;
               c3.r_2 styled = androidx.compose.foundation.a_2.b(sf_2.b(sc_2.d(padded, 1, borderColor, shape), shape), dm.a_2.l, k3.p0_2.a);
               q2.b1_2 state = this.state;
               // The click handler is rebuilt whenever state differs from the previous pass, so it
               // does not keep an older state holder.
               boolean stateChanged = composerImpl.f(state);
               Object remembered = composerImpl.O();
               if (stateChanged || remembered == q2.o_2.a) {
                  remembered = new wl.e_2(state, 1);
                  composerImpl.m0(remembered);
               }

               g6_2.d(label, androidx.compose.foundation.layout.a_2.n(ob.o_2.d(styled, (vh.a_2)remembered, composerImpl, 6), 20, 8), textColor, fontSize, weight, 0L, null, new y4.k_2(3), 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 261032);
            } else {
               composerImpl.U();
            }

            return gh.c0_2.a;
         }
         case 3: {
            q2.p_2 composer = (q2.p_2)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               q2.b1_2 state = this.state;
               fk.e_2 drawable;
               // state must hold a Boolean or the cast fails. Each branch opens a group with its
               // own key, closed by p(false) after the painter, so the two images are tracked as
               // separate groups.
               if ((Boolean)state.getValue()) {
                  composerImpl.b0(854729101);
                  drawable = (fk.e_2)mj.i.e0.getValue();
               } else {
                  composerImpl.b0(854730448);
                  drawable = (fk.e_2)mj.i.E.getValue();
               }

               p3.b_2 painter = fk.k_2.b(drawable, composerImpl, 0);
               composerImpl.p(false);
               fk.c0_2 description;
               // state is read a second time, under a new pair of groups around the description
               // lookup.
               if ((Boolean)state.getValue()) {
                  composerImpl.b0(854733901);
                  description = (fk.c0_2)mj.n0_2.W.getValue();
               } else {
                  composerImpl.b0(854735248);
                  description = (fk.c0_2)mj.n0_2.Q.getValue();
               }

               String descriptionText = jd_2.f(description, composerImpl, 0);
               composerImpl.p(false);
               Object remembered = composerImpl.O();
               // The handler is created only on the first pass, without checking state, and reused
               // afterwards.
               if (remembered == q2.o_2.a) {
                  remembered = new wl.e_2(state, 5);
                  composerImpl.m0(remembered);
               }

               vh.a_2 onClick = (vh.a_2)remembered;
               xc_2.a(painter, descriptionText, androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.n(ob.o_2.e(c3.o_2.c, onClick, composerImpl, 54), 16, 10), 24), null, null, 0.0F, null, composerImpl, 0, 120);
            } else {
               composerImpl.U();
            }

            return gh.c0_2.a;
         }
         // Same as case 3 except for the group keys and the wl.e_2 second argument (4 instead of
         // 5).
         default: {
            q2.p_2 composer = (q2.p_2)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               q2.b1_2 state = this.state;
               fk.e_2 drawable;
               if ((Boolean)state.getValue()) {
                  composerImpl.b0(-327906879);
                  drawable = (fk.e_2)mj.i.e0.getValue();
               } else {
                  composerImpl.b0(-327905532);
                  drawable = (fk.e_2)mj.i.E.getValue();
               }

               p3.b_2 painter = fk.k_2.b(drawable, composerImpl, 0);
               composerImpl.p(false);
               fk.c0_2 description;
               if ((Boolean)state.getValue()) {
                  composerImpl.b0(-327902079);
                  description = (fk.c0_2)mj.n0_2.W.getValue();
               } else {
                  composerImpl.b0(-327900732);
                  description = (fk.c0_2)mj.n0_2.Q.getValue();
               }

               String descriptionText = jd_2.f(description, composerImpl, 0);
               composerImpl.p(false);
               Object remembered = composerImpl.O();
               if (remembered == q2.o_2.a) {
                  remembered = new wl.e_2(state, 4);
                  composerImpl.m0(remembered);
               }

               vh.a_2 onClick = (vh.a_2)remembered;
               xc_2.a(painter, descriptionText, androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.n(ob.o_2.e(c3.o_2.c, onClick, composerImpl, 54), 16, 10), 24), null, null, 0.0F, null, composerImpl, 0, 120);
            } else {
               composerImpl.U();
            }

            return gh.c0_2.a;
         }
      }

      // Reached only by variants 0 and 1, which break after updating state.
      return gh.c0_2.a;
   }
}
