/*
 * Runs one of thirty lambda bodies behind a single three-argument function type, chosen by the
 * selector fixed at construction, and casts the arguments differently in each branch. Branches
 * that take a Composer and change flags either emit content (two text labels, or the MapCanvas
 * placeholder that most of these branches share) or skip the group, and return Unit. Branches 3,
 * 10, 14 and 17 take a Modifier, wrap the change in a replace group and return the new Modifier.
 * Branches 5 and 6 return Booleans built from a Throwable or a status value. Branch 28 and the
 * else branch measure a child with constraints widened or heightened by twice an inset gap and
 * pass the reduced size on.
 */
package app.vehicle

import app.resources.ParkingAndPaymentStrings
import app.resources.LibraryAndMailStrings
import theme.Color2
import androidx.compose.ui.text.font.FontFamily
import app.ui5.ConstraintMath
import app.ui5.StringResolver
import canvas.MapCanvas
import effects.LayerSettings
import errors.ThrowableUnwrapping
import insets.InsetPlacement
import insets.InsetSizes
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import network.ConnectTimeoutError
import retry.RequestTimeoutError
import retry.RetryLogging
import shapes.BitmapLoader
import strings.SuspendCalls
import app.providers.TextComposables
import androidx.compose.ui.Modifier as Modifier2

