/*
 * Holds the views of a profile header row and switches them between a logged-out look
 * (showLoginView) and a logged-in look (showUserInfoView followed by showLoginFinishedView).
 * Avatars, the background, the bottom shadow and badge images are loaded by URL, with local
 * drawables used when a URL is empty or a load fails. setUnLoginBg picks a time-of-day background
 * and stores it in unLoginResourceId, which setHeadBg then uses as its loading placeholder.
 * bindVip, setScore and setVipTitle each change the visibility of the vip label, the plain vip
 * title and the score view, so the last of them called decides what shows. The constructor also
 * builds a bobbing animation for the plus banner view, and startPlusAnim replays it a given number
 * of times.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.a.e;
import com.jd.lib.personal.core.a.b.i;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.UserInfo;
import com.jd.lib.personal.view.view.UserPlusDraweeView;
import com.jd.lib.personal.widget.ScoreView;
import com.jd.lib.personal.widget.VipLabelView;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.assist.JDFailReason;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.ui.JDCircleImageView;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.common.utils.UserUtil;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.Calendar;

public class HomeUserInfoViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = "HomeUserInfoViewHolder";
    public View root;
    public SimpleDraweeView rootDraweeview;
    public SimpleDraweeView bottomShadow;
    public JDCircleImageView avatar;
    public View avatarBg;
    public TextView name;
    public View nameLayout;
    public TextView nameClass;
    public TextView userLoginView;
    public SimpleDraweeView userLoginViewImage;
    public View userLoginViewLayout;
    public View userInfoView;
    public LinearLayout userVipPlusView;
    //小白信用
    public View xiaobaixyRoot;
    public TextView xiaobaixyContent;
    public TextView xiaobaixyContentBackground;
    //普通vip
    public View vipRoot;
    public TextView vipTitle;
    public TextView userVipTitleBackground;
    public TextView noCertificate;
    public TextView noCertificateOnPlus;
    //添加箭头
    public ImageView rightArrow;
    public TextView textRightArrow;
    public ImageView arrowRedPoint;
    public ImageView arrowShade;
    //plus用户信息
    public RelativeLayout userPlusLayout;
    public JDCircleImageView userImageViewDefault;
    public ImageView userImageViewPlus;
    //plusB图头像
    public UserPlusDraweeView personalUserPlusBDraweeview;
    /**
     * Set only by showLoginView and read by getNewUserMta. It is true only when a configured title
     * image was shown and no stored account name exists. It stays false until showLoginView runs.
     */
    private boolean isNewUser = false;
    private int dp5;
    private ValueAnimator animatorPlus;
    /**
     * Shared load options that pass null for the fail, empty-URI and loading images. They are
     * reused for the login title image and for pullSecView, so no local placeholder is shown for
     * either.
     */
    private JDDisplayImageOptions options;
    /**
     * Starts as the plain header background. setUnLoginBg replaces it with the drawable it chose,
     * and setHeadBg shows it while a remote background is still loading.
     */
    private int unLoginResourceId;
    /**
     * Null until setSettingHomeConfig is called. resetAvatar reads it, so it must be set before
     * showLoginView if the configured logo is wanted.
     */
    private HomeConfig settingHomeConfig;
    private VipLabelView vipLabelView;
    private View vipNormal;
    private ScoreView scoreView;
    public SimpleDraweeView pullSecView;
    public HomeUserInfoViewHolder(View itemView) {
        super(itemView);
        dp5 = DPIUtil.dip2px(5);
        unLoginResourceId = R.drawable.personal_info_bg;
        options = new JDDisplayImageOptions()
                .showImageOnFail(null)
                .showImageForEmptyUri(null)
                .showImageOnLoading(null);
        initViews(itemView);
        initPlusAnim();
    }

    private void initViews(View view) {
        root = view.findViewById(R.id.personal_user_info_root);
        rootDraweeview = (SimpleDraweeView) view.findViewById(R.id.personal_user_info_root_draweeview);
        bottomShadow = (SimpleDraweeView) view.findViewById(R.id.personal_user_info_bottom_shadow);
        userLoginView = (TextView) view.findViewById(R.id.user_login_view);
        userLoginViewImage = (SimpleDraweeView) view.findViewById(R.id.user_login_view_bottom_image);
        userLoginViewLayout = view.findViewById(R.id.user_login_view_layout);
        userInfoView = view.findViewById(R.id.user_info_view);
        avatar = (JDCircleImageView) view.findViewById(R.id.user_img_view);
        avatarBg = view.findViewById(R.id.user_img_view_bg);

        // 头像下发红点与任务描述
        pullSecView = (SimpleDraweeView) view.findViewById(R.id.home_title_pull_sec);

        name = (TextView) view.findViewById(R.id.user_name);
        nameLayout = view.findViewById(R.id.user_name_layout);
        nameClass = (TextView) view.findViewById(R.id.user_name_class);
        userVipPlusView = (LinearLayout) view.findViewById(R.id.user_vip_plus_view);
        vipRoot = view.findViewById(R.id.user_vip);
        vipTitle = (TextView) view.findViewById(R.id.user_vip_title);
        rightArrow = (ImageView) view.findViewById(R.id.right_arrow);
        textRightArrow = (TextView) view.findViewById(R.id.text_right_arrow);
        arrowRedPoint = (ImageView) view.findViewById(R.id.text_right_arrow_point);
        arrowShade = (ImageView) view.findViewById(R.id.text_right_arrow_shade);
        userPlusLayout = (RelativeLayout) view.findViewById(R.id.user_img_view_layout);
        userImageViewDefault = (JDCircleImageView) view.findViewById(R.id.user_img_view_default);
        userImageViewPlus = (ImageView) view.findViewById(R.id.user_plus_img_view);
        userVipTitleBackground = (TextView) view.findViewById(R.id.user_vip_title_background);
        noCertificate = (TextView) view.findViewById(R.id.no_certificate);
        noCertificateOnPlus = (TextView) view.findViewById(R.id.no_certificate_on_plus);
        personalUserPlusBDraweeview = (UserPlusDraweeView) view.findViewById(R.id.personal_user_plus_draweeview);
        xiaobaixyRoot = view.findViewById(R.id.xiaobaixy_rl);
        xiaobaixyContent = (TextView) view.findViewById(R.id.xiaobaixy_content);
        xiaobaixyContentBackground = (TextView) view.findViewById(R.id.xiaobaixy_content_background);
        vipLabelView = (VipLabelView) view.findViewById(R.id.user_vip_label);
        vipNormal = view.findViewById(R.id.user_vip_normal);
        scoreView = (ScoreView) view.findViewById(R.id.user_score);
    }

    private void initPlusAnim() {
        // Runs from 0 to 10dp, converted to pixels. PlusCardInterpolator makes the value go down
        // and come back within each 4-second play instead of climbing once.
        animatorPlus = ValueAnimator.ofFloat(DPIUtil.dip2px(0f), DPIUtil.dip2px(10f));
        animatorPlus.setDuration(4000);
        animatorPlus.setInterpolator(new PlusCardInterpolator());
        animatorPlus.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Frames arriving while the banner is GONE or INVISIBLE are skipped, so a running
                // animation leaves a hidden view in place.
                if (personalUserPlusBDraweeview == null || personalUserPlusBDraweeview.getVisibility() != View.VISIBLE) {
                    return;
                }
                float value = (float) animation.getAnimatedValue();
                // The cast to int truncates the offset to whole pixels. For example, 7.8px moves
                // the view by 7.
                personalUserPlusBDraweeview.setTranslateY((int) value);
            }
        });
    }

    /**
     * PlusBanner is the total number of plays. For example, 3 gives a repeat count of 2, that is
     * three 4-second passes or 12 seconds in all. A call while the animation is running is
     * ignored, so it never restarts midway. Zero or a negative count starts nothing.
     */
    public void startPlusAnim(int PlusBanner) {
        if (animatorPlus == null || animatorPlus.isRunning()) {
            return;
        }
        if (PlusBanner <= 0) {
            return;
        }
        animatorPlus.setRepeatCount(Math.max(0, PlusBanner - 1));
        animatorPlus.start();
    }

    /**
     * An empty URL sets the logged-out avatar drawable right away. Otherwise the same drawable is
     * used for the empty, failed and loading states, so the avatar is never blank.
     */
    public void setAvatar(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            avatar.setImageResource(R.drawable.personal_icon_unlogin_avatar);
            return;
        }
        JDDisplayImageOptions options1 = new JDDisplayImageOptions()
                .showImageForEmptyUri(R.drawable.personal_icon_unlogin_avatar)
                .showImageOnFail(R.drawable.personal_icon_unlogin_avatar)
                .showImageOnLoading(R.drawable.personal_icon_unlogin_avatar);
        PersonalImageUtils.displayImage(imageUrl, avatar, options1);
    }

    /**
     * An empty URL resets the image tag and shows the plain background. With a URL,
     * unLoginResourceId is the loading image, so a time-of-day background chosen earlier by
     * setUnLoginBg stays visible until the remote image arrives.
     */
    public void setHeadBg(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            setDefaultTag();
            rootDraweeview.setImageResource(R.drawable.personal_info_bg);
            return;
        }
        JDDisplayImageOptions options1 = new JDDisplayImageOptions()
                .showImageForEmptyUri(R.drawable.personal_info_bg)
                .showImageOnFail(R.drawable.personal_info_bg)
                .showImageOnLoading(unLoginResourceId);
        PersonalImageUtils.displayImage(imageUrl, rootDraweeview, options1);
    }

    /**
     * Stores an empty string under personal_image_tag on the background view. setUnLoginBg and the
     * empty-URL branch of setHeadBg call it right after putting a local drawable there.
     */
    public void setDefaultTag() {
        rootDraweeview.setTag(com.jd.lib.personal.core.R.id.personal_image_tag, "");
    }

    /**
     * Same loading rules as setAvatar, but for any circle view passed in. A null view makes the
     * call do nothing.
     */
    public void setImageView(String imageUrl, JDCircleImageView imageView) {
        if (imageView != null) {
            if (TextUtils.isEmpty(imageUrl)) {
                imageView.setImageResource(R.drawable.personal_icon_unlogin_avatar);
                return;
            }
            JDDisplayImageOptions options1 = new JDDisplayImageOptions()
                    .showImageForEmptyUri(R.drawable.personal_icon_unlogin_avatar)
                    .showImageOnFail(R.drawable.personal_icon_unlogin_avatar)
                    .showImageOnLoading(R.drawable.personal_icon_unlogin_avatar);
            PersonalImageUtils.displayImage(imageUrl, imageView, options1);
        }
    }

    /**
     * An empty URL makes the view INVISIBLE, which keeps its space in the layout. A non-empty URL
     * shows the view and loads with the loader's default options.
     */
    public void setPlusHeadImageView(String imageUrl, ImageView imageView) {
        if (imageView != null) {
            if (TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.INVISIBLE);
                return;
            }
            imageView.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImage(imageUrl, imageView);
        }
    }

    /**
     * When the e.a check on settingHomeConfig passes, the avatar is filled from its mUrl through
     * e.a. Otherwise it gets the logged-out drawable. In both cases the image tag is reset to an
     * empty string afterwards.
     */
    public void resetAvatar() {
        if (e.a(settingHomeConfig)) {
            e.a(settingHomeConfig.mUrl, avatar);
        } else {
            avatar.setImageResource(R.drawable.personal_icon_unlogin_avatar);
        }
        avatar.setTag(com.jd.lib.personal.core.R.id.personal_image_tag, "");
    }

    public void resetImageView(final JDCircleImageView imageView) {
        if (imageView != null) {
            imageView.setImageResource(R.drawable.personal_icon_unlogin_avatar);
        }
    }

    /**
     * An empty userName leaves both the name and the class label untouched, even when
     * specialAttention has a value.
     */
    public void setName(String userName, String specialAttention) {
        if (!TextUtils.isEmpty(userName)) {
            name.setText(userName);
            if (!TextUtils.isEmpty(specialAttention)) {
                nameClass.setText(specialAttention);
                nameClass.setVisibility(View.VISIBLE);
            } else {
                nameClass.setVisibility(View.GONE);
            }
        }
    }

    public void setRightArrowText(String msg) {
        textRightArrow.setText(msg);
    }

    /**
     * Resets the header to the logged-out state. setUnLoginBg runs first so that unLoginResourceId
     * already holds the time-of-day drawable. The plus banner is set to GONE, which also stops a
     * running plus animation from moving it.
     */
    public void showLoginView(HomeConfig homeUserInfo) {
        setUnLoginBg();
        avatar.setVisibility(View.VISIBLE);
        avatarBg.setVisibility(View.VISIBLE);
        resetAvatar();//设置 logo头像
        textRightArrow.setVisibility(View.INVISIBLE);
        userInfoView.setVisibility(View.GONE);
        userLoginViewLayout.setVisibility(View.VISIBLE);
        userLoginView.setVisibility(View.VISIBLE);
        arrowRedPoint.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);
        userPlusLayout.setVisibility(View.INVISIBLE);
        personalUserPlusBDraweeview.setVisibility(View.GONE);

        bottomShadow.setImageResource(R.drawable.personal_user_info_bottom_shadow);
        /**
         * 阴影图片可下发显示
         */
        bottomShadow.setVisibility(View.VISIBLE);
        // The login title image is shown only when the config has a non-empty title and no stored
        // account name exists. For example, a title with an empty account shows it and sets
        // isNewUser to true, while any stored account name hides it and sets isNewUser to false.
        String orderLoginImgUrl = null;
        if (homeUserInfo != null) {
            orderLoginImgUrl = homeUserInfo.title;
        }
        String userName = UserUtil.getWJLoginHelper().getUserAccount();
        if (TextUtils.isEmpty(orderLoginImgUrl) || !TextUtils.isEmpty(userName)) {
            userLoginViewImage.setVisibility(View.GONE);
            isNewUser = false;
        } else {
            userLoginViewImage.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImage(orderLoginImgUrl, userLoginViewImage, options, false);
            isNewUser = true;
        }
    }

    /**
     * Only swaps the login block for the user info block. The avatars, arrows and plus layout are
     * left for showLoginFinishedView and the other setters.
     */
    public void showUserInfoView() {
        userInfoView.setVisibility(View.VISIBLE);
        userLoginViewLayout.setVisibility(View.GONE);
        userLoginView.setVisibility(View.GONE);
        userLoginViewImage.setVisibility(View.GONE);
    }

    /**
     * For plus users, the portrait goes into userImageViewDefault inside the plus layout, and the
     * plain avatar and its background become INVISIBLE. Otherwise the reverse happens and the
     * portrait goes into the plain avatar. promotionPrompt is not read here.
     */
    public void showLoginFinishedView(boolean isShowUserPlus, String userPortrait, String promotionPrompt) {
        if (Log.D) {
            Log.d(TAG, "photoUrl===" + userPortrait);
            Log.d(TAG, "isShowUserPlus===" + isShowUserPlus);
        }

        if (isShowUserPlus) {
            userPlusLayout.setVisibility(View.VISIBLE);
            avatar.setVisibility(View.INVISIBLE);
            avatarBg.setVisibility(View.INVISIBLE);
            setImageView(userPortrait, userImageViewDefault);
        } else {
            userPlusLayout.setVisibility(View.INVISIBLE);
            avatar.setVisibility(View.VISIBLE);
            avatarBg.setVisibility(View.VISIBLE);
            setImageView(userPortrait, avatar);
        }
    }

    /**
     * Converts the current local time to minutes since midnight. 360 to 839 (06:00–13:59) picks
     * the am image, 840 to 1319 (14:00–21:59) the noon image, and everything else the pm image.
     * For example, 14:00 gives 840, so noon, and 05:59 gives 359, so pm. Any exception is
     * swallowed and printed only in debug builds, which leaves the previous background in place.
     */
    private void setUnLoginBg() {
        try {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            long time = hour * 60 + minute;
            if (time >= 360 && time < 1320) {
                if (time >= 360 && time < 840) {
                    unLoginResourceId = R.drawable.personal_info_bg_unlogin_am;
                    rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_am);
                } else if (time >= 840 && time < 1320) {
                    unLoginResourceId = R.drawable.personal_info_bg_unlogin_noon;
                    rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_noon);
                }
            } else {
                unLoginResourceId = R.drawable.personal_info_bg_unlogin_pm;
                rootDraweeview.setImageResource(R.drawable.personal_info_bg_unlogin_pm);
            }
            setDefaultTag();
        } catch (Exception e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    /**
     * An empty URL hides the shadow. Otherwise the shadow is shown and loaded with null options,
     * and a failed or cancelled load puts back the local shadow drawable so the strip does not
     * stay empty.
     */
    public void displayImageBottomShadow(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            bottomShadow.setVisibility(View.GONE);
        } else {
            bottomShadow.setVisibility(View.VISIBLE);
            PersonalImageUtils.displayImage(imageUrl, bottomShadow, null, false, new com.weltetia.app.util.image.listener.JDImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, JDFailReason jdFailReason) {
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.drawable.personal_user_info_bottom_shadow);
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                    if (view instanceof ImageView) {
                        ((ImageView) view).setImageResource(R.drawable.personal_user_info_bottom_shadow);
                    }
                }
            });
        }
    }

    /**
     * An empty title hides the whole vip block. A non-empty title shows the plain title, hides the
     * vip label and pads the text 8dp on the left and 5dp on the right. The score view's
     * visibility is not changed here.
     */
    public void setVipTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            vipRoot.setVisibility(View.GONE);
        } else {
            vipNormal.setVisibility(View.VISIBLE);
            vipLabelView.setVisibility(View.GONE);
            vipRoot.setVisibility(View.VISIBLE);
            vipTitle.setPadding(DPIUtil.dip2px(8f), 0, DPIUtil.dip2px(5f), 0);
            vipTitle.setText(title);
        }
    }

    /**
     * When the userInfo switch is on, only the score view is shown and it is filled by
     * scoreView.a. Otherwise the label and the score view are hidden, and uclass is shown as the
     * plain title only if it is non-empty. An empty uclass leaves the plain title as it was.
     */
    public void setScore(@NonNull UserInfo userInfo) {
        if (userInfo.isJingXiangZhiFlashSwitch()) {
            scoreView.setVisibility(View.VISIBLE);
            vipNormal.setVisibility(View.GONE);
            vipLabelView.setVisibility(View.GONE);
            scoreView.a(userInfo);
        } else {
            vipLabelView.setVisibility(View.GONE);
            scoreView.setVisibility(View.GONE);
            String uclass = userInfo.getUclass();
            if (!TextUtils.isEmpty(uclass)) {
                vipNormal.setVisibility(View.VISIBLE);
                vipTitle.setPadding(DPIUtil.dip2px(8f), 0, DPIUtil.dip2px(5f), 0);
                vipTitle.setText(uclass);
            }
        }
    }

    /**
     * Returns "1" when the last showLoginView call showed the new-user title image, and "2"
     * otherwise, including before any call.
     */
    public String getNewUserMta() {
        return isNewUser ? "1" : "2";
    }

    public void setSettingHomeConfig(HomeConfig settingHomeConfig) {
        this.settingHomeConfig = settingHomeConfig;
    }

    /**
     * 设置会员标签
     */
    public boolean bindVip(HomeConfig config) {
        // Always shows the vip label and hides the plain title and the score view. The label
        // background is picked by i.a(config). It returns true only when config.lableName is
        // non-empty. config must not be null, because its fields are read directly.
        boolean isShowLabel = false;
        vipLabelView.setVisibility(View.VISIBLE);
        vipNormal.setVisibility(View.GONE);
        scoreView.setVisibility(View.GONE);
        vipLabelView.a(false);
        if (i.a(config)) {
            vipLabelView.a(R.drawable.bg_golden_vip_xml);
        } else {
            vipLabelView.a(R.drawable.bg_user_info_vip_xml);
        }
        if (!TextUtils.isEmpty(config.lableName)) {
            vipLabelView.a(config.lableName);
            isShowLabel = true;
        }
        return isShowLabel;
    }

    public VipLabelView getVipLabelView() {
        return vipLabelView;
    }

    public ScoreView getScoreView() {
        return scoreView;
    }

    /**
     * An empty URL makes the view INVISIBLE. Otherwise it loads with the shared null-placeholder
     * options, becomes VISIBLE when the load completes, and becomes INVISIBLE again if the load
     * fails or is cancelled.
     */
    public void setPullSecViewImage(final String url) {
        if (pullSecView != null) {
            if (TextUtils.isEmpty(url)) {
                pullSecView.setVisibility(View.INVISIBLE);
            } else {
                pullSecView.setVisibility(View.VISIBLE);
                JDImageUtils.displayImage(url, pullSecView, options, false, new JDImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, JDFailReason failReason) {
                        pullSecView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        pullSecView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        pullSecView.setVisibility(View.INVISIBLE);
                    }
                }, null);
            }
        }
    }

    /**
     * 上下移动的插值器
     */
    private static class PlusCardInterpolator extends LinearInterpolator {
        @Override
        public float getInterpolation(float v) {
            // Maps time to a fraction that goes 0 → 1 → 0.3 → 1 → 0, that is 0, 10dp, 3dp, 10dp, 0
            // of translation. The pieces join at 0.3 (about 1.0), 0.5 (0.3) and 0.7 (1.0). Over 4
            // seconds the segments last 1.2s, 0.8s, 0.8s and 1.2s.
            if (v < 0.3f) {
                float result = (3.3333f * v);
                return result;
            } else if (0.3f <= v && v < 0.5f) {
                float result = (-3.5f * v + 2.05f);
                return result;
            } else if (0.5f <= v && v < 0.7f) {
                float result = (3.5f * v - 1.45f);
                return result;
            } else {
                float result = (-3.3333f * v + 3.3333f);
                return result;
            }

        }
    }

}
