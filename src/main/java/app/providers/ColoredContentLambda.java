package app.providers;

public final class ColoredContentLambda implements vh.p_2 {
   public final c3_2 colors;
   public final boolean enabled;
   public final y2.b_2 content;

   public ColoredContentLambda(c3_2 colors, boolean enabled, y2.b_2 content) {
      this.colors = colors;
      this.enabled = enabled;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q2.p_2 composer = (q2.p_2)composerArg;
      int changed = ((Number)changedArg).intValue();
      boolean shouldRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      q2.t_2 composerImpl = (q2.t_2)composer;
      if (composerImpl.R(forceFlag, shouldRun)) {
         // Each b0 is closed at once by p(false). Opens and closes must stay paired or the group
         // structure is unbalanced.
         composerImpl.b0(-864293207);
         composerImpl.p(false);
         q2.d0_2 local = z_2.a;
         // When enabled, colors.a is used, otherwise colors.d. The chosen color is provided
         // through local to the wrapped content.
         long color = this.enabled ? this.colors.a : this.colors.d;
         q2.c_2.a(local.a(new k3.v_2(color)), y2.g_2.d(-893579015, new n1.h0_2(this.content, 2), composerImpl), composerImpl, 56);
         composerImpl.b0(-863072055);
         composerImpl.p(false);
      } else {
         composerImpl.U();
      }

      return gh.c0_2.a;
   }
}
