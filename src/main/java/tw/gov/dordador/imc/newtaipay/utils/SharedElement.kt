/*
 * Lets navigation destinations and their descendants tag shared elements without passing animation
 * scopes as parameters. sharedComposable registers a destination and publishes its
 * AnimatedContentScope through a composition local. sharedElementKey reads that local together
 * with LocalSharedTransitionScope. It applies sharedElement only when an ancestor has provided
 * both.
 */
package tw.gov.dordador.imc.newtaipay.utils

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import kotlin.reflect.KType

/**
 * Both default to null, meaning the composable is not inside a shared transition.
 */
val LocalSharedTransitionScope = staticCompositionLocalOf<SharedTransitionScope?> { null }
val LocalAnimatedContentScope = staticCompositionLocalOf<AnimatedContentScope?> { null }

/**
 * 客製化的 composable 擴充函數
 * 目的是自動將 AnimatedContentScope 注入到 CompositionLocal 中，
 * 讓深層的 Composable 可以直接存取，無需手動傳遞參數。
 */
inline fun <reified T : Any> NavGraphBuilder.sharedComposable(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    composable<T>(
        typeMap = typeMap,
        deepLinks = deepLinks,
        content = { entry ->
            CompositionLocalProvider(
                LocalAnimatedContentScope provides this
            ) {
                content(entry)
            }
        }
    )
}

/**
 * 一個擴充函數，用來簡化在 Modifier 上設定 sharedElement 的語法。
 * 使用此函數後，你不再需要手動傳遞 scopes，
 * 它會自動從 CompositionLocal 中取用所需的上下文。
 *
 * @param key 這個共享元素的唯一識別碼。
 */
@Composable
fun Modifier.sharedElementKey(key: String): Modifier {
    val sharedTransitionScope = LocalSharedTransitionScope.current
    val animatedContentScope = LocalAnimatedContentScope.current

    // 如果 scope 為 null (例如不在過渡動畫中)，則此修飾符不產生作用，回傳原始 Modifier
    return if (sharedTransitionScope != null && animatedContentScope != null) {
        with(sharedTransitionScope) {
            // An element with the same key on the outgoing and incoming destinations animates
            // between them, drawn in the overlay during the transition.
            this@sharedElementKey.sharedElement(
                sharedContentState = rememberSharedContentState(key = key),
                animatedVisibilityScope = animatedContentScope,
                placeHolderSize = SharedTransitionScope.PlaceHolderSize.contentSize,
                renderInOverlayDuringTransition = true,
            )
        }
    } else {
        this
    }
}
