/*
 * Captures the arguments of a call to i.a and replays them with the composer when invoked. The
 * flags come from the fixed constant 14156209, not from changedArg.
 */
package app.providers;

public final class SurfaceLambda implements kotlin.jvm.functions.Function2 {
   public final boolean selected;
   public final kotlin.jvm.functions.Function0 onClick;
   public final androidx.compose.ui.Modifier modifier;
   public final long color;
   public final f1.s1_2 border;
   public final e5.e0_2 colors;
   public final k3.v0_2 shape;
   public final long contentColor;
   public final float firstSize;
   public final float secondSize;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

   public SurfaceLambda(boolean selected, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, long color, f1.s1_2 border, e5.e0_2 colors, k3.v0_2 shape, long contentColor, float firstSize, float secondSize, androidx.compose.runtime.internal.ComposableLambdaImpl content, int flags) {
      this.selected = selected;
      this.onClick = onClick;
      this.modifier = modifier;
      this.color = color;
      this.border = border;
      this.colors = colors;
      this.shape = shape;
      this.contentColor = contentColor;
      this.firstSize = firstSize;
      this.secondSize = secondSize;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // 14156209 is odd, so the low bit that the content lambdas in this package read as forceFlag
      // is set on every replay.
      int changedFlags = runtime.ComposeEffects.updateChangedFlags(14156209);
      // firstSize and secondSize are both float, and color and contentColor are both long, so only
      // argument order keeps each one matched to its parameter of i.a.
      i.a(this.selected, this.onClick, this.modifier, this.color, this.border, this.colors, this.shape, this.contentColor, this.firstSize, this.secondSize, this.content, composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
