/*
 * Abstract base for every floor entity here. The no-arg constructor registers each new instance
 * with the floor through addToFloor(true). modelIdentifier copies homeConfig.functionId into the
 * inherited mId when it is non-empty. setSort writes the inherited sortId. Subclasses must
 * implement reset() to return to their default state.
 */
package com.jd.lib.personal.core.model.entity;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.google.common.base.Preconditions;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

public abstract class BaseInfo extends BaseTemplateEntity implements AdditionalCallback, ModelIdentifier{
    public boolean isNomal;

    /**
     * 对应入口的配置，其functionId唯一
     */
    public HomeConfig homeConfig;

    public String parentFunctionId;

    public BaseInfo() {
        // This runs before subclass field initializers, so any override of addToFloor sees those
        // fields still unset.
        addToFloor();
    }

    public void setmId(@NonNull String id) {
        // A null id throws NullPointerException before mId is touched.
        Preconditions.checkNotNull(id);
        this.mId = id;
    }

    @Override
    public void modelIdentifier() {
        // With no config or an empty functionId, mId keeps its previous value rather than being
        // cleared.
        if (homeConfig != null && !TextUtils.isEmpty(homeConfig.functionId)) {
            setmId(homeConfig.functionId);
        }
    }

    //黄金架构，布尔类型用来控制模板是否对外发布，此处对外发布
    @Override
    public void addToFloor() {
        addToFloor(true);
    }

    @Override
    public void setSort(int sort) {
        sortId = sort;
    }

    /**
     * 重置为默认状态
     */
    public abstract void reset();


}
