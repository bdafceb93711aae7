package app.ui5

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import compat.ParcelableReader
import composenav.ComposeDestinationBuilder
import composenav.ComposeNavigator
import functions.DestinationContent
import navigation.DeepLink
import navigation.GraphBuilder
import results.ResultParcel
import kotlin.reflect.KClass

/** Registers a compose destination for [deepLink] with the given type map and deep links. */
fun GraphBuilder.addDeepLink(
    deepLink: KClass<*>,
    typeMap: Map<*, *>,
    deepLinks: List<DeepLink>,
    deepLinkSerializer: DestinationContent,
) {
    // The cast throws if the provider returns a navigator of another type.
    val navigator = provider.navigatorFor(NavigatorLookup.navigatorKey(ComposeNavigator::class.java)) as ComposeNavigator
    val entry = ComposeDestinationBuilder(navigator, deepLink, typeMap, deepLinkSerializer)
    deepLinks.forEach { deepLink -> entry.deepLinks.add(deepLink) }
    this.destinations.add(entry.build())
}

/** Reads the parcelable stored under [key], accepting only a [ResultParcel] before API 34. */
fun readResultParcel(key: String, bundle: Bundle): Any? {
    return if (Build.VERSION.SDK_INT >= 34) {
        ParcelableReader.read(key, bundle)
    } else {
        // Below API 34, a parcelable of any other type yields null.
        bundle.getParcelable<Parcelable>(key) as? ResultParcel
    }
}
