/*
 * Holds the one AdRepository shared by the SDK setup, the loaders and the reports.
 */
package com.ralterix.android.ad.repository

object Repositories {
    val adRepository = AdRepository()
}
