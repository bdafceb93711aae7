/*
 * Asks the view model to fetch data and adds no other logic.
 */
package tw.gov.dordador.imc.newtaipay.ui.hospital.select

/**
 * 觸發資料抓取
 */
fun fetchDataEffect(viewModel: HospitalSelectViewModel) {
    viewModel.fetchData()
}
