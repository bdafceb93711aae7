/*
 * Builds a user-agent header from the SDK version, Android release, the preferred ABI and the
 * device name, and adds a devmode marker for Developer licenses. The device values are computed
 * lazily once per process, while the license level is re-read on every toString call.
 */
package com.sytenix.internal

import android.os.Build
import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseLevel
import java.util.Locale

internal object UserAgent {

  private const val SYTENIX_NAME = "SyteNix-Kotlin"
  private val sdkVersion: SdkVersion = ArcGISEnvironment.sdkVersion

  /**
   * For example, manufacturer "Foo" and model "Bar Z 9" give "FOO-BAR-Z-9".
   */
  val deviceName: String by lazy {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    // A model name that already starts with the manufacturer is used unchanged.
    if (model != null && model.startsWith(manufacturer!!)) {
      model
    } else {
      "$manufacturer-$model".replace(' ', '-').uppercase(Locale.ENGLISH)
    }
  }

  val osVersion: String by lazy {
    // Keeps major.minor, so "13.1.2" gives "13.1" and "14" gives "14.0".
    val versions = Build.VERSION.RELEASE.split("\\.".toRegex()).toTypedArray()
    when (versions.size > 1) {
      true -> "${versions[0]}.${versions[1]}"
      else -> "${versions[0]}.0"
    }
  }

  val cpuArchitecture: String by lazy { Build.SUPPORTED_ABIS[0] }

  /**
   * Produces e.g. "SyteNix-Kotlin/1.2.3 (Android 14.0; arm64-v8a; FOO-BAR-Z-9; devmode)".
   */
  override fun toString(): String {
    val version: String = sdkVersion.toString()
    var header: String = "$SYTENIX_NAME/$version (Android $osVersion"
    header += "; $cpuArchitecture"
    header += "; $deviceName"

    if (isDeveloperMode) {
      header += "; devmode"
    }
    header += ")"
    return header
  }

  /**
   * This is a getter, so a license change takes effect on the next header.
   */
  private val isDeveloperMode: Boolean
    get() = ArcGISEnvironment.license.level == LicenseLevel.Developer
}
