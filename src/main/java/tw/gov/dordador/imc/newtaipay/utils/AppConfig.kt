package tw.gov.dordador.imc.newtaipay.utils

import config.environmentConfig

/**
 * OAUTH_SECRET keys the login password hash; it is the OAuth client secret of the environment.
 * OAUTH_ID is its client id, DEEP_LINK_HOST the host of the app's own links.
 */
object AppConfig {
    val OAUTH_ID: String get() = environmentConfig().oAuthId
    val OAUTH_SECRET: String get() = environmentConfig().oAuthSecret
    val DEEP_LINK_HOST: String get() = environmentConfig().deepLinkHost
}
