/*
 * Builds a pager. It works out which inputs changed, fills in defaults for the parameters the
 * caller left out, keeps a snapping fling behavior and a nested-scroll connection across
 * compositions, and passes everything to PagerLayout.pager. The defaults bitmask picks which
 * parameters take defaults, and changed carries the caller's change flags; both feed the dirty
 * words that go to the pager and into the restart block. The byte-source and string extensions
 * convert text, with a UTF-8 fast path and a charset decoder or encoder for everything else.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui5

import animation.Animations
import bytes.ByteSource
import bytes.ByteSources
import composables.ComposableContent
import decay.Decays
import gestures.SnapFling
import gestures.SnapPosition
import gestures.SnapPositions
import lambdas.MergedLambda
import layout.FixedPadding
import layout.PaddingValues
import lists.ListBase
import nestedscroll.ScrollConnection
import overscroll.OverscrollEffect
import overscroll.Overscrolls
import pager.PageSize
import pager.PagerRestartBlock
import pager.PagerScrollConnection
import pager.PagerState
import pager.SnapDistance
import platform.Locals
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer
import runtime.Composers
import snapping.PagerSnapProvider
import ui.Alignment
import ui.Modifier
import units.Density
import androidx.compose.ui.unit.LayoutDirection
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import androidx.compose.runtime.Composer as ComposerImpl
import ui.Alignments

/**
 * Pager entry point: resolves the defaults for padding, spacing, alignment, the snapping fling
 * behavior and the nested-scroll connection, then delegates to [PagerLayout.pager].
 */
