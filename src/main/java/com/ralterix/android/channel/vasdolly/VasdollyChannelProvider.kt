/*
 * Supplies channel codes for the ad SDK's ChannelInfoProvider. getChannel reads the channel stored
 * in the installed APK through VasDolly's ChannelReaderUtil. getRealChannel prefers a code chosen
 * by device vendor checks and falls back to getChannel when none of them matches.
 */
package com.ralterix.android.channel.vasdolly

import android.content.Context

import com.ralterix.android.ad.core.config.ChannelInfoProvider
import com.ralterix.android.ad.utils.DeviceHelper
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * 渠道ID获取
 */
class VasdollyChannelProvider(
    private val context: Context
) :
    ChannelInfoProvider {


    companion object {
        //OPPO
        private const val ChannelOppo = "001"
        // VIVO
        private const val ChannelVivo = "002"

        //小米
        private const val ChannelXiaomi = "003"

        //华为
        private const val ChannelHuawei = "004"

        //没有获取到的渠道
        private const val ChannelDefault = "000"
    }

    override fun getChannel(): String {
        // A null, empty or whitespace-only channel yields "001", the OPPO code.
        return ChannelReaderUtil.getChannel(context)?.takeIf { it.isNotBlank() }
            ?: ChannelOppo
    }

    override fun getRealChannel(): String {
        // Checks run top to bottom, so a device that passes several vendor checks gets the first
        // match, with MIUI ahead of OPPO.
        return when {
            DeviceHelper.isMIUI() -> {
                ChannelXiaomi
            }
            DeviceHelper.isOppo() -> {
                ChannelOppo
            }
            DeviceHelper.isVivo() -> {
                ChannelVivo
            }
            DeviceHelper.isHuawei() -> {
                ChannelHuawei
            }
            else -> {
                getChannel()
            }
        }
    }
}
