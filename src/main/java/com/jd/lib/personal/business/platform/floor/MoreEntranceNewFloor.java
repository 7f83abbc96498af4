/*
 * Shows the more-entrance floor as a paged grid. The config items come first, followed by the
 * logged-in user's frequent channels, split into pages of eight with one RecyclerView per page. A
 * page indicator appears when there is more than one page, and the channels are reported for
 * exposure once. ButterKnife fills the pager, indicator and guide image. initView creates the
 * pager adapter only when floor data exists, and binding checks the same condition before using
 * it. The exposure task reads and sets a flag on the shared floor data, so channels are reported
 * once per floor data object.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.business.platform.floor.view.MoreEntranceAdapter;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.jd.lib.personal.core.model.entity.ChannelEntity;
import com.jd.lib.personal.core.model.entity.FrequencyDataResponse;
import com.jd.lib.personal.core.model.entity.MoreEntranceInfo;
import com.jd.lib.personal.widget.IconPageIndicator;
import com.jd.lib.personal.widget.IconPageProvider;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多入口楼层
 */
public class MoreEntranceNewFloor extends AbstractPersonalFloor {

    private static final String TAG = "MoreEntranceNewFloor";

    /**
     * These fields are filled by ButterKnife view binding from the inflated layout, and initView
     * uses the pager.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.indicator)
    IconPageIndicator indicator;
    @BindView(R.id.image_guide)
    ImageView imageGuide;

    //楼层暴光
    private MtaEntranceExpoTask mtaEntranceExpoRunnable;
    /**
     * Only created in initView when mFloorData is non-null, so every use sits behind the same
     * check.
     */
    private EntrancePagerAdapter newAdapter;

    public MoreEntranceNewFloor(Context context, PersonalFloorData personalFloorData, String template, ViewGroup root) {
        super(context, personalFloorData, template, root);
    }

    @Override
    public ViewGroup createRootView(ViewGroup root) {
        return inflate(R.layout.floor_more_entrance, root);
    }

    @Override
    public void showData(BaseTemplateEntity model) {
        if (model instanceof MoreEntranceInfo) {
            bindHomeMoreEntranceViewHolder((MoreEntranceInfo) model);
        }
    }

    @Override
    protected void onDestroyView() {

    }

    @Override
    protected void onCreatedView() {

    }

    @Override
    protected void initView() {
        if (null != mFloorData) {
            // The trailing byte argument is ignored by the adapter.
            newAdapter = new EntrancePagerAdapter(baseActivity, getLayoutInflater(), mFloorData, (byte) 0);
            viewpager.setAdapter(newAdapter);
            MoreEntrancePageChangeListener listener = new MoreEntrancePageChangeListener(this);
            viewpager.addOnPageChangeListener(listener);
        }
    }

