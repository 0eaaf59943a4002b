/*
 * Wraps Timber with a fixed set of tags and a single debug tree. init must run before logging,
 * because Timber drops every call while no tree is planted. Each helper sets a one-shot tag and
 * forwards to the Timber method of the same level. The tree then decides, by tag, whether the line
 * is written.
 */
package com.ralterix.android.ad.utils

import com.ralterix.android.ad.core.AdSdk
import timber.log.Timber

object AdLog {

    const val TAG = "CJAdSdk"
    const val AdInitTag = "CJAdSdk.Init"
    const val AdHttpTag = "CJAdSdk.AdHttp"
    const val AdMMKVTag = "CJAdSdk.MMKV"
    const val AdReportTag = "CJAdSdk.AdReport"
    const val AdLoadTag = "CJAdSdk.AdLoad"
    const val AdSplashLoadTag = "CJAdSdk.AdLoad.Splash"
    const val AdRewardLoadTag = "CJAdSdk.AdLoad.Reward"
    const val AdInsertLoadTag = "CJAdSdk.AdLoad.Insert"
    const val AdFullLoadTag = "CJAdSdk.AdLoad.Full"
    const val AdFeedLoadTag = "CJAdSdk.AdLoad.Feed"
    const val AdWorkFlowTag = "CJAdSdk.WorkFlow"

    private val adMainLogger = object : Timber.DebugTree() {
        override fun isLoggable(tag: String?, priority: Int): Boolean {
            // Untagged lines and lines under TAG or AdMMKVTag appear only while AdSdk.debug is
            // true; every other tag, such as AdLoadTag, always logs.
            return if (tag.isNullOrEmpty() || tag == AdLog.TAG || tag == AdLog.AdMMKVTag) {
                AdSdk.debug
            } else {
                true
            }
        }

        // Returns the message untouched, so format arguments passed through the helpers are never
        // substituted into the text.
        override fun formatMessage(message: String, args: Array<out Any?>): String {
            return message
        }

    }

    fun init() {
        Timber.plant(adMainLogger)
    }


    /**
     * Timber.tag applies only to the next call on this thread, so a tag never carries over to a
     * later line.
     */
    fun v(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .v(message, args)

    fun v(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .v(t, message, args)

    /**
     * The throwable-only overloads log the stack trace with no message text.
     */
    fun v(tag: String, t: Throwable?) = Timber.tag(tag)
        .v(t)


    fun d(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .d(message, args)

    fun d(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .d(t, message, args)

    fun d(tag: String, t: Throwable?) = Timber.tag(tag)
        .d(t)


    fun i(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .i(message, args)

    fun i(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .i(t, message, args)

    fun i(tag: String, t: Throwable?) = Timber.tag(tag)
        .i(t)


    fun w(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .w(message, args)

    fun w(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .w(t, message, args)

    fun w(tag: String, t: Throwable?) = Timber.tag(tag)
        .w(t)


    fun e(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .e(message, args)

    fun e(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .e(t, message, args)

    fun e(tag: String, t: Throwable?) = Timber.tag(tag)
        .e(t)


    fun wtf(tag: String, message: String?, vararg args: Any?) = Timber.tag(tag)
        .wtf(message, args)

    fun wtf(tag: String, t: Throwable?, message: String?, vararg args: Any?) = Timber.tag(tag)
        .wtf(t, message, args)

    fun wtf(tag: String, t: Throwable?) = Timber.tag(tag)
        .wtf(t)
}