fun animatedPanel(
    spacing: Float,
    changed: Int,
    defaults: Int,
    alignment: Alignment,
    modifier: Modifier,
    overscrollEffect: OverscrollEffect,
    flingBehavior: SnapFling,
    snapPosition: SnapPosition,
    contentPadding: PaddingValues,
    composer: Composer,
    pageSize: PageSize,
    state: PagerState,
    scrollConnection: ScrollConnection,
    content: ComposableContent,
    userScrollEnabled: Boolean,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(1860873769)
    // Each tracked parameter owns a small bit field in dirty. State is always compared: a changed
    // value adds 4 and an unchanged one adds 2, and the caller's flags are ORed on top. Other
    // fields are only compared when the caller left their bits at zero.
    var dirty = (if (composerImpl.changed(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composerImpl.changed(modifier)) 32 else 16
    }
    val paddingDefault = defaults and 4
    var padding = contentPadding
    // A defaulted parameter gets both bits of its field set at once, so it is never compared
    // against the composer. With defaults = 4, padding adds 0x180 without any changed call.
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composerImpl.changed(contentPadding)) 256 else 128
    }
    var dirty2 = dirty or 0x6c00
    val spacingDefault = defaults and 0x20
    if (spacingDefault != 0) {
        dirty2 = 0x36c00 or dirty
    } else if ((changed and 0x30000) == 0) {
        dirty2 = dirty2 or if (composerImpl.changedFloat(spacing)) 131072 else 65536
    }
    val alignmentDefault = defaults and 0x40
    var currentAlignment = alignment
    if (alignmentDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or if (composerImpl.changed(alignment)) 1048576 else 524288
    }
    var dirty3 = 0x400000 or dirty2
    val enabledDefault = defaults and 0x100
    if (enabledDefault != 0) {
        dirty3 = 0x6400000 or dirty2
    } else if ((changed and 0x6000000) == 0) {
        dirty3 = dirty3 or if (composerImpl.changedBoolean(userScrollEnabled)) 67108864 else 33554432
    }
    val dirty4 = dirty3 or 0x30000000
    var currentSpacing = spacing
    var enabled = userScrollEnabled
    val currentOverscroll: OverscrollEffect
    val currentFling: SnapFling
    val currentSnapPosition: SnapPosition
    val currentPageSize: PageSize
    val currentConnection: ScrollConnection
    // When the composer decides no work is needed, the else branch skips the whole group and keeps
    // the incoming values, so the restart block still has them.
    if (composerImpl.shouldExecute(dirty4 and 1, (dirty4 and 0x12492493) != 306783378)) {
        composerImpl.startDefaults()
        val dirtyFinal: Int
        // Bit 1 of changed together with still-valid defaults means the defaults group is skipped,
        // and every parameter is taken as the caller passed it.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid()) {
            composerImpl.skipToGroupEnd()
            dirtyFinal = dirty4 and 0xfe3fffff.toInt()
            currentOverscroll = overscrollEffect
            currentFling = flingBehavior
            currentSnapPosition = snapPosition
            currentPageSize = pageSize
            currentConnection = scrollConnection
        } else {
            // Otherwise each default bit replaces its parameter. For example, defaults = 0x24
            // gives zero padding and zero spacing while the passed alignment stays.
            if (paddingDefault != 0) {
                val zero = 0f
                padding = FixedPadding(zero, zero, zero, zero)
            }
            currentSpacing = if (spacingDefault != 0) 0f else currentSpacing
            currentAlignment = if (alignmentDefault != 0) Alignments.defaultAlignment else currentAlignment
            val flingDirty = (dirty4 and 0xe) or 0x30000
            val snapDistance = SnapDistance()
            val decaySpec = Decays.rememberSplineDecay(composerImpl)
            val springSpec = Animations.spring(0.0f, 400.0f, 1f, 1)
            // Density and layout direction come from composition locals so they can key the
            // remembered fling below. A new density or a switch of layout direction rebuilds it.
            val density = composerImpl.consume(Locals.density) as Density
            val layoutDirection = composerImpl.consume(Locals.layoutDirection) as LayoutDirection
            // The fling behavior is remembered against everything it is built from
            val flingInvalid = ((((flingDirty and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (flingDirty and 6) == 4) or
                composerImpl.changed(decaySpec) or composerImpl.changed(springSpec) or composerImpl.changed(snapDistance) or
                composerImpl.changed(density) or composerImpl.changedInt(layoutDirection.ordinal)
            // rememberedValue returns Composers.EMPTY on the first pass, which forces creation.
            // The fling slot and then the connection slot are read in this fixed order, so
            // reordering these calls would pair each read with the wrong stored value.
            var fling = composerImpl.rememberedValue()
            val empty = Composers.EMPTY
            if (flingInvalid || fling === empty) {
                val snapLambda = MergedLambda(21, state, layoutDirection)
                val snapProvider = PagerSnapProvider(state, snapLambda, snapDistance)
                val created = SnapFling(snapProvider, decaySpec, springSpec)
                composerImpl.updateRememberedValue(created)
                fling = created
            }
            currentFling = fling as SnapFling
            dirtyFinal = dirty4 and 0xfe3fffff.toInt()
            if (enabledDefault != 0) {
                enabled = true
            }
            val connectionDirty = (dirty4 and 0xe) or 0x1b0
            // The connection is keyed on state only, so a new PagerState gets a fresh
            // PagerScrollConnection while other changes keep the old one.
            val connectionInvalid = (((connectionDirty and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (connectionDirty and 6) == 4
            var connection = composerImpl.rememberedValue()
            if (connectionInvalid || connection === empty) {
                connection = PagerScrollConnection(state)
                composerImpl.updateRememberedValue(connection)
            }
            val pagerConnection = connection as PagerScrollConnection
            // In this branch, snap position, overscroll effect, page size and connection always
            // come from these defaults, whatever values were passed in.
            val startPosition = SnapPositions.defaultPosition
            currentOverscroll = Overscrolls.rememberEffect(composerImpl)
            currentPageSize = PageSize.standard
            currentConnection = pagerConnection
            currentSnapPosition = startPosition
        }
        composerImpl.endDefaults()
        // The resolved dirty fields are shifted and masked into the two flag words handed to the
        // pager.
        val shifted = dirtyFinal shr 6
        PagerLayout.pager(
            currentSpacing,
            ((dirtyFinal shr 3) and 0xe) or 0x6000 or ((dirtyFinal shl 3) and 0x70) or (dirtyFinal and 0x380) or 0xc00 or
                (0x380000 and shifted) or 0x6000000 or ((dirtyFinal shl 12) and 0x70000000),
            (0xe000 and shifted) or 0x1b0d86,
            currentAlignment,
            modifier,
            currentOverscroll,
            currentFling,
            currentSnapPosition,
            padding,
            composerImpl,
            currentPageSize,
            state,
            currentConnection,
            content,
            enabled
        )
    } else {
        composerImpl.skipToGroupEnd()
        currentSnapPosition = snapPosition
        currentPageSize = pageSize
        currentConnection = scrollConnection
        currentOverscroll = overscrollEffect
        currentFling = flingBehavior
    }
    // When a scope is returned, its block captures the resolved values rather than the raw
    // parameters, together with the caller's original changed and defaults flags.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.block = PagerRestartBlock(
            state, modifier, padding, currentPageSize, currentSpacing, currentAlignment, currentFling, enabled,
            currentConnection, currentSnapPosition, currentOverscroll, content, changed, defaults
        )
    }
}

/**
 * UTF-8 goes through ByteSources.readUtf8. Any other charset gets a fresh decoder from newDecoder
 * on each call.
 */
fun ByteSource.decodeToString(charset: Charset = Charsets.UTF_8): String {
    return if (charset == Charsets.UTF_8) {
        ByteSources.readUtf8(this)
    } else {
        CharsetDecoding.decode(charset.newDecoder(), this)
    }
}

/**
 * The UTF-8 path reports malformed or unmappable input instead of replacing it, so a lone
 * surrogate makes encode throw a CharacterCodingException. Other charsets go through
 * CharsetEncoding.encode over the whole string.
 */
fun String.encodeToBytes(charset: Charset): ByteArray {
    val utf8 = Charsets.UTF_8
    if (charset == utf8) {
        val end = length
        ListBase.Companion.checkRange(0, end, length)
        val encoder = utf8.newEncoder()
        val action = CodingErrorAction.REPORT
        val buffer = encoder.onMalformedInput(action).onUnmappableCharacter(action)
            .encode(CharBuffer.wrap(this, 0, end))
        // Reuse the backing array when it holds exactly the encoded bytes
        if (buffer.hasArray() && buffer.arrayOffset() == 0) {
            val remaining = buffer.remaining()
            val backing = buffer.array()
            // When the encoder allocated spare capacity, say a 12-byte array for 10 encoded bytes,
            // the sizes differ and the bytes are copied into an array of exactly the right size
            // below.
            if (remaining == backing.size) {
                return buffer.array()
            }
        }
        val bytes = ByteArray(buffer.remaining())
        buffer.get(bytes)
        return bytes
    }
    return CharsetEncoding.encode(charset.newEncoder(), this, 0, length)
}
