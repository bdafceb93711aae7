/*
 * Holds five untyped slots plus a kind code and, when invoked with a composer and change flags,
 * runs one of six composable bodies chosen by kind. Each public constructor writes its arguments
 * into the slots in an order that the matching invoke branch casts back, so a constructor and its
 * branch must change together. Kinds 0, 2 and 4 forward the slots to one composable with fixed
 * flags, kinds 1 and 3 emit nested layout nodes by hand, and every other kind loops over a
 * MapPoint list. Remembered values are read from the composer's slots in a fixed order on every
 * pass, so reordering those reads changes which slot each one gets.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.esg
import androidx.compose.ui.materialize

import aa.q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.cards.EsgCardComponent
import app.cards.EsgSelectField
import app.content.ContentData
import app.content.ContentList
import app.map.MapPoint
import app.resources.DrawableResources
import app.resources.StringResources
import theme.AppColors
import theme.AppShapes
import theme.AppTypography
import androidx.compose.ui.Modifier as r_2
import com.google.android.gms.maps.model.LatLng
import app.tasks.c0_2
import k3.p0_2
import k3.v0_2
import app.providers.a5_2
import app.providers.g6_2
import app.providers.s_2
import app.providers.y1_2
import app.ui5.fd_2
import app.ui5.jd_2
import app.ui5.ob_2
import app.ui5.sc_2
import app.ui5.sf_2
import app.ui5.xc_2
import androidx.navigation.NavHostController as z_2
import q2.b1_2
import androidx.compose.runtime.Composer as t_2
import kotlin.jvm.functions.Function2 as p_2
import maps.compose.x0_2

/** Composable content lambdas; [kind] selects which one runs and how the stored values are read. */
class PageContentLambda : p_2<Any?, Any?, Any?> {
  /**
   * Public constructors store only 1, 3, 4 or 5; 0 and 2 are reachable only through the
   * constructor that takes kind directly, and any value other than 0 to 4 falls to the else
   * branch.
   */
  val kind: Int
  /**
   * A slot whose value doesn't match the type its branch casts to fails with ClassCastException on
   * the first invoke, not at construction.
   */
  val first: Any?
  val second: Any?
  val third: Any?
  val fourth: Any?
  val fifth: Any?

