/*
 * Runs one of three network flows for a PointViewModel, chosen by the kind fixed at construction.
 * Each flow raises the delegate's loading flag before its request and lowers it once the result is
 * handled. Kind 0 requests a login token, kind 1 requests points, and any other kind sends a point
 * request.
 */
package app.binding

import api.call.ApiSuccess
import api.call.ErrorResult
import app.api.NetworkServices

class PointFetchAction(val state: PointViewModel, private val kind: Int) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                state.delegate.loadingFlow().value = true
                // The user name goes through di.q_2.m0 before sending, while the account number is
                // sent as entered.
                val res = NetworkServices.v1Service.requestLoginToken(state.accountNumber.value, di.q_2.m0(state.userName.value))
                when (res) {
                    is ApiSuccess -> {
                        state.pointData.value = res.body.data
                        // Records load only after pointData is set, and their failures go to
                        // PointCallback(state, 3).
                        state.loadRecords(PointCallback(state, 3))
                        state.statusState.value = BindMode.RECORD
                    }
                    is ErrorResult -> {
                        // Response code 5026 emits ArcadeElementLambda instead of showing an
                        // error.
                        if (res.responseCode != 5026) state.showError(res) else state.eventChannel.v(ArcadeElementLambda)
                    }
                }
                state.delegate.loadingFlow().value = false
            }
            1 -> {
                val mode = state.statusState
                state.delegate.loadingFlow().value = true
                when (val r = NetworkServices.v1Service.requestPoints()) {
                    is ApiSuccess -> {
                        state.pointData.value = r.body.data
                        state.loadRecords(PointCallback(state, 4))
                        mode.value = BindMode.RECORD
                    }
                    is ErrorResult -> {
                        // Codes 4031 and 5026 switch to BIND and load sensitive info instead of
                        // reporting an error.
                        if (r.responseCode == 4031 || r.responseCode == 5026) {
                            mode.value = BindMode.BIND
                            state.loadSensitiveInfo(PointCallback(state, 5))
                        } else state.showError(r)
                    }
                }
                state.delegate.loadingFlow().value = false
            }
            else -> {
                state.delegate.loadingFlow().value = true
                when (val res = NetworkServices.v1Service.sendPointRequest()) {
                    is ApiSuccess -> state.eventChannel.v(ServiceElementLambda)
                    is ErrorResult -> state.showError(res)
                }
                state.delegate.loadingFlow().value = false
            }
        }
    }
}