    private void bindHomeMoreEntranceViewHolder(MoreEntranceInfo model) {
        if (null != mFloorData) {
            // Order matters: config items come first and channels after them. For example, 5
            // config items and 6 channels make 11 entries, split into pages of 8 and 3.
            List<Parcelable> list = new ArrayList<>();
            if (model != null) {
                HomeConfig homeConfig = model.homeConfig;
                //设置常用功能的config数据
                if (null != homeConfig && null != homeConfig.showItem && !homeConfig.showItem.isEmpty()) {
                    list.addAll(homeConfig.showItem);
                }

                //设置常用频道的网络请求数据
                FrequencyDataResponse channelResponse = null;
                // Logged-out users get no channels; channelResponse stays null and the adapter
                // receives null.
                if (LoginUserBase.hasLogin()) {
                    channelResponse = model.getChannelResponse();
                }

                if (null != channelResponse && null != channelResponse.channelList && !channelResponse.channelList.isEmpty()) {
                    // Exposure is only scheduled when there is at least one channel to report.
                    list.addAll(channelResponse.channelList);
                    //常用频道曝光
                    mtaEntrance(channelResponse);
                }
                // bindData ignores an empty list, so if neither source has items the pages from
                // the previous bind stay.
                newAdapter.bindData(mFloorData, list, model, channelResponse);

                // getCount is the number of pages, so the indicator shows for 9 or more entries
                // and not for 8 or fewer.
                if (newAdapter.getCount() > 1) {
                    indicator.setVisibility(View.VISIBLE);
                    indicator.setViewPager(viewpager);
                    indicator.refresh();
                } else {
                    // INVISIBLE rather than GONE, so the indicator still takes up its layout
                    // space.
                    indicator.setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    //mta常用频道
    private void mtaEntrance(FrequencyDataResponse channelResponse) {
        // Login is checked again here before a task is created or run.
        if (LoginUserBase.hasLogin() && null != baseActivity && null != mFloorData) {
            if (this.mtaEntranceExpoRunnable == null) {
                this.mtaEntranceExpoRunnable = new MtaEntranceExpoTask(mFloorData, baseActivity);
            }
            // The shared task always takes the latest response, so it reports whatever was bound
            // last when it runs.
            mtaEntranceExpoRunnable.channelResponse = channelResponse;
            runOnAttachToWindow(mtaEntranceExpoRunnable);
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

    /**
     * Builds one exposure report for the frequent channels and records on the shared floor data
     * that it was sent.
     */
    private static final class MtaEntranceExpoTask implements Runnable {

        private final PersonalFloorData floorData;
        private final BaseActivity activity;
        FrequencyDataResponse channelResponse;

        public MtaEntranceExpoTask(PersonalFloorData floorData, BaseActivity activity) {
            this.floorData = floorData;
            this.activity = activity;
        }

        @Override
        public final void run() {
            // The flag check makes later runs for the same floor data do nothing, even when
            // rescheduled.
            if (null != activity && null != floorData && !floorData.isEntranceAlreadyMta() && channelResponse != null && channelResponse.channelList != null && !channelResponse.channelList.isEmpty()) {
                List<ChannelEntity> channelList = channelResponse.channelList;
                // The flag is set before the report is built, so a failure below does not cause a
                // retry.
                floorData.setEntranceAlreadyMta(true);
                int itemCount = channelList.size();
                ChannelEntity data = null;
                StringBuilder sb = new StringBuilder();

                // Each channel adds its 1-based position, label name and test id joined by
                // underscores, and entries are separated by '#'.
                for (int i = 0; i < itemCount; i++) {

                    data = channelList.get(i);
                    if (null != data) {
                        // 编号为54的频道单独上报，且不加分隔符
                        if (TextUtils.equals(data.channelNumber, "54")) {
                            // The channel counts as new when the time recorded for this user and
                            // channel is earlier than the channel's red-dot timestamp. It counts
                            // as a big red dot when it is also new and redDotFlag is 2, which
                            // gives style "2", "1" or "0".
                            final boolean channelNew = RedDotTimeUtils.getRecordedTime(LoginUserBase.getUserPin(), data.channelNumber) < data.redDotTimeStamp;
                            final boolean bigRed = channelNew && data.redDotFlag == 2;
                            String style;
                            if (bigRed) {
                                style = "2";
                            } else if (channelNew) {
                                style = "1";
                            } else {
                                style = "0";
                            }
                            MtaReporter.report(activity, "MyJD_PostExpo", style, "MyJD_Main");
                            // Skipping the separator keeps this channel out of the joined string.
                            // Example: [A, 54, B] with test id t gives "1_A_t#3_B_t", and later
                            // positions keep their original index.
                            continue;
                        } else {
                            sb.append(i + 1).append("_").append(data.labelName).append("_").append(channelResponse.testId);
                        }
                    }
                    if (i < itemCount - 1) {
                        sb.append("#");
                    }

                }

                // Sent once per run, even when the only channel was the 54 one and the string is
                // empty.
                JDMtaUtils.onClickWithPageId(activity, "MyJD_RecommendApplicationExpo", "JDPersonalFragment", sb.toString(), "MyJD_Main");
                if (Log.D) {
                    Log.d(TAG, "常用频道曝光：" + sb.toString());
                }
            }
        }
    }

    /**
     * Splits the combined entries into pages of eight and gives each page its own RecyclerView and
     * MoreEntranceAdapter, cached by position.
     */
    private static final class EntrancePagerAdapter extends PagerAdapter implements IconPageProvider {

        private static final String MODULE_ID = "moreEntrance";
        private final BaseActivity activity;
        private final LayoutInflater inflater;
        /**
         * Pages are subList views over items, so items may only be changed together with
         * rebuilding pages, as bindData does.
         */
        private final ArrayList<Parcelable> items = new ArrayList<>();
        private List<List<Parcelable>> pages = new ArrayList<>();
        private FrequencyDataResponse channelResponse;//常用频道信息
        private MoreEntranceInfo entranceInfo;
        /**
         * Views and adapters are never evicted, so a page shown again reuses its RecyclerView and
         * adapter.
         */
        private SparseArray<MoreEntranceAdapter> adapters = new SparseArray<>();
        private SparseArray<RecyclerView> recyclerViews = new SparseArray<>();
        private PersonalFloorData floorData;

        EntrancePagerAdapter(BaseActivity activity, LayoutInflater inflater, PersonalFloorData floorData, byte ignored) {
            this(activity, inflater, floorData);
        }

        private EntrancePagerAdapter(BaseActivity activity, LayoutInflater inflater, PersonalFloorData floorData0) {
            this.activity = activity;
            this.inflater = inflater;
            this.floorData = floorData0;
        }

        public final void bindData(PersonalFloorData floorData, List<Parcelable> list, MoreEntranceInfo entrance, FrequencyDataResponse response) {

            this.floorData = floorData;
            this.entranceInfo = entrance;
            this.channelResponse = response;

            // An empty list leaves both the items and the pages unchanged.
            if (!list.isEmpty()) {
                items.clear();
                items.addAll(list);
                pages.clear();
                List<Parcelable> page;
                int size = items.size();
                int pageSize = 8;
                for (int pageIndex = 0; pageIndex < size; pageIndex += pageSize) {
                    // With 11 items, this gives the ranges [0,8) and [8,11).
                    page = items.subList(pageIndex, Math.min(size, pageIndex + pageSize));
                    pages.add(page);
                }
                // Combined with POSITION_NONE, this makes the pager rebuild every page from the
                // new lists.
                notifyDataSetChanged();
            }
        }

        @Override
        public final int getIconResId(final int index) {
            // Every page uses the same indicator drawable.
            return R.drawable.common_banner_floor_indicator;
        }

        @Override
        public final String getModuleId() {
            return MODULE_ID;
        }

        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            final List<Parcelable> list = pages.get(position);
            RecyclerView recyclerView = null;
            if (null != recyclerViews) {
                recyclerView = recyclerViews.get(position);
            }

            if (null == recyclerView) {
                recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_more_entrance, container, false);
                if (null != recyclerViews) {
                    recyclerViews.put(position, recyclerView);
                }
            }

            MoreEntranceAdapter adapter = null;
            if (null != adapters) {
                adapter = adapters.get(position);
            }
            if (null == adapter) {
                // A cached adapter keeps the info it was built with, which is why updateData below
                // refreshes it each time.
                adapter = new MoreEntranceAdapter(activity, inflater, entranceInfo, floorData, channelResponse, recyclerView);
                if (null != adapters) {
                    adapters.put(position, adapter);
                }
            }

            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(adapter);

            // The latest entrance info, floor data and channel response are pushed before the
            // models, so cached adapters bind the current data.
            adapter.updateData(entranceInfo, floorData, channelResponse);
            adapter.swapModels(list);

            // Inserted at index 0 of the container; the pager matches pages through
            // isViewFromObject, not by child order.
            container.addView(recyclerView, 0);

            return recyclerView;
        }


        @Override
        public final int getItemPosition(Object object) {
            // Every page is treated as changed, so after notifyDataSetChanged the pager destroys
            // and re-instantiates all pages.
            return POSITION_NONE;
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Only the view is detached; the cached RecyclerView and adapter stay for reuse.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

}
