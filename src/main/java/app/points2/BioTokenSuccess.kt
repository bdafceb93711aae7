/*
 * An event carrying a biometric token; equality and hashing use only the token, and toString
 * labels it GetBioTokenSuccess.
 */
package app.points2

class BioTokenSuccess(
    val token: String
) : RootEvent {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BioTokenSuccess) return false
        if (token != other.token) return false
        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "GetBioTokenSuccess(token=$token)"
    }
}
