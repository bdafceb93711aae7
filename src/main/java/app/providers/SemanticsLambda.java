/*
 * Renders text through g6_2.d in one of three variants selected by variant. Variant 0 wraps the
 * text in a ClearAndSetSemanticsElement built from a remembered property function, which replaces
 * the text's semantics with what that function sets. The other variants pass a null modifier.
 * Every branch first applies the skip test on changed and calls skipToGroupEnd when the composer
 * declines to execute.
 */
package app.providers;

import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;

public final class SemanticsLambda implements kotlin.jvm.functions.Function2 {
   public final int variant;
   public final String text;

   /**
    * Arguments come as text then variant, the reverse of field order. 0 selects the
    * semantics-wrapped path, and any other value, including negatives, selects the plain path.
    */
   public SemanticsLambda(String text, int variant) {
      this.variant = variant;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (this.variant) {
         case 0: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // With changed = 2, changed & 3 is 2, so shouldRun is false and forceFlag is 0. With
            // changed = 1, shouldRun is true and forceFlag is 1.
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               Object remembered = composerImpl.rememberedValue();
               // The empty sentinel comes back only the first time this slot is read. So
               // lf.r_2(17) is built once, and the same function object is reused on later
               // recompositions.
               if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                  remembered = new lf.r_2(17);
                  composerImpl.updateRememberedValue(remembered);
               }

               kotlin.jvm.functions.Function1 properties = (kotlin.jvm.functions.Function1)remembered;
               AtomicInteger idCounter = k4.m_2.a;
               ClearAndSetSemanticsElement element = new ClearAndSetSemanticsElement(properties);
               g6_2.d(this.text, element, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262140);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               g6_2.d(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            boolean shouldRun = (changed & 3) != 2;
            int forceFlag = changed & 1;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
            if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
               g6_2.d(this.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composerImpl, 0, 0, 262142);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
