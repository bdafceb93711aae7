package di

import org.koin.dsl.module
import tw.gov.dordador.imc.newtaipay.network.Api

object AppModules {
    /**
     * The app's HTTP clients and API services (ApiService, MemberApiService), as network.Api
     * declares them.
     */
    val mainModule = module {
        includes(Api.networkModule, Api.memberNetworkModule)
    }

    /**
     * The shared services that code outside the screens looks up in the global Koin context
     * (ValueProvider, DependencyFactory, the repositories' token refresh).
     */
    val sharedModule = module {
    }
}
