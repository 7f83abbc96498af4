/*
 * Renders one community story card and routes taps to the circle or story detail screens. The card
 * has a circle header (icon, name, member count, description, entry text), the story text and up
 * to three thumbnails. Construction inflates the layout, finds the child views, sizes the image
 * row and attaches click listeners; refreshData then fills the views from a StoryItem it keeps as
 * state. The listeners read that stored item at tap time, so they act on the last item bound, and
 * each records a click event with its own event id.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.deeplinkhelper.DeepLinkStoryHelper;
import com.weltetia.common.entity.personal.CommunityEntry;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

public class CommunityItemLayout extends RelativeLayout {

    /**
     * Static, so every instance shares the last value computed; the single-argument constructor
     * recomputes it, the two-argument one leaves it as it was, and init applies it to the image
     * row height.
     */
    public static float SCALE_HEIGHT;
    Context context;
    /**
     * Last non-null item passed to refreshData; the click listeners read it.
     */
    CommunityEntry.StoryItem storyItem;
    private SimpleDraweeView titleImage;
    private TextView titleText;
    private TextView titleSubText;
    private TextView titleContent;
    private TextView titleRightText;

    private TextView content;

    private SimpleDraweeView imageOne;
    private SimpleDraweeView imageTwo;
    private SimpleDraweeView imageThree;

    private ViewGroup titleLayout;
    private ViewGroup imageLayout;
    /**
     * Set only by the single-argument constructor, so it stays null when the view is inflated from
     * XML.
     */
    private JDDisplayImageOptions options;

    public CommunityItemLayout(Context context) {
        super(context);
        // Width of one of three columns (screen width less 30dp, split three ways) times a fixed
        // ratio; e.g. a 1080px screen at density 3 gives (1080-90)/3 = 330px per column and a
        // height of about 223px.
        SCALE_HEIGHT = 0.67826086f * ((DPIUtil.getWidth() - DPIUtil.dip2px(30f)) / 3.0f);
        this.context = context;
        // The same default background covers failed, empty-URI and in-progress loads of the header
        // icon.
        options = new JDDisplayImageOptions().
                showImageOnFail(R.drawable.personal_home_community_def_bg)
                .showImageForEmptyUri(R.drawable.personal_home_community_def_bg)
                .showImageOnLoading(R.drawable.personal_home_community_def_bg);
        init();
    }

    public CommunityItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // Inflates into this view itself (attach true), so the find calls below search the new
        // children.
        LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.personal_home_community_item, this, true);
        titleImage = (SimpleDraweeView) findViewById(R.id.home_community_item_title_image);
        titleLayout = (ViewGroup) findViewById(R.id.home_community_item_title_layout);
        titleText = (TextView) findViewById(R.id.home_community_item_title_text);
        titleSubText = (TextView) findViewById(R.id.home_community_item_title_subtext);
        titleContent = (TextView) findViewById(R.id.home_community_item_title_content);
        titleRightText = (TextView) findViewById(R.id.home_community_item_title_right_text);

        content = (TextView) findViewById(R.id.home_community_item_content);

        imageLayout = (ViewGroup) findViewById(R.id.home_community_item_image_layout);
        imageOne = (SimpleDraweeView) findViewById(R.id.home_community_item_image_one);
        imageTwo = (SimpleDraweeView) findViewById(R.id.home_community_item_image_two);
        imageThree = (SimpleDraweeView) findViewById(R.id.home_community_item_image_three);
        // The row height is set once here from SCALE_HEIGHT; if the row has no layout params, its
        // XML height stays.
        ViewGroup.LayoutParams layoutParams = imageLayout.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = (int) SCALE_HEIGHT;
        }

        // Listeners attach after all views are found, since setUpListener dereferences them.
        setUpListener();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    /**
     * 根据传过来的CommunityEntry.StoryItem为null时，表示这个layout进行复用
     *
     * @param item
     */
    public void refreshData(CommunityEntry.StoryItem item) {
        // The view hides only while no item has ever been set; once one is stored, later null
        // calls redraw that same item.
        if (item != null) {
            storyItem = item;
        }
        if (storyItem == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImage(storyItem.circleCategoryIcon, titleImage, options, true);
            titleText.setText(PersonalImageUtils.textOrEmpty(storyItem.circleName));
            titleSubText.setText(PersonalImageUtils.textOrEmpty(storyItem.circleUserCnt));
            titleContent.setText(PersonalImageUtils.textOrEmpty(storyItem.circleDescription));
            content.setText(PersonalImageUtils.textOrEmpty(storyItem.storyContent));
            // Image row visibility depends on the list alone, apart from the card's own
            // visibility.
            refreshImageList(storyItem.storyImgList);
            titleRightText.setText(PersonalImageUtils.textOrEmpty(storyItem.accessCircleDesc));
        }
    }

    public void refreshImageList(List<String> imageList) {
        // A null or empty list hides the whole row, which also removes its click target.
        if (imageList == null || imageList.isEmpty()) {
            imageLayout.setVisibility(View.GONE);
            return;
        }
        imageLayout.setVisibility(View.VISIBLE);
        // All three slots start INVISIBLE, which keeps their space, so the row keeps its
        // three-column size; e.g. two images fill slots one and two and leave the third blank.
        imageOne.setVisibility(INVISIBLE);
        imageTwo.setVisibility(INVISIBLE);
        imageThree.setVisibility(INVISIBLE);

        int size = imageList.size();
        for (int i = 0; i < size; i++) {
            String data = imageList.get(i);
            if (i == 0) {
                imageOne.setVisibility(VISIBLE);
                PersonalImageUtils.displayImage(data, imageOne, null, true);
            } else if (i == 1) {
                imageTwo.setVisibility(VISIBLE);
                PersonalImageUtils.displayImage(data, imageTwo, null, true);
            } else if (i == 2) {
                imageThree.setVisibility(VISIBLE);
                PersonalImageUtils.displayImage(data, imageThree, null, true);
            } else {
                return;
            }
        }
    }

    private void setUpListener() {
        titleImage.setOnClickListener(titleListener);
        titleLayout.setOnClickListener(titleListener);
        titleRightText.setOnClickListener(titleListener);
        content.setOnClickListener(contentListener);
        imageLayout.setOnClickListener(contentImageListener);
    }

    /**
     * Header icon, header block and right-side text all open the circle detail for the stored
     * circle id.
     */
    private View.OnClickListener titleListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing before any item is bound, or when ClickGuard reports a rapid repeat
            // tap.
            if (storyItem != null && !ClickGuard.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("circleID", storyItem.circleId);
                DeepLinkStoryHelper.startStoryCircleDetail(context, bundle);
                JDMtaUtils.onClickWithPageId(context, "MyJD_Story_Community", "JDPersonalFragment", "", "MyJD_Main");
            }
        }
    };

    /**
     * Text and image taps open the same story detail; they differ only in the fourth event
     * argument, "1" versus "2".
     */
    private View.OnClickListener contentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (storyItem != null && !ClickGuard.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("storyID", storyItem.storyId);
                DeepLinkStoryHelper.startStoryDetail(context, bundle);
                JDMtaUtils.onClickWithPageId(context, "MyJD_Story_Post", "JDPersonalFragment", "1", "MyJD_Main");
            }
        }
    };

    private View.OnClickListener contentImageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (storyItem != null && !ClickGuard.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putString("storyID", storyItem.storyId);
                DeepLinkStoryHelper.startStoryDetail(context, bundle);
                JDMtaUtils.onClickWithPageId(context, "MyJD_Story_Post", "JDPersonalFragment", "2", "MyJD_Main");
            }
        }
    };
}
