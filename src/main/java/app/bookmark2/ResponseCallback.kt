package app.bookmark2

import api.call.ErrorResult
import tw.gov.dordador.imc.newtaipay.model.BookmarkItem

// Kind 0 forwards a bookmark list, any other kind forwards an error result.
class ResponseCallback(
  private val viewModel: BookViewModel,
  private val kind: Int
) : (Any) -> Unit {

  override fun invoke(value: Any) {
    when (kind) {
      // List element type is erased, so a wrong list fails later, not here.
      0 -> viewModel.sendList(value as List<BookmarkItem>)
      else -> viewModel.sendMessage(value as ErrorResult)
    }
  }
}
