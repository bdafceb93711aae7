package tw.gov.dordador.imc.newtaipay.ui.root

import androidx.navigation.NavDeepLinkDslBuilder

// Default deep link builder block; configures nothing.
object DeepLinkEasyCardBuilderBlock : Function1<NavDeepLinkDslBuilder, Unit> {
  /**
   * Stateless singleton, so one shared instance serves every call.
   */
  override fun invoke(builder: NavDeepLinkDslBuilder) {
  }
}
