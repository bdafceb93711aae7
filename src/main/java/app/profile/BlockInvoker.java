package app.profile;

import app.bookmark.AuthScreenKt;

import app.call.c0_2;
import app.call.e_2;

import profile.ProfileScreenKt;

import gh.Unit;

import q2.Composer;

import vh.Function0;
import vh.Function2;

public final class BlockInvoker implements Function2 {
   public final int kind;
   public final c0_2 label;
   public final e_2 icon;
   public final Function0 action;
   public final int value;

   /**
    * This overload takes icon before label and selects kind 1.
    */
   public BlockInvoker(e_2 icon, c0_2 label, Function0 action, int value) {
      this.kind = 1;
      this.icon = icon;
      this.label = label;
      this.action = action;
      this.value = value;
   }

   /**
    * The trailing int only selects this overload and kind 2; it is never stored.
    */
   public BlockInvoker(e_2 icon, c0_2 label, Function0 action, int value, int unused) {
      this.kind = 2;
      this.icon = icon;
      this.label = label;
      this.value = value;
      this.action = action;
   }

   /**
    * This overload takes label before icon and selects kind 0.
    */
   public BlockInvoker(c0_2 label, e_2 icon, Function0 action, int value) {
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
         // The low bit is set before E; for example, value 6 becomes 7.
         SetFeePayment.ActionRow(q2.c_2.E(this.value | 1), this.icon, this.label, composer, this.action);
         break;
      }
      case 1: {
         Composer composer = (Composer)o;
         ProfileScreenKt.ProfileRow(q2.c_2.E(this.value | 1), this.icon, this.label, composer, this.action);
         break;
      }
      default: {
         Composer composer = (Composer)o;
         // Kind 2 always passes E(7) as flags, and value goes to LabeledValue as an ordinary
         // argument.
         int updatedFlags = q2.c_2.E(7);
         AuthScreenKt.LabeledValue(this.icon, this.label, this.value, this.action, composer, updatedFlags);
         break;
      }
      }
      return Unit.INSTANCE;
   }
}
