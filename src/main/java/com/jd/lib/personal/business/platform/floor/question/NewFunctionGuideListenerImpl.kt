/*
 * Plays the question floor card's change animation when a new-function guide event names this
 * floor's floorRefId.
 */
package com.jd.lib.personal.business.platform.floor.question

import android.text.TextUtils
import com.jd.lib.personal.business.platform.PersonalFloorData

/**
 * 新功能引导指向本楼层时，卡片播放换一换动画
 */
internal class NewFunctionGuideListenerImpl(private val floor: NewQuestionFloor) :
    PersonalFloorData.NewFunctionGuideListener {

    override fun onNewFunctionGuide(refId: String?) {
        // TextUtils.equals counts two null ids as equal.
        if (TextUtils.equals(refId, floor.floorRefId)) {
            floor.commonCardView.playChangeAnimation()
        }
    }
}
