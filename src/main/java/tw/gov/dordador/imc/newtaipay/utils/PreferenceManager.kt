/*
 * Keeps the app's small saved values in one key-value Settings store: session tokens, flags,
 * per-countdown state, and a set of URLs and strings sent by remote configuration. Each property
 * reads or writes its own fixed key on every access, so nothing is cached in memory and a value
 * written anywhere is seen by the next read. Nullable properties clear their key when set to null,
 * through the putOrRemove helpers. The non-null string properties fall back to an empty string
 * when their key is missing. setConfiguration is the one bulk entry point: it picks two
 * platform-dependent entries itself, then routes every other known key through configMap to the
 * matching setter.
 */
package tw.gov.dordador.imc.newtaipay.utils

import com.russhwolf.settings.Settings
import tw.gov.dordador.imc.newtaipay.model.ConfigVariable

object PreferenceManager {
    /**
     * Every accessor below reads and writes through this single shared instance.
     */
    private val settings: Settings = Settings()

    /**
     * These string values are the actual stored keys. Editing one leaves any value saved under the
     * old key unreadable, while the constant names themselves can be changed freely.
     */
    private const val KEY_DEVICE_ID = "DEVICE_ID"
    private const val KEY_TOKEN = "TOKEN"
    private const val KEY_REFRESH_TOKEN = "REFRESH_TOKEN"
    private const val KEY_IS_WALLET_ACTIVATE = "IS_WALLET_ACTIVATE"
    /**
     * The stored key text differs from the constant name, and only the text matters when looking
     * up earlier saved data.
     */
    private const val KEY_CURRENT_MEMBER = "IS_CURRENT_MEMBER"
    private const val KEY_TAKEN_CARBON_QUEST = "TAKEN_CARBON_QUEST"
    private const val KEY_BIOMETRIC_OPEN = "BIOMETRIC_OPEN"
    private const val KEY_BIOMETRIC_NEED_UPDATE = "BIOMETRIC_NEED_UPDATE"
    /**
     * This is only a prefix. The full key is built per countdown type in getCountdownState and
     * setCountdownState.
     */
    private const val KEY_COUNTDOWN = "COUNTDOWN_"

    private const val KEY_REPORT_EMAIL = "REPORT_EMAIL"
    private const val KEY_REPORT_PHONE = "REPORT_PHONE"
    private const val KEY_ADVANCE_MESSAGE = "ADVANCE_MESSAGE"
    private const val KEY_ADVANCE_TIP_MESSAGE = "ADVANCE_TIP_MESSAGE"
    private const val KEY_DEEP_LINK = "DEEP_LINK"
    private const val KEY_CARBON_URL = "CARBON_URL"
    private const val KEY_CARRIER_URL = "CARRIER_URL"
    private const val KEY_DONATE_INVOICE_GIFT_URL = "DONATE_INVOICE_GIFT_URL"
    private const val KEY_NEWS_URL = "NEWS_URL"
    private const val KEY_QA_URL = "QA_URL"
    private const val KEY_CALL_URL = "CALL_URL"
    private const val KEY_BUS_URL = "BUS_URL"
    private const val KEY_HELPER_URL = "HELPER_URL"
    private const val KEY_WEBSITE_URL = "WEBSITE_URL"
    private const val KEY_GUIDE_URL = "GUIDE_URL"
    private const val KEY_TRAFFIC_URL = "TRAFFIC_URL"
    private const val KEY_PET_NEWS_URL = "PET_NEWS_URL"
    private const val KEY_PET_ANNOUNCEMENT_URL = "PET_ANNOUNCEMENT_URL"
    private const val KEY_PET_CARD_URL = "PET_CARD_URL"
    private const val KEY_GOV_BIND_URL = "GOV_BIND_URL"
    private const val KEY_SCHOOL_BIND_URL = "SCHOOL_BIND_URL"
    private const val KEY_APP_DOWNLOAD_URL = "APP_DOWNLOAD_URL"
    private const val KEY_GARBAGE_URL = "GARBAGE_URL"
    private const val KEY_PARKING_LICENSE = "PARKING_LICENSE"
    private const val KEY_PARKING_TOKEN = "PARKING_TOKEN"
    private const val KEY_PARKING_HEADER = "PARKING_HEADER"
    private const val KEY_PARKING_FEATURE_URL = "PARKING_FEATURE_URL"
    private const val KEY_PARKING_REFRESH_INTERVAL = "PARKING_REFRESH_INTERVAL"
    private const val KEY_CS_OPEN = "CUSTOMER_SERVICE_OPEN"

