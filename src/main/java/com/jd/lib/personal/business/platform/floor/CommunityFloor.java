/*
 * Renders a community floor from a Community entity: a title, up to two topic images, a list of
 * story rows and a footer button. initData computes the topic row height and the image options,
 * and initView then looks up the views and applies that height, so initData must run first.
 * showData binds only Community entities. A bind fills the texts, topic images, story rows,
 * listeners and bubble guide, then schedules an exposure report for when the view is attached. The
 * report runnable is kept across binds and reports only while the floor data's flag is set.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.Community;
import com.jd.lib.personal.view.view.CommunityItemLayout;
import com.jd.lib.personal.widget.BubbleGuideView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.CommunityEntry;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;

public class CommunityFloor extends AbstractPersonalFloor{

    /**
     * Pixel height of the topic image row; initData sets it and initView applies it.
     */
    private float scaleHeight;
    private JDDisplayImageOptions options;
    private TextView title;
    private ImageView cancel;
    private View dividerTop;
    private ViewGroup imageLayout;
    private SimpleDraweeView imageOne;
    private SimpleDraweeView imageTwo;
    private LinearLayout contentLayout;
    private TextView footerBtn;
    private CommunityMtaExpoRunnable runnable;
    BubbleGuideView bubbleGuideView;


    public CommunityFloor(Context context, PersonalFloorData floorData, String tag, ViewGroup rootView) {
        super(context, floorData, tag, rootView);
    }

    @Override
    protected void initData() {
        super.initData();
        // Height of the topic image row, scaled from half of the screen width minus the side margins
        scaleHeight = 0.41618496F * ((DPIUtil.getWidth() - DPIUtil.dip2px(30.0F)) / 2.0F);
        // The same default drawable is used while loading, on failure and for an empty URL, so a
        // topic with no image URL still shows a placeholder.
        options = new JDDisplayImageOptions()
                .showImageOnFail(R.drawable.personal_home_community_def_bg)
                .showImageForEmptyUri(R.drawable.personal_home_community_def_bg)
                .showImageOnLoading(R.drawable.personal_home_community_def_bg);
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.personal_home_community, container);
    }

    @Override
    public void showData(BaseTemplateEntity templateEntity) {
        if(templateEntity instanceof Community){
            bindHomeCommunityViewHolder((Community) templateEntity);
        }
    }

    @Override
    protected void onDestroyView() {
        // Dropping the reference makes the next bind build a fresh runnable.
        if(runnable != null){
            runnable = null;
        }
    }

    @Override
    protected void onCreatedView() {

    }
    @Override
    protected void initView() {
        title = findViewById(R.id.home_community_title_name);
        cancel=findViewById(R.id.home_community_title_cencel);
        dividerTop=findViewById(R.id.home_question_item_top_divider);
        imageLayout=findViewById(R.id.home_community_title_image_layout);
        imageOne = findViewById(R.id.home_community_title_image_one);
        imageTwo = findViewById(R.id.home_community_title_image_two);
        contentLayout = findViewById(R.id.home_community_content_layout);
        footerBtn = findViewById(R.id.home_community_footer_button);
        bubbleGuideView=findViewById(R.id.bubble_guide_view);

        // The float height is truncated to whole pixels, so 120.7 becomes 120; when the params are
        // null, the inflated height is kept.
        ViewGroup.LayoutParams imageLayoutParams = imageLayout.getLayoutParams();
        if (imageLayoutParams != null) {
            imageLayoutParams.height = (int) scaleHeight;
        }

    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    private void bindHomeCommunityViewHolder(Community entity) {
        if (entity != null){

            final HomeConfig homeConfig = entity.homeConfig;
            final CommunityEntry data = entity.getEntry();
            // Both the entry and the config are required; if either is missing, nothing in the
            // floor is updated and the views keep the previous bind's content.
            if (data != null && homeConfig != null) {
                title.setText(PersonalImageUtils.formatText(homeConfig.lableName));
                footerBtn.setText(PersonalImageUtils.formatText(data.moreEntraceName));
                bindTopCommunityData(data.topicList);
                bindCommunityItemData(data.storyList);
                cancel.setOnClickListener(new CommunityCancelListener(this,data));
                footerBtn.setOnClickListener(new CommunityFooterListener(this));
                bindCommunity(entity);

                // The runnable is created once and then rescheduled on every bind; because it
                // checks the floor data's flag when it runs, repeated binds do not repeat the
                // report.
                if(runnable == null){
                    runnable = new CommunityMtaExpoRunnable(baseActivity, (PersonalFloorData) mFloorData);
                }
                runOnAttachToWindow(runnable);
            }

        }
    }

    /**
     * Both slots start INVISIBLE rather than GONE, so the row keeps its layout space. With one
     * topic the second slot stays blank. With three topics, items 0 and 1 are shown and the loop
     * breaks at position 2.
     */
    public void bindTopCommunityData(final ArrayList<CommunityEntry.TopItem> topList) {
        // A null or empty list hides both the image row and its divider.
        if (topList == null || topList.isEmpty()) {
            imageLayout.setVisibility(View.GONE);
            dividerTop.setVisibility(View.GONE);
            return;
        }

        imageLayout.setVisibility(View.VISIBLE);
        dividerTop.setVisibility(View.VISIBLE);

        int size = topList.size();
        imageOne.setVisibility(View.INVISIBLE);
        imageTwo.setVisibility(View.INVISIBLE);
        for (int position = 0; position < size; position++) {
            final CommunityEntry.TopItem topItem = topList.get(position);
            if (position == 0) {
                imageOne.setVisibility(View.VISIBLE);
                PersonalImageUtils.displayImage(topItem.topicImg, imageOne, options, true);
                imageOne.setOnClickListener(new CommunityTopOneClickListener(this,topItem));

            } else if (position == 1) {
                imageTwo.setVisibility(View.VISIBLE);
                PersonalImageUtils.displayImage(topItem.topicImg, imageTwo, options, true);
                imageTwo.setOnClickListener(new CommunityTopTwoClickListener(this,topItem));

            } else {
                break;
            }
        }
    }

    private void bindCommunityItemData(ArrayList<CommunityEntry.StoryItem> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            contentLayout.setVisibility(View.GONE);
            return;
        }
        contentLayout.setVisibility(View.VISIBLE);

        // Existing rows are reused only when their count matches the data; otherwise all rows are
        // rebuilt. For example, 3 stories with 3 rows refreshes in place, while 4 stories with 3
        // rows rebuilds 4 rows.
        int storyCount = contentLayout.getChildCount();
        if (dataList.size() != storyCount) {
            contentLayout.removeAllViews();
            createContentItem(dataList);
        } else {
            refreshContentItem(dataList, storyCount);
        }
    }

    private void bindCommunity(Community entity) {
        if (entity==null&&baseActivity==null){
            return;
        }
        bubbleGuideView.bindData(baseActivity,entity.getFloorInfo());
    }

    private void refreshContentItem(ArrayList<CommunityEntry.StoryItem> dataList, int storyCount) {

         final int dataSize = dataList.size();
            // The loop stops at the first missing child, and any child that is not a
            // CommunityItemLayout is left unchanged.
            for (int i = 0;i<dataSize && contentLayout.getChildAt(i)!=null;i++) {
                if (contentLayout.getChildAt(i) instanceof CommunityItemLayout) {
                    ((CommunityItemLayout) contentLayout.getChildAt(i)).refreshData(dataList.get(i));
                }
            }

    }

    private void createContentItem(ArrayList<CommunityEntry.StoryItem> dataList) {
        if (dataList != null) {
            for (CommunityEntry.StoryItem item : dataList) {
                // Each row uses the host activity as its context.
                CommunityItemLayout itemLayout = new CommunityItemLayout(baseActivity);
                itemLayout.refreshData(item);
                contentLayout.addView(itemLayout);
            }
        }
    }

    /**
     * Sends the story exposure event once each time the floor data's flag is set, clearing the
     * flag before it reports. The class is static, so it holds no reference to the floor.
     */
    private static final class CommunityMtaExpoRunnable implements Runnable {
        private final BaseActivity activity;
        private final PersonalFloorData floorData;
        public CommunityMtaExpoRunnable(BaseActivity activity, PersonalFloorData floorData){
            this.activity = activity;
            this.floorData = floorData;
        }
        @Override
        public final void run() {
            // With no activity or no floor data, nothing is reported and the flag stays set.
            if(activity != null && floorData != null){
                if(floorData.isCommunityMta()){
                    floorData.setCommunityMta(false);
                    JDMtaUtils.onClickWithPageId(activity,"MyJD_Story_Expo", "JDPersonalFragment", "MyJD_Main");
                }
            }
        }
    }
}
