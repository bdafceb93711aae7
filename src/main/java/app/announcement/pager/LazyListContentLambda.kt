/*
 * One callback class whose branch picks the job: fill a lazy list scope with rows from
 * model.announcements and then a footer, hand a received list to ScreenActions.setItems, or
 * dispatch a received Action.
 */
package app.announcement.pager

import app.base.Action
import app.base.ScreenActions
import app.lambdas.ListIndexLambda
import app.lambdas.ListItemContentLambda

class LazyListContentLambda(val model: AnnouncementPagerModel, val branch: Int) : Function1<Any?, Any?> {
  override fun invoke(arg: Any?): Any? {
    when (branch) {
      0 -> {
        val scope = arg as p1.h_2
        val items = model.announcements.value as List<*>
        val count = items.size
        val itemKey = ListIndexLambda(11, items)
        val itemContent = ListItemContentLambda(2, items)
        // The row count is read once from the current announcements list, so the rows reflect that
        // snapshot of the list.
        scope.o(count, itemKey, y2.b_2(itemContent, true, 802480018))
        p1.h_2.n(scope, AnnouncementListItems.footer)
      }
      1 -> {
        val list = arg as List<*>
        ScreenActions.setItems(model, list)
      }
      else -> {
        val action = arg as Action
        ScreenActions.dispatch(model, action, null, null, 6)
      }
    }
    // Every arm ends here, so callers always get Unit back.
    return Unit
  }
}
