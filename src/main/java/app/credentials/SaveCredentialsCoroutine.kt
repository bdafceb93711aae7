/*
 * Copies the account, credential, OTP token and remember flag onto the given session.
 */
package app.credentials

fun saveCredentials(session: LoginSession, account: String, credential: String, otpToken: String, remember: Boolean) {
  session.account = account
  session.credential = credential
  session.otpToken = otpToken
  session.remember = remember
}
