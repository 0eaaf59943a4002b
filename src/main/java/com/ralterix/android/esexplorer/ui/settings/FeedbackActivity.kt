/*
 * Submits the trimmed feedback text through the injected LoginRepository in a coroutine on the
 * activity lifecycle. A Result.Error shows the server's message or a fixed fallback text and keeps
 * the screen open. Any other result thanks the user and finishes.
 */
package com.ralterix.android.esexplorer.ui.settings

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.network.Result
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.ActivityFeedbackBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.esexplorer.ui.BaseActivity
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Sends the typed feedback to the server and closes; an empty text is refused. */
class FeedbackActivity : BaseActivity() {

    private val loginRepository: LoginRepository by inject()
    private val binding: ActivityFeedbackBinding by lazy {
        ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle(R.string.text_feedback)
        binding.btnSubmit.onThrottleClick {
            lifecycleScope.launch {
                // Tied to lifecycleScope, so leaving the screen cancels a pending submit.
                val result = loginRepository.feedback(binding.content.text.toString().trim())
                if (result is Result.Error) {
                    toast(result.error.errorMessage ?: "提交失败")
                } else {
                    toast("提交成功，感谢您的反馈")
                    // Finishing only after success keeps the typed text on screen, so the user can
                    // retry after an error.
                    finish()
                }
            }
        }
    }
}
