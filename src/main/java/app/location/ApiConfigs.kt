package app.location

/**
 * The environment's hosts and client settings. The base URL comes from the system property
 * `city.server.url` or the environment variable `CITY_SERVER_URL` (e.g. "http://127.0.0.1:8080/");
 * the API paths ("api/...", "ntpc/...") are resolved against it. The member host may be set apart
 * with `city.member.url` / `CITY_MEMBER_URL`; the OAuth and signing client with `city.oauth.id`,
 * `city.oauth.secret`, `city.sign.id`, `city.sign.secret` (or their upper-case variables).
 */
object ApiConfigs {

    private fun setting(name: String, default: String): String =
        System.getProperty(name)
            ?: System.getenv(name.uppercase().replace('.', '_'))
            ?: default

    fun environmentConfig(): EnvironmentConfig {
        val baseUrl = setting("city.server.url", "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }
        val memberUrl = setting("city.member.url", baseUrl).let { if (it.endsWith("/")) it else "$it/" }
        return EnvironmentConfig(
            apiBaseUrl = baseUrl,
            apiMemberUrl = memberUrl,
            apiSignId = setting("city.sign.id", "android"),
            apiSignSecret = setting("city.sign.secret", ""),
            oAuthId = setting("city.oauth.id", "android"),
            oAuthSecret = setting("city.oauth.secret", "local"),
            deepLinkHost = setting("city.deeplink.host", java.net.URI(baseUrl).host ?: ""),
        )
    }
}
