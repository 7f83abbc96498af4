/*
 * Shows one page of tools as a list of MoreToolItemView rows, one per MultiBusinessElement held by
 * the SimpleAdapter. Each ViewHolder sends its click back to the adapter's onToolClick with the
 * element at the clicked position. onToolClick records and hides the red dot, reports the click
 * and then jumps with login.
 */
package com.jd.lib.personal.business.platform.floor.moretool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils
import com.jd.lib.personal.common.ClickGuard
import com.jd.lib.personal.core.common.utils.MtaReporter
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils
import com.jd.lib.personal.core.model.entity.MultiBusinessElement
import com.jd.lib.personal.view.base.BaseViewHolder
import com.jd.lib.personal.view.base.SimpleAdapter
import com.jd.lib.personal.widget.MoreToolItemView
import com.weltetia.common.BaseActivity

/**
 * 常用工具楼层一页中的工具：每个工具一个 MoreToolItemView，点击后消除红点、打点并跳转
 */
class MoreToolHolderAdapter(
    val baseActivity: BaseActivity,
    recyclerView: RecyclerView?,
    val layoutInflater: LayoutInflater
) : SimpleAdapter<MultiBusinessElement, MoreToolHolderAdapter.ViewHolder>(recyclerView) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = MoreToolItemView(parent.context)
        // The row view is built in code rather than inflated, so it starts without layout params;
        // full width and content height are set here so that each row spans the list.
        itemView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as MoreToolItemView).bindElement(models()[position])
    }

    /**
     * The holder is inner, so it reads models() at click time and resolves the click against the
     * data currently at that position.
     */
    inner class ViewHolder(itemView: MoreToolItemView) : BaseViewHolder(itemView,
        ViewHolderClickListener { view, position -> onToolClick(view as MoreToolItemView, models()[position]) })

    private fun onToolClick(itemView: MoreToolItemView, element: MultiBusinessElement) {
        // An element whose functionId is "mock" never reacts. A repeat tap inside ClickGuard's
        // window is dropped before any side effect.
        if ("mock" == element.functionId || ClickGuard.isFastClick()) {
            return
        }
        // 记下已看过的红点时间，红点在服务端时间更新前不再展示
        if (element.showRedDot != null) {
            // Any non-null showRedDot counts, whatever its value. The stored time is the element's
            // updateRedDotTime, and this view hides its dot at once instead of waiting for a
            // rebind.
            RedDotTimeUtils.saveRedDotTime(element.functionId, element.updateRedDotTime)
            itemView.hideRedDots()
        }
        MtaReporter.sendClickMta(baseActivity, element.clickMta)
        PlatformJumpUtils.clickJumpWithLogin(baseActivity, element.jumpInfo)
    }
}
