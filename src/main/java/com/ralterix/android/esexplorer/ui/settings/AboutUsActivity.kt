/*
 * Shows the about screen. It inflates the layout, sets the title, makes the top bar's back button
 * close the activity and writes a fixed version text.
 */
package com.ralterix.android.esexplorer.ui.settings

import android.os.Bundle
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityAboutUsBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.BaseActivity

class AboutUsActivity : BaseActivity() {
    /**
     * Created lazily on first access, which happens in onCreate when setContentView needs the
     * root.
     */
    private val binding: ActivityAboutUsBinding by lazy {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick {
            finish()
        }
        binding.topBarLayout.setTitle(R.string.text_about_us)
        binding.appVersion.text = "版本号： 1.0.0"
    }

}
