package app.branevia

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
) : vh.p_2<Any?, Any?, Any?> {
  /**
   * Defaults to flags 0 and mode 2, so this form always draws the full page instead of one
   * section.
   */
  constructor(viewModel: BraneViaViewModel) : this(viewModel, 0, 2)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    val mode = this.mode
    val composer = p1 as q2.p_2
    val changed = p2 as Int
    when (mode) {
      0 -> {
        val updatedFlags = q2.c_2.E(1)
        ItemSectionsKt.braneViaPage(viewModel, composer, updatedFlags)
      }
      1 -> {
        val updatedFlags = q2.c_2.E(1)
        ItemSectionsKt.contentSection(viewModel, composer, updatedFlags)
      }
      else -> {
        // True unless the low two bits of changed equal 2; changed 6 gives false, changed 3 gives
        // true.
        val changedAny = (changed and 3) != 2
        val skipFlag = changed and 1
        val composerImpl = composer as q2.t_2

        if (composerImpl.R(skipFlag, changedAny)) {
          val modifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.d_2.c,
            AppColors.surfaceSoft,
            k3.p0_2.a,
          )
          val measurePolicy = n1.t_2.a(n1.i.c, c3.c_2.i0, composerImpl, 0)
          val keyHash = composerImpl.T.hashCode()
          val localMap = composerImpl.l()
          val materialized = c3.a_2.c(modifier, composerImpl)
          val constructor = c4.i.b
          composerImpl.f0()
          if (composerImpl.S) {
            composerImpl.k(constructor)
          } else {
            composerImpl.p0()
          }
          q2.c_2.A(measurePolicy, composerImpl, c4.i.f)
          q2.c_2.A(localMap, composerImpl, c4.i.e)
          val setKeyHash = c4.i.g
          // The key hash is rewritten only when S is set or the stored value differs from keyHash.
          if (composerImpl.S || composerImpl.O() != keyHash) {
            ComposeOutlines.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
          }
          q2.c_2.A(materialized, composerImpl, c4.i.d)

          val title = GetMessageRawCodeData.getString(Strings.t_me_carbon_footprint.value, composerImpl, 0)
          // The stored callback is reused; UiCallbacks(21) is created and stored only while the
          // slot still holds the q2.o_2.a sentinel.
          var onBack = composerImpl.O()
          if (onBack === q2.o_2.a) {
            onBack = UiCallbacks(21)
            composerImpl.m0(onBack)
          }
          MessageCards.messageCard(title, onBack as vh.a_2, composerImpl, 48)

          if (viewModel.dataLoading.value) {
            // 資料載入中
            composerImpl.b0(-1691041897)
            ItemSectionsKt.footer(composerImpl, 0)
            composerImpl.p(false)
          } else {
            // 載入完成後的主內容
            composerImpl.b0(-1690985136)
            ItemSectionsKt.contentSection(viewModel, composerImpl, 0)
            composerImpl.p(false)
          }
          composerImpl.p(true)
        } else {
          composerImpl.U()
        }
        return gh.c0_2.a
      }
    }
    return gh.c0_2.a
  }
}
