package app.common

/**
 * Hash helpers shared by the compiled-form data classes (app.login2.PwdField): one step of a data
 * class's hashCode, adding a Boolean field's hash and multiplying by the next factor.
 */
object ComposeNodeRestorer {
    @JvmStatic
    fun mixHash(hash: Int, factor: Int, value: Boolean): Int = (hash + value.hashCode()) * factor
}
