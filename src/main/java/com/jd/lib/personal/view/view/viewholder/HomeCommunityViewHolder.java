/*
 * Binds a community card in a list: a row of up to two topic images at a fixed height, a vertical
 * list of story rows, and a bubble guide built from the floor info. The constructor computes the
 * image row height into the static SCALE_HEIGHT and builds one set of image options, then initView
 * looks up the child views and applies that height. The three bind methods are independent of each
 * other. Each one hides its own section when its data is null or empty. The story list reuses its
 * existing rows when the count matches and rebuilds them otherwise.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.Community;
import com.jd.lib.personal.view.view.CommunityItemLayout;
import com.jd.lib.personal.widget.BubbleGuideView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkStoryHelper;
import com.weltetia.common.entity.personal.CommunityEntry;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.ArrayList;

public class HomeCommunityViewHolder extends RecyclerView.ViewHolder{
    /**
     * Shared by every instance and overwritten by each constructor; it depends only on screen
     * width, so every holder writes the same value.
     */
    public static float SCALE_HEIGHT;
    public TextView title;
    public ImageView cancel;
    public View dividerTop;
    public ViewGroup imageLayout;
    public SimpleDraweeView imageOne;
    public SimpleDraweeView imageTwo;
    public LinearLayout contentLayout;
    public TextView footerBtn;
    public BubbleGuideView bubbleGuideView;
    Context context;
    private JDDisplayImageOptions options;
    private final BaseActivity activity;

    public HomeCommunityViewHolder(BaseActivity baseActivity, View itemView) {
        super(itemView);
        this.activity = baseActivity;
        // image height scaled from half the screen width minus margins
        SCALE_HEIGHT = (DPIUtil.getWidth() - DPIUtil.dip2px(30)) / 2.0f * 0.41618496f;
        // The same placeholder drawable is shown while loading, on failure and for an empty URI.
        options = new JDDisplayImageOptions()
                .showImageOnFail(R.drawable.personal_home_community_def_bg)
                .showImageForEmptyUri(R.drawable.personal_home_community_def_bg)
                .showImageOnLoading(R.drawable.personal_home_community_def_bg);
        // Kept for the image click handlers and for creating story rows.
        context = itemView.getContext();
        initView(itemView);
    }

    private void initView(View itemView) {
        title = itemView.findViewById(R.id.home_community_title_name);
        cancel = itemView.findViewById(R.id.home_community_title_cencel);
        dividerTop = itemView.findViewById(R.id.home_question_item_top_divider);
        imageLayout = itemView.findViewById(R.id.home_community_title_image_layout);
        imageOne = itemView.findViewById(R.id.home_community_title_image_one);
        imageTwo = itemView.findViewById(R.id.home_community_title_image_two);
        contentLayout = itemView.findViewById(R.id.home_community_content_layout);
        footerBtn = itemView.findViewById(R.id.home_community_footer_button);
        bubbleGuideView = itemView.findViewById(R.id.bubble_guide_view);
        // Only the height is changed; if the layout params are null, the height from the layout
        // file stays.
        ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
        if (layoutParams != null) {
            // Example: on a 1080 px wide screen where dip2px(30) returns 90, the result is (1080 -
            // 90) / 2 * 0.41618496 ≈ 206.01, which is truncated to 206.
            layoutParams.height = (int) SCALE_HEIGHT;
        }
    }

    /**
     * Fills at most two image slots from the list, in list order; the loop returns at index 2, so
     * later entries are never read.
     */
    public void bindTopCommunityData(ArrayList<CommunityEntry.TopItem> topItemList) {
        if (topItemList != null && !topItemList.isEmpty()) {
            imageLayout.setVisibility(View.VISIBLE);
            dividerTop.setVisibility(View.VISIBLE);
            int size = topItemList.size();
            // Both slots are hidden first, so a one-item list leaves the second slot invisible
            // while keeping its space, and no image from an earlier binding shows.
            imageOne.setVisibility(View.INVISIBLE);
            imageTwo.setVisibility(View.INVISIBLE);
            for (int i = 0; i < size; i++) {
                CommunityEntry.TopItem topItem = topItemList.get(i);
                if (i == 0) {
                    imageOne.setVisibility(View.VISIBLE);
                    PersonalImageUtils.displayImage(topItem.topicImg, imageOne, options, true);
                    // The listener captures this topItem, and each rebind replaces the listener,
                    // so a click always opens the topic currently displayed.
                    imageOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topItem != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("activityID", topItem.topicId);
                                DeepLinkStoryHelper.startStoryTopicDetail(context, bundle);
                                // The tracking value is the topic id plus the slot suffix; for
                                // example, topic id 123 gives "123_1" here and "123_2" for the
                                // second slot.
                                JDMtaUtils.onClickWithPageId(context, "MyJD_Story_Activity", context.getClass().getName(), topItem.topicId + "_1", "MyJD_Main");
                            }
                        }
                    });
                } else if (i == 1) {
                    imageTwo.setVisibility(View.VISIBLE);
                    PersonalImageUtils.displayImage(topItem.topicImg, imageTwo, options, true);
                    imageTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (topItem != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("activityID", topItem.topicId);
                                DeepLinkStoryHelper.startStoryTopicDetail(context, bundle);
                                JDMtaUtils.onClickWithPageId(context, "MyJD_Story_Activity", context.getClass().getName(), topItem.topicId + "_2", "MyJD_Main");
                            }
                        }
                    });
                } else {
                    // A third or later item ends the method; the visibility and listeners already
                    // set for both slots stay as they are.
                    return;
                }
            }
        } else {
            imageLayout.setVisibility(View.GONE);
            dividerTop.setVisibility(View.GONE);
        }
    }

    /**
     * Compares the item count with the current row count. For example, 3 rows and 3 items refresh
     * in place, while 4 items remove all rows and create 4 new ones.
     */
    public void bindCommunityItemData(ArrayList<CommunityEntry.StoryItem> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            contentLayout.setVisibility(View.VISIBLE);
            int childCount = contentLayout.getChildCount();
            if (dataList.size() != childCount) {
                contentLayout.removeAllViews();
                createContentItem(dataList);
            } else {
                refreshContentItem(dataList, childCount);
            }
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    public void bindCommunity(Community community){
        if (community != null) {
            // A null community leaves the bubble guide as it was last bound.
            bubbleGuideView.a(activity, community.getFloorInfo());
        }
    }

    private void refreshContentItem(ArrayList<CommunityEntry.StoryItem> dataList, int childCount) {
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            // The cast relies on createContentItem being the only code here that adds children.
            // The null check stops the loop if there are fewer rows than items.
            CommunityItemLayout itemLayout = (CommunityItemLayout) contentLayout.getChildAt(i);
            if (itemLayout == null) {
                break;
            }
            itemLayout.refreshData(dataList.get(i));
        }
    }

    /**
     * Each row is filled before it is added, and rows keep the order of the list.
     */
    private void createContentItem(ArrayList<CommunityEntry.StoryItem> dataList) {
        if (dataList != null) {
            for (CommunityEntry.StoryItem storyItem : dataList) {
                CommunityItemLayout itemLayout = new CommunityItemLayout(context);
                itemLayout.refreshData(storyItem);
                contentLayout.addView(itemLayout);
            }
        }
    }

}
