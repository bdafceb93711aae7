/*
 * Adapts a per-item key function to lookup by index; an index out of range throws.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

/**
 * 依索引取出項目，再套用 key 函式取得該項目的 key。
 */
class EventItemsKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(items[p1])
}
