/*
 * Feeds a RecyclerView with entries for a "more" area of a personal page, where each model is
 * either a HomeConfig or a ChannelEntity shown through a MoreItem view. The adapter holds the
 * latest entrance, floor and frequency data and copies them into a holder on every bind. Holders
 * are cached per view type in a sparse array owned by the floor data, held through weak
 * references. On bind, HomeConfig items show counts and red dots from the extended user info, and
 * ChannelEntity items choose between a red dot and a bubble image by comparing stored red-dot
 * timestamps. On click, the holder jumps, records red-dot state and reports the tap.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.ChannelEntity;
import com.jd.lib.personal.core.model.entity.FrequencyDataResponse;
import com.jd.lib.personal.core.model.entity.MoreEntranceInfo;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.jd.lib.personal.view.view.MoreItem;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.ExtUserInfo;
import com.weltetia.common.entity.personal.ExtUserInfoResponse;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.SwitchConfigEntity;
import com.weltetia.common.jump.JumpUtil;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;

import java.lang.ref.WeakReference;

/**
 * Models come from SimpleAdapter's models() list. Only HomeConfig and ChannelEntity items get any
 * content in bindItem.
 */
public final class MoreEntranceAdapter extends SimpleAdapter<Object, RecyclerView.ViewHolder> {
	private final BaseActivity activity;
    private final LayoutInflater inflater;
    private MoreEntranceInfo entranceInfo;
    private PersonalFloorData floorData;
    private FrequencyDataResponse frequencyData;

    public MoreEntranceAdapter(BaseActivity activity, LayoutInflater inflater, MoreEntranceInfo entranceInfo,
                               PersonalFloorData floorData, FrequencyDataResponse frequencyData, RecyclerView recyclerView) {
    	super(recyclerView);
        this.activity = activity;
        this.inflater = inflater;
        this.entranceInfo = entranceInfo;
        this.floorData = floorData;
        this.frequencyData = frequencyData;
    }

    // Each position gets its own view type so holders can be cached per position in the floor data.
    @Override
	public final int getItemViewType(int position) {
        // For example, if hashCode() is 1000, position 2 gets view type 1002, and that is the key
        // used in the holder cache below.
        return hashCode() + position;
    }

    /**
     * Only the fields are replaced here. Holders pick up the new values the next time
     * onBindViewHolder runs for them.
     */
    public final void updateData(MoreEntranceInfo entranceInfo, PersonalFloorData floorData, FrequencyDataResponse frequencyData) {
        this.entranceInfo = entranceInfo;
        this.floorData = floorData;
        this.frequencyData = frequencyData;
    }

