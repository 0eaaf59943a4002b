package com.ralterix.android.pkgmanager

/** An installed app: its package, label, size in bytes and install time in milliseconds. */
data class ApkInfo(
    val packageName: String,
    val apkName: String,
    val apkSize: Long,
    val apkDate: Long,
)
