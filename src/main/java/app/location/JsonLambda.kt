/*
 * Case 0 sets c and g on a jj.i and returns Unit; any other case returns a() of jj.o_2.g applied
 * to the element.
 */
package app.location

class JsonLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val block = value as jj.i
                block.c = true
                block.g = true
                Unit
            }
            else -> jj.o_2.g(value as jj.n_2).a()
        }
    }

    companion object {
        val JSON_SETTINGS: JsonLambda = JsonLambda(0)
        val ELEMENT_STRING: JsonLambda = JsonLambda(1)
    }
}
