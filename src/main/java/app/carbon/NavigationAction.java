/*
 * Maps a fixed integer kind to one event singleton and passes it to the onEvent callback each time
 * invoke runs. Kinds 0 to 3 give carbon-screen events, 4 to 18 points events, 19 and 20 reduction
 * events, 21 to 23 invoice events, and 24 upward bookmark events. The event objects carry no data,
 * so the kind chosen at construction is the whole message.
 */
package app.carbon;

import app.bookmark.BookmarkAddEvent;
import app.bookmark.BookmarkBackEvent;
import app.bookmark.BookmarkEditEvent;
import app.bookmark.BookmarkOpenEvent;
import app.bookmark.BookmarkRemoveEvent;
import app.bookmark.BookmarkShareEvent;
import app.carbon2.ReductionCancelEvent;
import app.carbon2.ReductionConfirmEvent;
import app.invoice3.InvoiceBackEvent;
import app.invoice3.InvoiceDownloadEvent;
import app.invoice3.InvoiceShareEvent;
import app.points2.PointsBackEvent;
import app.points2.PointsCloseEvent;
import app.points2.PointsCouponEvent;
import app.points2.PointsDetailEvent;
import app.points2.PointsExchangeEvent;
import app.points2.PointsHistoryEvent;
import app.points2.PointsInviteEvent;
import app.points2.PointsLotteryEvent;
import app.points2.PointsRankEvent;
import app.points2.PointsRefreshEvent;
import app.points2.PointsRulesEvent;
import app.points2.PointsShopEvent;
import app.points2.PointsSignInEvent;
import app.points2.PointsTasksEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 種類に応じたイベントをコールバックへ渡す。
 */
public final class NavigationAction implements Function0 {
    /**
     * Fixed per instance; invoke uses it to pick the event.
     */
    public final int kind;
    /**
     * Receives the event; whatever it returns is discarded.
     */
    public final Function1 onEvent;

    /**
     * Kind is not range-checked: values above 28 and negative values fall through to the default
     * branch.
     */
    public NavigationAction(Function1 function1, int kind) {
        this.kind = kind;
        onEvent = function1;
    }

    @Override
    public final Object invoke() {
        // Each case makes exactly one onEvent call, with no other work, so adding a case means
        // adding an event type and a number.
        switch (kind) {
            case 0: {
                // Kind 0 sends the same close event as kind 3.
                onEvent.invoke(CarbonCloseEvent.INSTANCE);
                break;
            }
            case 1: {
                onEvent.invoke(CarbonInfoEvent.INSTANCE);
                break;
            }
            case 2: {
                onEvent.invoke(CarbonShareEvent.INSTANCE);
                break;
            }
            case 3: {
                // Kind 3 repeats kind 0's event, so two kind numbers lead to CarbonCloseEvent.
                onEvent.invoke(CarbonCloseEvent.INSTANCE);
                break;
            }
            case 4: {
                // Kind 4 opens the points group, which runs up to kind 18.
                onEvent.invoke(PointsHistoryEvent.INSTANCE);
                break;
            }
            case 5: {
                onEvent.invoke(PointsRulesEvent.INSTANCE);
                break;
            }
            case 6: {
                onEvent.invoke(PointsShopEvent.INSTANCE);
                break;
            }
            case 7: {
                onEvent.invoke(PointsLotteryEvent.INSTANCE);
                break;
            }
            case 8: {
                // Kind 8 sends PointsCloseEvent, as kind 14 does.
                onEvent.invoke(PointsCloseEvent.INSTANCE);
                break;
            }
            case 9: {
                onEvent.invoke(PointsCouponEvent.INSTANCE);
                break;
            }
            case 10: {
                onEvent.invoke(PointsBackEvent.INSTANCE);
                break;
            }
            case 11: {
                onEvent.invoke(PointsTasksEvent.INSTANCE);
                break;
            }
            case 12: {
                onEvent.invoke(PointsRefreshEvent.INSTANCE);
                break;
            }
            case 13: {
                onEvent.invoke(PointsRankEvent.INSTANCE);
                break;
            }
            case 14: {
                // Second kind number for PointsCloseEvent, matching kind 8.
                onEvent.invoke(PointsCloseEvent.INSTANCE);
                break;
            }
            case 15: {
                onEvent.invoke(PointsSignInEvent.INSTANCE);
                break;
            }
            case 16: {
                onEvent.invoke(PointsExchangeEvent.INSTANCE);
                break;
            }
            case 17: {
                onEvent.invoke(PointsInviteEvent.INSTANCE);
                break;
            }
            case 18: {
                onEvent.invoke(PointsDetailEvent.INSTANCE);
                break;
            }
            case 19: {
                // Kinds 19 and 20 confirm or cancel the reduction.
                onEvent.invoke(ReductionConfirmEvent.INSTANCE);
                break;
            }
            case 20: {
                onEvent.invoke(ReductionCancelEvent.INSTANCE);
                break;
            }
            case 21: {
                // Kinds 21 to 23 are the invoice events.
                onEvent.invoke(InvoiceDownloadEvent.INSTANCE);
                break;
            }
            case 22: {
                onEvent.invoke(InvoiceBackEvent.INSTANCE);
                break;
            }
            case 23: {
                onEvent.invoke(InvoiceShareEvent.INSTANCE);
                break;
            }
            case 24: {
                // Kinds 24 to 28 are the bookmark events; kind 29 comes from the default branch.
                onEvent.invoke(BookmarkOpenEvent.INSTANCE);
                break;
            }
            case 25: {
                onEvent.invoke(BookmarkAddEvent.INSTANCE);
                break;
            }
            case 26: {
                onEvent.invoke(BookmarkRemoveEvent.INSTANCE);
                break;
            }
            case 27: {
                onEvent.invoke(BookmarkEditEvent.INSTANCE);
                break;
            }
            case 28: {
                onEvent.invoke(BookmarkShareEvent.INSTANCE);
                break;
            }
            // Catches 29 and any value outside 0 to 28, including negative ones; for example, kind
            // 40 sends BookmarkBackEvent.
            default: {
                onEvent.invoke(BookmarkBackEvent.INSTANCE);
                break;
            }
        }
        // Unit is returned in every case, whatever onEvent returned.
        return Unit.INSTANCE;
    }
}