    // Generates and stores a random id when none is saved yet
    val deviceId: String
        get() {
            // A stored value that is null, empty or only whitespace counts as absent, so a blank
            // entry is replaced rather than returned.
            return settings.getStringOrNull(KEY_DEVICE_ID).takeIf { !it.isNullOrBlank() }
                ?: getRandomUUID().apply {
                    // apply returns the generated id itself, so the same string is both saved and
                    // returned. Later reads then take the stored branch and get the same id.
                    settings.putString(KEY_DEVICE_ID, this)
                }
        }

    /**
     * Setting null removes the key, so the getter returns null again afterwards rather than an
     * empty string.
     */
    var token: String?
        get() = settings.getStringOrNull(KEY_TOKEN)
        set(value) = settings.putOrRemove(KEY_TOKEN, value)

    var refreshToken: String?
        get() = settings.getStringOrNull(KEY_REFRESH_TOKEN)
        set(value) = settings.putOrRemove(KEY_REFRESH_TOKEN, value)

    /**
     * The type is nullable so that a key never written or since cleared (null) stays distinct from
     * an explicit false. Assigning null removes the entry.
     */
    var isWalletActivate: Boolean?
        get() = settings.getBooleanOrNull(KEY_IS_WALLET_ACTIVATE)
        set(value) = settings.putOrRemove(KEY_IS_WALLET_ACTIVATE, value)

    var currentMember: String?
        get() = settings.getStringOrNull(KEY_CURRENT_MEMBER)
        set(value) = settings.putOrRemove(KEY_CURRENT_MEMBER, value)

    var hasTakenCarbonQuest: Boolean?
        get() = settings.getBooleanOrNull(KEY_TAKEN_CARBON_QUEST)
        set(value) = settings.putOrRemove(KEY_TAKEN_CARBON_QUEST, value)


    var biometricEnabledAccount: String?
        get() = settings.getStringOrNull(KEY_BIOMETRIC_OPEN)
        set(value) = settings.putOrRemove(KEY_BIOMETRIC_OPEN, value)


    /**
     * Unlike the nullable flags above, a missing key reads as false. The setter always writes, so
     * this property can set the key but never remove it.
     */
    var needBiometricUpdate: Boolean
        get() = settings.getBooleanOrNull(KEY_BIOMETRIC_NEED_UPDATE) ?: false
        set(value) = settings.putBoolean(KEY_BIOMETRIC_NEED_UPDATE, value)


    /**
     * The key is the prefix plus the type's name, so a type named ABC reads COUNTDOWN_ABC.
     * Renaming a type leaves its earlier state behind under the old key.
     */
    fun getCountdownState(type: CountdownType): String? {
        return settings.getStringOrNull("$KEY_COUNTDOWN${type.name}")
    }


    /**
     * Passing null deletes that type's entry, after which getCountdownState returns null for it.
     */
    fun setCountdownState(type: CountdownType, data: String?) {
        settings.putOrRemove("$KEY_COUNTDOWN${type.name}", data)
    }

    /**
     * The string properties from here on return an empty string when their key is missing, so
     * callers cannot tell "never configured" from "configured as empty". Most of them are filled
     * only by setConfiguration.
     */
    var reportEmail: String
        get() = settings.getStringOrEmpty(KEY_REPORT_EMAIL)
        set(value) = settings.putString(KEY_REPORT_EMAIL, value)

    var reportPhone: String
        get() = settings.getStringOrEmpty(KEY_REPORT_PHONE)
        set(value) = settings.putString(KEY_REPORT_PHONE, value)

    var advanceMessage: String
        get() = settings.getStringOrEmpty(KEY_ADVANCE_MESSAGE)
        set(value) = settings.putString(KEY_ADVANCE_MESSAGE, value)

    var advanceTipMessage: String
        get() = settings.getStringOrEmpty(KEY_ADVANCE_TIP_MESSAGE)
        set(value) = settings.putString(KEY_ADVANCE_TIP_MESSAGE, value)

    var deepLink: String
        get() = settings.getStringOrEmpty(KEY_DEEP_LINK)
        set(value) = settings.putString(KEY_DEEP_LINK, value)

