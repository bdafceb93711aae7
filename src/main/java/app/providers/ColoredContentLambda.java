/*
 * Renders content inside a composition scope that provides a color chosen by enabled state. The
 * color is taken from colors, wrapped in k3.v_2 and handed to local.a, and q2.c_2.a then runs a
 * remembered lambda built around content. When the composer says execution can be skipped, the
 * block calls skipToGroupEnd instead.
 */
package app.providers;

public final class ColoredContentLambda implements kotlin.jvm.functions.Function2 {
   public final c3_2 colors;
   public final boolean enabled;
   public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

   public ColoredContentLambda(c3_2 colors, boolean enabled, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
      this.colors = colors;
      this.enabled = enabled;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // A value of 2 in the two low bits is the only case that makes shouldRun false. For example,
      // changed = 2 gives shouldRun false and forceFlag 0, so shouldExecute may skip. changed = 3
      // gives shouldRun true.
      boolean shouldRun = (changed & 3) != 2;
      int forceFlag = changed & 1;
      androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer)composer;
      if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
         composerImpl.startReplaceGroup(-864293207);
         composerImpl.endReplaceGroup();
         q2.d0_2 local = z_2.a;
         // With enabled false the provided value wraps colors.d, and with enabled true it wraps
         // colors.a.
         long color = this.enabled ? this.colors.a : this.colors.d;
         q2.c_2.a(local.a(new k3.v_2(color)), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-893579015, true, new n1.h0_2(this.content, 2), composerImpl, 54), composerImpl, 56);
         composerImpl.startReplaceGroup(-863072055);
         composerImpl.endReplaceGroup();
      } else {
         composerImpl.skipToGroupEnd();
      }

      return kotlin.Unit.INSTANCE;
   }
}
