/*
 * Packs eight callback bodies into one Function4, where the branch fixed at construction decides
 * how target and the four untyped arguments are cast. Branches 0 and 4 lay out a pager page: a
 * remembered lazy list on page 0 and the model's announcement text on any other page. Branch 1
 * emits a layout node with a shadowed background, a header on page 1, then an empty view or a
 * remembered tab list. Branch 2 checks a position against a coordinate box and branch 3 builds a
 * menu item. Branches 5, 6 and the default return resolved values instead of Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.announcement.pager
import androidx.compose.ui.materialize

import app.dispatch.y_2
import android.graphics.Typeface
import androidx.compose.foundation.layout.FillElement
import app.lambdas.ClickLambda
import app.lambdas.TabListContentLambda
import app.notice.NoticeListContentLambda
import app.notice.NoticePagerModel
import app.resources.Drawables
import app.resources.EmptyStrings
import app.resources.HeaderStrings
import app.resources.MenuStrings
import app.tabs.TabbedListModel
import theme.AppColors
import theme.AppTypography
import app.ui.EmptyView
import app.ui.MenuItems
import app.ui.Shadows
import app.provider.e1_2
import app.provider.g1_2
import k3.p0_2
import n1.u_2
import app.providers.g6_2
import app.ui4.o0_2
import app.ui5.jd_2
import app.ui5.yc
import app.ui5.yd_2
import q2.p1_2
import androidx.compose.runtime.Composer as t_2
import r4.v_2
import tw.gov.dordador.imc.newtaipay.model.AnnouncementData
import app.serial2.q1_2
import app.serial2.s3_2
import app.serial2.x3_2

class PagerPageLambda(val target: Any?, val branch: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
  override fun invoke(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?
  ): Any? {
    when (branch) {
      0 -> {
        val model = target as AnnouncementPagerModel
        val page = second as Int
        val composer = third as androidx.compose.runtime.Composer
        // Only page 0 is special, and any other index, negatives included, takes the
        // announcement-text path.
        if (page == 0) {
          // Each path opens a replace group with its own key, so switching pages does not mix the
          // list's slots with the text's slots.
          val composerImpl = composer as t_2
          composerImpl.startReplaceGroup(844274947)
          val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
          val changed: Boolean = composerImpl.changedInstance(model)
          var listContent: Any? = composerImpl.rememberedValue()
          // The list lambda is remembered in the slot and rebuilt only when the model changed or
          // the slot still holds androidx.compose.runtime.Composer.Empty. Otherwise the stored instance is reused.
          if (changed || listContent === androidx.compose.runtime.Composer.Empty) {
            listContent = LazyListContentLambda(model, 0)
            composerImpl.updateRememberedValue(listContent)
          }
          // The list call receives the remembered lambda, so an unchanged model hands it the same
          // instance again on recomposition.
          il.j_2.a(fillMaxSize, null, null, null, null, null, false, null, listContent as Function1<*, *>, composerImpl, 6, 510)
          composerImpl.endReplaceGroup()
        } else {
          val composerImpl = composer as t_2
          composerImpl.startReplaceGroup(845159718)
          val announcement = model.announcement.value as AnnouncementData?
          val content: String? = announcement?.content
          // A missing announcement and a null content both fall back to an empty string, so the
          // text call always gets a non-null value.
          val text: String = content ?: ""
          val style: o0_2 = AppTypography.body
          val textColor: Long = AppColors.announcementText
          g6_2.d(
            text,
            androidx.compose.foundation.layout.a_2.q(
              androidx.compose.foundation.layout.a_2.n(
                yc.c(androidx.compose.foundation.layout.d_2.c, yc.b(composerImpl)), 16f, 20f
              ),
              0f, 0f, 0f, 86f, 7
            ),
            textColor, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, style, composerImpl, 384, 12582912, 131064
          )
          composerImpl.endReplaceGroup()
        }

        return Unit
      }
      1 -> {
        val model = target as TabbedListModel
        val page = second as Int
        val composer = third as androidx.compose.runtime.Composer
        // changedFlags carries the caller's change bits, and the bits under mask 0x70 describe the
        // page argument when deciding whether to rebuild the list lambda.
        val changedFlags = fourth as Int
        val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
        val shadowColor: Long = AppColors.pagerShadow
        val noOffset = 0f
        val shape: k3.o0_2 = p0_2.a
        val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.a_2.b(
          Shadows.shadow(fillMaxSize, shape, shadowColor, 8f, noOffset, noOffset, composer, 224694, 32),
          AppColors.pagerBackground,
          shape
        )
        val measurePolicy: u_2 = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val composerImpl = composer as t_2
        val keyHash: Int = composerImpl.compoundKeyHash.hashCode()
        val localMap: p1_2 = composerImpl.currentCompositionLocalMap
        val materialized: androidx.compose.ui.Modifier = composer.materialize(modifier)
        val nodeFactory: c4.h_2 = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Node setup keeps this order: start the reusable node, create it when inserting or reuse
        // the existing one, set the measure policy, locals, key hash and modifier, emit the
        // children, then endNode.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(nodeFactory)
        } else {
          composerImpl.useNode()
        }
        runtime.ComposeEffects.set(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        runtime.ComposeEffects.set(localMap, composer, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash: c4.g_2 = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composerImpl.inserting is true or the stored value differs from
        // keyHash. Otherwise the write is skipped.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
          runtime.ComposeEffects.set(keyHash, composerImpl, setKeyHash)
        }
        runtime.ComposeEffects.set(materialized, composer, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // Both arms open a replace group, so the single endReplaceGroup after them always has a
        // matching start; pages other than 1 get an empty group.
        if (page == 1) {
          composerImpl.startReplaceGroup(-2039454019)
          val header: String = jd_2.f(HeaderStrings.listHeader.value as org.jetbrains.compose.resources.StringResource, composer, 0)
          val style: o0_2 = AppTypography.body
          val headerColor: Long = AppColors.headerText
          g6_2.d(
            header,
            androidx.compose.foundation.layout.a_2.m(
              androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.a, AppColors.headerBackground, shape
              ),
              10f
            ),
            headerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 432,
            12582912, 131064
          )
        } else {
          composerImpl.startReplaceGroup(-2052820971)
        }
        composerImpl.endReplaceGroup()
        // Page 0 checks firstTabItems and page 1 checks secondTabItems, so any other page never
        // shows the empty view and goes straight to the list.
        if (page == 0 && (model.firstTabItems.value as List<*>).isEmpty()
          || page == 1 && (model.secondTabItems.value as List<*>).isEmpty()
        ) {
          composerImpl.startReplaceGroup(-2039008332)
          EmptyView.emptyView(jd_2.f(EmptyStrings.noData(), composer, 0), fillMaxSize, null, 0f, null, composer, 48, 28)
          composerImpl.endReplaceGroup()
        } else {
          composerImpl.startReplaceGroup(-2038760270)
          // For example, flags 0x20 give (0x20 xor 0x30) = 16, which is not above 32, but (0x20
          // and 0x30) == 32, so the lambda is rebuilt. Flags 0x30 give false on both tests, so the
          // page counts as unchanged. Flags 0 give 48 and fall back to composerImpl.changed(page).
          // Because or does not short-circuit, changedInstance(model) runs every time.
          val changed: Boolean = (((changedFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(page) || (changedFlags and 0x30) == 32) or
            composerImpl.changedInstance(model)
          var listContent: Any? = composerImpl.rememberedValue()
          if (changed || listContent === androidx.compose.runtime.Composer.Empty) {
            listContent = TabListContentLambda(page, model, 2)
            composerImpl.updateRememberedValue(listContent)
          }
          il.j_2.a(fillMaxSize, null, null, null, null, null, false, null, listContent as Function1<*, *>, composer, 6, 510)
          composerImpl.endReplaceGroup()
        }
        composerImpl.endNode()
        return Unit
      }
      2 -> {
        val manager = target as e1_2
        val isStartHandle = first as Boolean
        val coordinates = second as y_2
        val position = third as j3.c_2
        val adjustment = fourth as k2.c0_2
        val size: Long = coordinates.k()
        // The Long is split with its high 32 bits as width and its low 32 bits as height, so (100L
        // shl 32) or 50L gives bounds (0, 0, 100, 50).
        val bounds = j3.d_2(0f, 0f, (size shr 32).toInt().toFloat(), (size and 0xffffffffL).toInt().toFloat())
        val offset: Long = position.a
        // When g1_2.s returns false for the offset against bounds, manager.b receives
        // yd_2.a(offset, bounds) instead of the raw offset.
        val adjusted: Long = manager.b(coordinates, if (!g1_2.s(offset, bounds)) yd_2.a(offset, bounds) else offset)
        // 9205357640488583168L is the packed unspecified (NaN, NaN) offset
        if ((0x7fffffff7fffffffL and adjusted) != 9205357640488583168L) {
          manager.l(isStartHandle)
          manager.t = null
          manager.o(adjusted, 9205357640488583168L, false, adjustment)
          i3.q_2.b(manager.h)
          manager.x = false
          manager.p()
          manager.u = true
        }

        return Unit
      }
      3 -> {
        val onClick = target as Function1<*, *>
        val composer = third as androidx.compose.runtime.Composer
        val changedFlags = fourth as Int
        // Composition runs unless bit 7 is set while bit 0 is clear: flags 128 give false, while
        // 129 or 0 give true.
        val shouldCompose: Boolean = (changedFlags and 0x81) != 128
        val forceFlag: Int = changedFlags and 1
        val composerImpl = composer as t_2
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
          val icon = Drawables.menuIcon.value as org.jetbrains.compose.resources.DrawableResource
          val label = MenuStrings.menuLabel.value as org.jetbrains.compose.resources.StringResource
          val tint: Long = AppColors.menuTint
          // The click wrapper is rebuilt only when onClick changed or the slot is empty, so
          // menuItem receives a stable Function0 across recompositions.
          val changed: Boolean = composerImpl.changed(onClick)
          var action: Any? = composerImpl.rememberedValue()
          if (changed || action === androidx.compose.runtime.Composer.Empty) {
            action = ClickLambda(onClick, 8)
            composerImpl.updateRememberedValue(action)
          }
          MenuItems.menuItem(icon, label, tint, action as Function0<*>, composerImpl, 384, 0)
        } else {
          // On this path no menu item is emitted, and the composer jumps past the group's existing
          // content.
          composerImpl.skipToGroupEnd()
        }

        return Unit
      }
      4 -> {
        val model = target as NoticePagerModel
        val page = second as Int
        val composer = third as androidx.compose.runtime.Composer
        // Uses the same split as branch 0, but with NoticePagerModel and NoticeListContentLambda
        // and different group keys.
        if (page == 0) {
          val composerImpl = composer as t_2
          composerImpl.startReplaceGroup(1926562095)
          val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
          val changed: Boolean = composerImpl.changedInstance(model)
          var listContent: Any? = composerImpl.rememberedValue()
          if (changed || listContent === androidx.compose.runtime.Composer.Empty) {
            listContent = NoticeListContentLambda(model, 0)
            composerImpl.updateRememberedValue(listContent)
          }
          il.j_2.a(fillMaxSize, null, null, null, null, null, false, null, listContent as Function1<*, *>, composerImpl, 6, 510)
          composerImpl.endReplaceGroup()
        } else {
          val composerImpl = composer as t_2
          composerImpl.startReplaceGroup(1927446866)
          val announcement = model.announcement.value as AnnouncementData?
          val content: String? = announcement?.content
          val text: String = content ?: ""
          val style: o0_2 = AppTypography.body
          val textColor: Long = AppColors.announcementText
          g6_2.d(
            text,
            androidx.compose.foundation.layout.a_2.q(
              androidx.compose.foundation.layout.a_2.n(
                yc.c(androidx.compose.foundation.layout.d_2.c, yc.b(composerImpl)), 16f, 20f
              ),
              0f, 0f, 0f, 86f, 7
            ),
            textColor, 0L, null, 0L, null, null, 0L, 0, false,
            0, 0, style, composerImpl, 384, 12582912, 131064
          )
          composerImpl.endReplaceGroup()
        }

        return Unit
      }
      5 -> {
        val intrinsics = target as v4.c_2
        val fontFamily = first as r4.f_2
        val fontWeight = second as r4.m_2
        val fontStyle = third as r4.k_2
        val fontSynthesis = fourth as r4.l_2
        // Style and synthesis are unwrapped to their Int fields before being passed to resolver.b,
        // and the resolver is cast to r4.g_2 for that call.
        val resolver: r4.e_2 = intrinsics.a0
        val style: Int = fontStyle.a
        val synthesis: Int = fontSynthesis.a
        val result = (resolver as r4.g_2).b(fontFamily, fontWeight, style, synthesis)
        val typeface: Typeface
        // A v_2 result supplies its c field directly as the Typeface. Any other result is wrapped
        // in p0.p_2 together with the previous intrinsics.f0, that wrapper replaces f0, and its Z
        // field supplies the Typeface.
        if (result !is v_2) {
          val tracker = p0.p_2(result, intrinsics.f0)
          intrinsics.f0 = tracker
          typeface = tracker.Z as Typeface
        } else {
          typeface = result.c as Typeface
        }
        return typeface
      }
      6 -> {
        val interpolator = target as v0.f_2
        // All four arguments are forwarded as cast, and the call's result is returned as is.
        return interpolator.b(
          first as s3_2,
          second as FloatArray,
          third as FloatArray,
          fourth as Float
        )
      }
      else -> {
        val evaluator = target as q1_2
        // The packed Long is wrapped in j3.c_2, the same type that branch 2 reads its position
        // from.
        val packed: Long = evaluator.a(
          first as x3_2,
          second as FloatArray,
          third as FloatArray,
          fourth as Float
        )
        return j3.c_2(packed)
      }
    }
  }
}
