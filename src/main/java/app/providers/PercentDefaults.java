/*
 * Holds eight v1.f_2 shape constants and one v1.d_2 base value, all read from p2.v_2 when the
 * class initializes. A static block checks a fixed percent against the inclusive range [0, 100].
 */
package app.providers;

public abstract class PercentDefaults {
   public static final v1.f_2 firstShape = p2.v_2.d;
   public static final v1.f_2 secondShape = p2.v_2.h;
   public static final v1.f_2 thirdShape = p2.v_2.g;
   public static final v1.f_2 fourthShape = p2.v_2.e;
   public static final v1.f_2 fifthShape = p2.v_2.f;
   public static final v1.f_2 sixthShape = p2.v_2.b;
   public static final v1.f_2 seventhShape = p2.v_2.c;
   public static final v1.f_2 eighthShape = p2.v_2.a;
   public static final v1.d_2 baseShape = p2.v_2.i;

   static {
      float percent = 100;
      // Both bounds are inclusive, so 100 passes and the guarded call does not run.
      if (percent < 0.0F || percent > 100.0F) {
         m1.a_2.a("The percent should be in the range of [0, 100]");
      }
   }
}
