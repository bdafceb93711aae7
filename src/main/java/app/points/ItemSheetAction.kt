/*
 * Invoked with two arguments, it does one of two things. With kind 0 it stores an item map and a
 * dismiss callback on the SessionViewModel; with kind 1 it recomposes ParkingScreen for that view
 * model using the Composer passed in.
 */
package app.points

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui5.ParkingInfoPanel

// Two-argument callback: kind 0 shows an item sheet, otherwise restarts the screen composable.
class ItemSheetAction : (Any?, Any?) -> Any?
{
    val kind: Int
    val state: SessionViewModel

    constructor(state: SessionViewModel) {
        kind = 0
        this.state = state
    }

    /**
     * marker is never read; choosing this constructor is what sets kind 1.
     */
    constructor(state: SessionViewModel, marker: Int) {
        kind = 1
        this.state = state
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (kind != 0) {
            val composer = p1 as Composer
            p2 as Int
            ParkingInfoPanel.ParkingScreen(state, composer, updateChangedFlags(1))
        } else {
            val item = p1 as Map<String, Any?>
            val onDismiss = p2 as () -> Unit
            state.token.value = item
            state.derivedState = onDismiss
        }
        return Unit
    }
}
