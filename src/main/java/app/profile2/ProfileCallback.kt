/*
 * Kinds 0 and 1 clear the name and birthday error flags, 2 empties locality, 3 stores a non-null
 * SelectedFile in message, and any other kind passes the argument to sendList.
 */
package app.profile2

import app.media.SelectedFile

class ProfileCallback(private val owner: ProfileViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> (owner as? ProfileViewModel)?.nameError?.value = false
            1 -> (owner as? ProfileViewModel)?.birthdayError?.value = false
            2 -> (owner as? ProfileViewModel)?.locality?.value = ""
            3 -> (p0 as SelectedFile?)?.let { owner.message.value = it }
            else -> owner.sendList(p0 as List<*>)
        }
    }
}
