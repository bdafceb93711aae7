package tw.gov.dordador.imc.newtaipay.utils

import config.environmentConfig

/**
 * OAUTH_SECRET keys the login password hash; it is the OAuth client secret of the environment.
 */
object AppConfig {
    val OAUTH_SECRET: String get() = environmentConfig().oAuthSecret
}