  private constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    fifth: Any?,
    kind: Int,
  ) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
  }

  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, mask: Int, kind: Int) :
    this(first, second, third, fourth, fifth, kind)

  /**
   * profilePhotoUrl goes into first and activity into second, the reverse of the parameter order;
   * kind 1 reads second as z_2 and first as String to match.
   */
  constructor(activity: z_2, profilePhotoUrl: String, activityStats: ContentData, navigateTo: c0_2, showSnackbar: ul.h_2) :
    this(profilePhotoUrl, activity, activityStats, navigateTo, showSnackbar, 1)

  /**
   * destination goes into first; kind 3 reads it as onBackPress and shows it as hint text when the
   * selected value is empty.
   */
  constructor(showEducationalCard: b1_2, currentCardIndex: b1_2, onCardAction: kotlin.jvm.functions.Function1<Any?, Any?>, navigateTo: y1_2, destination: String) :
    this(destination, showEducationalCard, currentCardIndex, onCardAction, navigateTo, 3)

  /**
   * Stores kind 5, so invoke takes the else branch: first and second feed the two remembered
   * icons, third is the point list and fourth builds each point's click lambda.
   */
  constructor(
    profilePhotoUrl: k3.f_2,
    isVisible: k3.f_2,
    routeToGroup: List<*>,
    onGroupClick: kotlin.jvm.functions.Function1<Any?, Any?>,
    navigateTo: kotlin.jvm.functions.Function1<Any?, Any?>,
  ) : this(profilePhotoUrl, isVisible, routeToGroup, onGroupClick, navigateTo, 5)

  /**
   * onBackPress goes into second and userFullName into third; kind 4 passes first, third, fourth,
   * second, fifth to EsgSelectField, which restores the parameter order.
   */
  constructor(
    profilePhotoUrl: String,
    userFullName: b1_2,
    onViewProfile: r_2,
    onBackPress: String,
    onSignOut: kotlin.jvm.functions.Function1<Any?, Any?>,
    changed: Int,
  ) : this(profilePhotoUrl, onBackPress, userFullName, onViewProfile, onSignOut, 4)

  /**
   * Every branch returns Unit; kinds 1, 3 and else read changedArg to decide whether to skip, the
   * others ignore it.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any =
    when (this.kind) {
      // All five slots must hold Strings; they go to DetailsContent in slot order with
      // updateChangedFlags(1) in place of changedArg.
      0 -> {
        val photoUrlB1 = this.first as String
        val fullName = this.second as String
        val onBackPressB1 = this.third as String
        val activityStats = this.fourth as String
        val onViewProfile = this.fifth as String
        val composer = composerArg as androidx.compose.runtime.Composer
        DetailsContent(
          photoUrlB1,
          fullName,
          onBackPressB1,
          activityStats,
          onViewProfile,
          composer,
          runtime.ComposeEffects.updateChangedFlags(1),
        )
        Unit
      }
      1 -> {
        val callback = this.second as z_2
        val callbackModifier = this.first as String
        val callbackSnackbarHostState = this.third as ContentData
        val callbackFocusManager = this.fourth as c0_2
        val callbackKeyboardController = this.fifth as ul.h_2
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        // Example: changed = 2 gives low bits 2, so shouldExecute is false and the body can be
        // skipped; changed = 0 or 3 gives true and the body runs. The lowest bit goes to
        // shouldExecute as its second argument.
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.shouldExecute(shouldExecute, changed and 1)) {
          val fillMax = androidx.compose.foundation.layout.d_2.c
          val backgroundColor = AppColors.background
          val rectangle = p0_2.a
          // The background layer fills with AppColors.background over p0_2.a before n1.d_2.o is
          // applied.
          val baseModifier = n1.d_2.o(androidx.compose.foundation.a_2.b(fillMax, backgroundColor, rectangle))
          val topPadding = 6f
          // topPadding (6) goes into a_2.q twice: once on baseModifier inside the sf_2.b,
          // AppShapes.sheet and AppColors.surface layers, and once on the result.
          val columnModifier = androidx.compose.foundation.layout.a_2.q(
            androidx.compose.foundation.a_2.b(
              sf_2.b(androidx.compose.foundation.layout.a_2.q(baseModifier, 0f, topPadding, 0f, 0f, 13), AppShapes.sheet),
              AppColors.surface,
              rectangle,
            ),
            0f,
            topPadding,
            0f,
            0f,
            13,
          )
          // Emits one layout node: the policy, key hash, locals and materialized modifier are
          // gathered first, startReusableNode opens the node, createNode runs only while inserting
          // and useNode reuses the node otherwise, the setters write into it, and endNode closes
          // it after its children.
          val measurePolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
          val keyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
          val locals = composerImpl.currentCompositionLocalMap
          val materialized = composerImpl.materialize(columnModifier)
          val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
          composerImpl.startReusableNode()

          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }

          runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
          runtime.ComposeEffects.set(locals, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash

          // The key hash is written again only on first insertion or when the stored value differs
          // from the current compoundKeyHash.
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
          }

          runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)
          val title = jd_2.f(StringResources.screenTitle.value as org.jetbrains.compose.resources.StringResource, composerImpl, 0)
          // The back action is rebuilt only when callback changes or the slot still holds
          // androidx.compose.runtime.Composer.Empty. Otherwise later passes reuse the same instance.
          val backChanged = composerImpl.changedInstance(callback)
          var backAction = composerImpl.rememberedValue()
          val empty = androidx.compose.runtime.Composer.Empty

          if (backChanged || backAction == empty) {
            backAction = an.d_2(callback, 28)
            composerImpl.updateRememberedValue(backAction)
          }

          ob_2.b(title, backAction as kotlin.jvm.functions.Function0<Any?>, composerImpl, 0)
          // Non-short-circuit or makes all three changedInstance calls run on every pass, so each
          // comparison slot is visited in the same order whatever the first result is.
          val selectChanged =
            composerImpl.changedInstance(callbackFocusManager) or composerImpl.changedInstance(callbackKeyboardController) or composerImpl.changedInstance(callback)
          var onSelect = composerImpl.rememberedValue()

          if (selectChanged || onSelect == empty) {
            // Built with b2.r_2 from the focus manager, callback and keyboard controller plus the
            // constant 9, and kept until one of those instances changes.
            onSelect = b2.r_2(callbackFocusManager, callback, callbackKeyboardController, 9)
            composerImpl.updateRememberedValue(onSelect)
          }

          // ContentList gets the String from the first slot, the ContentData from the third and
          // the remembered onSelect.
          ContentList(callbackModifier, callbackSnackbarHostState, onSelect as kotlin.jvm.functions.Function1<Any?, Any?>, composerImpl, 0)
          composerImpl.endNode()
        } else {
          // When skipping, the composer keeps the previous output of this group unchanged.
          composerImpl.skipToGroupEnd()
        }
        Unit
      }
      // Each slot is cast to its expected type and passed to a5_2.b in slot order, with fixed
      // flags in place of changedArg.
      2 -> {
        a5_2.b(
          this.first as r_2,
          this.second as v0_2,
          this.third as n2.r_2,
          this.fourth as s_2,
          this.fifth as y2.b_2,
          composerArg as androidx.compose.runtime.Composer,
          runtime.ComposeEffects.updateChangedFlags(196609),
        )
        Unit
      }
      3 -> {
        val showEducationalCardB1 = this.second as b1_2
        val currentCardIndexB1 = this.third as b1_2
        val onCardAction = this.fourth as kotlin.jvm.functions.Function1<Any?, Any?>
        val activityStats = this.fifth as y1_2
        val onBackPress = this.first as String
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.shouldExecute(shouldExecute, changed and 1)) {
          val columnPolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
          val columnKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
          val columnLocals = composerImpl.currentCompositionLocalMap
          val emptyModifier = androidx.compose.ui.Modifier
          // The outer node uses a bare Modifier, so only the measure policy from Arrangement.Top
          // and Alignment.Start shapes it.
          val columnModifier = composerImpl.materialize(emptyModifier)
          val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
          composerImpl.startReusableNode()

          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }

          val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
          runtime.ComposeEffects.set(columnPolicy, composerImpl, setMeasurePolicy)
          val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
          runtime.ComposeEffects.set(columnLocals, composerImpl, setLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash

          if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            q_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
          }

          val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
          runtime.ComposeEffects.set(columnModifier, composerImpl, setModifier)
          val centerVertically = androidx.compose.ui.Alignment.CenterVertically
          val spacing = 16f
          // spacing (16) serves both as the spacedBy gap between row children and as the first
          // value passed to a_2.n alongside 12.
          val arrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(spacing))
          val fillWidth = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a)
          val borderColor = AppColors.border
          val fieldShape = AppShapes.field
          // rowBase fills the width, then adds a 1-wide AppColors.border outline in
          // AppShapes.field, the same shape through sf_2.b, and an AppColors.surface fill.
          val rowBase = androidx.compose.foundation.a_2.b(
            sf_2.b(sc_2.d(fillWidth, 1f, borderColor, fieldShape), fieldShape),
            AppColors.surface,
            p0_2.a,
          )
          // Unlike onSelect in kind 1, toggleAction is created only when the slot is empty, so
          // later passes keep the lambda built from the first showEducationalCardB1 they saw.
          var toggleAction = composerImpl.rememberedValue()

          if (toggleAction == androidx.compose.runtime.Composer.Empty) {
            toggleAction = b2.j_2(showEducationalCardB1, 29)
            composerImpl.updateRememberedValue(toggleAction)
          }

          val rowModifier = androidx.compose.foundation.layout.a_2.n(
            ob.o_2.d(rowBase, toggleAction as kotlin.jvm.functions.Function0<Any?>, composerImpl, 48),
            spacing,
            12f,
          )
          val rowPolicy = n1.i1_2.a(arrangement, centerVertically, composerImpl, 54)
          val rowKeyHash = java.lang.Long.hashCode(composerImpl.compoundKeyHash)
          val rowLocals = composerImpl.currentCompositionLocalMap
          val rowMaterialized = composerImpl.materialize(rowModifier)
          // The row node reuses nodeFactory and the setter references taken for the outer node and
          // follows the same open, set and close order.
          composerImpl.startReusableNode()

          if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
          } else {
            composerImpl.useNode()
          }

          runtime.ComposeEffects.set(rowPolicy, composerImpl, setMeasurePolicy)
          runtime.ComposeEffects.set(rowLocals, composerImpl, setLocals)

          if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            q_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
          }

          runtime.ComposeEffects.set(rowMaterialized, composerImpl, setModifier)
          val length = (currentCardIndexB1.value as CharSequence).length
          val weight = 1.0f

          // Example: value "" with onBackPress "Choose" shows "Choose" in AppColors.hint; value ""
          // with onBackPress "" takes the else branch and shows "" in AppColors.text.
          if (length == 0 && onBackPress.length > 0) {
            // Each branch opens a replace group with its own key, so switching branches replaces
            // the text instead of updating it in place.
            composerImpl.startReplaceGroup(-1026034546)
            val style = AppTypography.body
            val hintColor = AppColors.hint
            // weight is fixed at 1.0, so this check passes and the Float.MAX_VALUE cap leaves
            // LayoutWeightElement with 1.0 and fill true.
            if (!(weight > 0.0)) {
              o1.a_2.a("invalid weight; must be greater than zero")
            }
            g6_2.d(
              onBackPress,
              LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
              hintColor,
              0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 384, 12582912, 131064,
            )
            composerImpl.endReplaceGroup()
          } else {
            composerImpl.startReplaceGroup(-1025763637)
            val value = currentCardIndexB1.value as String
            val style = AppTypography.body
            val textColor = AppColors.text
            if (!(weight > 0.0)) {
              o1.a_2.a("invalid weight; must be greater than zero")
            }
            g6_2.d(
              value,
              LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
              textColor,
              0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 384, 12582912, 131064,
            )
            composerImpl.endReplaceGroup()
          }

          // The trailing icon is the dropdown drawable with d_2.m applied to a bare Modifier with
          // 24.
          xc_2.a(
            fk.k_2.b(DrawableResources.dropdownIcon.value as org.jetbrains.compose.resources.DrawableResource, composerImpl, 0),
            null,
            androidx.compose.foundation.layout.d_2.m(emptyModifier, 24f),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            432,
            120,
          )

          // Closes the row node; the card component below becomes a sibling of the row inside the
          // outer node.
          composerImpl.endNode()

          // Both branches open a replace group with different keys, and the single endReplaceGroup
          // after the if closes whichever one was opened.
          if (showEducationalCardB1.value as Boolean) {
            composerImpl.startReplaceGroup(584576597)
            // EsgCardComponent gets the same showEducationalCardB1 state that the row toggles, the
            // selected value, onCardAction and the fifth slot.
            EsgCardComponent(
              currentCardIndexB1,
              onCardAction,
              showEducationalCardB1,
              activityStats,
              composerImpl,
              384,
            )
          } else {
            composerImpl.startReplaceGroup(578942037)
          }

          composerImpl.endReplaceGroup()
          // Closes the outer node opened at the top of this branch.
          composerImpl.endNode()
        } else {
          composerImpl.skipToGroupEnd()
        }
        Unit
      }
      // Reorders the slots back into EsgSelectField's order: first, third, fourth, second, fifth.
      4 -> {
        EsgSelectField(
          this.first as String,
          this.third as b1_2,
          this.fourth as r_2,
          this.second as String,
          this.fifth as kotlin.jvm.functions.Function1<Any?, Any?>,
          composerArg as androidx.compose.runtime.Composer,
          runtime.ComposeEffects.updateChangedFlags(1),
        )
        Unit
      }
      else -> {
        // The fifth slot is not read here; the two k3.f_2 values feed the icons and the fourth
        // slot builds the click lambdas.
        val callbackModifier = this.first as k3.f_2
        val callback = this.second as k3.f_2
        val callbackSnackbarHostState = this.third as List<MapPoint>
        val callbackFocusManager = this.fourth as kotlin.jvm.functions.Function1<Any?, Any?>
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = changedArg as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.shouldExecute(shouldExecute, changed and 1)) {
          // Each icon descriptor is rebuilt through fd_2.a(p0_2.o(...)) only when its k3.f_2
          // source no longer equals the remembered one, so unchanged sources keep one descriptor
          // for all points.
          val defaultChanged = composerImpl.changed(callbackModifier)
          var defaultIcon = composerImpl.rememberedValue()
          val empty = androidx.compose.runtime.Composer.Empty

          if (defaultChanged || defaultIcon == empty) {
            defaultIcon = fd_2.a(p0_2.o(callbackModifier))
            composerImpl.updateRememberedValue(defaultIcon)
          }

          val defaultDescriptor = defaultIcon as ub.b_2
          val selectedChanged = composerImpl.changed(callback)
          var selectedIcon = composerImpl.rememberedValue()

          if (selectedChanged || selectedIcon == empty) {
            selectedIcon = fd_2.a(p0_2.o(callback))
            composerImpl.updateRememberedValue(selectedIcon)
          }

          val selectedDescriptor = selectedIcon as ub.b_2
          composerImpl.startReplaceGroup(966162505)
          for (point in callbackSnackbarHostState) {
            // A movable group keyed by point.id lets the composer match each point's remembered
            // state by id, so reordering the list keeps every point's state with its own entry.
            composerImpl.startMovableGroup(-1112306426, point.id)
            val location = point.location
            var position = LatLng(location.latitude, location.longitude)
            if ((0 and 1) != 0) {
              position = LatLng(0.0, 0.0)
            }
            // The x0_2 is created once per point group from the first position, so later location
            // changes reach it only through the b call below.
            var cachedState = composerImpl.rememberedValue()

            if (cachedState == androidx.compose.runtime.Composer.Empty) {
              cachedState = x0_2(position)
              composerImpl.updateRememberedValue(cachedState)
            }

            val markerState = cachedState as x0_2
            // Called on every pass with the current location.
            markerState.b(position)
            // Anchor packed as two float bits: x = 0.5 in the high half, y = 0.7763158 in the low half.
            val anchorX = java.lang.Float.floatToRawIntBits(0.5f).toLong()
            // The mask keeps the low word to 32 bits, so sign extension of the int bits cannot
            // spill into the high half holding x.
            val anchor = (java.lang.Float.floatToRawIntBits(0.7763158f).toLong() and 0xffffffffL) or (anchorX shl 32)
            val selected = point.selected
            // A selected point gets selectedDescriptor and z-index 1; any other point gets
            // defaultDescriptor and 0.
            val icon = if (selected) selectedDescriptor else defaultDescriptor
            val zIndex = if (selected) 1.0f else 0.0f
            // changed compares by equality, so an equal point keeps its lambda; non-short-circuit
            // or visits both comparison slots on every pass.
            val clickChanged = composerImpl.changed(callbackFocusManager) or composerImpl.changed(point)
            var onClick = composerImpl.rememberedValue()

            if (clickChanged || onClick == empty) {
              // Built with sm.h_2 from the constant 18, the fourth-slot handler and this point.
              onClick = sm.h_2(18, callbackFocusManager, point)
              composerImpl.updateRememberedValue(onClick)
            }

            // ob.i.a receives the state, anchor, icon, z-index and click lambda; the other
            // arguments are fixed.
            ob.i.a(
              markerState,
              null,
              0.0f,
              anchor,
              icon,
              0L,
              false,
              zIndex,
              onClick as kotlin.jvm.functions.Function1<Any?, Any?>,
              null,
              null,
              null,
              composerImpl,
              3072,
            )
            // Closes the per-point group opened by startMovableGroup above.
            composerImpl.endReplaceGroup()
          }
          composerImpl.endReplaceGroup()
          composerImpl.startReplaceGroup(966185025)
          composerImpl.endReplaceGroup()
          composerImpl.startReplaceGroup(966208297)
          composerImpl.endReplaceGroup()
        } else {
          composerImpl.skipToGroupEnd()
        }
        Unit
      }
    }
}
