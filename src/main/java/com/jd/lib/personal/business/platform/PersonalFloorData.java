/*
 * One instance per page, shared by the adapter and the floors. It holds three kinds of state:
 * listener lists the page fires on its events, single callbacks set from outside, and boolean
 * flags that floors read and set. Every notify method iterates a copy of its list, so a listener
 * may add or remove listeners during dispatch without a ConcurrentModificationException; such a
 * change takes effect from the next dispatch. Nothing in the class is synchronized.
 */
package com.jd.lib.personal.business.platform;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.jd.lib.personal.presenter.others.callback.FloorClickMtaListener;
import com.jd.lib.personal.presenter.others.callback.PullSecondClickListener;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.login.LoginUserHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的京东楼层共享数据：页面创建一份，交给适配器和每个楼层。
 * 保存楼层的曝光标记、页面回调和楼层之间的监听。
 */
public class PersonalFloorData {

    /** 页面的AAC管理key，楼层的ViewModel以此区分页面 */
    public String mManageKey = "personal_home@" + Integer.toHexString(System.identityHashCode(this));
    /** 更多入口楼层是否已曝光 */
    public boolean isMoreEntranceAlreadyMta;

    /**
     * The add method skips null and listeners already present by equals.
     */
    private final List<NewFunctionGuideListener> newFunctionGuideListeners = new ArrayList<>();
    /**
     * No duplicate check here, so a Runnable added twice runs twice per notify.
     */
    private final List<Runnable> newFunctionGuideRunnables = new ArrayList<>();
    /**
     * These get no argument, so the Configuration passed to notifyOnConfigurationChanged does not
     * reach them.
     */
    private final List<Runnable> configurationChangeListeners = new ArrayList<>();
    /**
     * This list and the two below are all filled through methods named
     * addOnFloorAttachStateChangeListener; the argument type picks the list.
     */
    private final List<OnFloorAttachStateChangeListener> attachStateChangeListeners = new ArrayList<>();
    private final List<FloorDataListener> floorDataListeners = new ArrayList<>();
    private final List<View.OnAttachStateChangeListener> viewStateChangeListeners = new ArrayList<>();

    /**
     * Handed out by reference from getCommonBannerExpo; callers add to it and check it directly.
     */
    private final Set<Object> commonBannerExpo = new HashSet<>();
    /**
     * refId to exposed; an absent key means not exposed.
     */
    private final Map<String, Boolean> commonExpoSet = new HashMap<>();

    /**
     * Single slots, null until set; each setter replaces any earlier value.
     */
    private ExchangeCardInfoRefresh exchangeCardInfoRefresh;
    private PullSecondClickListener pullSecClickListener;
    private FloorClickMtaListener floorClickMtaListener;
    /** 关注行点击的跳转处理，由外部传入；未传入时由关注项自己处理 */
    private AttentionOnClickListener attentionOnClickListener;
    /**
     * Plain values passed between the page and floors; null until set.
     */
    private String pullSecImageUrl;
    private boolean showActivityIconInfo;
    private boolean havePullSecAnim;
    private String plusTestId;
    private String newUserMta;
    private String userInfoFloorThemeStyle;

    /**
     * All false at construction. Each flag changes only through its own setter, except
     * entranceAlreadyMta, which resetMoreEntranceExpoFlag also clears.
     */
    private boolean activityItemsExpo;
    private boolean alreadyMta;
    private boolean authenticationExpo;
    private boolean blockCCOrderFloorExposure;
    private boolean blockCCWalletFloorExposure;
    private boolean communityMta;
    private boolean enterpriseExpo;
    private boolean entranceAlreadyMta;
    private boolean familyNumBubbleExpo;
    private boolean familyNumExpo;
    private boolean friendExpo;
    private boolean gameInteractionExpo;
    private boolean logisticExposureMta;
    private boolean needCommonMultiIconExpo;
    private boolean needMyOwnerExpo;
    private boolean newUserCardExpo;
    private boolean playUseAnim;
    private boolean plusBlackCardExpo;
    private boolean promotionThreeBannerExpo;
    private boolean promotionTwoBannerExpo;
    private boolean publicServiceExpo;
    private boolean shouldFaceLoginMta;
    private boolean shouldMta;
    private boolean userInfoAttentionExpo;
    private boolean userInfoSucess;
    private boolean vIPlusExpo;
    private boolean vIPlusTabExpo;
    private boolean whiteCreditExpo;
    private boolean userAvatarLoadedFailed;

