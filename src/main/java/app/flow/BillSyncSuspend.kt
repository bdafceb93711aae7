/*
 * Copies car fields from the route bill only while no car number is set, so existing values are
 * kept. It then passes the member flow and callbacks for bills, points and orders to
 * ViewModelLauncher.
 */
package app.flow

import app.data.updateBills
import app.lifecycle.ViewModelLauncher
import tw.gov.dordador.imc.newtaipay.ui.root.RootRoute

internal suspend fun ParkingViewModel.syncBill(bill: RootRoute.ParkingBill) {
    if (carNo.value.isBlank()) {
        carNo.value = bill.carNo
        carType.value = bill.carType
        isPaid.value = bill.isPaid
        isFavorite.value = bill.isFavorite
    }
    ViewModelLauncher.launch(this, repository.currentMemberFlow(), { updateBills(this, it) }, { loadPoints(this) }, { loadOrder(this) })
}
