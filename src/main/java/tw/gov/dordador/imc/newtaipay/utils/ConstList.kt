package tw.gov.dordador.imc.newtaipay.utils

import tw.gov.dordador.imc.newtaipay.ui.base.selection.SelectionData

/**
 * Fixed choices of the library search: the id of keywordTypeList is the search query's field_type,
 * the id of bookSortList its sort value; the first entry of each is the default.
 */
object ConstList {
    val keywordTypeList = listOf(
        SelectionData("關鍵字", "keyword"),
        SelectionData("書名", "title"),
        SelectionData("作者", "author"),
        SelectionData("主題", "subject"),
        SelectionData("出版者", "publisher"),
        SelectionData("ISBN", "isbn"),
    )

    val bookSortList = listOf(
        SelectionData("出版年（新到舊）", "year_desc"),
        SelectionData("出版年（舊到新）", "year_asc"),
    )
}