    /** 未登录时点击头部：先打点，再登录，登录后页面由登录事件刷新 */
    private final LoginClickListener loginClickListener = new LoginClickListener() {
        @Override
        public void onLoginClick(View view) {
            // The click is reported first, whether or not a login follows.
            if (floorClickMtaListener != null) {
                floorClickMtaListener.onLoginMta();
            }
            // Login starts only for a non-null view whose context is an Activity while no user is
            // logged in; otherwise only the report runs.
            if (view != null && view.getContext() instanceof Activity && !LoginUserBase.hasLogin()) {
                LoginUserHelper.getInstance().executeLoginRunnable((Activity) view.getContext(), null);
            }
        }
    };

    /** 新功能引导的回调，参数为引导指向楼层的refId */
    public interface NewFunctionGuideListener {
        /**
         * Receives the refId passed to notifyNewFunctionGuide, unchanged.
         */
        void onNewFunctionGuide(String refId);
    }

    /** 楼层可见状态的回调 */
    public interface OnFloorAttachStateChangeListener {
        /**
         * Called from notifyFloorOnResume after every FloorDataListener.
         */
        void onAttach();

        /**
         * Called from notifyFloorOnPause after every FloorDataListener.
         */
        void onDetach();
    }

    /** 页面 onResume / onPause 的回调 */
    public interface FloorDataListener {
        /**
         * Called first in notifyFloorOnResume.
         */
        void onFloorResume();

        /**
         * Called first in notifyFloorOnPause.
         */
        void onFloorPause();
    }

    /** 兑换卡信息刷新回调 */
    public interface ExchangeCardInfoRefresh {
        /**
         * Held in a single slot and reached through getExchangeCardInfoRefresh.
         */
        void onRefresh();
    }

    /** 未登录时头部的登录点击 */
    public interface LoginClickListener {
        /**
         * The shared instance from getLoginClickListener reports the click, then may start login.
         */
        void onLoginClick(View view);
    }

    /** 关注行的点击 */
    public interface AttentionOnClickListener {
        void onAttentionClick(View view);
    }

    public void addOnNewFunctionGuideListener(NewFunctionGuideListener listener) {
        if (listener != null && !newFunctionGuideListeners.contains(listener)) {
            newFunctionGuideListeners.add(listener);
        }
    }

    /**
     * Same name as the method above but a separate list; no remove method exists for this form, so
     * these stay registered for the life of this object.
     */
    public void addOnNewFunctionGuideListener(Runnable listener) {
        if (listener != null) {
            newFunctionGuideRunnables.add(listener);
        }
    }

    public void removeOnNewFunctionGuideListener(NewFunctionGuideListener listener) {
        // Removal uses equals; removing a listener that is not in the list does nothing.
        newFunctionGuideListeners.remove(listener);
    }

    /** 新功能引导指向了refId的楼层 */
    public void notifyNewFunctionGuide(String refId) {
        // Every interface listener runs before any Runnable; interface listeners receive the refId
        // and Runnables receive nothing.
        for (NewFunctionGuideListener listener : new ArrayList<>(newFunctionGuideListeners)) {
            listener.onNewFunctionGuide(refId);
        }
        for (Runnable listener : new ArrayList<>(newFunctionGuideRunnables)) {
            listener.run();
        }
    }

    public void addOnConfigurationChangeListener(Runnable listener) {
        if (listener != null) {
            configurationChangeListeners.add(listener);
        }
    }

    public void notifyOnConfigurationChanged(Configuration configuration) {
        // The configuration argument is not used in this loop.
        for (Runnable listener : new ArrayList<>(configurationChangeListeners)) {
            listener.run();
        }
    }

