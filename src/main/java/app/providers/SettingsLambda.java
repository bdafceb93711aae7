/*
 * Serves five kinds of call from one Function2 class, selected by variant and all bound to a
 * single MutableState. Variants 0 and 1 compute a size from two a5.k_2 values and write it into
 * state. Variants 2, 3 and the default are composable blocks that read the state, render a styled
 * label or a state-dependent icon, and remember click handlers built from that same state. The
 * size variants cast their arguments to a5.k_2 and the composable ones to Composer and Integer, so
 * callers must pass arguments that match the variant.
 */
package app.providers;

import app.ui5.jd_2;
import app.ui5.sc_2;
import app.ui5.sf_2;
import app.ui5.xc_2;

public final class SettingsLambda implements kotlin.jvm.functions.Function2 {
   /**
    * 0 and 1 are the size writers and 2 is the label. 3 and any other value are the icon variants,
    * which differ only in group keys and the code passed to wl.e_2.
    */
   public final int variant;
   public final androidx.compose.runtime.MutableState state;

   public SettingsLambda(androidx.compose.runtime.MutableState state, int variant) {
      this.variant = variant;
      this.state = state;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         case 0: {
            // first and second are both cast to a5.k_2, in that order. Passing a Composer to these
            // variants fails the cast with ClassCastException.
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
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
            // This is an unboxing cast, so a null second argument throws NullPointerException
            // here.
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               String label = jd_2.f(mj.a0_2.c(), composerImpl, 0);
               long fontSize = i0.d_2.d(16);
               long textColor = dm.a_2.v;
               r4.m_2 weight = r4.m_2.Z;
               androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.t(androidx.compose.ui.Modifier.Companion, null, 3), 4), 0.0F, 6, 0.0F, 0.0F, 13);
               long borderColor = dm.a_2.H;
               v1.f_2 shape = dm.b_2.n;
               androidx.compose.ui.Modifier styled = androidx.compose.foundation.a_2.b(sf_2.b(sc_2.d(padded, 1, borderColor, shape), shape), dm.a_2.l, k3.p0_2.a);
               androidx.compose.runtime.MutableState state = this.state;
               // The handler is keyed on state. If a different MutableState instance arrives on
               // recomposition, changed reports true and a new wl.e_2 is built around it;
               // otherwise the stored handler is reused.
               boolean stateChanged = composerImpl.changed(state);
               Object remembered = composerImpl.rememberedValue();
               if (stateChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new wl.e_2(state, 1);
                  composerImpl.updateRememberedValue(remembered);
               }

               g6_2.d(label, androidx.compose.foundation.layout.a_2.n(ob.o_2.d(styled, (kotlin.jvm.functions.Function0)remembered, composerImpl, 6), 20, 8), textColor, fontSize, weight, 0L, null, new y4.k_2(3), 0L, 0, false, 0, 0, null, composerImpl, 1597824, 0, 261032);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return kotlin.Unit.INSTANCE;
         }
         case 3: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               androidx.compose.runtime.MutableState state = this.state;
               org.jetbrains.compose.resources.DrawableResource drawable;
               // Reading state.getValue() during composition subscribes this block to the state,
               // so a change to it recomposes the block. The cast requires the state to hold a
               // non-null Boolean.
               if ((Boolean)state.getValue()) {
                  // Each branch opens a group with its own key, and the shared endReplaceGroup
                  // after painterResource closes whichever one was opened. Flipping the boolean
                  // therefore makes the composer treat the painter's slots as a different group
                  // instead of reusing the other branch's.
                  composerImpl.startReplaceGroup(854729101);
                  drawable = (org.jetbrains.compose.resources.DrawableResource)mj.i.e0.getValue();
               } else {
                  composerImpl.startReplaceGroup(854730448);
                  drawable = (org.jetbrains.compose.resources.DrawableResource)mj.i.E.getValue();
               }

               p3.b_2 painter = org.jetbrains.compose.resources.ImageResourcesKt.painterResource(drawable, composerImpl, 0);
               composerImpl.endReplaceGroup();
               org.jetbrains.compose.resources.StringResource description;
               // The boolean is read a second time. The group opened here pairs with the
               // endReplaceGroup after jd_2.f, so the string lookup's slots are also separated by
               // branch.
               if ((Boolean)state.getValue()) {
                  composerImpl.startReplaceGroup(854733901);
                  description = (org.jetbrains.compose.resources.StringResource)mj.n0_2.W.getValue();
               } else {
                  composerImpl.startReplaceGroup(854735248);
                  description = (org.jetbrains.compose.resources.StringResource)mj.n0_2.Q.getValue();
               }

               String descriptionText = jd_2.f(description, composerImpl, 0);
               composerImpl.endReplaceGroup();
               // This handler is not keyed on state. The wl.e_2 is created once for this slot and
               // keeps the state object held at first composition.
               Object remembered = composerImpl.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new wl.e_2(state, 5);
                  composerImpl.updateRememberedValue(remembered);
               }

               kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
               xc_2.a(painter, descriptionText, androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.n(ob.o_2.e(androidx.compose.ui.Modifier.Companion, onClick, composerImpl, 54), 16, 10), 24), null, null, 0.0F, null, composerImpl, 0, 120);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return kotlin.Unit.INSTANCE;
         }
         // Mirrors variant 3, but with its own group keys and wl.e_2 built with 4 instead of 5.
         // Any variant value other than 0 to 3 lands here.
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)first;
            int changed = (Integer)second;
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               androidx.compose.runtime.MutableState state = this.state;
               org.jetbrains.compose.resources.DrawableResource drawable;
               if ((Boolean)state.getValue()) {
                  composerImpl.startReplaceGroup(-327906879);
                  drawable = (org.jetbrains.compose.resources.DrawableResource)mj.i.e0.getValue();
               } else {
                  composerImpl.startReplaceGroup(-327905532);
                  drawable = (org.jetbrains.compose.resources.DrawableResource)mj.i.E.getValue();
               }

               p3.b_2 painter = org.jetbrains.compose.resources.ImageResourcesKt.painterResource(drawable, composerImpl, 0);
               composerImpl.endReplaceGroup();
               org.jetbrains.compose.resources.StringResource description;
               if ((Boolean)state.getValue()) {
                  composerImpl.startReplaceGroup(-327902079);
                  description = (org.jetbrains.compose.resources.StringResource)mj.n0_2.W.getValue();
               } else {
                  composerImpl.startReplaceGroup(-327900732);
                  description = (org.jetbrains.compose.resources.StringResource)mj.n0_2.Q.getValue();
               }

               String descriptionText = jd_2.f(description, composerImpl, 0);
               composerImpl.endReplaceGroup();
               Object remembered = composerImpl.rememberedValue();
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new wl.e_2(state, 4);
                  composerImpl.updateRememberedValue(remembered);
               }

               kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0)remembered;
               xc_2.a(painter, descriptionText, androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.a_2.n(ob.o_2.e(androidx.compose.ui.Modifier.Companion, onClick, composerImpl, 54), 16, 10), 24), null, null, 0.0F, null, composerImpl, 0, 120);
            } else {
               composerImpl.skipToGroupEnd();
            }

            return kotlin.Unit.INSTANCE;
         }
      }

      // Only variants 0 and 1 reach this line, after their break. The composable variants return
      // from inside their cases.
      return kotlin.Unit.INSTANCE;
   }
}
