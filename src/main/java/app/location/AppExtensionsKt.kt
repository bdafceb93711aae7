/*
 * Shared helpers for navigation on a NavHostController, string checks and formatting, password
 * hashing, JSON conversion and small Compose utilities. Most of them stand alone. navigateTo
 * depends on findRoute to choose how to navigate, and hashPassword builds on md5Upper. The
 * @Composable ones read composition locals or resources, so they can only be called during
 * composition.
 */
package app.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.modifier.dropShadow
import app.resources.EventAndEmptyStateStrings
import app.theme.DefaultShadowColor
import app.ui.support.BiometricStatus
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okio.ByteString.Companion.encodeUtf8
import org.jetbrains.compose.resources.stringResource
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import java.util.Locale
import kotlin.math.abs

/**
 * Despite its name, this applies dropShadow with the default shadow colour, a radius of 22 and a
 * vertical offset of 4. It does not clip.
 */
@Composable
internal infix fun Modifier.clipToShape(shape: Shape): Modifier = dropShadow(
    shape = shape,
    color = DefaultShadowColor,
    borderRadius = 22,
    offsetY = 4,
)

internal fun NavHostController.navigateToMain() {
    navigate(RootRoute.Main) {
        // inclusive = true also removes the popUpTo target itself. launchSingleTop stops a second
        // Main from being stacked on top of an existing one.
        popUpTo(0) { inclusive = true }
        launchSingleTop = true
    }
}

internal fun NavHostController.navigateTo(route: RootRoute) {
    // If the route is already on the back stack, navigating with launchSingleTop avoids pushing a
    // duplicate copy at the top. Otherwise f() runs first and the route is pushed normally.
    if (findRoute(route) != null) {
        navigate(route) {
            launchSingleTop = true
        }
        return
    }
    f()
    navigate(route)
}

internal fun NavHostController.findRoute(route: RootRoute): NavBackStackEntry? {
    // getBackStackEntry throws when the route is not on the back stack, and runCatching turns that
    // into null.
    return runCatching { getBackStackEntry(route) }.getOrNull()
}

internal fun formatPaddedNumber(value: Int): String {
    val abs = abs(value).toString()
    // The absolute value is padded to at least two digits and the sign goes back in front. So 7
    // gives "07", -5 gives "-05" and 123 stays "123".
    val padded = if (abs.length >= 2) abs else "0".repeat(2 - abs.length) + abs
    return if (value < 0) "-$padded" else padded
}

@Composable
internal fun dpToPx(dp: Float): Float = LocalDensity.current.m0(dp)

internal fun buildHttpsUrl(host: String?, path: String?): String = "https://$host$path"

internal val BiometricStatus.isNotNone: Boolean
    get() = this != BiometricStatus.NONE

/**
 * The receiver must be an ISO-8601 instant. It is shown in the system default time zone, and any
 * parse or format failure returns an empty string.
 */
internal fun String.formatDateWith(pattern: DateTimeFormat<LocalDateTime>): String {
    return try {
        pattern.format(
            Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault()),
        )
    } catch (e: Exception) {
        ""
    }
}

internal fun String.isLetterName(): Boolean {
    val cleaned = trim()
    // After trimming, the whole string must be at least two characters, each a Unicode letter, a
    // space or one of the listed extra characters.
    val pattern = "^[\\p{L}\u02bc\u2303\u1e5f\u00e9\u0268\u0289 ]{2,}$".toPattern()
    return pattern.matcher(cleaned).matches()
}

internal fun String.isTaiwanMobileNumber(): Boolean {
    // matches() needs the whole string to fit, so only exactly ten digits starting with 09 pass,
    // such as "0912345678".
    val pattern = "^09\\d{8}".toPattern()
    return pattern.matcher(this).matches()
}

internal fun String.isValidPassword(): Boolean {
    // This needs at least eight characters, including one ASCII letter and one digit. "abcdefg1"
    // passes and "abcdefgh" fails.
    val pattern = "^(?=.*[A-Za-z])(?=.*\\d).{8,}$".toPattern()
    return pattern.matcher(this).matches()
}

internal fun String.isImageFileName(): Boolean {
    val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".tiff")
    // The name is lowercased with Locale.ROOT so that "PHOTO.JPG" matches. Only the suffix is
    // checked.
    val lowercased = lowercase(Locale.ROOT)
    return imageExtensions.any { lowercased.endsWith(it, ignoreCase = false) }
}

internal fun String.isVideoFileName(): Boolean {
    val videoExtensions = listOf(".mp4", ".mov", ".avi", ".mkv", ".webm", ".flv", ".wmv")
    val lowercased = lowercase(Locale.ROOT)
    return videoExtensions.any { lowercased.endsWith(it, ignoreCase = false) }
}

@Composable
internal fun resolveDashLabel(label: String?, lengthType: DashCount): String {
    // The when has no else branch, so every DashCount value needs its own fallback here.
    val fallbackRes = when (lengthType) {
        DashCount.DASH -> EventAndEmptyStateStrings.dash
        DashCount.TWO_DASH -> EventAndEmptyStateStrings.twoDash
        DashCount.THREE_DASH -> EventAndEmptyStateStrings.threeDash
    }
    // Only null or empty labels fall back to the dash resource. A blank label such as " " is
    // returned unchanged.
    return label?.takeIf { it.isNotEmpty() } ?: stringResource(fallbackRes)
}

// Upper-case MD5 hex of the input, keyed with the configured hash key.
internal fun String.hashPassword(): String {
    // The upper-case hex text of the MD5, not its raw bytes, is what gets encoded and combined
    // with the key bytes.
    val md5Hashed = md5Upper()
    return md5Hashed
        .encodeUtf8()
        .f(ApiConfigs.environmentConfig().hashKey.encodeUtf8())
        .hex()
}

internal fun String.md5Upper(): String {
    // Okio's hex() is lower case, so the uppercase step makes this 32 upper-case hex characters.
    return encodeUtf8()
        .md5()
        .hex()
        .uppercase(Locale.ROOT)
}

internal fun String.stripHtml(): String {
    // "<br>" becomes a newline before the tag regex runs, otherwise it would be deleted. Variants
    // like "<br/>" are simply removed.
    return replace("<br>", "\n")
        .replace(Regex("<[^>]+>"), "")
}

internal fun Any?.toJsonElement(): JsonElement {
    // Map keys become their toString(), and nested maps and lists convert recursively. Anything
    // else, including a Set, becomes a string primitive.
    return when (this) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(
            entries.map { (key, value) -> key.toString() to value.toJsonElement() }.toMap(),
        )

        is List<*> -> JsonArray(map { item -> item.toJsonElement() })
        is Number -> JsonPrimitive(this)
        is Boolean -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        else -> JsonPrimitive(toString())
    }
}

internal fun MutableState<Boolean>.toggle() {
    value = !value
}
