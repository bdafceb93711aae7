/*
 * Starts Koin with the caller's declaration applied first, then loads the network, member network,
 * repository and screen modules in one call.
 */
package tw.gov.dordador.imc.newtaipay.di

import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.KoinAppDeclaration
import di.ScreenModule
import tw.gov.dordador.imc.newtaipay.network.Api

fun initKoin(appDeclaration: KoinAppDeclaration): KoinApplication = startKoin {
    appDeclaration()
    modules(
        Api.networkModule,
        Api.memberNetworkModule,
        Api.repositoryModule,
        ScreenModule.module
    )
}
