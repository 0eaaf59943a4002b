/*
 * Drives the phone sign-in form through the injected LoginRepository. Sending a code reads the
 * trimmed phone field, and logging in also reads the trimmed code field. Each call runs in a
 * coroutine tied to the view lifecycle. A Result.Error shows the server's message or a fixed
 * fallback text, and any other result counts as success.
 */
package com.ralterix.android.esexplorer.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ralterix.android.ad.network.Result
import com.ralterix.android.esexplorer.databinding.FragmentPhoneLoginBinding
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.toast
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Phone number and code: "send code" asks the server for a code, "log in" signs in with it. */
class PhoneLoginFragment : Fragment() {

    private val loginRepository: LoginRepository by inject()
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentPhoneLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnSendCode.onThrottleClick {
            // Scoped to the view lifecycle, so a pending request is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val result = loginRepository.sendCode(binding.editPhone.text.toString().trim())
                if (result is Result.Error) toast(result.error.errorMessage ?: "验证码发送失败")
                else toast("验证码已发送")
            }
        }
        binding.btnLogin.onThrottleClick {
            viewLifecycleOwner.lifecycleScope.launch {
                val result = loginRepository.login(
                    binding.editPhone.text.toString().trim(),
                    binding.editVerifyCode.text.toString().trim()
                )
                if (result is Result.Error) {
                    toast(result.error.errorMessage ?: "登录失败")
                } else {
                    toast("登录成功")
                    // Finishing the host activity, not only popping this fragment, closes the
                    // whole login flow after a successful sign-in.
                    requireActivity().finish()
                }
            }
        }
    }
}