/** Several lambda bodies in one class; [selector] picks the one that runs. */
public class BookAction(@JvmField public val selector: Int) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {
  /**
   * Nothing is shared between calls, so the same instance can be invoked repeatedly; a wrong
   * argument type in any slot throws ClassCastException from the cast in that branch.
   */
  public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when
      (selector) {
    0 -> {
      // p2 must be a androidx.compose.runtime.Composer and p3 an Int, or the cast throws; p1 is not read here.
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      // The first argument is false only when bits 0x11 of changed equal exactly 16. For example,
      // changed = 16 gives 16 and so false, while changed = 0 or 17 gives true. The low bit is
      // passed separately, and shouldExecute decides whether the body runs.
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        // The string is resolved through the composer, so it must be read inside this composable
        // body rather than before invoke.
        val text = SuspendCalls.resolve(ParkingAndPaymentStrings.parkingFeeCommonVehicle.value, composer, 0)
        val style = FontFamily.titleStyle
        val color = Color2.primaryText
        // The background uses sectionBackground with BitmapLoader.rectangle as its shape, and it
        // is applied to the result of a_2.q before the values below are added.
        val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.a,
                0f, 0f, 0f, 17f, 7),
            Color2.sectionBackground, BitmapLoader.rectangle)
        // The same value is passed as the first and third arguments of a_2.p (28, 16, 28, 8), so
        // changing it affects both of those positions at once.
        val horizontal = 28f
        TextComposables.text(text,
            androidx.compose.foundation.layout.a_2.p(modifier, horizontal, 16f, horizontal, 8f),
            color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer,
            384, 12582912, 131064)
      } else {
        // When shouldExecute returns false, the body is skipped and the composer is moved past the
        // group so later groups stay aligned.
        composer.skipToGroupEnd()
      }
      // Every branch that takes a composer and flags returns Unit, whichever path the flags
      // take.
      Unit
    }
    1 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        // Each placeholder branch builds its Modifier from the Modifier companion and 86f, so
        // nothing from p1 reaches it.
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    // Same body as branch 1; branches 4, 7, 8, 9, 11 to 13, 15, 16, 18 to 25 and 27 repeat it as
    // well.
    2 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    3 -> {
      val modifier = p1 as Modifier2
      val composer = p2 as androidx.compose.runtime.Composer
      // The integer key tags this group, and endReplaceGroup must follow before returning so the
      // group nesting stays balanced.
      composer.startReplaceGroup(1603322066)
      val result = androidx.compose.foundation.layout.d_2.f(
          androidx.compose.foundation.layout.a_2.q(modifier, 0f, 40f, 0f, 0f, 13), 240f)
      composer.endReplaceGroup()
      // Unlike the composer branches, this returns the new Modifier. Here p1 is read and p3 is
      // not.
      result
    }
    4 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    5 -> {
      // Only p3 is read. The predicate answers whether a failure should be treated as retryable.
      val cause = p3 as Throwable
      val logger = RetryLogging.logger
      val category = ThrowableUnwrapping.unwrap(cause)
      // Returns false for the three timeout types seen after unwrapping, or when the original
      // cause is a CancellationException, and true for everything else. For example, if unwrap
      // returns a SocketTimeoutException the result is false, while an IllegalStateException gives
      // true.
      !(category is RequestTimeoutError
          || category is ConnectTimeoutError || category is SocketTimeoutException || cause is
          CancellationException)
    }
    6 -> {
      val response = p3 as lg.c_2
      // The result is true only when the status is in the range 500 to 599. For example, 503 gives
      // true, while 404 and 600 give false.
      val status = response.d().c
      status >= 500 && status < 600
    }
    7 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    8 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    9 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    10 -> {
      val modifier = p1 as Modifier2
      val composer = p2 as androidx.compose.runtime.Composer
      composer.startReplaceGroup(-1721635363)
      // The decoration from MapCanvas is applied inside the replace group, and the decorated
      // Modifier is returned unchanged.
      val result = MapCanvas.decorate(modifier)
      composer.endReplaceGroup()
      result
    }
    11 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    12 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    13 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    14 -> {
      val modifier = p1 as Modifier2
      val composer = p2 as androidx.compose.runtime.Composer
      composer.startReplaceGroup(441623557)
      // Only the second numeric argument is nonzero (8f), alongside the trailing 13, which mirrors
      // branch 3 where 40f is passed in the same position.
      val result = androidx.compose.foundation.layout.a_2.q(modifier, 0f, 8f, 0f, 0f, 13)
      composer.endReplaceGroup()
      result
    }
    15 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    16 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    17 -> {
      val modifier = p1 as Modifier2
      val composer = p2 as androidx.compose.runtime.Composer
      composer.startReplaceGroup(-424602542)
      val radius = 10f
      val zero = 0f
      if (radius.compareTo(zero) > 0) {
        radius.compareTo(zero)
      }
      // Both of the first two LayerSettings arguments take the same radius of 10f, followed by 0
      // and true.
      val result = androidx.compose.ui.graphics.a_2.a(modifier, LayerSettings(radius, radius, 0, true))
      composer.endReplaceGroup()
      result
    }
    18 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    19 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    20 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    21 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    22 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    23 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    24 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    25 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    26 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        // This has the same structure as branch 0, but uses the mail menu title string, labelStyle
        // and secondaryText, and passes no background Modifier.
        val text = SuspendCalls.resolve(LibraryAndMailStrings.mailTypeMenuTitle.value, composer, 0)
        val style = FontFamily.labelStyle
        val color = Color2.secondaryText
        TextComposables.text(text,
            androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.a,
                0f, 0f, 0f, 12f, 7),
            color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer,
            432, 12582912, 131064)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    27 -> {
      val composer = p2 as androidx.compose.runtime.Composer
      val changed = p3 as Int
      if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        MapCanvas.placeholder(androidx.compose.foundation.layout.d_2.f(androidx.compose.ui.Modifier, 86f), composer)
      } else {
        composer.skipToGroupEnd()
      }
      Unit
    }
    28 -> {
      // Here all three arguments are read: p1 supplies x0 and O0, p2 is measured, and p3 carries
      // the constraints value.
      val scope = p1 as a4.a1_2
      val measurable = p2 as a4.x0_2
      val constraints = p3 as StringResolver
      // The gap comes from the horizontal inset size and is doubled wherever it is applied.
      val gap = scope.x0(InsetSizes.horizontal)
      // The constraints are offset by twice the gap on the first axis and 0 on the second before
      // the child is measured.
      val child = measurable.p(ConstraintMath.offset(constraints.value, gap * 2, 0))
      // The first size argument is child.c minus twice the gap. For example, a gap of 12 and c =
      // 300 give 276, while X passes through unchanged. InsetPlacement receives the gap, the flag
      // 1 and the measured child.
      scope.O0(child.c - gap * 2, child.X, hh.x_2.c,
          InsetPlacement(gap, 1, child))
    }
    else -> {
      // This branch handles every selector not listed above, including negative values and values
      // above 28. It mirrors branch 28 on the other axis.
      val scope = p1 as a4.a1_2
      val measurable = p2 as a4.x0_2
      val constraints = p3 as StringResolver
      val gap = scope.x0(InsetSizes.vertical)
      // Twice the vertical gap is offset on the second axis only, which is the opposite axis to
      // branch 28.
      val child = measurable.p(ConstraintMath.offset(constraints.value, 0, gap * 2))
      // Here X is reduced by twice the gap while c is kept, and InsetPlacement receives the flag 0
      // instead of 1.
      scope.O0(child.c, child.X - gap * 2, hh.x_2.c,
          InsetPlacement(gap, 0, child))
    }
  }
}
