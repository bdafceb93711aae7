/*
 * Holds the string formatters used by the email and phone masks.
 */
package tw.gov.dordador.imc.newtaipay.ui.base.input

fun formatEmailMask(email: String): String {
    val parts = email.split("@")
    if (parts.size != 2) return email // 格式錯誤時直接回傳
    
    val (local, domain) = parts
    val maskedLocal = when {
        local.isEmpty() -> ""
        local.length == 1 -> "*"
        local.length == 2 -> "*${local.last()}"
        local.length <= 4 -> local.first().toString() + "*".repeat(local.length - 2) + local.last()
        else -> local.take(3) + "*".repeat(local.length - 4) + local.last()
    }
    
    return "$maskedLocal@$domain"
}

fun formatTaiwanPhone(input: String): String {
    val sb = StringBuilder()
    for (i in input.indices) {
        sb.append(
            when (i) {
                in 4..6 -> '*'
                else -> input[i]
            }
        )
        // A dash follows the fourth and seventh characters, so 0912345678 becomes 0912-***-678.
        if (i == 3 || i == 6) {
            sb.append("-")
        }
    }
    
    return sb.toString()
}
