package app.banner

/**
 * UI model for a single banner slide with URL and data.
 *
 * @param url The image URL
 * @param data Associated data
 */
data class BannerData(
    val url: String,
    val data: Any?
)
