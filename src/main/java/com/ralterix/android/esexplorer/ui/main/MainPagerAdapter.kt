/*
 * Supplies the pages of the main screen's pager. itemData holds each tab's label and icon, and its
 * size sets the page count.
 */
package com.ralterix.android.esexplorer.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralterix.android.esexplorer.R

/** The four tabs of the main screen: category, analysis, tools and profile. */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    companion object {
        val itemData: List<Pair<String, Int>> = listOf(
            "分类" to R.drawable.state_icon_category,
            "分析" to R.drawable.state_icon_analysis,
            "工具" to R.drawable.state_icon_tool,
            "我的" to R.drawable.state_icon_profile
        )
    }

    override fun getItemCount(): Int = itemData.size

    /**
     * Position 3, and any position past it, falls through to the profile tab, so this order must
     * match the order of itemData.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FileCategoryFragment()
        1 -> FileAnalysisFragment()
        2 -> FileToolsFragment()
        else -> UserProfileFragment()
    }
}
