package app.providers;

/**
 * Holds the arguments of one i.a call and replays them with a supplied composer. The constructor's
 * flags are dropped, and changedArg is not read.
 */
public final class SurfaceLambda implements vh.p_2 {
   public final boolean selected;
   public final vh.a_2 onClick;
   public final c3.r_2 modifier;
   public final long color;
   public final f1.s1_2 border;
   public final e5.e0_2 colors;
   public final k3.v0_2 shape;
   public final long contentColor;
   public final float firstSize;
   public final float secondSize;
   public final y2.b_2 content;

   public SurfaceLambda(boolean selected, vh.a_2 onClick, c3.r_2 modifier, long color, f1.s1_2 border, e5.e0_2 colors, k3.v0_2 shape, long contentColor, float firstSize, float secondSize, y2.b_2 content, int flags) {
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
      q2.p_2 composer = (q2.p_2)composerArg;
      // The changed flags are a fixed constant, independent of the stored arguments and of
      // changedArg.
      int changedFlags = q2.c_2.E(14156209);
      i.a(this.selected, this.onClick, this.modifier, this.color, this.border, this.colors, this.shape, this.contentColor, this.firstSize, this.secondSize, this.content, composer, changedFlags);
      return gh.c0_2.a;
   }
}
