/*
 * Renders the exclusive personal floor: an optional title row (icon plus text) and an optional
 * tips area at the top right that takes clicks. initView finds the views, attaches the click
 * listener and registers for text-scale and dark-mode changes, applying the current settings right
 * away. onDestroyView unregisters both. showData binds only MyExclusiveFloorEntity and ignores any
 * other type. Each successful bind sets row visibility and then schedules an exposure runnable
 * that runs when the view is attached to the window.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.common.MyOwnerExpoRunnable;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.MyExclusiveFloorEntity;
import com.weltetia.common.utils.DeepDarkChangeManager;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;
import com.weltetia.common.utils.text.OnTextScaleModeChangeListener;
import com.weltetia.common.utils.text.TextScaleModeHelper;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

/**
 * 我的专属楼层
 */
public class MyOwnerFloor extends AbstractPersonalFloor implements DeepDarkChangeManager.OnUIModeChangeListener, OnTextScaleModeChangeListener {
    private static final String TAG = "MyOwnerFloor";
    static final String ROUTER_URL = "router://JDMyJdModule/showCardManager";

    LinearLayout titleContainer;
    LinearLayout rightContainer;
    SimpleDraweeView icon;
    TextView title;
    TextView rightTips;
    private ImageView arrowImg;

    /**
     * Created lazily on the first bind and reused by later binds. Cleared in onDestroyView.
     */
    private MyOwnerExpoRunnable expoRunnable;

    public MyOwnerFloor(Context context, PersonalFloorData personalFloorData, String tag, ViewGroup mParent) {
        super(context, personalFloorData, tag, mParent);
    }

    @Override
    public ViewGroup createRootView(ViewGroup parent) {
        return inflate(R.layout.floor_my_owner, parent);
    }

    @Override
    public void showData(BaseTemplateEntity data) {
        if (data instanceof MyExclusiveFloorEntity) {
            MyExclusiveFloorEntity myExclusiveFloorEntity = (MyExclusiveFloorEntity) data;
            bindData(myExclusiveFloorEntity);
        }
    }

    /**
     * The caller passes a non-null entity, since showData's instanceof check rules out null. A
     * null data block returns early without touching visibility or scheduling exposure.
     */
    private void bindData(MyExclusiveFloorEntity exclusiveFloorEntity) {
        if (exclusiveFloorEntity.data == null) {
            return;
        }
        //标题
        MyExclusiveFloorEntity.ExclusiveData data = exclusiveFloorEntity.data;
        // The row appears if either field is present. For example, an icon URL with empty text
        // gives a visible row showing the icon and an empty title.
        if (!TextUtils.isEmpty(data.text) || !TextUtils.isEmpty(data.iconUrl)) {
            titleContainer.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImageWithOptions(data.iconUrl, icon, null, null);
            title.setText(data.text);
        } else {
            titleContainer.setVisibility(View.GONE);
        }
        //右上角提示
        if (!TextUtils.isEmpty(data.tips)) {
            rightContainer.setVisibility(View.VISIBLE);
            rightTips.setText(data.tips);
        } else {
            rightContainer.setVisibility(View.GONE);
        }
        // Runs after visibility is settled, so an exposure is scheduled on every bind that has
        // data.
        mtaExpo();
    }


    @Override
    protected void onDestroyView() {
        if (expoRunnable != null) {
            // Dropping the reference makes the next bind build a fresh runnable.
            expoRunnable = null;
        }
        TextScaleModeHelper.Companion.getInstance().removeOnTextSizeChangeListener(this);
        PersonalDarkHelper.unregister(this);
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        icon = findViewById(R.id.icon);
        title = findViewById(R.id.title);
        rightTips = findViewById(R.id.right_tips);
        titleContainer = findViewById(R.id.title_container);
        rightContainer = findViewById(R.id.right_container);
        arrowImg = (ImageView) findViewById(R.id.img_arrow);
        // Only the right-hand tips container handles clicks, not the whole floor.
        rightContainer.setOnClickListener(new RightContainerClickListener(this));
        // The current scale is applied once here. The listener registered next handles later scale
        // changes.
        handleTextScaleModeChanged();
        TextScaleModeHelper.Companion.getInstance().addOnTextSizeChangeListener(this);
        // Registering and then applying colors makes the first render match the current mode
        // without waiting for a mode change.
        PersonalDarkHelper.register(this);
        handleDarkMode();
    }

    private void mtaExpo() {
        if (expoRunnable == null) {
            // The runnable captures mFloorData and baseActivity as they are on the first bind.
            // Later binds reuse that same instance.
            expoRunnable = new MyOwnerExpoRunnable(mFloorData, baseActivity);
        }
        runOnAttachToWindow(expoRunnable);
    }

    @Override
    public void onTextScaleModeChanged() {
        handleTextScaleModeChanged();
    }

    /**
     * The null checks let this run before initView has found the views. Base sizes are 15 for the
     * title and 12 for the tips, both passed through the current scale.
     */
    private void handleTextScaleModeChanged() {
        if (title != null) {
            title.setTextSize(DimenUtils.getScaledTextSize(getContext(), 15.0f));
        }
        if (rightTips != null) {
            rightTips.setTextSize(DimenUtils.getScaledTextSize(getContext(), 12.0f));
        }

    }

    @Override
    public void onUIModeChanged(int i) {
        handleDarkMode();
    }

    /**
     * Each call picks the light or dark resource pair for the title color, tips color and arrow
     * icon, so it can be run again on every mode change.
     */
    private void handleDarkMode() {
        PersonalDarkHelper.setTextColor(title, com.weltetia.common.R.color.c_2E2D2D, PersonalDarkColorResourceIds.DARK_C1);
        PersonalDarkHelper.setTextColor(rightTips, com.weltetia.common.R.color.c_848484, PersonalDarkColorResourceIds.DARK_C2);
        PersonalDarkHelper.setImageViewResource(arrowImg, R.drawable.card_more_entry_arrow, R.drawable.card_more_entry_arrow_dark);
    }
}
