/*
 * Acts as a list-diff comparator and an input-content commit callback, with the kind field
 * choosing the behaviour, and adds a static helper that widens a packed selection. The comparator
 * casts items to MeasureInputs when kind is 2 and to NonMeasureInputs otherwise.
 * transformSelection measures each selection end with the TextMeasurer and may collapse each
 * measured range to one edge by a flag ordinal. It then joins the two ranges into one span and
 * keeps the direction of the original selection.
 */
package app.dispatch2

import app.notification.NotificationParams
import app.core.TaggedDelegate
import android.content.ClipData
import android.os.Bundle
import android.view.inputmethod.InputContentInfo
import app.ui4.CompositionRange
import app.ui4.Offsets
import a5.ArrayComparator
import b6.IllegalEnumException
import c4.TextMeasurer
import i6.ItemComparator
import q2.RequestContinuation

/**
 * kind 0 is the shared INSTANCE, kind 1 comes from the owner constructor, and kind 2 switches
 * comparison to measure inputs.
 */
class SingleLineCodepointTransformation(
  @JvmField val kind: Int,
) : RequestContinuation,
    ItemComparator {

  /**
   * The owner argument is not read; this constructor always yields kind 1.
   */
  constructor(owner: ListenerOwner) : this(1)

  override fun areContentsTheSame(
    oldItem: Any?,
    newItem: Any?,
  ): Boolean {
    return when (kind) {
      2 -> {
        // These casts throw ClassCastException if a non-null item is of another type.
        val oldInputs = oldItem as MeasureInputs?
        val newInputs = newItem as MeasureInputs?
        if (oldInputs != null && newInputs != null) {
          (oldInputs.densityValue == newInputs.densityValue &&
              oldInputs.fontScale == newInputs.fontScale &&
              oldInputs.layoutDirection == newInputs.layoutDirection &&
              oldInputs.fontFamilyResolver == newInputs.fontFamilyResolver &&
              ArrayComparator.areEqual(
                  oldInputs.constraints,
                  newInputs.constraints,
              ))
        } else {
          (oldInputs == null) == (newInputs == null)
        }
      }

      else -> {
        // textFieldState is compared by identity, the other fields by equals. If either item is
        // null, the two match only when both are null.
        val oldInputs = oldItem as NonMeasureInputs?
        val newInputs = newItem as NonMeasureInputs?
        if (oldInputs != null && newInputs != null) {
          (oldInputs.textFieldState === newInputs.textFieldState &&
              oldInputs.textStyle == newInputs.textStyle &&
              oldInputs.singleLine == newInputs.singleLine &&
              oldInputs.softWrap == newInputs.softWrap &&
              oldInputs.isKeyboardTypePhone == newInputs.isKeyboardTypePhone)
        } else {
          (oldInputs == null) == (newInputs == null)
        }
      }
    }
  }

  override fun commitContent(
    payload: NotificationParams,
    flags: Int,
    opts: Bundle?,
  ): Boolean {
    var opts = opts

    // Bit 0 of flags asks for read permission on the content first; any exception there makes the
    // commit return false.
    if ((flags and 1) != 0) {
      try {
        ((payload.delegate as TaggedDelegate)
          .delegate as InputContentInfo)
          .requestPermission()
      } catch (e: Exception) {
        e.toString()
        return false
      }

      // Copying into a new Bundle leaves the caller's bundle unchanged while the content info is
      // added under the extra key.
      opts = if (opts == null) Bundle()else Bundle(opts)
      opts.putParcelable(
        "EXTRA_INPUT_CONTENT_INFO",
        (payload.delegate as TaggedDelegate)
          .delegate as InputContentInfo,
      )
    }

    val clipDescription = ((payload.delegate as TaggedDelegate)
      .delegate as InputContentInfo)
      .getDescription()
    ClipData(
        /* description = */
        clipDescription
      , ClipData.Item(
        /* uri = */
        ((payload.delegate as TaggedDelegate)
          .delegate as InputContentInfo)
          .getContentUri()
      )
    )
    ((payload.delegate as TaggedDelegate)
      .delegate as InputContentInfo)
      .getDescription()
    ((payload.delegate as TaggedDelegate)
      .delegate as InputContentInfo)
      .getLinkUri()

    if (opts == null) {
      Bundle.EMPTY
    } else {
      opts
    }
    return false
  }

  /**
   * Only kind 0 prints the class name; the other kinds fall back to the default identity string.
   */
  override fun toString(): String {
    return when (kind) {
      0 -> "SingleLineCodepointTransformation"
      else -> super.toString()
    }
  }

  companion object {
    @JvmField
    val INSTANCE = SingleLineCodepointTransformation(0)

    @JvmStatic
    fun transformSelection(
      packedSelection: Long,
      textMeasurer: TextMeasurer,
      crossStreamVaiId: FragmentHost?,
    ): Long {
      // The high 32 bits of packedSelection hold one offset and the low 32 bits the other. For
      // example, (3 shl 32) or 7 measures offsets 3 and 7, each into its own packed range.
      val minOffsetCodepointSelection =
        textMeasurer.measureAt(
            (packedSelection shr 32).toInt(),
            true,
          )
      val maxOffsetCodepointSelection: Long
      // A collapsed selection is measured once, and both ends reuse that result.
      if (CompositionRange.isCollapsed(packedSelection)) {
        maxOffsetCodepointSelection = minOffsetCodepointSelection
      } else {
        maxOffsetCodepointSelection =
          textMeasurer.measureAt(
            (packedSelection and 0xFFFFFFFF).toInt(),
            true,
          )
      }

      // With no host there are no flags, so neither measured range is narrowed.
      var minOffsetFlagState = crossStreamVaiId?.startFlag
      var maxOffsetFlagState: MutableState? = null
      if (CompositionRange.isCollapsed(packedSelection)) {
        // For a collapsed cursor ignore the selection flag so use the same flag for both
        // boundaries.
        maxOffsetFlagState = minOffsetFlagState
      } else {
        if (crossStreamVaiId != null) {
          maxOffsetFlagState = crossStreamVaiId.endFlag
        }
      }

      var minOffset = minOffsetCodepointSelection
      var maxOffset = maxOffsetCodepointSelection
      // Ordinal 0 collapses the range to its high-half offset and ordinal 1 to its low-half
      // offset. Any other ordinal throws IllegalEnumException, and a range that is already
      // collapsed is left as is.
      if (minOffsetFlagState != null && !CompositionRange.isCollapsed(minOffset)) {
        when (minOffsetFlagState.ordinal) {
          0 -> minOffset = Offsets.range(
            start =
              (minOffset shr 32)
                .toInt(),
            end =
              (minOffset shr 32)
                .toInt(),
          )

          1 -> minOffset = Offsets.range(
            start =
              (minOffset and 0xFFFFFFFF)
                .toInt(),
            end =
              (minOffset and 0xFFFFFFFF)
                .toInt(),
          )

          else -> throw IllegalEnumException()
        }
      }

      if (maxOffsetFlagState != null && !CompositionRange.isCollapsed(maxOffset)) {
        when (maxOffsetFlagState.ordinal) {
          0 -> maxOffset = Offsets.range(
            start =
              (maxOffset shr 32)
                .toInt(),
            end =
              (maxOffset shr 32)
                .toInt(),
          )

          1 -> maxOffset = Offsets.range(
            start =
              (maxOffset and 0xFFFFFFFF)
                .toInt(),
            end =
              (maxOffset and 0xFFFFFFFF)
                .toInt(),
          )

          else -> throw IllegalEnumException()
        }
      }

      // Takes the union of the two ranges. For example, minOffset (2,4) and maxOffset (6,9) give
      // (2,9).
      minOffset = Offsets.range(
        start = minOf(
          CompositionRange.startOf(
            minOffset,
          ), CompositionRange.startOf(maxOffset),
        ), end = maxOf(CompositionRange.endOf(minOffset), CompositionRange.endOf(maxOffset)),
      )
      // A reversed input swaps the union's ends, so (2,9) comes back as (9,2).
      return if (CompositionRange.isReversed(packedSelection)) {
        Offsets.range(
          CompositionRange.endOf(minOffset),
          CompositionRange.startOf(minOffset)
        )
      } else {
        minOffset
      }
    }
  }
}
