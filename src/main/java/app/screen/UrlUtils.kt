/*
 * URL helpers that decide whether an address belongs to an accepted host. getHttpHost reduces a
 * URL to its lower-cased host and returns null for anything that is not http or https.
 * isTrustedUrl compares that host against a fixed host list, then against the host of a given
 * domain URL, using isSameSiteOrSubdomain for each comparison.
 */
package app.screen

import tw.gov.dordador.imc.newtaipay.utils.EnvType as Environment
import io.ktor.http.parseUrl
import java.util.Locale

object UrlUtils {
    val allowedSchemes: Set<String> = setOf("http", "https")

    // Lower-cased host of an http(s) URL, or null when blank, unparsable or of another scheme.
    fun getHttpHost(url: String?): String? {
        var nonBlankUrl = url
        if (nonBlankUrl != null) {
            if (nonBlankUrl.isBlank()) {
                nonBlankUrl = null
            }
            if (nonBlankUrl != null) {
                val parsed = parseUrl(nonBlankUrl)
                if (parsed != null) {
                    val protocol = parsed.protocol.name.lowercase(Locale.ROOT)
                    if (!allowedSchemes.contains(protocol)) {
                        return null
                    }
                    return parsed.host.lowercase(Locale.ROOT)
                }
            }
        }
        return null
    }

    fun isSameSiteOrSubdomain(host: String, domain: String): Boolean {
        val lowerDomain = domain.lowercase(Locale.ROOT)
        // The leading dot means "a.portal.example" matches "portal.example" but "xportal.example"
        // does not; only domain is lower-cased here, so host should already be lower case, as
        // getHttpHost returns it.
        return host == lowerDomain || host.endsWith(".".plus(lowerDomain), false)
    }

    fun isTrustedUrl(url: String, domain: String): Boolean {
        val targetHost = getHttpHost(url)
        if (targetHost != null) {
            // Hosts trusted for the build environment
            val hosts = when (Environment.valueOf("PROD")) {
                Environment.SIT, Environment.UAT -> listOf("portal.example", "vendor-test.example", "schools.example")
                Environment.PROD -> listOf("portal.example", "schools.example")
            }
            for (trustedHost in hosts) {
                if (isSameSiteOrSubdomain(targetHost, trustedHost)) return true
            }
        }
        // Fallback when no listed host matched: domain also goes through getHttpHost, so it has to
        // be a full http(s) URL, otherwise the result is false.
        val urlHost = getHttpHost(url)
        if (urlHost != null) {
            val domainHost = getHttpHost(domain)
            if (domainHost != null) {
                return isSameSiteOrSubdomain(urlHost, domainHost)
            }
        }
        return false
    }
}
