/*
 * Adapts one untyped callback to several call sites, with mode choosing how the argument is
 * converted before callback sees it and what comes back. Modes 0 and 1 return callback's result,
 * and mode 0 also adds the returned selection to the shared IdRegistry state. The other modes
 * return Unit, except mode 5, which throws. Most modes cast the argument to the type they expect,
 * so an argument of another type fails at that cast. The else branch treats the argument as a
 * LazyGridScope and lays out a fixed grid of feature entries that all share callback.
 */
package app.core

import app.error.Failures
import app.media.SelectedFile
import app.location.LatLng2
import app.resources.EventAndEmptyStateStrings
import app.sync.SyncEmpty
import app.sync.SyncFailure
import app.sync.SyncLoading
import app.sync.SyncState
import app.sync.SyncSuccess
import app.util.gridHeader
import app.util.gridItem
import app.util.gridSpacer
import app.home2.BannerLink
import forgetpassword.ResultType
import com.google.android.gms.maps.model.LatLng
import tw.gov.dordador.imc.newtaipay.model.BannerInfo
import tw.gov.dordador.imc.newtaipay.model.FeatureKey

/**
 * Only mode 2 checks callback for null. Modes 1, 3, 4, 6, 7 and 8 dereference it with !!, and mode
 * 0 casts its result to the non-null SelectionResult, so a null callback throws in those modes.
 */
class DispatchCallback(
    private val callback: ((Any?) -> Any?)?,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(mode){
            0->{
                // The SelectionResult is returned unchanged; merging its selectionSet() into the
                // registry is a side effect.
                val result = (callback?.invoke(p1) as SelectionResult).let { action ->
                    synchronized(IdRegistry.lock) {
                        // The read, the add and the write-back all run under IdRegistry.lock, so
                        // two callers that both take the lock cannot lose each other's additions.
                        val newState = IdRegistry.state.add(action.selectionSet())
                        IdRegistry.state = newState
                    }
                    action
                }
                result
            }
            1->{
                callback!!.invoke(p1)
            }
            2->{
                val syncState = p1 as SyncState<*>
                // Only an empty sync state reaches callback; success, failure and loading states
                // are ignored.
                when (syncState) {
                    is SyncSuccess<*> -> {}
                    is SyncFailure<*> -> {}
                    is SyncEmpty<*> -> {
                        callback?.invoke(syncState)
                    }
                    is SyncLoading<*> -> {}
                }
                Unit
            }
            3->{
                // The argument is ignored; callback always receives ResultType.ContactCS.
                callback!!.invoke(ResultType.ContactCS)
                Unit
            }
            4->{
                // A null BannerInfo, or one with a null link, still calls callback, with a
                // BannerLink holding null.
                callback!!.invoke(BannerLink((p1 as BannerInfo?)?.link))
                Unit
            }
            5->{
                throw Failures.unexpectedValue(p1)
            }
            6->{
                callback!!.invoke(hh.p_2.P(p1 as List<*>))
                Unit
            }
            7->{
                callback!!.invoke(p1 as SelectedFile)
                Unit
            }
            8->{
                // Copies the coordinates field by field, e.g. LatLng(25.0, 121.5) becomes
                // LatLng2(25.0, 121.5).
                val latLng = p1 as LatLng
                callback!!.invoke(LatLng2(latLng.latitude, latLng.longitude))
                Unit
            }

            else->{
                // This branch never calls callback itself; each grid item receives it instead.
                val listState = p1 as androidx.compose.foundation.lazy.grid.LazyGridScope
                // Four headed sections follow, holding 4, 3, 9 and 6 items, with gridSpacer(8)
                // between them, in the order written here.
                listState.gridHeader(EventAndEmptyStateStrings.firstSectionHeader)
                listState.gridItem(
                    FeatureKey.Carbon, callback
                )
                listState.gridItem(
                    FeatureKey.Pregnancy, callback
                )
                listState.gridItem(
                    FeatureKey.Library, callback
                )
                listState.gridItem(
                    FeatureKey.Travel, callback
                )
                listState.gridSpacer(8)
                listState.gridHeader(EventAndEmptyStateStrings.secondSectionHeader)
                listState.gridItem(
                    FeatureKey.Apply, callback
                )
                listState.gridItem(
                    FeatureKey.CustomerService, callback
                )
                listState.gridItem(
                    FeatureKey.Web, callback
                )
                listState.gridSpacer(8)
                listState.gridHeader(EventAndEmptyStateStrings.thirdSectionHeader)
                listState.gridItem(
                    FeatureKey.Pregnancy, callback
                )
                listState.gridItem(
                    FeatureKey.Garbage, callback
                )
                listState.gridItem(
                    FeatureKey.Bus, callback
                )
                listState.gridItem(
                    FeatureKey.Parking, callback
                )
                listState.gridItem(
                    FeatureKey.Library, callback
                )
                listState.gridItem(
                    FeatureKey.Hospital, callback
                )
                listState.gridItem(
                    FeatureKey.Pet, callback
                )
                listState.gridItem(
                    FeatureKey.Invoice, callback
                )
                listState.gridItem(
                    FeatureKey.Venue, callback
                )

                listState.gridSpacer(8)
                listState.gridHeader(EventAndEmptyStateStrings.fourthSectionHeader)
                listState.gridItem(
                    FeatureKey.Carbon, callback
                )
                listState.gridItem(
                    FeatureKey.Transfer, callback
                )
                listState.gridItem(
                    FeatureKey.Bind, callback
                )
                listState.gridItem(
                    FeatureKey.WalletRecord, callback
                )
                listState.gridItem(
                    FeatureKey.Serial, callback
                )
                listState.gridItem(
                    FeatureKey.Travel, callback
                )
                // The closing gridSpacer(86) is larger than the spacers between sections and ends
                // the grid.
                listState.gridSpacer(86)
                Unit
            }
        }
    }
}
