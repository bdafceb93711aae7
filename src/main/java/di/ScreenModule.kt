package di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tw.gov.dordador.imc.newtaipay.ui.event.EventViewModel
import tw.gov.dordador.imc.newtaipay.ui.feature.FeatureViewModel
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingViewModel
import tw.gov.dordador.imc.newtaipay.ui.home.HomeViewModel
import tw.gov.dordador.imc.newtaipay.ui.library.search.BookSearchViewModel
import tw.gov.dordador.imc.newtaipay.ui.main.MainViewModel
import tw.gov.dordador.imc.newtaipay.ui.member.MemberViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootViewModel
import tw.gov.dordador.imc.newtaipay.ui.setting.SettingViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.PointShopViewModel
import tw.gov.dordador.imc.newtaipay.ui.shopping.detail.PointShopDetailViewModel

/**
 * The screens' view models, one definition each, for koinViewModel(). Each takes no arguments and
 * reaches its data through network.Api.
 */
object ScreenModule {
    val module = module {
        viewModel { EventViewModel() }
        viewModel { FeatureViewModel() }
        viewModel { GreetingViewModel() }
        viewModel { HomeViewModel() }
        viewModel { BookSearchViewModel() }
        viewModel { MainViewModel() }
        viewModel { MemberViewModel() }
        viewModel { RootViewModel() }
        viewModel { SettingViewModel() }
        viewModel { PointShopViewModel() }
        viewModel { PointShopDetailViewModel() }
    }
}
