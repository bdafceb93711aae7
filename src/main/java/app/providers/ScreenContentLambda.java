/*
 * Captures the arguments of a call to f3_2.a and replays it when invoked as a two-argument
 * composable function. The change flags are not taken from changedArg. Each call passes
 * updateChangedFlags(385), a fixed value, so every replay hands f3_2.a the same flags whatever the
 * caller reports.
 */
package app.providers;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
   public final androidx.compose.ui.Modifier modifier;
   public final d1.h0_2 options;
   public final androidx.compose.runtime.MutableState state;
   public final f1.s1_2 border;
   public final k3.v0_2 shape;
   public final long color;
   public final float firstSize;
   public final float secondSize;
   public final f1.s_2 interactions;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

   public ScreenContentLambda(androidx.compose.ui.Modifier modifier, d1.h0_2 options, androidx.compose.runtime.MutableState state, f1.s1_2 border, k3.v0_2 shape, long color, float firstSize, float secondSize, f1.s_2 interactions, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags) {
      this.modifier = modifier;
      this.options = options;
      this.state = state;
      this.border = border;
      this.shape = shape;
      this.color = color;
      this.firstSize = firstSize;
      this.secondSize = secondSize;
      this.interactions = interactions;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // 385 is odd, so the low bit that the other content lambdas here read as forceFlag is set.
      int changedFlags = runtime.ComposeEffects.updateChangedFlags(385);
      f3_2.a(this.modifier, this.options, this.state, this.border, this.shape, this.color, this.firstSize, this.secondSize, this.interactions, this.content, composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
