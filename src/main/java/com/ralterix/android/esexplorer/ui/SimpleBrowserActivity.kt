/*
 * Opens one URL in a WebView created in code and placed in a container under a top bar titled from
 * the intent. launch packs the URL and title as extras, and onCreate reads them back, treating
 * missing extras as empty strings. onDestroy detaches the WebView from the layout and destroys it.
 */
package com.ralterix.android.esexplorer.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ralterix.android.esexplorer.databinding.ActivitySimpleBrowserBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick

/** Shows one web page under a top bar with its title; links open in the same page. */
class SimpleBrowserActivity : BaseActivity() {

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_TITLE = "title"

        fun launch(context: Context, url: String, title: String) {
            val intent = Intent(context, SimpleBrowserActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a non-activity context, such as the application, needs
            // NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val binding: ActivitySimpleBrowserBinding by lazy {
        ActivitySimpleBrowserBinding.inflate(layoutInflater)
    }
    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        webView = WebView(this)
        // With a plain WebViewClient set, link taps load in this WebView instead of being handed
        // to another app.
        webView.webViewClient = WebViewClient()
        binding.webViewContainer.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onDestroy() {
        // The WebView is taken out of the layout before destroy is called on it.
        binding.webViewContainer.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }
}
