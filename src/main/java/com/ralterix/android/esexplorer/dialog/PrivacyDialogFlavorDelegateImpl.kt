/*
 * Builds the texts of the privacy consent dialog as immutable spanned strings. The title and
 * content combine the app name from resources with fixed copy, and the content also shows
 * AdConfigCache.businessId after the greeting. Both the content and the link text embed clickable
 * spans for the service agreement and the privacy policy. Their URLs are read once from Koin
 * properties and default to empty strings. Gaps between paragraphs are made by a placeholder
 * string carrying a QMUIBlockSpaceSpan.
 */
package com.ralterix.android.esexplorer.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import com.ralterix.android.esexplorer.R
import com.ralterix.android.esexplorer.utils.UrlClickableSpan
import com.ralterix.android.utils.SpanUtils
import com.qmuiteam.qmui.span.QMUIBlockSpaceSpan
import org.koin.core.component.KoinComponent
import splitties.resources.color

class PrivacyDialogFlavorDelegateImpl : PrivacyDialogFlavorDelegate, KoinComponent {
    /**
     * Read at construction, so later changes to the Koin property are not seen by this instance.
     */
    private val policyUrl: String = getKoin().getProperty("policyUrl", "")
    private val serviceUrl: String = getKoin().getProperty("serviceUrl", "")

    override fun getPrivacyTitle(context: Context): CharSequence {
        return "欢迎来到" + context.resources.getString(R.string.app_name)
    }

    override fun getPrivacyContent(context: Context): CharSequence {
        // Read on each call, so the greeting reflects the cache at the moment the text is built.
        val businessId = AdConfigCache.businessId
        // Wrapping the builder in SpannedString yields an immutable copy of the text and its
        // spans. Heading segments are black, with an absolute size of 14 and dip set to true, so
        // the size scales with screen density. Gap sizes convert 4 or 8 dp to pixels by
        // multiplying by displayMetrics.density and truncating. For example, a density of 2.75
        // gives 11 px for 4 dp and 22 px for 8 dp.
        return SpannedString(SpannableStringBuilder().append(
            SpanUtils.makeSpan(
                "欢迎您使用" + context.resources.getString(R.string.app_name) + "!" + businessId + ":",
                ForegroundColorSpan(context.getColor(R.color.black)),
                AbsoluteSizeSpan(14, true)
            )
        ).append("\n")
            .append("我们将通过").append(
                SpanUtils.makeSpan(
                    "《服务协议》", UrlClickableSpan(
                        serviceUrl,
                        context.color(R.color.primaryBlue), "服务协议"
                    )
                )
            ).append("和").append(
                SpanUtils.makeSpan(
                    "《隐私协议》", UrlClickableSpan(
                        policyUrl, context.color(R.color.primaryBlue), "隐私协议"
                    )
                )
            ).append("帮助您了解我们为您提供的服务，以及收集、处理个人信息的方式。\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((4 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append(
                SpanUtils.makeSpan(
                    "现向您做如下说明:",
                    ForegroundColorSpan(
                        context.getColor(
                            R.color.black
                        )
                    ), AbsoluteSizeSpan(14, true)
                )
            ).append("\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((4 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append("* 我们会申请系统收集设备信息、日志信息:其中包括: 安卓ID 、应用列表、移动设备型号、移动设备系统版本、APP版本号、互联网服务提供商、网络状态、IP地址、MAC地址、IMEI、IMSI信息、地理位置。用于统计APP的使用情况、定位错误问题和不断提供APP稳定性、安全性;\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((4 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append("* 我们会尽力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或对外提供您的信息；\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((4 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append("* 您可以访问、更正、删除您的个人信息，我们提供意见反馈功能入口。如您已阅读并同意政策，请点击“同意”，开始使用我们的产品和服务。\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((4 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append(
                SpanUtils.makeSpan(
                    context.resources.getString(R.string.app_name) + "稍后会向您申请获取相关权限，在此，我们会对一些重要权限做说明，请您仔细审阅并理解:",
                    ForegroundColorSpan(context.getColor(R.color.black)),
                    AbsoluteSizeSpan(14, true)
                )
            ).append("\n")
            .append(
                SpanUtils.makeSpan(
                    "[space]",
                    QMUIBlockSpaceSpan((8 * context.resources.displayMetrics.density).toInt())
                )
            )
            .append("* 我们会申请存储空间权限信息，申请该权限是为了获取缓存信息，实现应用软件功能；\n"))
    }

    /**
     * Builds the short line that links to both agreements. strictMode is accepted but not read, so
     * the result is the same for either value.
     */
    override fun getPrivacyLinkText(context: Context, strictMode: Boolean): CharSequence {
        // apply returns the builder itself, which is then copied into an immutable SpannedString.
        return SpannedString(SpannableStringBuilder().apply {
            append("查看完整版")
            append(
                SpanUtils.makeSpan(
                    "《服务协议》", UrlClickableSpan(
                        serviceUrl,
                        context.color(R.color.primaryBlue), "服务协议"
                    )
                )
            )
            // append returns the builder, so the chained call places the policy link directly
            // after the connector text.
            append("和").append(
                SpanUtils.makeSpan(
                    "《隐私协议》", UrlClickableSpan(
                        policyUrl, context.color(R.color.primaryBlue), "隐私协议"
                    )
                )
            )
        })
    }

}
