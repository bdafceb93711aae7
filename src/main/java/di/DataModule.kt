package di

import org.koin.dsl.module
import tw.gov.dordador.imc.newtaipay.network.Api

object DataModule {
    /**
     * The repositories, as network.Api declares them.
     */
    val module = module {
        includes(Api.repositoryModule)
    }
}
