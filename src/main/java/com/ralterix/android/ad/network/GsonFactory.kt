/*
 * Provides one shared Gson, built on first use, for both the HTTP converter and the JSON in the
 * reward Intent.
 */
package com.ralterix.android.ad.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonFactory {
    val gson: Gson by lazy { GsonBuilder().create() }
}
