/*
 * A zero-argument function object whose behavior is chosen by c. Kind 0 forwards X and two strings
 * to AndroidWebView.d. Kind 1 builds an array of X child serial descriptors. Any other kind clears
 * a boolean state and then passes X to a callback. The two constructors fill the same four fields
 * with different roles, and the second constructor always sets c to 2.
 */
package app.holder;

import kotlin.Unit;

import gj.SerialDescriptor;

import app.dispatch3.d1_2;
import app.dispatch3.y_2;

import app.ui5.ze_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class j_2 implements Function0 {
   public final int c;
   public final int X;
   public final Object Y;
   public final Object Z;

   /**
    * For kind 0 the target must be a String, and for kind 1 it must be a y_2, because invoke casts
    * Z to that type; number is stored in X.
    */
   public j_2(int number, int kind, Object target, String name) {
      this.c = kind;
      this.X = number;
      this.Y = name;
      this.Z = target;
   }

   public j_2(MutableState state, Function1 callback, int value) {
      this.c = 2;
      this.Y = callback;
      this.X = value;
      this.Z = state;
   }

   // c selects which of the merged lambdas this instance runs.
   @Override
   public final Object invoke() {
      switch(this.c) {
      case 0: {
         String first = (String)this.Y;
         String second = (String)this.Z;
         return AndroidWebView.d(this.X, first, second);
      }
      case 1: {
         String prefix = (String)this.Y;
         d1_2 descriptor = (y_2)this.Z;
         int count = this.X;
         // X is the count, so it must not exceed the length of descriptor.e; a count of zero
         // returns an empty array.
         SerialDescriptor[] descriptors = new SerialDescriptor[count];

         // One child descriptor per element, named "<prefix>.<element>".
         for(int i = 0; i < count; ++i) {
            descriptors[i] = ze_2.d(prefix + "." + descriptor.e[i], gj.k_2.e, new SerialDescriptor[0]);
         }

         return descriptors;
      }
      default: {
         Function1 callback = (Function1)this.Y;
         ((MutableState)this.Z).setValue(Boolean.FALSE);
         callback.invoke(this.X);
         return Unit.INSTANCE;
      }
      }
   }
}
