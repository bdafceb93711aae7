package tw.gov.dordador.imc.newtaipay.ui.base.nav

// The same local as localRootNavController, under the name some screens read it by. It lives in
// its own file: beside localRootNavController both would compile to getLocalRootNavController().
val LocalRootNavController = localRootNavController
