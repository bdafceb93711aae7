package tw.gov.dordador.imc.newtaipay.utils.map

// The map's settings and their kinds are the classes of app.map.
typealias MapProperties = app.map.MapProperties
typealias MapTheme = app.map.MapTheme
typealias MapType = app.map.MapType