    var carbonUrl: String
        get() = settings.getStringOrEmpty(KEY_CARBON_URL)
        set(value) = settings.putString(KEY_CARBON_URL, value)

    var carrierUrl: String
        get() = settings.getStringOrEmpty(KEY_CARRIER_URL)
        set(value) = settings.putString(KEY_CARRIER_URL, value)

    var donateInvoiceGiftUrl: String
        get() = settings.getStringOrEmpty(KEY_DONATE_INVOICE_GIFT_URL)
        set(value) = settings.putString(KEY_DONATE_INVOICE_GIFT_URL, value)

    var newsUrl: String
        get() = settings.getStringOrEmpty(KEY_NEWS_URL)
        set(value) = settings.putString(KEY_NEWS_URL, value)

    var qaUrl: String
        get() = settings.getStringOrEmpty(KEY_QA_URL)
        set(value) = settings.putString(KEY_QA_URL, value)

    var callUrl: String
        get() = settings.getStringOrEmpty(KEY_CALL_URL)
        set(value) = settings.putString(KEY_CALL_URL, value)

    var busUrl: String
        get() = settings.getStringOrEmpty(KEY_BUS_URL)
        set(value) = settings.putString(KEY_BUS_URL, value)

    var helperUrl: String
        get() = settings.getStringOrEmpty(KEY_HELPER_URL)
        set(value) = settings.putString(KEY_HELPER_URL, value)

    var websiteUrl: String
        get() = settings.getStringOrEmpty(KEY_WEBSITE_URL)
        set(value) = settings.putString(KEY_WEBSITE_URL, value)

    var guideUrl: String
        get() = settings.getStringOrEmpty(KEY_GUIDE_URL)
        set(value) = settings.putString(KEY_GUIDE_URL, value)

    var trafficUrl: String
        get() = settings.getStringOrEmpty(KEY_TRAFFIC_URL)
        set(value) = settings.putString(KEY_TRAFFIC_URL, value)

    var petNewsUrl: String
        get() = settings.getStringOrEmpty(KEY_PET_NEWS_URL)
        set(value) = settings.putString(KEY_PET_NEWS_URL, value)

    var petAnnounceUrl: String
        get() = settings.getStringOrEmpty(KEY_PET_ANNOUNCEMENT_URL)
        set(value) = settings.putString(KEY_PET_ANNOUNCEMENT_URL, value)

    var petCardUrl: String
        get() = settings.getStringOrEmpty(KEY_PET_CARD_URL)
        set(value) = settings.putString(KEY_PET_CARD_URL, value)

    var govBindUrl: String
        get() = settings.getStringOrEmpty(KEY_GOV_BIND_URL)
        set(value) = settings.putString(KEY_GOV_BIND_URL, value)

    var schoolBindUrl: String
        get() = settings.getStringOrEmpty(KEY_SCHOOL_BIND_URL)
        set(value) = settings.putString(KEY_SCHOOL_BIND_URL, value)

    var appDownloadUrl: String
        get() = settings.getStringOrEmpty(KEY_APP_DOWNLOAD_URL)
        set(value) = settings.putString(KEY_APP_DOWNLOAD_URL, value)

    var garbageUrl: String
        get() = settings.getStringOrEmpty(KEY_GARBAGE_URL)
        set(value) = settings.putString(KEY_GARBAGE_URL, value)

    /**
     * This is filled from the arcgis-map-auth-key config entry; the config key names below do not
     * follow the property names.
     */
    var parkingLicense: String
        get() = settings.getStringOrEmpty(KEY_PARKING_LICENSE)
        set(value) = settings.putString(KEY_PARKING_LICENSE, value)

    var parkingToken: String
        get() = settings.getStringOrEmpty(KEY_PARKING_TOKEN)
        set(value) = settings.putString(KEY_PARKING_TOKEN, value)

    var parkingHeader: String
        get() = settings.getStringOrEmpty(KEY_PARKING_HEADER)
        set(value) = settings.putString(KEY_PARKING_HEADER, value)

    var parkingFeatureUrl: String
        get() = settings.getStringOrEmpty(KEY_PARKING_FEATURE_URL)
        set(value) = settings.putString(KEY_PARKING_FEATURE_URL, value)

