/*
 * Keeps settings in two lazily built stores: an encrypted SharedPreferences file for strings such
 * as tokens and member status, and the app's plain default preferences file for Boolean flags.
 * storeValue writes to the encrypted store and deletes any plain copy. readSecureValue moves a
 * string still left in the plain store into the encrypted one the first time it is read. Each
 * getter builds its holder on first use and caches it in a public field, and configMap pairs
 * remote config key names with callback objects.
 */
package app.location

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import app.core2.MultiHolder
import app.bridge.ScanResultDefinitions
import app.lambdas.IndexedLambda
import app.ui5.AutofillUtils

object AppPrefs {

    /**
     * Cached encrypted-store holder, null until getSecurePrefs first runs; setting it back to null
     * makes the next call build a new one.
     */
    var securePrefs: MultiHolder? = null
    var plainPrefs: MultiHolder? = null

    /**
     * Built once, when the object is first used: 27 config key names, 23 mapped to ConfigLambda
     * kinds 0 through 22 and 4 mapped to IndexedLambda. For example,
     * "arcgis-parking-refresh-interval" maps to kind 3, which passes its value to reportEvent
     * tagged PARKING_REFRESH_INTERVAL.
     */
    val configMap: Any = run {
        val reportEmail = Pair("report-email", ConfigLambda(6))
        val reportPhone = Pair("report-phone", IndexedLambda(28))
        val advanceMemberRequiredMessage = Pair("advance-member-required-message", ConfigLambda(7))
        val advanceMemberTipMessage = Pair("advance-member-application-tip-message", ConfigLambda(8))
        val appDeepLink = Pair("app-deep-link", ConfigLambda(9))
        val einvoiceGovUrl = Pair("einvoice-gov-url", ConfigLambda(10))
        val donateInvoiceGiftLink = Pair("donate-invoice-gift-link", ConfigLambda(11))
        val newsUrl = Pair("news-url", ConfigLambda(12))
        val faqLink = Pair("faq-link", ConfigLambda(13))
        val networkDialUrl = Pair("1999-network-dial-url", ConfigLambda(14))
        val busInformationUrl = Pair("bus-information-url", ConfigLambda(15))
        val helperUrl = Pair("new-taipei-helper-url", ConfigLambda(16))
        val govWebsiteLink = Pair("new-taipei-gov-website-link", ConfigLambda(17))
        val appGuideUrl = Pair("app-guide-url", ConfigLambda(18))
        val trafficViolationUrl = Pair("traffic-violation-url", ConfigLambda(19))
        val petNewsArea = Pair("pet-news-area", ConfigLambda(20))
        val petAnnouncementArea = Pair("pet-announcement-area", ConfigLambda(21))
        val petRegistrationDescription = Pair("pet-registration-description", ConfigLambda(22))
        val governmentAccountBindUrl = Pair("government-account-bind-url", IndexedLambda(26))
        val schoolAccountBindUrl = Pair("school-account-bind-url", IndexedLambda(27))
        val rubbishCarUrl = Pair("rubbish-car-url", IndexedLambda(29))
        val mapAuthKey = Pair("arcgis-map-auth-key", ConfigLambda(0))
        val parkingMapUrl = Pair("arcgis-parking-map-url", ConfigLambda(1))
        val parkingMapKey = Pair("arcgis-parking-map-key", ConfigLambda(2))
        val parkingRefreshInterval = Pair("arcgis-parking-refresh-interval", ConfigLambda(3))
        val mapHeaderReferer = Pair("arcgis-map-header-referer", ConfigLambda(4))
        val customerServiceHours = Pair("customer-service-hours", ConfigLambda(5))
        mapOf<Any?, Any?>(
            reportEmail,
            reportPhone,
            advanceMemberRequiredMessage,
            advanceMemberTipMessage,
            appDeepLink,
            einvoiceGovUrl,
            donateInvoiceGiftLink,
            newsUrl,
            faqLink,
            networkDialUrl,
            busInformationUrl,
            helperUrl,
            govWebsiteLink,
            appGuideUrl,
            trafficViolationUrl,
            petNewsArea,
            petAnnouncementArea,
            petRegistrationDescription,
            governmentAccountBindUrl,
            schoolAccountBindUrl,
            rubbishCarUrl,
            mapAuthKey,
            parkingMapUrl,
            parkingMapKey,
            parkingRefreshInterval,
            mapHeaderReferer,
            customerServiceHours
        )
    }