    public void addOnFloorAttachStateChangeListener(OnFloorAttachStateChangeListener listener) {
        if (listener != null) {
            attachStateChangeListeners.add(listener);
        }
    }

    /**
     * Stores a FloorDataListener, which is fired as onFloorResume and onFloorPause.
     */
    public void addOnFloorAttachStateChangeListener(FloorDataListener listener) {
        if (listener != null) {
            floorDataListeners.add(listener);
        }
    }

    /**
     * These are later called with a null view, so they must not dereference their argument.
     */
    public void addOnFloorAttachStateChangeListener(View.OnAttachStateChangeListener listener) {
        if (listener != null) {
            viewStateChangeListeners.add(listener);
        }
    }

    /** 页面回到前台：楼层恢复播放 */
    public void notifyFloorOnResume() {
        // Order on resume: FloorDataListeners, then attach-state listeners, then view listeners.
        for (FloorDataListener listener : new ArrayList<>(floorDataListeners)) {
            listener.onFloorResume();
        }
        for (OnFloorAttachStateChangeListener listener : new ArrayList<>(attachStateChangeListeners)) {
            listener.onAttach();
        }
        for (View.OnAttachStateChangeListener listener : new ArrayList<>(viewStateChangeListeners)) {
            // null stands for the view, since no single view is attached here.
            listener.onViewAttachedToWindow(null);
        }
    }

    /** 页面离开：楼层停止播放 */
    public void notifyFloorOnPause() {
        // Pause uses the same order as resume.
        for (FloorDataListener listener : new ArrayList<>(floorDataListeners)) {
            listener.onFloorPause();
        }
        for (OnFloorAttachStateChangeListener listener : new ArrayList<>(attachStateChangeListeners)) {
            listener.onDetach();
        }
        for (View.OnAttachStateChangeListener listener : new ArrayList<>(viewStateChangeListeners)) {
            // Also called with a null view.
            listener.onViewDetachedFromWindow(null);
        }
    }

    public ExchangeCardInfoRefresh getExchangeCardInfoRefresh() {
        return exchangeCardInfoRefresh;
    }

    public void setExchangeCardInfoRefresh(ExchangeCardInfoRefresh exchangeCardInfoRefresh) {
        this.exchangeCardInfoRefresh = exchangeCardInfoRefresh;
    }

    public PullSecondClickListener getPullSecClickListener() {
        return pullSecClickListener;
    }

    public void setPullSecClickListener(PullSecondClickListener pullSecClickListener) {
        this.pullSecClickListener = pullSecClickListener;
    }

    /**
     * Read only by loginClickListener, on each click.
     */
    public void setFloorClickMtaListener(FloorClickMtaListener floorClickMtaListener) {
        this.floorClickMtaListener = floorClickMtaListener;
    }

    /**
     * Always the same instance, created with this object.
     */
    public LoginClickListener getLoginClickListener() {
        return loginClickListener;
    }

    public AttentionOnClickListener getAttentionOnClickListener() {
        return attentionOnClickListener;
    }

    public String getPullSecImageUrl() {
        return pullSecImageUrl;
    }

    public void setPullSecImageUrl(String pullSecImageUrl) {
        this.pullSecImageUrl = pullSecImageUrl;
    }

    public boolean isShowActivityIconInfo() {
        return showActivityIconInfo;
    }

    public boolean isHavePullSecAnim() {
        return havePullSecAnim;
    }

    public void setPlusTestId(String plusTestId) {
        this.plusTestId = plusTestId;
    }

    public void setNewUserMta(String newUserMta) {
        this.newUserMta = newUserMta;
    }

    public void setUserInfoFloorThemeStyle(String userInfoFloorThemeStyle) {
        this.userInfoFloorThemeStyle = userInfoFloorThemeStyle;
    }

    /**
     * The live set, not a copy.
     */
    public Set<Object> getCommonBannerExpo() {
        return commonBannerExpo;
    }

