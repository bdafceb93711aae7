/*
 * Holds a label, icon, action and int for one of three row composables and runs that composable
 * when invoked with a Composer. The constructor chosen fixes kind. Label-first gives kind 0
 * (SetFeePayment.ActionRow). Icon-first with four parameters gives kind 1
 * (ProfileScreenKt.ProfileRow). Icon-first with an extra int gives kind 2
 * (AuthScreenKt.LabeledValue). No branch reads the changed argument.
 */
package app.profile;

import app.bookmark.AuthScreenKt;

import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.DrawableResource;

import profile.ProfileScreenKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function2 {
   public final int kind;
   public final StringResource label;
   public final DrawableResource icon;
   public final Function0 action;
   public final int value;

   public BlockInvoker(DrawableResource icon, StringResource label, Function0 action, int value) {
      this.kind = 1;
      this.icon = icon;
      this.label = label;
      this.action = action;
      this.value = value;
   }

   /**
    * The fifth parameter is ignored; it only separates this signature from the kind 1 constructor.
    */
   public BlockInvoker(DrawableResource icon, StringResource label, Function0 action, int value, int unused) {
      this.kind = 2;
      this.icon = icon;
      this.label = label;
      this.value = value;
      this.action = action;
   }

   public BlockInvoker(StringResource label, DrawableResource icon, Function0 action, int value) {
      this.kind = 0;
      this.label = label;
      this.icon = icon;
      this.action = action;
      this.value = value;
   }

   public final Object invoke(Object o, Object changed) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)o;
         // For kinds 0 and 1, value serves as the changed flags and has its lowest bit set before
         // updateChangedFlags, so 4 becomes 5.
         SetFeePayment.ActionRow(runtime.ComposeEffects.updateChangedFlags(this.value | 1), this.icon, this.label, composer, this.action);
         break;
      }
      case 1: {
         Composer composer = (Composer)o;
         ProfileScreenKt.ProfileRow(runtime.ComposeEffects.updateChangedFlags(this.value | 1), this.icon, this.label, composer, this.action);
         break;
      }
      default: {
         Composer composer = (Composer)o;
         // Kind 2 always uses flags of 7 and passes value to LabeledValue as an ordinary argument.
         int updatedFlags = runtime.ComposeEffects.updateChangedFlags(7);
         AuthScreenKt.LabeledValue(this.icon, this.label, this.value, this.action, composer, updatedFlags);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
