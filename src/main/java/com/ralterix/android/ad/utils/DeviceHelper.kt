package com.ralterix.android.ad.utils

import android.os.Build

/** The device's vendor, read from its build's manufacturer and brand. */
object DeviceHelper {
    private fun vendorIs(vararg names: String) =
        names.any { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) }

    fun isMIUI(): Boolean = vendorIs("Xiaomi", "Redmi")

    fun isOppo(): Boolean = vendorIs("OPPO")

    fun isVivo(): Boolean = vendorIs("vivo")

    fun isHuawei(): Boolean = vendorIs("HUAWEI", "HONOR")
}