    /**
     * The live map; changes made through it also change what needCommonExpoSet answers.
     */
    public Map<String, Boolean> getCommonExpoSet() {
        return commonExpoSet;
    }

    /** 该refId的配置化楼层是否已曝光 */
    public boolean needCommonExpoSet(String refId) {
        // Absent and false both answer false; after setCommonExpoSet("a", true), "a" answers true
        // and "b" answers false.
        Boolean exposed = commonExpoSet.get(refId);
        return exposed != null && exposed;
    }

    public void setCommonExpoSet(String refId, boolean exposed) {
        // Overwrites any earlier value for the refId; HashMap accepts a null refId.
        commonExpoSet.put(refId, exposed);
    }

    /** 重置更多入口的曝光标记 */
    public void resetMoreEntranceExpoFlag() {
        // Clears both more-entrance flags together.
        isMoreEntranceAlreadyMta = false;
        entranceAlreadyMta = false;
    }

    /**
     * The getter and setter pairs below only read and write their own field; no other method here
     * touches these flags.
     */
    public boolean isActivityItemsExpo() {
        return activityItemsExpo;
    }

    public void setActivityItemsExpo(boolean activityItemsExpo) {
        this.activityItemsExpo = activityItemsExpo;
    }

    public boolean isAlreadyMta() {
        return alreadyMta;
    }

    public void setAlreadyMta(boolean alreadyMta) {
        this.alreadyMta = alreadyMta;
    }

    public boolean isAuthenticationExpo() {
        return authenticationExpo;
    }

    public void setAuthenticationExpo(boolean authenticationExpo) {
        this.authenticationExpo = authenticationExpo;
    }

    public boolean isBlockCCOrderFloorExposure() {
        return blockCCOrderFloorExposure;
    }

    public void setBlockCCOrderFloorExposure(boolean blockCCOrderFloorExposure) {
        this.blockCCOrderFloorExposure = blockCCOrderFloorExposure;
    }

    public boolean isBlockCCWalletFloorExposure() {
        return blockCCWalletFloorExposure;
    }

    public void setBlockCCWalletFloorExposure(boolean blockCCWalletFloorExposure) {
        this.blockCCWalletFloorExposure = blockCCWalletFloorExposure;
    }

    public boolean isCommunityMta() {
        return communityMta;
    }

    public void setCommunityMta(boolean communityMta) {
        this.communityMta = communityMta;
    }

    public boolean isEnterpriseExpo() {
        return enterpriseExpo;
    }

    public void setEnterpriseExpo(boolean enterpriseExpo) {
        this.enterpriseExpo = enterpriseExpo;
    }

    public boolean isEntranceAlreadyMta() {
        return entranceAlreadyMta;
    }

    /**
     * Also set to false by resetMoreEntranceExpoFlag.
     */
    public void setEntranceAlreadyMta(boolean entranceAlreadyMta) {
        this.entranceAlreadyMta = entranceAlreadyMta;
    }

    public boolean isFamilyNumBubbleExpo() {
        return familyNumBubbleExpo;
    }

    public void setFamilyNumBubbleExpo(boolean familyNumBubbleExpo) {
        this.familyNumBubbleExpo = familyNumBubbleExpo;
    }

    public boolean isFamilyNumExpo() {
        return familyNumExpo;
    }

    public void setFamilyNumExpo(boolean familyNumExpo) {
        this.familyNumExpo = familyNumExpo;
    }

    public boolean isFriendExpo() {
        return friendExpo;
    }

    public void setFriendExpo(boolean friendExpo) {
        this.friendExpo = friendExpo;
    }

    public boolean isGameInteractionExpo() {
        return gameInteractionExpo;
    }

    public void setGameInteractionExpo(boolean gameInteractionExpo) {
        this.gameInteractionExpo = gameInteractionExpo;
    }

    public boolean isLogisticExposureMta() {
        return logisticExposureMta;
    }

    public void setLogisticExposureMta(boolean logisticExposureMta) {
        this.logisticExposureMta = logisticExposureMta;
    }

