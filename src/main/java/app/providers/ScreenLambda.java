/*
 * Captures the arguments of a call to x1_2.k and replays them with the composer whenever invoked.
 * It does not use changedArg and always passes updateChangedFlags(1).
 */
package app.providers;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
   /**
    * This is a boxed Long, so it can carry null. initialDisplayedMonthMillis, by contrast, is a
    * primitive long and always has a value.
    */
   public final Long initialDateMillis;
   public final long initialDisplayedMonthMillis;
   public final int displayMode;
   public final kotlin.jvm.functions.Function1 onDateSelected;
   public final kotlin.jvm.functions.Function1 onDismiss;
   public final o2.y_2 dateRange;
   public final bi.g_2 locale;
   public final r0_2 formatter;
   /**
    * Typed as LongFilter, whose default isAllowed returns true for every long value. An
    * implementation that doesn't override it therefore rejects nothing.
    */
   public final LongFilter selectableDates;
   public final j0_2 timeZoneId;
   public final i3.q_2 colors;

   public ScreenLambda(Long initialDateMillis, long initialDisplayedMonthMillis, int displayMode, kotlin.jvm.functions.Function1 onDateSelected, kotlin.jvm.functions.Function1 onDismiss, o2.y_2 dateRange, bi.g_2 locale, r0_2 formatter, LongFilter selectableDates, j0_2 timeZoneId, i3.q_2 colors, int startUnused) {
      this.initialDateMillis = initialDateMillis;
      this.initialDisplayedMonthMillis = initialDisplayedMonthMillis;
      this.displayMode = displayMode;
      this.onDateSelected = onDateSelected;
      this.onDismiss = onDismiss;
      this.dateRange = dateRange;
      this.locale = locale;
      this.formatter = formatter;
      this.selectableDates = selectableDates;
      this.timeZoneId = timeZoneId;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
      int changedFlags = runtime.ComposeEffects.updateChangedFlags(1);
      // The arguments follow field order. The two Function1 callbacks onDateSelected and onDismiss
      // share a type, so swapping them here would still compile.
      x1_2.k(this.initialDateMillis, this.initialDisplayedMonthMillis, this.displayMode, this.onDateSelected, this.onDismiss, this.dateRange, this.locale, this.formatter, this.selectableDates, this.timeZoneId, this.colors, composer, changedFlags);
      return kotlin.Unit.INSTANCE;
   }
}
