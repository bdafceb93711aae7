/*
 * URL-carrying result. Equality and the hash use only url, and toString labels it GetUrlSuccess.
 */
package app.flow

class UrlSuccess(
    val url: String
) : UrlResult {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UrlSuccess) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "GetUrlSuccess(url=$url)"
    }
}
