/*
 * Reports wallet floor exposure events. setExpoData stores a list of MtaEntity, and run sends each
 * entry that has a non-empty eventId through JDMtaUtils.onClickWithPageId under the page name
 * JDPersonalFragment. After sending, run sets isBlockCCWalletFloorExposure on the shared
 * PersonalFloorData, so later runs with that floor data send nothing. setExpoData must be called
 * before run, because the list is lateinit.
 */
package com.jd.lib.personal.business.platform.common

import android.content.Context
import android.text.TextUtils
import com.jd.lib.personal.business.platform.PersonalFloorData
import com.jd.lib.personal.core.model.entity.MtaEntity
import com.weltetia.common.login.LoginUserBase
import com.weltetia.jdsdk.mta.JDMtaUtils
import com.weltetia.sdk.oklog.OKLog

class WalletFloorExprRunnable(
    private val context: Context,
    private val floorData: PersonalFloorData
) :
    Runnable {
    private lateinit var mtaEntityList: List<MtaEntity?>
    fun setExpoData(expoMta: List<MtaEntity?>) {
        mtaEntityList = expoMta
    }

    override fun run() {
        if (floorData == null || context == null) {
            return
        }

        if (mtaEntityList == null) {
            return
        }
        // Report the wallet floor exposure only once, and only for logged-in users
        if (!floorData.isBlockCCWalletFloorExposure && LoginUserBase.hasLogin()) {
            // Null entries and entries with an empty eventId are not reported, but each entry is
            // still logged when debugging is on.
            for (mtaEntity: MtaEntity? in mtaEntityList) {
                if (mtaEntity != null && !TextUtils.isEmpty(mtaEntity.eventId)) {
                    JDMtaUtils.onClickWithPageId(
                        context, mtaEntity.eventId,
                        "JDPersonalFragment", mtaEntity.eventParam,
                        "", mtaEntity.pageId
                    )
                }
                if (OKLog.D) {
                    OKLog.d("WalletFloorExpo", mtaEntity?.eventId + " eventParam: " + mtaEntity?.eventParam)
                }
            }
            floorData.isBlockCCWalletFloorExposure = true
        }
    }
}
