/*
 * Locale-aware number formatting and an activity launcher that swallows failures.
 */
package tw.gov.dordador.imc.newtaipay.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.Locale

/**
 * 千分位
 */
val Int.moneyFormat: String
    get() = String.format(Locale.getDefault(), "%,d", this)

/**
 * 小數位
 */
fun Double.decimalsFormat(decimals: Int): String {
    // The pattern is built at runtime, e.g. decimals 2 gives "%.2f", so 3.14159 becomes 3.14.
    return String.format(Locale.getDefault(), "%." + decimals + "f", this)
}

/**
 * 開啟活動錯誤處理
 */
fun Context.tryStartActivity(intent: Intent) {
    // A context that is not an Activity needs a new task to start one.
    if (this !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(intent)
    } catch (_: Exception) {
    }
}

/**
 * 千分位; null stays null
 */
fun Int?.getMoneyFormat(): String? = this?.moneyFormat
