/*
 * Lists the three selection kinds a book search offers: keyword type, library and sort.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.search

enum class BookSearchSelectionType {
    KeywordType,
    Library,
    Sort,
}
