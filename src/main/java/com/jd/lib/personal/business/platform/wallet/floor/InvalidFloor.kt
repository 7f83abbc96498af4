package com.jd.lib.personal.business.platform.wallet.floor

import androidx.recyclerview.widget.RecyclerView
import android.view.View

/**
 * 无效楼层，占位
 */
class InvalidFloor(view: View) : RecyclerView.ViewHolder(view)