    /**
     * The raw config text is kept as is; any numeric parsing is left to whoever reads it.
     */
    var parkingRefreshInterval: String
        get() = settings.getStringOrEmpty(KEY_PARKING_REFRESH_INTERVAL)
        set(value) = settings.putString(KEY_PARKING_REFRESH_INTERVAL, value)

    var csOpen: String
        get() = settings.getStringOrEmpty(KEY_CS_OPEN)
        set(value) = settings.putString(KEY_CS_OPEN, value)

    /**
     * Applies a remote config list to the stored values. Entries with a null value, and keys that
     * have no entry in configMap, are skipped and leave the previously stored value untouched.
     */
    fun setConfiguration(config: List<ConfigVariable>) {
        // Only the key for the running platform is matched, and if the list repeats that key,
        // firstOrNull takes the first entry.
        val carbonDesc = config.firstOrNull {
            if (BuildInfo.platform == PlatformType.Android) {
                it.key == "cr-event-desc-link-android"
            } else {
                it.key == "cr-event-desc-link-ios"
            }
        }
        // carbonUrl is written only when the entry exists and its value is non-null; otherwise the
        // previous value stays.
        carbonDesc?.value?.let { carbonUrl = it }

        // The same platform selection as above applies, so appDownloadUrl comes from the
        // store-link key for the current platform.
        val downloadUrl = config.firstOrNull {
            if (BuildInfo.platform == PlatformType.Android) {
                it.key == "google-play-download-link"
            } else {
                it.key == "apple-store-download-link"
            }
        }
        downloadUrl?.value?.let { appDownloadUrl = it }

        // Unlike the two lookups above, this loop visits every entry, so when a key appears more
        // than once the last non-null value wins. configMap is declared further down, but as a
        // property of this object it is initialized along with the object, before any call here
        // can run.
        for (configItem in config) {
            configMap[configItem.key]?.let { setOperate ->
                configItem.value?.let(setOperate)
            }
        }
    }

    // Remote config keys and the setters that store their values
    private val configMap = mapOf<String, (String) -> Unit>(
        "report-email" to { reportEmail = it },
        "report-phone" to { reportPhone = it },
        "advance-member-required-message" to { advanceMessage = it },
        "advance-member-application-tip-message" to { advanceTipMessage = it },
        "app-deep-link" to { deepLink = it },
        "einvoice-gov-url" to { carrierUrl = it },
        "donate-invoice-gift-link" to { donateInvoiceGiftUrl = it },
        "news-url" to { newsUrl = it },
        "faq-link" to { qaUrl = it },
        "1999-network-dial-url" to { callUrl = it },
        "bus-information-url" to { busUrl = it },
        "new-taipei-helper-url" to { helperUrl = it },
        "new-taipei-gov-website-link" to { websiteUrl = it },
        "app-guide-url" to { guideUrl = it },
        "traffic-violation-url" to { trafficUrl = it },
        "pet-news-area" to { petNewsUrl = it },
        "pet-announcement-area" to { petAnnounceUrl = it },
        "pet-registration-description" to { petCardUrl = it },
        "government-account-bind-url" to { govBindUrl = it },
        "school-account-bind-url" to { schoolBindUrl = it },
        "rubbish-car-url" to { garbageUrl = it },
        "arcgis-map-auth-key" to { parkingLicense = it },
        "arcgis-parking-map-url" to { parkingFeatureUrl = it },
        "arcgis-parking-map-key" to { parkingToken = it },
        "arcgis-parking-refresh-interval" to { parkingRefreshInterval = it },
        "arcgis-map-header-referer" to { parkingHeader = it },
        "customer-service-hours" to { csOpen = it },
    )

    /**
     * All the non-null string getters use this, so an absent key yields "".
     */
    private fun Settings.getStringOrEmpty(key: String): String {
        return getStringOrNull(key) ?: ""
    }

    /**
     * A null value removes the key instead of storing anything, which is what makes the nullable
     * string getters return null again.
     */
    private fun Settings.putOrRemove(key: String, value: String?) {
        if (value == null)
            remove(key)
        else
            putString(key, value)
    }

    /**
     * This is the Boolean version. Clearing with null restores the absent state, which
     * getBooleanOrNull reports as null.
     */
    private fun Settings.putOrRemove(key: String, value: Boolean?) {
        if (value == null)
            remove(key)
        else
            putBoolean(key, value)
    }
}
