/*
 * Triggers the auth caller's login-wrapped API call and ignores its result.
 */
package app.home2

import app.api.NetworkServices

class SessionCheckAction {
    suspend operator fun invoke() {
        NetworkServices.authApiCaller.value.callApiWithLogin()
    }
}
