package app.providers;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * variant 0 draws the text with its semantics cleared and replaced. Variant 1 and every other
 * value draw plain text the same way.
 */
public final class SemanticsLambda implements vh.p_2 {
   public final int variant;
   public final String text;

   public SemanticsLambda(String text, int variant) {
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      gh.c0_2 unit = gh.c0_2.a;
      switch (this.variant) {
         case 0: {
            q2.p_2 composer = (q2.p_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            // When R returns false the body is skipped and U is called instead, so no text is
            // emitted on that pass.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               Object remembered = composerImpl.O();
               // The properties object is built only on the first pass and stored with m0. Later
               // passes reuse that same instance, so the element gets identical properties each
               // time.
               if (remembered == q2.o_2.a) {
                  remembered = new lf.r_2(17);
                  composerImpl.m0(remembered);
               }

               vh.l_2 properties = (vh.l_2)remembered;
               AtomicInteger idCounter = k4.m_2.a;
               ClearAndSetSemanticsElement element = new ClearAndSetSemanticsElement(properties);
               // Here the semantics element fills the modifier slot, which the other variants
               // leave null.
               g6_2.d(this.text, element, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262140);
            } else {
               composerImpl.U();
            }
            return unit;
         }
         case 1: {
            q2.p_2 composer = (q2.p_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               g6_2.d(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
            } else {
               composerImpl.U();
            }
            return unit;
         }
         default: {
            q2.p_2 composer = (q2.p_2)composerArg;
            int changed = ((Number)changedArg).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            q2.t_2 composerImpl = (q2.t_2)composer;
            if (composerImpl.R(forceFlag, shouldRun)) {
               g6_2.d(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
            } else {
               composerImpl.U();
            }
            return unit;
         }
      }
   }
}
