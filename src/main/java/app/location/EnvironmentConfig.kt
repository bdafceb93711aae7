package app.location

/**
 * Environment-specific API, signing and OAuth settings.
 */
data class EnvironmentConfig(
    val apiBaseUrl: String,
    val apiMemberUrl: String,
    val apiSignId: String,
    val apiSignSecret: String,
    val oAuthId: String,
    val oAuthSecret: String,
    val deepLinkHost: String,
)
