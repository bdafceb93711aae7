/*
 * Names the one-off results the bookmark detail screen reacts to.
 */
package tw.gov.dordador.imc.newtaipay.ui.library.bookmark.detail

sealed interface BookmarkDetailUiEvent {
    data object RemoveBookSuccess : BookmarkDetailUiEvent
    data object DeleteBookmarkSuccess : BookmarkDetailUiEvent
}
