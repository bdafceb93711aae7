/*
 * Wraps one bookmark item as a bookmark action carrying its data.
 */
package app.bookmark

import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

data class BookmarkDetail(val data: BookmarkItem) : BookmarkAction