    fun getSecurePrefs(): MultiHolder {
        var multiHolder = securePrefs
        if (multiHolder == null) {
            val applicationInstance = ScanResultDefinitions.getApplicationInstance()
            val masterKey = MasterKey.Builder(applicationInstance)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            // Key names are encrypted deterministically with AES256_SIV so the same name always
            // finds the same entry, while values use AES256_GCM under the master key built above.
            multiHolder = MultiHolder(
                EncryptedSharedPreferences.create(
                    applicationInstance,
                    "secure_settings_prefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ),
                1
            )
            securePrefs = multiHolder
        }
        return multiHolder
    }

    // Reads from the encrypted store; a value still found in the plain store is moved over.
    fun readSecureValue(key: String): String? {
        // Example: if "TOKEN" exists only in the plain store, the first call copies it across,
        // deletes the plain entry and returns it, and later calls read it from the encrypted
        // store. A key already in the encrypted store never looks at the plain one, and a key in
        // neither returns null.
        var entry = getSecurePrefs().getString(key)
        if (entry == null) {
            entry = getPlainPrefs().getString(key)
            if (entry != null) {
                getSecurePrefs().setString(key, entry)
                getPlainPrefs().removeKey(key)
                return entry
            }
        }
        return entry
    }

    fun getPlainPrefs(): MultiHolder {
        var multiHolder = plainPrefs
        if (multiHolder == null) {
            // Throws if the app context is not set yet; the file follows the
            // "<package>_preferences" pattern, and mode 0 keeps it private to the app.
            val instance = AutofillUtils.appContext!!
            multiHolder = MultiHolder(
                instance.getSharedPreferences(
                    "${instance.getPackageName()}_preferences",
                    0
                )!!,
                1
            )
            plainPrefs = multiHolder
        }
        return multiHolder
    }

    fun getToken(): String? {
        // Goes through readSecureValue, so a token saved only in the plain store is migrated by
        // this read.
        return readSecureValue("TOKEN")
    }

    fun isWalletActivated(): Boolean? {
        // Read from the plain store only; no migration applies to this flag.
        return getPlainPrefs().getBoolean("IS_WALLET_ACTIVATE")
    }

    fun storeValue(key: String, value: String?) {
        if (value == null) getSecurePrefs().removeKey(key)
        else getSecurePrefs().setString(key, value)
        // Removes the plain copy even when the value is null, so readSecureValue cannot later find
        // an old plain value and move it back.
        getPlainPrefs().removeKey(key)
    }

    fun setCurrentMember(value: String?) {
        storeValue("IS_CURRENT_MEMBER", value)
    }

    fun setTakenCarbonQuest(value: Boolean?) {
        val prefs = getPlainPrefs()
        // The flag stays in the plain store, and null deletes the key rather than storing false.
        if (value == null) prefs.removeKey("TAKEN_CARBON_QUEST")
        else prefs.setBoolean("TAKEN_CARBON_QUEST", value)
    }

    fun setRefreshToken(value: String?) {
        storeValue("REFRESH_TOKEN", value)
    }

    fun setToken(value: String?) {
        storeValue("TOKEN", value)
    }

    fun setWalletActivated(value: Boolean?) {
        val prefs = getPlainPrefs()
        if (value == null) prefs.removeKey("IS_WALLET_ACTIVATE")
        else prefs.setBoolean("IS_WALLET_ACTIVATE", value)
    }
}
