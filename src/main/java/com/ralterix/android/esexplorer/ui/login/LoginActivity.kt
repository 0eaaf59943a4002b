/*
 * Shows the sign-in choices with a back button that closes the activity. The phone button stacks
 * PhoneLoginFragment over the whole content view.
 */
package com.ralterix.android.esexplorer.ui.login

import android.os.Bundle
import androidx.fragment.app.commit
import com.ralterix.android.esexplorer.databinding.FragmentLoginMainBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.ui.BaseActivity

/** The sign-in screen: "phone login" opens PhoneLoginFragment over it, which finishes the activity once signed in. */
class LoginActivity : BaseActivity() {

    private val binding: FragmentLoginMainBinding by lazy {
        FragmentLoginMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.topBarLayout.addLeftBackImageButton().onThrottleClick { finish() }
        binding.topBarLayout.setTitle("登录")
        binding.btnPhoneLogin.onThrottleClick {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // Adding to the back stack lets the back key remove the phone form and return to
                // the choices, instead of closing the activity.
                addToBackStack(null)
                add(android.R.id.content, PhoneLoginFragment())
            }
        }
    }
}