    public boolean isNeedCommonMultiIconExpo() {
        return needCommonMultiIconExpo;
    }

    public void setNeedCommonMultiIconExpo(boolean needCommonMultiIconExpo) {
        this.needCommonMultiIconExpo = needCommonMultiIconExpo;
    }

    public boolean isNeedMyOwnerExpo() {
        return needMyOwnerExpo;
    }

    public void setNeedMyOwnerExpo(boolean needMyOwnerExpo) {
        this.needMyOwnerExpo = needMyOwnerExpo;
    }

    public boolean isNewUserCardExpo() {
        return newUserCardExpo;
    }

    public void setNewUserCardExpo(boolean newUserCardExpo) {
        this.newUserCardExpo = newUserCardExpo;
    }

    public boolean isPlayUseAnim() {
        return playUseAnim;
    }

    public void setPlayUseAnim(boolean playUseAnim) {
        this.playUseAnim = playUseAnim;
    }

    public boolean isPlusBlackCardExpo() {
        return plusBlackCardExpo;
    }

    public void setPlusBlackCardExpo(boolean plusBlackCardExpo) {
        this.plusBlackCardExpo = plusBlackCardExpo;
    }

    public boolean isPromotionThreeBannerExpo() {
        return promotionThreeBannerExpo;
    }

    public void setPromotionThreeBannerExpo(boolean promotionThreeBannerExpo) {
        this.promotionThreeBannerExpo = promotionThreeBannerExpo;
    }

    public boolean isPromotionTwoBannerExpo() {
        return promotionTwoBannerExpo;
    }

    public void setPromotionTwoBannerExpo(boolean promotionTwoBannerExpo) {
        this.promotionTwoBannerExpo = promotionTwoBannerExpo;
    }

    public boolean isPublicServiceExpo() {
        return publicServiceExpo;
    }

    public void setPublicServiceExpo(boolean publicServiceExpo) {
        this.publicServiceExpo = publicServiceExpo;
    }

    public boolean isShouldFaceLoginMta() {
        return shouldFaceLoginMta;
    }

    public void setShouldFaceLoginMta(boolean shouldFaceLoginMta) {
        this.shouldFaceLoginMta = shouldFaceLoginMta;
    }

    public boolean isShouldMta() {
        return shouldMta;
    }

    public void setShouldMta(boolean shouldMta) {
        this.shouldMta = shouldMta;
    }

    public boolean isUserInfoAttentionExpo() {
        return userInfoAttentionExpo;
    }

    public void setUserInfoAttentionExpo(boolean userInfoAttentionExpo) {
        this.userInfoAttentionExpo = userInfoAttentionExpo;
    }

    public boolean isUserInfoSucess() {
        return userInfoSucess;
    }

    public void setUserInfoSucess(boolean userInfoSucess) {
        this.userInfoSucess = userInfoSucess;
    }

    public boolean isVIPlusExpo() {
        return vIPlusExpo;
    }

    public void setVIPlusExpo(boolean vIPlusExpo) {
        this.vIPlusExpo = vIPlusExpo;
    }

    public boolean isVIPlusTabExpo() {
        return vIPlusTabExpo;
    }

    public void setVIPlusTabExpo(boolean vIPlusTabExpo) {
        this.vIPlusTabExpo = vIPlusTabExpo;
    }

    public boolean isWhiteCreditExpo() {
        return whiteCreditExpo;
    }

    public void setWhiteCreditExpo(boolean whiteCreditExpo) {
        this.whiteCreditExpo = whiteCreditExpo;
    }

    public boolean isUserAvatarLoadedFailed() {
        return userAvatarLoadedFailed;
    }

    public void setUserAvatarLoadedFailed(boolean userAvatarLoadedFailed) {
        this.userAvatarLoadedFailed = userAvatarLoadedFailed;
    }

    public void setUserAvatarFailed(boolean userAvatarFailed) {
        // Same effect as setUserAvatarLoadedFailed; both names write the one field.
        setUserAvatarLoadedFailed(userAvatarFailed);
    }
}
