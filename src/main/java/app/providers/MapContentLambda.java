/*
 * Captures the arguments of an annotated-text call to g6_2.c and replays it when invoked with a
 * composer. Unlike the other text lambdas here, it stores no change flags. Each invocation passes
 * updateChangedFlags(1), a fixed value with only the low bit set, regardless of changedArg.
 */
package app.providers;

import java.util.Map;

public final class MapContentLambda implements kotlin.jvm.functions.Function2 {
   public final n4.g_2 annotatedText;
   public final androidx.compose.ui.Modifier modifier;
   public final long color;
   public final long fontSize;
   public final long letterSpacing;
   public final y4.k_2 alignment;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;
   public final Map inlineContent;
   public final kotlin.jvm.functions.Function1 onLayout;
   public final n4.o0_2 style;

   public MapContentLambda(n4.g_2 annotatedText, androidx.compose.ui.Modifier modifier, long color, long fontSize, long letterSpacing, y4.k_2 alignment, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, kotlin.jvm.functions.Function1 onLayout, n4.o0_2 style, int flags) {
      this.annotatedText = annotatedText;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.letterSpacing = letterSpacing;
      this.alignment = alignment;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.inlineContent = inlineContent;
      this.onLayout = onLayout;
      this.style = style;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changedFlags = runtime.ComposeEffects.updateChangedFlags(1);
      // Fourteen captured values precede the composer and flags. color, fontSize, letterSpacing
      // and lineHeight are all long, and overflow, maxLines and minLines are all int, so only
      // position keeps them matched to g6_2.c's parameters.
      g6_2.c(this.annotatedText, this.modifier, this.color, this.fontSize, this.letterSpacing, this.alignment, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.inlineContent, this.onLayout, this.style, composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
