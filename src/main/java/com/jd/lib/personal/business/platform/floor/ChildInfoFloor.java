/*
 * Shows a child-info floor: a titled list built from a ChildInfo entity, with a footer button and
 * a cancel control. showData hands a ChildInfo to bindChildInfo. That method stores the entry and
 * its more link in fields, sets the title and footer text, and rebuilds a reused list of up to two
 * models for the adapter. onViewClicked later reads those stored fields. Cancel reports the stored
 * entry to the floor data's cancel listener, and the footer opens the stored URL and records a
 * click.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jd.lib.personal.R;
import com.jd.lib.personal.R2;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.ChildInfoAdapter;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.ChildInfo;
import com.jd.lib.personal.core.model.entity.ChildInfoEntity;
import com.jd.lib.personal.core.model.entity.ModelIdentifier;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

public class ChildInfoFloor extends AbstractPersonalFloor {
    @BindView(R2.id.title_name)
    TextView titleName;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.footer_button)
    TextView footerButton;
    private ChildInfoAdapter adapter;
    private ChildInfoEntity childInfoEntity;
    private ChildInfoEntity.ChildInfoMore childInfoMore;

    private ArrayList<ModelIdentifier> childInfoList;

    public ChildInfoFloor(Context context, PersonalFloorData floorData, String floorName, ViewGroup hostView) {
        super(context, floorData, floorName, hostView);
    }

    @Override
    protected void initData() {
        super.initData();
        // This one list is created here and reused by every bind.
        childInfoList = new ArrayList<>();
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.floot_child_info, parent);
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        recyclerView.setItemAnimator(null);
        adapter = new ChildInfoAdapter(baseActivity, getLayoutInflater(), recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showData(BaseTemplateEntity baseTemplateEntity) {
        if (baseTemplateEntity instanceof ChildInfo) {
            bindChildInfo((ChildInfo) baseTemplateEntity);

        }
    }

    private void bindChildInfo(ChildInfo childInfo) {

        if (childInfo == null || childInfo.getEntry() == null) {
            return;
        }
        ChildInfoEntity childInfoEntity = childInfo.getEntry();
        // The entry is kept both as the root view's tag and in childInfoEntity, which the cancel
        // click reads.
        mRootView.setTag(childInfoEntity);
        setChildInfoEntity(childInfoEntity);

        if (childInfo.homeConfig != null) {
            titleName.setText(childInfo.homeConfig.lableName);
        }
        // When more is absent, childInfoMore keeps the value from an earlier bind and the footer
        // text is left unchanged.
        if (childInfoEntity.more != null) {
            setChildInfoMoreEntity(childInfoEntity.more);
            footerButton.setText(childInfoEntity.more.text);
        }

        // The list is cleared first so models from a previous bind do not remain; the adapter
        // receives this same list instance every time.
        childInfoList.clear();

        // Order sets adapter positions: childInfo first, then data. With only data present, the
        // list holds one model at position 0.
        if (childInfoEntity.childInfo != null) {
            childInfoList.add(childInfoEntity.childInfo);
        }

        if (childInfoEntity.data != null) {
            childInfoList.add(childInfoEntity.data);
        }

        adapter.swapModels(childInfoList);
    }

    public ChildInfoEntity getChildInfoEntity() {
        return childInfoEntity;
    }

    public void setChildInfoEntity(ChildInfoEntity childInfoEntity) {
        this.childInfoEntity = childInfoEntity;
    }

    private void setChildInfoMoreEntity(ChildInfoEntity.ChildInfoMore childInfoMore) {
        this.childInfoMore = childInfoMore;
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @OnClick({R2.id.title_cancel, R2.id.footer_button})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_cancel) {
            // Both the floor data and a bound entry are needed before the listener is called, and
            // mFloorData is cast to PersonalFloorData.
            if (mFloorData == null || getChildInfoEntity() == null) {
                return;
            }
            ((PersonalFloorData) mFloorData).getChildInfoCancelClickListener().onChildInfoCancelClick(view, getChildInfoEntity());
        } else if (id == R.id.footer_button) {
            // A stored more link with a non-empty URL is needed; otherwise neither the jump nor
            // the click tracking happens.
            if (childInfoMore == null || TextUtils.isEmpty(childInfoMore.url)) {
                return;
            }
            JumpHelper2.jumpTo(baseActivity, childInfoMore.url, null);
            MtaReporter.trackClick(baseActivity, "MyJD_Baby_More", "", "MyJD_Main");
        }
    }
}
