/*
 * Lets a PaymentViewModel be passed as a plain (Any?) -> Unit callback whose branch is fixed by
 * type when it is built.
 */
package app.payment

import app.api.NetworkServices
import app.push3.PushViewModel
import tw.gov.dordador.imc.newtaipay.model.CommonVerifyData

/**
 * PaymentViewModel 的回呼處理。
 * type 0：解析回傳的 JSON，成功時交給 onVerified()。
 * type 1：將 isShowing 設為 true。
 * 其他：將清單交給 PushViewModel.onListResult()。
 */
class ResultHandler(val viewModel: PaymentViewModel, val type: Int) : (Any?) -> Unit {
    override operator fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws if value is not a String, but a failed decode yields null, so
                // onVerified is simply skipped.
                val jsonBody = value as String
                val data = try {
                    NetworkServices.jsonParser.decodeFromString(CommonVerifyData.serializer(), jsonBody)
                } catch (e: Exception) { null }

                if (data != null) {
                    viewModel.onVerified(data)
                }
            }
            1 -> {
                // The bare cast only checks that value is a String before isShowing is set.
                value as String
                viewModel.isShowing.value = true
            }
            else -> {
                PushViewModel.onListResult(viewModel, value as List<*>)
            }
        }
    }
}
