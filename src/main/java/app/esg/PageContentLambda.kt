package app.esg

import aa.q_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.cards.EsgCardComponent
import app.cards.EsgSelectField
import app.content.ContentData
import app.content.ContentList
import app.map.MapPoint
import app.resources.DrawableResources
import app.resources.StringResources
import app.theme.AppColors
import app.theme.AppShapes
import app.theme.AppTypography
import c3.r_2
import com.google.android.gms.maps.model.LatLng
import app.tasks.c0_2
import k3.p0_2
import k3.v0_2
import n1.i1_2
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
import p8.z_2
import q2.b1_2
import q2.t_2
import vh.p_2
import maps.compose.x0_2

/** Composable content lambdas; [kind] selects which one runs and how the stored values are read. */
class PageContentLambda : p_2 {
  /**
   * Selects the branch of invoke. Kinds 0 to 4 each have their own branch, and any other value
   * runs the last branch, including 5 from the map-marker constructor.
   */
  val kind: Int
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

  /**
   * mask is accepted but not stored, so only kind decides the branch.
   */
  constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, mask: Int, kind: Int) :
    this(first, second, third, fourth, fifth, kind)

  /**
   * Arguments are stored out of parameter order: profilePhotoUrl goes to first and activity to
   * second, matching the casts in branch 1.
   */
  constructor(activity: z_2, profilePhotoUrl: String, activityStats: ContentData, navigateTo: c0_2, showSnackbar: ul.h_2) :
    this(profilePhotoUrl, activity, activityStats, navigateTo, showSnackbar, 1)

  /**
   * destination goes to first. Branch 3 shows it as placeholder text while the current value is
   * empty.
   */
  constructor(showEducationalCard: b1_2, currentCardIndex: b1_2, onCardAction: vh.l_2, navigateTo: y1_2, destination: String) :
    this(destination, showEducationalCard, currentCardIndex, onCardAction, navigateTo, 3)

  /**
   * Stored in parameter order with kind 5, which falls through to the else branch.
   */
  constructor(
    profilePhotoUrl: k3.f_2,
    isVisible: k3.f_2,
    routeToGroup: List<*>,
    onGroupClick: vh.l_2,
    navigateTo: vh.l_2,
  ) : this(profilePhotoUrl, isVisible, routeToGroup, onGroupClick, navigateTo, 5)

  /**
   * onBackPress goes to second and userFullName to third, and changed is dropped. Branch 4 passes
   * them to EsgSelectField in its own order.
   */
  constructor(
    profilePhotoUrl: String,
    userFullName: b1_2,
    onViewProfile: r_2,
    onBackPress: String,
    onSignOut: vh.l_2,
    changed: Int,
  ) : this(profilePhotoUrl, onBackPress, userFullName, onViewProfile, onSignOut, 4)

  override fun invoke(composerArg: Any?, changedArg: Any?): Any =
    when (this.kind) {
      0 -> {
        val photoUrlB1 = this.first as String
        val fullName = this.second as String
        val onBackPressB1 = this.third as String
        val activityStats = this.fourth as String
        val onViewProfile = this.fifth as String
        val composer = composerArg as q2.p_2
        DetailsContent(
          photoUrlB1,
          fullName,
          onBackPressB1,
          activityStats,
          onViewProfile,
          composer,
          q2.c_2.E(1),
        )
        gh.c0_2.a
      }
      1 -> {
        val callback = this.second as z_2
        val callbackModifier = this.first as String
        val callbackSnackbarHostState = this.third as ContentData
        val callbackFocusManager = this.fourth as c0_2
        val callbackKeyboardController = this.fifth as ul.h_2
        val composer = composerArg as q2.p_2
        val changed = changedArg as Int
        // The group runs unless the low two bits of changed equal 2. When R returns false, U skips
        // the group.
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.R(changed and 1, shouldExecute)) {
          val fillMax = androidx.compose.foundation.layout.d_2.c
          val backgroundColor = AppColors.background
          val rectangle = p0_2.a
          val baseModifier = n1.d_2.o(androidx.compose.foundation.a_2.b(fillMax, backgroundColor, rectangle))
          val topPadding = 6f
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
          // Column node setup: f0 opens the node, k creates it on first composition (S true), and
          // p0 reuses it otherwise. It is closed by p(true) at the end of the branch.
          val measurePolicy = n1.t_2.a(n1.i.c, c3.c_2.i0, composerImpl, 0)
          val keyHash = java.lang.Long.hashCode(composerImpl.T)
          val locals = composerImpl.l()
          val materialized = c3.a_2.c(columnModifier, composerImpl)
          val nodeFactory = c4.i.b
          composerImpl.f0()

          if (composerImpl.S) {
            composerImpl.k(nodeFactory)
          } else {
            composerImpl.p0()
          }

          q2.c_2.A(measurePolicy, composerImpl, c4.i.f)
          q2.c_2.A(locals, composerImpl, c4.i.e)
          val setKeyHash = c4.i.g

          // The key hash is written on first composition or when the stored slot holds a different
          // value.
          if (composerImpl.S || composerImpl.O() != keyHash) {
            q_2.s(keyHash, composerImpl, keyHash, setKeyHash)
          }

          q2.c_2.A(materialized, composerImpl, c4.i.d)
          val title = jd_2.f(StringResources.screenTitle.value as fk.c0_2, composerImpl, 0)
          // The back action is rebuilt only when callback changes or the slot still holds
          // q2.o_2.a. Otherwise later passes reuse the same instance.
          val backChanged = composerImpl.h(callback)
          var backAction = composerImpl.O()
          val empty = q2.o_2.a

          if (backChanged || backAction == empty) {
            backAction = an.d_2(callback, 28)
            composerImpl.m0(backAction)
          }

          ob_2.b(title, backAction as vh.a_2, composerImpl, 0)
          // Non-short-circuiting or makes every h call run on each pass, so the number of slot
          // reads stays fixed.
          val selectChanged =
            composerImpl.h(callbackFocusManager) or composerImpl.h(callbackKeyboardController) or composerImpl.h(callback)
          var onSelect = composerImpl.O()

          if (selectChanged || onSelect == empty) {
            onSelect = b2.r_2(callbackFocusManager, callback, callbackKeyboardController, 9)
            composerImpl.m0(onSelect)
          }

          ContentList(callbackModifier, callbackSnackbarHostState, onSelect as vh.l_2, composerImpl, 0)
          composerImpl.p(true)
        } else {
          composerImpl.U()
        }
        gh.c0_2.a
      }
      2 -> {
        a5_2.b(
          this.first as r_2,
          this.second as v0_2,
          this.third as n2.r_2,
          this.fourth as s_2,
          this.fifth as y2.b_2,
          composerArg as q2.p_2,
          q2.c_2.E(196609),
        )
        gh.c0_2.a
      }
      3 -> {
        val showEducationalCardB1 = this.second as b1_2
        val currentCardIndexB1 = this.third as b1_2
        val onCardAction = this.fourth as vh.l_2
        val activityStats = this.fifth as y1_2
        val onBackPress = this.first as String
        val composer = composerArg as q2.p_2
        val changed = changedArg as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.R(changed and 1, shouldExecute)) {
          val columnPolicy = n1.t_2.a(n1.i.c, c3.c_2.i0, composerImpl, 0)
          val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
          val columnLocals = composerImpl.l()
          val emptyModifier = c3.o_2.c
          val columnModifier = c3.a_2.c(emptyModifier, composerImpl)
          val nodeFactory = c4.i.b
          composerImpl.f0()

          if (composerImpl.S) {
            composerImpl.k(nodeFactory)
          } else {
            composerImpl.p0()
          }

          val setMeasurePolicy = c4.i.f
          q2.c_2.A(columnPolicy, composerImpl, setMeasurePolicy)
          val setLocals = c4.i.e
          q2.c_2.A(columnLocals, composerImpl, setLocals)
          val setKeyHash = c4.i.g

          if (composerImpl.S || composerImpl.O() != columnKeyHash) {
            q_2.s(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
          }

          val setModifier = c4.i.d
          q2.c_2.A(columnModifier, composerImpl, setModifier)
          val centerVertically = c3.c_2.g0
          val spacing = 16f
          val arrangement = n1.i.i(spacing)
          val fillWidth = androidx.compose.foundation.layout.d_2.s(androidx.compose.foundation.layout.d_2.a)
          val borderColor = AppColors.border
          val fieldShape = AppShapes.field
          val rowBase = androidx.compose.foundation.a_2.b(
            sf_2.b(sc_2.d(fillWidth, 1f, borderColor, fieldShape), fieldShape),
            AppColors.surface,
            p0_2.a,
          )
          // Built only when the slot is empty, with no change check, so it keeps the
          // showEducationalCardB1 captured on first composition.
          var toggleAction = composerImpl.O()

          if (toggleAction == q2.o_2.a) {
            toggleAction = b2.j_2(showEducationalCardB1, 29)
            composerImpl.m0(toggleAction)
          }

          val rowModifier = androidx.compose.foundation.layout.a_2.n(
            ob.o_2.d(rowBase, toggleAction as vh.a_2, composerImpl, 48),
            spacing,
            12f,
          )
          val rowPolicy = i1_2.a(arrangement, centerVertically, composerImpl, 54)
          val rowKeyHash = java.lang.Long.hashCode(composerImpl.T)
          val rowLocals = composerImpl.l()
          val rowMaterialized = c3.a_2.c(rowModifier, composerImpl)
          composerImpl.f0()

          if (composerImpl.S) {
            composerImpl.k(nodeFactory)
          } else {
            composerImpl.p0()
          }

          q2.c_2.A(rowPolicy, composerImpl, setMeasurePolicy)
          q2.c_2.A(rowLocals, composerImpl, setLocals)

          if (composerImpl.S || composerImpl.O() != rowKeyHash) {
            q_2.s(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
          }

          q2.c_2.A(rowMaterialized, composerImpl, setModifier)
          val length = (currentCardIndexB1.value as CharSequence).length
          val weight = 1.0f

          // If the current value is empty and destination is not, destination is shown as a hint
          // in the hint color. Otherwise the value itself is shown, even when both are empty.
          if (length == 0 && onBackPress.length > 0) {
            // The two arms use different group keys, so switching between hint and value replaces
            // the group instead of reusing its slots.
            composerImpl.b0(-1026034546)
            val style = AppTypography.body
            val hintColor = AppColors.hint
            // weight is fixed at 1.0f, so this check passes and the clamp below leaves it
            // unchanged.
            if (!(weight > 0.0)) {
              o1.a_2.a("invalid weight; must be greater than zero")
            }
            g6_2.d(
              onBackPress,
              LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
              hintColor,
              0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 384, 12582912, 131064,
            )
            composerImpl.p(false)
          } else {
            composerImpl.b0(-1025763637)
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
            composerImpl.p(false)
          }

          xc_2.a(
            fk.k_2.b(DrawableResources.dropdownIcon.value as fk.e_2, composerImpl, 0),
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

          // Closes the row node, so the educational card below becomes a sibling of the row inside
          // the column.
          composerImpl.p(true)

          // Both arms open a group with a distinct key. The p(false) after the if closes whichever
          // one was opened.
          if (showEducationalCardB1.value as Boolean) {
            composerImpl.b0(584576597)
            EsgCardComponent(
              currentCardIndexB1,
              onCardAction,
              showEducationalCardB1,
              activityStats,
              composerImpl,
              384,
            )
          } else {
            composerImpl.b0(578942037)
          }

          composerImpl.p(false)
          // Closes the column node opened at the start of this branch.
          composerImpl.p(true)
        } else {
          composerImpl.U()
        }
        gh.c0_2.a
      }
      4 -> {
        EsgSelectField(
          this.first as String,
          this.third as b1_2,
          this.fourth as r_2,
          this.second as String,
          this.fifth as vh.l_2,
          composerArg as q2.p_2,
          q2.c_2.E(1),
        )
        gh.c0_2.a
      }
      else -> {
        val callbackModifier = this.first as k3.f_2
        val callback = this.second as k3.f_2
        val callbackSnackbarHostState = this.third as List<MapPoint>
        val callbackFocusManager = this.fourth as vh.l_2
        val composer = composerArg as q2.p_2
        val changed = changedArg as Int
        val shouldExecute = (changed and 3) != 2
        val composerImpl = composer as t_2

        if (composerImpl.R(changed and 1, shouldExecute)) {
          // Each icon descriptor is rebuilt only when f reports its source changed. Otherwise the
          // cached descriptor is reused.
          val defaultChanged = composerImpl.f(callbackModifier)
          var defaultIcon = composerImpl.O()
          val empty = q2.o_2.a

          if (defaultChanged || defaultIcon == empty) {
            defaultIcon = fd_2.a(p0_2.o(callbackModifier))
            composerImpl.m0(defaultIcon)
          }

          val defaultDescriptor = defaultIcon as ub.b_2
          val selectedChanged = composerImpl.f(callback)
          var selectedIcon = composerImpl.O()

          if (selectedChanged || selectedIcon == empty) {
            selectedIcon = fd_2.a(p0_2.o(callback))
            composerImpl.m0(selectedIcon)
          }

          val selectedDescriptor = selectedIcon as ub.b_2
          composerImpl.b0(966162505)
          // Each point gets a group keyed by its id, so remembered marker state follows the same
          // point when the list is reordered or shortened.
          for (point in callbackSnackbarHostState) {
            composerImpl.Y(-1112306426, point.id)
            val location = point.location
            var position = LatLng(location.latitude, location.longitude)
            if ((0 and 1) != 0) {
              position = LatLng(0.0, 0.0)
            }
            var cachedState = composerImpl.O()

            // Marker state is created once per point group. Calling b on every pass lets a moved
            // point move its existing marker.
            if (cachedState == q2.o_2.a) {
              cachedState = x0_2(position)
              composerImpl.m0(cachedState)
            }

            val markerState = cachedState as x0_2
            markerState.b(position)
            // Anchor packed as two float bits: x = 0.5 in the high half, y = 0.7763158 in the low half.
            val anchorX = java.lang.Float.floatToRawIntBits(0.5f).toLong()
            val anchor = (java.lang.Float.floatToRawIntBits(0.7763158f).toLong() and 0xffffffffL) or (anchorX shl 32)
            val selected = point.selected
            val icon = if (selected) selectedDescriptor else defaultDescriptor
            // Selected points use the selected icon and zIndex 1, which draws them above
            // unselected markers at 0.
            val zIndex = if (selected) 1.0f else 0.0f
            // The click handler is rebuilt when either the callback or the point changes, so it
            // captures the current point.
            val clickChanged = composerImpl.f(callbackFocusManager) or composerImpl.f(point)
            var onClick = composerImpl.O()

            if (clickChanged || onClick == empty) {
              onClick = sm.h_2(18, callbackFocusManager, point)
              composerImpl.m0(onClick)
            }

            ob.i.a(
              markerState,
              null,
              0.0f,
              anchor,
              icon,
              0L,
              false,
              zIndex,
              onClick as vh.l_2,
              null,
              null,
              null,
              composerImpl,
              3072,
            )
            composerImpl.p(false)
          }
          // Closes the loop group opened with key 966162505. The two groups that follow are opened
          // and closed with nothing inside.
          composerImpl.p(false)
          composerImpl.b0(966185025)
          composerImpl.p(false)
          composerImpl.b0(966208297)
          composerImpl.p(false)
        } else {
          composerImpl.U()
        }
        gh.c0_2.a
      }
    }
}
