package tw.gov.dordador.imc.newtaipay.utils

import android.os.Build
import tw.gov.dordador.imc.newtaipay.BuildConfig

/**
 * The running app and device: platform, version names and device model.
 */
object BuildInfo {
    val platform: PlatformType = PlatformType.Android
    val appName: String = "市民服務"
    val bundleId: String = BuildConfig.APPLICATION_ID
    val version: String = BuildConfig.VERSION_NAME
    val buildNumber: String = BuildConfig.VERSION_CODE.toString()
    val osVersion: String get() = Build.VERSION.RELEASE ?: ""
    val deviceModule: String get() = Build.MODEL ?: ""
}
