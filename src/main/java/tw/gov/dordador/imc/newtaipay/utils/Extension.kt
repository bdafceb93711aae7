/*
 * Collects standalone extension helpers for Compose state and layout, kotlinx-datetime formatting,
 * string checks and hashing, navigation shortcuts and JSON or query conversion. Most functions
 * stand alone, but a few chain together: toDataClass goes through the recursive toJsonElement,
 * addQueryParameters relies on toQueryMap, the dash variants forward to orEmptyPlaceholder, and
 * backToHome goes through restartAt. The density getters read LocalDensity, so they can run only
 * inside composition. No state is kept here; checkWalletFirst reads PreferenceManager each time it
 * is called.
 */
package tw.gov.dordador.imc.newtaipay.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter

import java.security.NoSuchAlgorithmException

import kotlin.math.abs

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.encodeToJsonElement

import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.empty_data
import briraren.composeapp.generated.resources.empty_data_three
import briraren.composeapp.generated.resources.empty_data_two

import okio.ByteString.Companion.encodeUtf8

import org.jetbrains.compose.resources.stringResource

import tw.gov.dordador.imc.newtaipay.ui.base.modifier.dropShadow
import tw.gov.dordador.imc.newtaipay.ui.base.theme.btnShadow
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute
import tw.gov.dordador.imc.newtaipay.utils.biometric.BiometricType

/**
 * 切換 Boolean 狀態，讓 true ↔ false
 */
fun MutableState<Boolean>.toggle(){
    this.value = !this.value
}

/**
 * 將 Composable Modifier 裁切縮邊，使內容看起來更緊湊或 padding 更大。
 *
 * 使用 layout 修改測量與放置位置，等同於縮減元件大小並向內偏移。
 *
 * @param horizontal 左右各向內裁切的距離，預設 0.dp。
 * @param vertical 上下各向內裁切的距離，預設 0.dp。
 *
 * @return 對應縮邊後的 Modifier。
 *
 * ### 使用範例
 * ```kotlin
 * Box(modifier = Modifier.crop(8.dp))
 * ```
 */
