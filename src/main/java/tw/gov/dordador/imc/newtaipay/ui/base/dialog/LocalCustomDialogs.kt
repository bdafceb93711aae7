package tw.gov.dordador.imc.newtaipay.ui.base.dialog

// The same local as LocalCustomDialog, under the name some screens read it by.
val localCustomDialog = LocalCustomDialog
