/*
 * Builds the user profile screen. It pads the root below the status bar, ties throttled clicks to
 * dialogs, activities and browser pages, and collects the shared view model's user and VIP flows
 * to switch between logged-in and logged-out layouts. Every method reads binding, so all of them
 * depend on onCreateView having assigned it first. lazyLoad fills the ad container separately from
 * the view setup.
 */
package com.ralterix.android.esexplorer.ui.main

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import coil.Coil
import coil.request.ImageRequest

import com.ralterix.android.ad.core.AdLoaders
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.databinding.FragmentUserProfileBinding
import com.ralterix.android.esexplorer.dialog.CustomerQRCodeDialog
import com.ralterix.android.esexplorer.dialog.MessageConfirmDialog
import com.ralterix.android.esexplorer.extensions.onThrottleClick
import com.ralterix.android.esexplorer.extensions.show
import com.ralterix.android.esexplorer.extensions.successToast
import com.ralterix.android.esexplorer.ui.BaseLazyFragment
import com.ralterix.android.esexplorer.ui.SimpleBrowserActivity
import com.ralterix.android.esexplorer.ui.login.LoginActivity
import com.ralterix.android.esexplorer.ui.settings.AboutUsActivity
import com.ralterix.android.esexplorer.ui.settings.FeedbackActivity
import com.ralterix.android.filemanager.helper.SingleMediaScanner
import com.ralterix.android.kit.utils.BitmapUtils
import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.android.utils.LOG
import com.qmuiteam.qmui.util.QMUIDisplayHelper

import java.io.File

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class UserProfileFragment : BaseLazyFragment(), KoinComponent {

    private lateinit var binding: FragmentUserProfileBinding

    /**
     * Koin's activityViewModel scopes this instance to the hosting activity, so other fragments of
     * that activity share its flows and state.
     */
    private val viewModel: UserProfileViewModel by activityViewModel()


    /**
     * Both URLs are read once, when the fragment is constructed, from Koin properties. The given
     * default is used when a property is not defined.
     */
    private val policyUrl: String = getKoin().getProperty("policyUrl", "")
    private val serviceUrl: String = getKoin().getProperty("serviceUrl", "")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        collectFlow()
    }

    /**
     * Reads binding.adContainer, so it must only run after onCreateView has assigned binding.
     */
    override fun lazyLoad() {
        AdLoaders.startFeedAd(requireActivity(), binding.adContainer)
    }

    private fun initView() {
        // Top padding equals the status bar height, which keeps the content from drawing under the
        // status bar.
        binding.root.updatePadding(top = QMUIDisplayHelper.getStatusBarHeight(requireContext()))
        //客服
        binding.btnCustomerService.onThrottleClick {
            // The dialog receives the save action as a callback, so the QR drawable is written
            // only through saveQRCode.
            CustomerQRCodeDialog(requireContext()) { saveQRCode(R.drawable.image_customer_qrcode) }.show()
        }
        //反馈
        binding.btnFeedback.onThrottleClick {
            val intent = Intent(activity, FeedbackActivity::class.java)
            startActivity(intent)
        }
        //关于我们
        binding.itemAboutUs.onThrottleClick {
            val intent = Intent(activity, AboutUsActivity::class.java)
            startActivity(intent)
        }
        //用户协议
        binding.itemUserAgreement.onThrottleClick {
            SimpleBrowserActivity.launch(requireContext(), serviceUrl, "用户协议")
        }
        //隐私政策
        binding.itemPrivacyPolicy.onThrottleClick {
            SimpleBrowserActivity.launch(requireContext(), policyUrl, "隐私政策")
        }
        //退出登录
        binding.itemLogout.onThrottleClick {
            // The view model method is handed to the dialog as its action rather than called here.
            // The dialog decides when logout runs.
            MessageConfirmDialog(requireContext(), viewModel::logout).setTitle("退出登录")
                .setContent("是否确认退出登录？").show()
        }
        //账号注销
        binding.itemUnregister.onThrottleClick {
            MessageConfirmDialog(requireContext(), viewModel::unregister).setTitle("账号注销")
                .setContent("是否确认注销账号？注销后您在应用的相关数据将全部清空")
                .primaryButtonColor(R.color.primaryRed).show()
        }
    }

    /**
     * Decodes the drawable to a bitmap and writes it to the public Pictures directory. The file
     * name carries the current time in milliseconds, such as qrcode_<millis>.jpg, so repeated
     * saves do not share a name. Any exception is only logged, and no success toast is shown then.
     */
    private fun saveQRCode(@DrawableRes res: Int) {
        try {
            val bitmap = BitmapFactory.decodeResource(resources, res)
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "qrcode_${System.currentTimeMillis()}.jpg"
            )
            BitmapUtils.save(bitmap, file)
            SingleMediaScanner(requireContext(), file)
            successToast("保存成功")
        } catch (e: Exception) {
            LOG.e("saveQRCodeError", e)
        }
    }

    private fun collectFlow() {
        // The view lifecycle scope cancels collection when the view is destroyed.
        // repeatOnLifecycle stops the collectors on stop and restarts them on start, so the UI is
        // refreshed each time the screen becomes visible again.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine because a collect call suspends. With
                // both in one coroutine, the second flow would not be collected while the first
                // one keeps running.
                launch {
                    viewModel.localUserInfoFlow.collectLatest {
                        updateLoginUI(it)
                    }
                }
                launch {
                    viewModel.vipFlow.collectLatest {
                        binding.imageVip.show(it)
                    }
                }
            }
        }
    }

    private fun updateLoginUI(userInfo: UserInfo?) {
        // Only a non-null, non-guest user counts as logged in. A null user and a guest both get
        // the app logo, and only a real user's avatar value is loaded.
        val isLogin = userInfo != null && !userInfo.isGuest
        binding.loginGroup.show(isLogin)
        val avatarView = binding.avatar
        if (userInfo == null) {
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(R.drawable.icon_app_logo).target(avatarView).build()
            )
        } else if (userInfo.isGuest) {
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(R.drawable.icon_app_logo).target(avatarView).build()
            )
        } else {
            Coil.imageLoader(avatarView.context).enqueue(
                ImageRequest.Builder(avatarView.context).data(userInfo.avatar).target(avatarView).build()
            )
        }
        // A logged-in user's nickname gets an empty click handler. When not logged in, the
        // nickname shows a login prompt whose click opens LoginActivity.
        if (isLogin) {
            binding.textNickname.text = userInfo?.nickname
            binding.textNickname.onThrottleClick {}
        } else {
            binding.textNickname.text = "点击登录"
            binding.textNickname.onThrottleClick {
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
            }
        }
    }

}
