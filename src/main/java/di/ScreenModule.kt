package di

import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import tw.gov.dordador.imc.newtaipay.ui.greeting.GreetingViewModel
import tw.gov.dordador.imc.newtaipay.ui.home.HomeViewModel
import tw.gov.dordador.imc.newtaipay.ui.main.MainViewModel
import tw.gov.dordador.imc.newtaipay.ui.root.RootViewModel

/**
 * The screens' view models, one definition each, for koinViewModel(). Each takes no arguments and
 * reaches its data through network.Api.
 */
object ScreenModule {
    val module = module {
        viewModel { GreetingViewModel() }
        viewModel { HomeViewModel() }
        viewModel { MainViewModel() }
        viewModel { RootViewModel() }
    }
}
