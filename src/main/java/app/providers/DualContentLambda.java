/*
 * Replays either a plain-string text call (g6_2.d) or an annotated-text call (g6_2.e), chosen by
 * which constructor built the object. The two constructors share storage: weightOrInlineContent
 * and decorationOrLayoutCallback hold different types per variant, and invoke casts them back
 * according to variant. Both paths rebuild the change flags from the captured values rather than
 * from changedArg and return Unit.
 */
package app.providers;

import java.util.Map;

public final class DualContentLambda implements kotlin.jvm.functions.Function2 {
   // 0: plain text with weight and decoration, 1: annotated text with inline content and layout callback
   public final int variant;
   public final CharSequence text;
   public final androidx.compose.ui.Modifier modifier;
   public final long color;
   public final long fontSize;
   /**
    * Holds an r4.m_2 weight in variant 0 and a Map of inline content in variant 1. Only the branch
    * of invoke that matches variant may cast it.
    */
   public final Object weightOrInlineContent;
   public final long letterSpacing;
   /**
    * Holds a y4.l_2 decoration in variant 0 and a Function1 layout callback in variant 1.
    */
   public final Object decorationOrLayoutCallback;
   public final y4.k_2 alignment;
   public final long lineHeight;
   public final int overflow;
   public final boolean softWrap;
   public final int maxLines;
   public final int minLines;
   public final n4.o0_2 style;
   /**
    * changedFlags gets its low bit forced on before use. extraChangedFlags goes through
    * updateChangedFlags unchanged, and defaultFlags is passed as is.
    */
   public final int changedFlags;
   public final int extraChangedFlags;
   public final int defaultFlags;

   public DualContentLambda(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize, r4.m_2 weight, long letterSpacing, y4.l_2 decoration, y4.k_2 alignment, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, n4.o0_2 style, int changedFlags, int extraChangedFlags, int defaultFlags) {
      this.variant = 0;
      this.text = text;
      this.modifier = modifier;
      this.color = color;
      this.fontSize = fontSize;
      this.weightOrInlineContent = weight;
      this.letterSpacing = letterSpacing;
      this.decorationOrLayoutCallback = decoration;
      this.alignment = alignment;
      this.lineHeight = lineHeight;
      this.overflow = overflow;
      this.softWrap = softWrap;
      this.maxLines = maxLines;
      this.minLines = minLines;
      this.style = style;
      this.changedFlags = changedFlags;
      this.extraChangedFlags = extraChangedFlags;
      this.defaultFlags = defaultFlags;
   }

   /**
    * text is declared as n4.g_2 here rather than String, which is what the default branch of
    * invoke casts it back to. The variant field is the only record of which constructor ran.
    */
   public DualContentLambda(n4.g_2 text, androidx.compose.ui.Modifier modifier, long color, long fontSize, long letterSpacing, y4.k_2 alignment, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, kotlin.jvm.functions.Function1 onLayout, n4.o0_2 style, int changedFlags, int extraChangedFlags, int defaultFlags) {
      this.variant = 1;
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
      this.weightOrInlineContent = inlineContent;
      this.decorationOrLayoutCallback = onLayout;
      this.style = style;
      this.changedFlags = changedFlags;
      this.extraChangedFlags = extraChangedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Any variant other than 0 takes the annotated path. The constructors set variant only to 0
      // or 1, so the default branch covers exactly variant 1.
      switch (this.variant) {
         case 0: {
            String plainText = (String)this.text;
            r4.m_2 weight = (r4.m_2)this.weightOrInlineContent;
            y4.l_2 decoration = (y4.l_2)this.decorationOrLayoutCallback;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            // changedFlags | 1 sets the low bit read elsewhere as forceFlag. For example, 6
            // becomes 7, while the extra flags word keeps its bits as given.
            int updatedFlags = runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1);
            int updatedExtraFlags = runtime.ComposeEffects.updateChangedFlags(this.extraChangedFlags);
            g6_2.d(plainText, this.modifier, this.color, this.fontSize, weight, this.letterSpacing, decoration, this.alignment, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, this.style, composer, updatedFlags, updatedExtraFlags, this.defaultFlags);
            break;
         }
         default: {
            n4.g_2 annotatedText = (n4.g_2)this.text;
            Map inlineContent = (Map)this.weightOrInlineContent;
            kotlin.jvm.functions.Function1 onLayout = (kotlin.jvm.functions.Function1)this.decorationOrLayoutCallback;
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
            int updatedFlags = runtime.ComposeEffects.updateChangedFlags(this.changedFlags | 1);
            int updatedExtraFlags = runtime.ComposeEffects.updateChangedFlags(this.extraChangedFlags);
            g6_2.e(annotatedText, this.modifier, this.color, this.fontSize, this.letterSpacing, this.alignment, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines, inlineContent, onLayout, this.style, composer, updatedFlags, updatedExtraFlags, this.defaultFlags);
            break;
         }
      }

      return kotlin.Unit.INSTANCE;
   }
}
