/*
 * Composes the carbon-footprint screen for BraneViaViewModel, and what it composes depends on
 * mode. Mode 2 is the default from the one-argument constructor. It emits a layout node on
 * AppColors.surfaceSoft using Arrangement.Top and Alignment.Start. Inside it places a message card
 * titled from Strings.t_me_carbon_footprint, then footer while dataLoading is true or
 * contentSection once it is false. Modes 0 and 1 instead call ItemSectionsKt.braneViaPage or
 * contentSection again with flags rebuilt by updateChangedFlags. invoke expects a Composer first
 * and an Int changed mask second.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.branevia
import androidx.compose.ui.materialize

import core.UiCallbacks
import outline.ComposeOutlines
import resources.Strings
import theme.AppColors
import ui.GetMessageRawCodeData
import app.ui5.MessageCards

// 依 mode 分派：0、1 重新組合對應區塊，2 繪製頁面內容
class BraneViaScreen(
  @JvmField val viewModel: BraneViaViewModel,
  flags: Int,
  @JvmField val mode: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {
  /**
   * Picks mode 2, the full-page branch.
   */
  constructor(viewModel: BraneViaViewModel) : this(viewModel, 0, 2)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val mode = this.mode
    val composer = p1 as androidx.compose.runtime.Composer
    val changed = p2 as Int
    when (mode) {
      0 -> {
        // The incoming changed mask is not forwarded; the flags are rebuilt from the constant 1.
        val updatedFlags = runtime.ComposeEffects.updateChangedFlags(1)
        ItemSectionsKt.braneViaPage(viewModel, composer, updatedFlags)
      }
      1 -> {
        val updatedFlags = runtime.ComposeEffects.updateChangedFlags(1)
        ItemSectionsKt.contentSection(viewModel, composer, updatedFlags)
      }
      else -> {
        // changedAny is false only when the two low bits equal 2, so changed 2 gives false while 0
        // or 3 gives true; skipFlag keeps the lowest bit.
        val changedAny = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as androidx.compose.runtime.Composer

        // When this returns false, the whole body is skipped with skipToGroupEnd and the previous
        // output is kept.
        if (composerImpl.shouldExecute(changedAny, skipFlag)) {
          val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.c,
            AppColors.surfaceSoft,
            k3.p0_2.a,
          )
          val measurePolicy = n1.t_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
          val keyHash = composerImpl.compoundKeyHash.hashCode()
          val localMap = composerImpl.currentCompositionLocalMap
          val materialized = composerImpl.materialize(modifier)
          val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
          // A new node is created on first insertion and reused afterwards. Its measure policy,
          // locals, key hash and modifier are applied before any children are emitted.
          composerImpl.startReusableNode()
          if (composerImpl.inserting) {
            composerImpl.createNode(constructor)
          } else {
            composerImpl.useNode()
          }
          runtime.ComposeEffects.set(measurePolicy, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
          runtime.ComposeEffects.set(localMap, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
          // The key hash is rewritten only on insertion or when the remembered value no longer
          // matches keyHash.
          if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          runtime.ComposeEffects.set(materialized, composerImpl, androidx.compose.ui.node.ComposeUiNode.SetModifier)

          val title = GetMessageRawCodeData.getString(Strings.t_me_carbon_footprint.value, composerImpl, 0)
          // The stored callback is reused; UiCallbacks(21) is created and stored only while the
          // slot still holds the androidx.compose.runtime.Composer.Empty sentinel.
          var onBack = composerImpl.rememberedValue()
          if (onBack === androidx.compose.runtime.Composer.Empty) {
            onBack = UiCallbacks(21)
            composerImpl.updateRememberedValue(onBack)
          }
          MessageCards.messageCard(title, onBack as kotlin.jvm.functions.Function0<Any?>, composerImpl, 48)

          // Each branch uses its own startReplaceGroup key, so switching between loading and
          // loaded replaces the group instead of reusing its slots.
          if (viewModel.dataLoading.value) {
            // 資料載入中
            composerImpl.startReplaceGroup(-1691041897)
            ItemSectionsKt.footer(composerImpl, 0)
            composerImpl.endReplaceGroup()
          } else {
            // 載入完成後的主內容
            composerImpl.startReplaceGroup(-1690985136)
            ItemSectionsKt.contentSection(viewModel, composerImpl, 0)
            composerImpl.endReplaceGroup()
          }
          // This closes the node opened by startReusableNode and must stay paired with it, after
          // all children.
          composerImpl.endNode()
        } else {
          composerImpl.skipToGroupEnd()
        }
        return Unit
      }
    }
    // Modes 0 and 1 reach this return after recomposing their section.
    return Unit
  }
}
