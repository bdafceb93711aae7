package com.sytenix.location

/**
 * One access point seen in a WiFi scan: its MAC address as a number and its signal strength.
 *
 * @property macAddress the access point's BSSID as a number
 * @property rssi the received signal strength in dBm
 */
public data class WifiReading(
    val macAddress: Long,
    val rssi: Int,
)
