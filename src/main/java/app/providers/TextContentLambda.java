/*
 * Captures the arguments of a plain-string text call to g6_2.b and replays it when invoked. It
 * works like variant 0 of DualContentLambda, but without weight or decoration, and it carries a
 * single flags word plus defaultFlags.
 */
package app.providers;

public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
   public final String text;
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
   public final n4.o0_2 style;
   public final int changedFlags;
   public final int defaultFlags;

   public TextContentLambda(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, long letterSpacing, y4.k_2 alignment, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, n4.o0_2 style, int changedFlags, int defaultFlags) {
      this.text = text;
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
      this.style = style;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      // The low bit of the captured changedFlags is forced on before updateChangedFlags. For
      // example, 0 becomes 1 and 5 stays 5.
      int updatedFlags = runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1);
      // defaultFlags is passed unmodified as the last argument, after the rebuilt flags. color,
      // fontSize, letterSpacing and lineHeight share the long type, so their order must match
      // g6_2.b.
      g6_2.b(this.text, this.modifier, this.color, this.fontSize, this.letterSpacing, this.alignment, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, updatedFlags, this.defaultFlags);
      return kotlin.Unit.INSTANCE;
   }
}
