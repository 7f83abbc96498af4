/*
 * Pages a fixed list of prebuilt views in a ViewPager. instantiateItem adds the view at the
 * position to the container and returns that view as the page key, isViewFromObject matches the
 * key by identity, and destroyItem removes the view again.
 */
package com.jd.lib.personal.business.platform.wallet

import androidx.viewpager.widget.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * Function pager adapter
 *
 * @param viewList
 */
class WalletFunctionPagerAdapter(private val viewList : List<View>) : PagerAdapter() {
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewList[position])
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