    @Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // floorData must not be null here. The array maps view type to a weak reference, so a
        // cached holder can still be collected once nothing else holds it.
        SparseArray<WeakReference<ViewHolder>> sparseArray = floorData.getViewHolderSparseArray();
        WeakReference<ViewHolder> holderWeakReference;
        ViewHolder holder = null;
        if (sparseArray != null && (holderWeakReference = sparseArray.get(viewType)) != null) {
            holder = holderWeakReference.get();
        }
        // A reused holder still carries the data it was created with, which is why
        // onBindViewHolder refreshes it before binding.
        if (holder != null) {
            return holder;
        } else {
            holder = new ViewHolder(inflater.inflate(R.layout.floor_more_entrance_item, parent, false), activity, floorData, frequencyData, entranceInfo);
            // When the floor data has no array, nothing is cached and every call inflates a fresh
            // holder.
            if (sparseArray != null) {
                sparseArray.put(viewType, new WeakReference<>(holder));
            }
            return holder;
        }
    }

    @Override
	public final void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        final ViewHolder viewHolder = (ViewHolder) myHolder;
        // This must run before bindItem, because bindItem and the later click handling read these
        // fields.
        viewHolder.updateData(entranceInfo, floorData, frequencyData);
        viewHolder.bindItem(models().get(position));
    }

    /**
     * Keeps the bound model and the data it needs to render and handle taps. redDotShown carries
     * the dianpuguanzhu red-dot state from bind to click.
     */
    public static class ViewHolder extends BaseViewHolder implements BaseViewHolder.ViewHolderClickListener {
        private Object item;
        private final BaseActivity activity;
        private PersonalFloorData floorData;
        private FrequencyDataResponse frequencyData;

        @BindView(R.id.more_item)
        MoreItem moreItem;
        @BindView(R.id.bubble_guide_view)
        ImageView bubbleGuideView;

        private MoreEntranceInfo entranceInfo;

        public ViewHolder(View itemView, BaseActivity activity, PersonalFloorData floorData, FrequencyDataResponse frequencyData, MoreEntranceInfo entranceInfo) {
            super(itemView);
            this.activity = activity;
            this.floorData = floorData;
            this.frequencyData = frequencyData;
            this.entranceInfo = entranceInfo;
            // Registers itself so that BaseViewHolder routes taps, with their position, to onClick
            // below.
            setHolderClickListener(this);
        }

        // Keeps the bubble guide for five seconds, then fades it out.
        static void startBubbleAnimation(ViewHolder holder, ChannelEntity entity) {
            // This animator has values and a duration but no listener, so it only acts as a pause
            // before the fade. The whole sequence lasts 5.5 seconds.
            ValueAnimator delay = new ValueAnimator();
            delay.setTarget(holder.bubbleGuideView);
            delay.setObjectValues(0, 5000);
            delay.setDuration(5000L);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(holder.bubbleGuideView, "alpha", 1.0F, 0.0F);
            fadeOut.setDuration(500L);
            fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeOut.addListener(new BubbleFadeOutListener(holder, entity));
            AnimatorSet set = new AnimatorSet();
            set.playSequentially(delay, fadeOut);
            set.start();
        }

        /**
         * Returns 0 both when there is no item view and when the dimension resource is missing.
         * The missing case is logged only when debug logging is on.
         */
        private int getDimensionOffset(@DimenRes int id) {
            int px = 0;
            if (itemView != null) {
                try {
                    px = itemView.getResources().getDimensionPixelOffset(id);
                } catch (Resources.NotFoundException e) {
                    if (Log.D) {
                        Log.d("MoreEntranceAdapterViewHolder", String.format("getDimensionPixelOffset exception: %s", e));
                    }
                }
            }
            return px;
        }

        public final void updateData(MoreEntranceInfo entranceInfo, PersonalFloorData floorData, FrequencyDataResponse frequencyData) {
            this.entranceInfo = entranceInfo;
            this.floorData = floorData;
            this.frequencyData = frequencyData;
        }

        public final void bindItem(Object object) {
            // When the view binding is absent there is nothing to draw into, so the item field
            // keeps its previous value.
            if (moreItem == null) {
                return;
            }
            item = object;
            // Any model that is neither a HomeConfig nor a ChannelEntity is stored but leaves the
            // views as they were.
            if (item instanceof HomeConfig) {
                bubbleGuideView.setVisibility(View.GONE);
                HomeConfig homeConfig = (HomeConfig) object;
                // The switch config is set before bindData so the item can use it while binding.
                if (floorData != null) {
                    SwitchConfigEntity switchConfigModel = floorData.getSwitchConfigModel();
                    moreItem.setSwitchConfigModel(switchConfigModel);
                }
                moreItem.bindData(homeConfig);
                // Counts and red dots are applied only when the entrance info is available and
                // carries a response. Otherwise the item shows only what bindData set.
                if (entranceInfo != null && entranceInfo.isAvailable() && entranceInfo.getExtUserInfoResponse() != null) {
                    ExtUserInfoResponse extUserInfoResponse = entranceInfo.getExtUserInfoResponse();
                    // This local MoreItem alias shadows the bound-model field named item inside
                    // this block.
                    MoreItem item = moreItem;

                    if(homeConfig == null || homeConfig.functionId == null) {
                    	return;
                    }

                    switch (homeConfig.functionId) {
                        case "shangpinguanzhu":
                            ExtUserInfo followWareCount = extUserInfoResponse.getExtUserInfo("followWareCount");

                            // When the follow switch is on, or the count is missing, the method
                            // returns before setting either the count or the red dot.
                            if (isGuanZhuSwitchOn(extUserInfoResponse) || followWareCount == null) {
                            	return;
                            }

                            moreItem.showCount((int) followWareCount.value);
                            if (!item.isShowRedDot(homeConfig)) {
                            	return;
                            }
                            item.setRedPointVisibility(View.VISIBLE);
                            break;
                        case "dianpuguanzhu":
                            ExtUserInfo followVendorCount = extUserInfoResponse.getExtUserInfo("followVendorCount");

                            // Unlike the other cases, the count check does not return, so the
                            // red-dot decision below always runs.
                            if (!isGuanZhuSwitchOn(extUserInfoResponse) && followVendorCount != null) {
                                moreItem.showCount((int) followVendorCount.value);
                            }

                            ExtUserInfo dianpudongtai = extUserInfoResponse.getExtUserInfo("dianpudongtai");
                            // The red dot needs all three conditions. For example, an entry with
                            // value 3 and hasRedDot false hides the dot and records false.
                            if (dianpudongtai == null || !(dianpudongtai.value > 0.0) || !dianpudongtai.hasRedDot) {
                                moreItem.setRedPointVisibility(View.GONE);
                                redDotShown = false;
                            } else {
                                moreItem.setRedPointVisibility(View.VISIBLE);
                                redDotShown = true;
                            }
                            break;
                        case "liulanjilu":
                            ExtUserInfo liulanjilu = extUserInfoResponse.getExtUserInfo("liulanjilu");

                            if (isGuanZhuSwitchOn(extUserInfoResponse) || liulanjilu == null) {
                            	return;
                            }

                            moreItem.showCount(liulanjilu != null ? (int) liulanjilu.value : 0);
                            if (!item.isShowRedDot(homeConfig)) {
                            	return;
                            }
                            item.setRedPointVisibility(View.VISIBLE);
                            break;
                        case "neirongguanzhu":
                            ExtUserInfo neirongguanzhu = extUserInfoResponse.getExtUserInfo("neirongguanzhu");

                            // Here a switched-on flag stops everything, while a missing entry only
                            // skips the count and the red dot.
                            if (isGuanZhuSwitchOn(extUserInfoResponse)) {
                            	return;
                            }
                            if (neirongguanzhu != null) {
                                moreItem.showCount((int) neirongguanzhu.value);
                                if (!item.isShowRedDot(homeConfig)) {
                                	return;
                                }

                                moreItem.setRedPointVisibility(View.VISIBLE);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else if (item instanceof ChannelEntity) {
                ChannelEntity channel = (ChannelEntity) object;
                moreItem.bindCommonData(channel);
                // The stored stamp is looked up per user pin and channel number.
                long redDotTimeStamp = RedDotTimeUtils.getTimeStamp(LoginUserBase.getUserPin(), channel.channelNumber);
                // Because the comparison is strict, a stored stamp equal to the channel's stamp
                // counts as already seen. For example, stored 100 against a channel stamp of 200
                // with flag 2 shows the bubble and hides the red dot.
                if (redDotTimeStamp < channel.redDotTimeStamp) {
                    switch (channel.redDotFlag) {
                        case 1:
                            bubbleGuideView.setVisibility(View.GONE);
                            moreItem.setRedPointVisibility(View.VISIBLE);
                            break;
                        case 2:
                            moreItem.setRedPointVisibility(View.GONE);
                            bubbleGuideView.setVisibility(View.VISIBLE);
                            if (channel != null) {
                                JDImageUtils.loadImage(channel.bubbleImg, new BubbleImageLoadListener(this, channel));
                            }
                            break;
                        default:
                            moreItem.setRedPointVisibility(View.GONE);
                            bubbleGuideView.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    bubbleGuideView.setVisibility(View.GONE);
                    // When the channel has already been seen, the bubble is always hidden and the
                    // dot follows the channel's own flag.
                    moreItem.setRedPointVisibility(channel.isHasRedDot ? View.VISIBLE : View.GONE);
                }
            }
        }

        /**
         * A null response counts as the switch being off.
         */
        private static boolean isGuanZhuSwitchOn(ExtUserInfoResponse response) {
            return response != null && response.guanZhuSwitch;
        }

        /**
         * This is set only by the dianpuguanzhu case in bindItem, so for other items it keeps
         * whatever value it last held.
         */
        private boolean redDotShown;

        @Override
        public void onClick(View view, int position) {
            // ClickGuard drops rapid repeat taps.
            if (item == null || ClickGuard.isThrottled()) {
                return;
            }

            // The red dot is hidden before the null checks below, so it clears even when the tap
            // goes no further.
            moreItem.setRedPointVisibility(View.GONE);

            if (floorData == null || activity == null) {
                return;
            }

            floorData.optionsGuideViewVisible(View.GONE, true);
            if (item instanceof HomeConfig) {
                HomeConfig homeConfig = (HomeConfig) item;
                // The HomeConfig's function id and red-dot version are recorded before the jump.
                RedDotTimeUtils.record(homeConfig.functionId, homeConfig.reddotversion);
                JumpHelper2.jump(activity, homeConfig);
                if (TextUtils.equals(homeConfig.functionId, "dianpuguanzhu")) {
                    // The value reports whether the shop-follow red dot was visible at the last
                    // bind.
                    String mtaParam = redDotShown ? "1" : "0";
                    MtaReporter.report(activity, "MyJD_MyFollowShop", "",
                            mtaParam, "MyJD_Main");
                    if (Log.D) {
                        Log.d("ClickMta", "点击店铺关注：" + mtaParam);
                    }

                }
            } else if (item instanceof ChannelEntity) {
                ChannelEntity info = (ChannelEntity) item;

                JumpUtil.execJump(activity, info.protocol, 5);

                if (TextUtils.equals(info.channelNumber, "54")) {
                    // This local value shadows the field. It is computed before the record call at
                    // the end, so it reads the stamp from before this tap.
                    boolean redDotShown = RedDotTimeUtils.getTimeStamp(LoginUserBase.getUserPin(), info.channelNumber) < info.redDotTimeStamp;
                    MtaReporter.report(activity, "MyJD_Post", redDotShown ? "1" : "0", "MyJD_Main");
                } else {
                    if (floorData.getPersonalChannelListener() != null) {
                        floorData.getPersonalChannelListener().onEnd(info);
                    }
                    // Every channel except "54" notifies the channel listener when one is set,
                    // then reports the tap position and label with the frequency data.
                    MtaReporter.report(activity, position, info.labelName, frequencyData);
                }

                // The channel's stamp is stored per user. A later bind with an equal stamp then
                // takes the already-seen branch in bindItem.
                RedDotTimeUtils.record(LoginUserBase.getUserPin(), info.channelNumber, info.redDotTimeStamp);
            }
        }
    }
}