fun Modifier.crop(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
    layout { measurable, constraints ->
        // 轉成像素後直接截斷成整數
        fun Dp.toPxInt(): Int = toPx().toInt()

        // The child is measured with the incoming constraints unchanged, so it keeps its full size
        // and only the reported size shrinks. For example, at density 2 with horizontal = 8.dp,
        // the width loses 32 px and the child is placed 16 px to the left, so it overflows both
        // sides equally.
        val placeable = measurable.measure(constraints)
        layout(
            width = placeable.width - (horizontal * 2f).toPxInt(),
            height = placeable.height - (vertical * 2f).toPxInt()
        ) {
            // 把元件往左/上移動 horizontal/vertical 的 padding，看起來就是被縮進去
            placeable.placeRelative(
                x = -horizontal.toPx().toInt(),
                y = -vertical.toPx().toInt()
            )
        }
    }

/**
 * The receiver is epoch milliseconds, rendered in the device's current time zone, so the same
 * value can format differently on devices set to different zones.
 */
fun Long.millisToFormat(pattern: DateTimeFormat<LocalDateTime>): String {
    return pattern.format(Instant.fromEpochMilliseconds(this).toLocalDateTime(TimeZone.currentSystemDefault()))
}

/**
 * Works like millisToFormat, but the receiver is epoch seconds, so passing milliseconds here lands
 * far in the future.
 */
fun Long.secondToFormat(pattern: DateTimeFormat<LocalDateTime>): String {
    return pattern.format(Instant.fromEpochSeconds(this).toLocalDateTime(TimeZone.currentSystemDefault()))
}

fun String.isoToFormat(pattern: DateTimeFormat<LocalDateTime>): String {
    // Instant.parse needs an offset or Z in the text; a string without one, or any other failure,
    // falls into the catch and returns an empty string.
    return try {
        Instant.parse(this).toLocalDateTime(TimeZone.currentSystemDefault()).let {
            pattern.format(it)
        }
    } catch (_: Exception) {
        ""
    }
}

/**
 * 解析 ISO-8601 時間字串，回傳與目前系統時間的秒數差。
 * 若解析失敗（格式不對），回傳 null。
 */
fun String.isoSecondsUntil(): Long? =
    try {
        val target = Instant.parse(this)
        val now    = Clock.System.now()
        // 用 epochMilliseconds 算差值，再轉回秒
        val diffMs = target.toEpochMilliseconds() - now.toEpochMilliseconds()
        // Integer division truncates toward zero, so a target 1,500 ms ahead gives 1 and one 1,500
        // ms past gives -1; a negative result means the moment has passed.
        diffMs / 1000L
    } catch (e: Exception) {
        null
    }


/**
 * 去除 HTML 標籤，回傳乾淨純文字。
 */
fun String.stripHtml(): String =
    this
        .replace("<br>", "\n") // 先把換行標籤轉乾淨的換行
        .replace(Regex("<[^>]+>"), "") // 再把其他標籤清掉

/**
 * Hashes the UTF-8 bytes with okio and returns 32 uppercase hex characters.
 */
fun String.toMD5(): String {
    return this.encodeUtf8().md5().hex().uppercase()
}

@Throws(NoSuchAlgorithmException::class)
fun String.loginHash(): String {
    // The uppercase MD5 hex, not the raw input, is passed on to SignatureUtil.toSHA256 with
    // AppConfig.OAUTH_SECRET.
    val md5 = this.toMD5()
    return SignatureUtil.toSHA256(md5, AppConfig.OAUTH_SECRET)
}

fun String.isUrl(): Boolean{
    // This is a case-sensitive prefix check only, so an uppercase scheme returns false.
    return this.startsWith("http://") || this.startsWith("https://")
}

fun String.isImageUrl(): Boolean {
    // Lowercasing first makes the match case-insensitive, but any text after the extension, such
    // as a query string, makes the check fail.
    val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp", ".tiff")
    return imageExtensions.any { this.lowercase().endsWith(it) }
}

/**
 * Uses the same suffix rule as isImageUrl, with video extensions.
 */
fun String.isVideoUrl(): Boolean {
    val videoExtensions = listOf(".mp4", ".mov", ".avi", ".mkv", ".webm", ".flv", ".wmv")
    return videoExtensions.any { this.lowercase().endsWith(it) }
}


/**
 * Both shadow helpers use the btnShadow color; this one has a wider 22.dp blur cast 4.dp straight
 * down.
 */
@Composable
fun Modifier.btnShadow(shape: Shape) = this.dropShadow(
    shape = shape,
    color = btnShadow,
    blur = 22.dp,
    offsetX = 0f.dp,
    offsetY = 4.dp,
)

/**
 * Uses a tighter 8.dp blur shifted 2.dp right and 2.dp down.
 */
@Composable
fun Modifier.cardShadow(shape: Shape) = this.dropShadow(
    shape = shape,
    color = btnShadow,
    blur = 8.dp,
    offsetX = 2.dp,
    offsetY = 2.dp,
)


/**
 * getBackStackEntry throws when the route is not on the back stack; runCatching turns that, and
 * any other exception, into null.
 */
fun NavHostController.findBackStackEntryOrNull(route: RootRoute): NavBackStackEntry? {
    return runCatching { this.getBackStackEntry(route) }.getOrNull()
}


/**
 * 回到 Main，並把返回堆疊中 Main 及其之上的頁面清掉後重新開啟 Main。
 */
fun NavHostController.backToHome(){
    // Goes through restartAt, so an existing Main entry is popped along with everything above it
    // before a new Main is pushed.
    this.restartAt(RootRoute.Main)
}

/**
 * 返回 [route]，並把它之上的所有頁面拿掉（不含 [route] 自身）。
 */
fun NavHostController.backTo(route: RootRoute) =
    this.navigate(route) {
        // launchSingleTop reuses the route's entry once it is back on top, instead of pushing a
        // second copy.
        launchSingleTop = true
        popUpTo(route) { inclusive = false }
    }

/**
 * Every value except NONE counts as enabled.
 */
fun BiometricType.isEnable() = this != BiometricType.NONE


fun NavHostController.checkWalletFirst(route: RootRoute){
    // Comparing with == true treats a null flag like false, so the user is routed to WalletCheck
    // with the requested route passed as its argument.
    if(PreferenceManager.isWalletActivate == true){
        navigate(route)
    }else{
        this.navigate(RootRoute.WalletCheck(route))
    }
}

/**
 * Unlike backTo, inclusive = true also pops the existing entry for route, so a new instance with
 * fresh state is pushed.
 */
fun NavHostController.restartAt(route: RootRoute) =
    this.navigate(route) {
        popUpTo(route) { inclusive = true }   // 把自己也拿出去
    }

inline fun <reified E : Enum<E>> E.serialName(): String = serializer<E>().descriptor
        .getElementName(ordinal)

/**
 * The default Json is built on every call and ignores unknown keys; malformed text or a type
 * mismatch returns null instead of throwing.
 */
inline fun <reified T: Any> String.decodeFromStringOrNull(json: Json = Json{ ignoreUnknownKeys = true}): T? {
    return try {
        json.decodeFromString(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * ignoreUnknownKeys affects only decoding; encoding failures, such as a type with no serializer,
 * return null.
 */
inline fun <reified T: Any> T.encodeToStringOrNull(json: Json = Json{ ignoreUnknownKeys = true}): String? {
    return try {
        json.encodeToString<T>(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * The path is appended as given with no separator, so it needs its own leading slash.
 */
fun String.hostToUrl(path: String = "") = "https://${this}${path}"

/**
 * Parses the text and re-encodes it with prettyPrint; input that is not valid JSON comes back
 * unchanged.
 */
fun String.prettyJson() = runCatching {
    val pretty = Json { prettyPrint = true }
    pretty.encodeToString(Json.parseToJsonElement(this))
}.getOrElse { this }

fun String.toColor(): Color {
    val clean = this.removePrefix("#")
    // Accepts RRGGBB or AARRGGBB after an optional #, with alpha first in the 8-digit form, so
    // 80FF0000 is red at alpha 128. Other lengths give Transparent, while non-hex characters at a
    // valid length make toInt throw.
    return when (clean.length) {
        6 -> {
            val r = clean.substring(0, 2).toInt(16)
            val g = clean.substring(2, 4).toInt(16)
            val b = clean.substring(4, 6).toInt(16)
            Color(r, g, b)
        }

        8 -> {
            val a = clean.substring(0, 2).toInt(16)
            val r = clean.substring(2, 4).toInt(16)
            val g = clean.substring(4, 6).toInt(16)
            val b = clean.substring(6, 8).toInt(16)
            Color(r, g, b, a)
        }

        else -> Color.Transparent
    }
}

/**
 * 至少 8 碼，且要同時包含英數字
 */
fun String.isValidPwd() = matches(Regex("^(?=.*[A-Za-z])(?=.*\\d).{8,}$"))

/**
 * Needs exactly 10 characters: a letter, then a letter or digit, then eight digits.
 */
fun String.isValidIdNumber() = matches(Regex("^[a-zA-Z][a-zA-Z0-9][0-9]{8}$"))
/**
 * matches() must cover the whole string, so despite the missing end anchor this means exactly 10
 * digits starting with 09.
 */
fun String.isValidMobile() = matches(Regex("^09\\d{8}"))
/**
 * The domain must end in a dot followed by at least two letters.
 */
fun String.isValidEmail() = matches(Regex("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$"))
fun String.isValidName(): Boolean {
    // Trimming drops outer spaces, while inner spaces are allowed characters; at least two
    // characters from the class are needed.
    val cleanInput = this.trim()
    val namePatternWithAccents =
        Regex("^[\\p{L}ʼ⌃ṟéɨʉ ]{2,}$") // 識別支援重音符號的名字格式
    return namePatternWithAccents.matches(cleanInput)
}

/**
 * 將一個物件序列化後，逐一加入為請求的 Query 參數。
 */
inline fun <reified T> HttpRequestBuilder.addQueryParameters(data: T) {
    // Each toQueryMap entry becomes one parameter, so fields still at their default values are
    // never sent.
    data.toQueryMap().forEach { (key, value) ->
        this.parameter(key, value)
    }
}

/**
 * 將一個物件轉為 Query 參數的 Map，陣列值以逗號串接。
 */
inline fun <reified T> T.toQueryMap(): Map<String, String> {
    // encodeDefaults = false drops properties still equal to their defaults. A non-object result
    // gives an empty map, and a nested object hits error(). A null property is a JsonNull
    // primitive, so it is sent as the text null, and ids = [1, 2] becomes "1,2".
    val json = Json { encodeDefaults = false }
    val jsonElement = json.encodeToJsonElement(this)
    return (jsonElement as? JsonObject)?.mapValues { (_, value) ->
        when (value) {
            is JsonPrimitive -> value.content
            is JsonArray -> value.joinToString(",") { (it as JsonPrimitive).content }
            else -> error("Unsupported value type for key: $value")
        }
    } ?: emptyMap()
}

/**
 * 將一個 Map<String, Any?> 反序列化為指定的資料類別實例。
 * 透過 Json.decodeFromJsonElement 實作。
 *
 * @param json 可選的 Json 序列化器，預設忽略未知欄位。
 * @return 若轉換成功則回傳資料類別實例，失敗時回傳 null。
 *
 * ### 使用範例
 * ```kotlin
 * val userMap = mapOf("id" to 1, "name" to "Alice")
 * val result = userMap.toDataClass<User>()
 * ```
 */
inline fun <reified T> Map<String, Any?>.toDataClass(json: Json = Json { ignoreUnknownKeys = true }): T? {
    // Any failure, from an unsupported value to a missing required field, is caught and returns
    // null.
    return runCatching {
        val jsonElement = toJsonElement(this)
        json.decodeFromJsonElement<T>(jsonElement)
    }.getOrNull()
}

/**
 * Maps become objects (keys via toString) and lists become arrays, recursively. Any other type,
 * such as a Set or a data class, becomes its toString text rather than a structure.
 */
fun toJsonElement(value: Any?): JsonElement {
    return when (value) {
        null -> JsonNull
        is Map<*, *> -> JsonObject(value.map { it.key.toString() to toJsonElement(it.value) }.toMap())
        is List<*> -> JsonArray(value.map { toJsonElement(it) })
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is String -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString()) // fallback for other types
    }
}

/**
 * The three dash helpers only choose which placeholder resource orEmptyPlaceholder shows.
 */
@Composable
fun String?.orDash() = orEmptyPlaceholder(EmptyType.DASH)

@Composable
fun String?.orTwoDash() = orEmptyPlaceholder(EmptyType.TWO_DASH)

@Composable
fun String?.orThreeDash() = orEmptyPlaceholder(EmptyType.THREE_DASH)

@Composable
fun String?.orEmptyPlaceholder(type: EmptyType = EmptyType.DASH): String {
    val placeholder = when (type) {
        EmptyType.DASH          -> Res.string.empty_data
        EmptyType.TWO_DASH      -> Res.string.empty_data_two
        EmptyType.THREE_DASH    -> Res.string.empty_data_three
    }
    // Null and empty strings fall back to the resource, while a blank string such as a single
    // space is kept.
    return this.takeUnless { it.isNullOrEmpty() } ?: stringResource(placeholder)
}

// simple pad-left zero
fun Int.formatWithDigits(minDigits: Int): String {
    // The magnitude is padded and the sign restored afterwards, so the minus does not count toward
    // minDigits: -5 with 3 gives -005.
    val raw = abs(this).toString()
    val padded = if (raw.length >= minDigits) {
        raw
    } else {
        "0".repeat(minDigits - raw.length) + raw
    }
    // 保留負號
    return if (this < 0) "-$padded" else padded
}

val Dp.toPx: Float
    @Composable
    get() {
        // Density comes from the composition, so these getters follow the current screen density
        // and work only in composable code.
        val density = LocalDensity.current
        return with(density) { this@toPx.toPx() }
    }

val Float.pxToDp: Dp
    @Composable
    get() {
        val density = LocalDensity.current
        return with(density) { this@pxToDp.toDp() }
    }

val Int.pxToDp: Dp
    @Composable
    get() {
        val density = LocalDensity.current
        return with(density) { this@pxToDp.toDp() }
    }

/**
 * Converting through Density applies the font scale, so larger user text settings give a larger
 * Dp.
 */
val TextUnit.toDp: Dp
    @Composable
    get() {
        val density = LocalDensity.current
        return with(density) { this@toDp.toDp() }
    }

val Int.toSp: TextUnit
    @Composable
    get() {
        val density = LocalDensity.current
        // Treats the number as dp before converting, so font scaling cancels out; at a plain font
        // scale of 2, 16 gives 8.sp.
        return with(density) { this@toSp.dp.toSp() }
    }

val Float.toSp: TextUnit
    @Composable
    get() {
        val density = LocalDensity.current
        return with(density) { this@toSp.dp.toSp() }
    }

val Double.toSp: TextUnit
    @Composable
    get() {
        val density = LocalDensity.current
        return with(density) { this@toSp.toFloat().dp.toSp() }
    }

/**
 * Null counts as zero, so null and non-positive values both return false.
 */
fun Int?.isPositive() = (this ?: 0) > 0
