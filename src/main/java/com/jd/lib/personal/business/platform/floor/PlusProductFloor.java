/*
 * Shows a list of plus products with a title and a footer button. initView sets up the recycler
 * view without nested scrolling or an item animator, adds a spacing decoration and sets the
 * listeners. showData binds only HuiYuanPlusWares entities. A bind stores the entity's test id in
 * the floor data and sets the title and footer from the config. When the config and the product
 * list held by PersonalInfoManager are both present, it updates the recycler, copies its SKU map
 * back into the floor data and sends an exposure event once.
 */
package com.jd.lib.personal.business.platform.floor;

import android.content.Context;
import androidx.collection.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.PersonalFloorData;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.model.entity.HuiYuanPlusWares;
import com.jd.lib.personal.view.view.HuiYuanPlusWaresRecyclerView;
import com.jd.lib.personal.view.view.PlusProductItemDecoration;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.entity.personal.UserPlusProduct;
import com.weltetia.common.utils.PersonalInfoManager;
import com.weltetia.sdk.aac.model.BaseViewModel;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.platform.floor.entity.BaseTemplateEntity;

import java.util.List;

public class PlusProductFloor extends AbstractPersonalFloor{
    HuiYuanPlusWaresRecyclerView huiYuanPlusWaresRecyclerView;
    String plusTestId;
    private RelativeLayout huiYuanPlusTextArrowRl;
    private TextView huiYuanPlusTextView;
    private TextView productFooter;
    private TextView plusProductTitle;
    private ArrayMap<Integer, Long> arrayMapSku;


    public PlusProductFloor(Context context, PersonalFloorData floorData, String tag, ViewGroup rootView) {
        super(context, floorData, tag, rootView);
    }

    @Override
    public ViewGroup createRootView(ViewGroup container) {
        return inflate(R.layout.personal_home_huiyuanplus_wares, container);
    }

    @Override
    public void showData(BaseTemplateEntity templateEntity) {
        if (templateEntity instanceof HuiYuanPlusWares) {
            bindHomeHuiYuanPlusWaresViewHolder((HuiYuanPlusWares) templateEntity);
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
        huiYuanPlusWaresRecyclerView = findViewById(R.id.huiyuanplus_recycler_view_content);
        productFooter = findViewById(R.id.home_product_footer_button);
        productFooter.setOnClickListener(new PlusProductFooterListener(this));
        plusProductTitle = findViewById(R.id.home_plus_product_title_name);
        huiYuanPlusWaresRecyclerView.initView(baseActivity);
        // Nested scrolling is turned off so the list moves with the enclosing page instead of
        // scrolling on its own.
        huiYuanPlusWaresRecyclerView.getRefreshableView().setNestedScrollingEnabled(false);
        // With no item animator, in-place list updates do not play change animations.
        huiYuanPlusWaresRecyclerView.getRefreshableView().setItemAnimator(null);
        PlusProductItemDecoration huiYuanPlusProductItemDecoration = new PlusProductItemDecoration(baseActivity);
        huiYuanPlusWaresRecyclerView.getRefreshableView().addItemDecoration(huiYuanPlusProductItemDecoration);
        huiYuanPlusWaresRecyclerView.setOnRefreshListener(new PlusProductRefreshListener(this));
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return null;
    }

    private void bindHomeHuiYuanPlusWaresViewHolder(HuiYuanPlusWares entity) {
        // Both the entity and the floor data are required; otherwise the floor keeps its previous
        // content.
        if (entity != null&&mFloorData!=null) {
            final HomeConfig homeConfig = entity.homeConfig;
            plusTestId = entity.plusTestId;
            ((PersonalFloorData) mFloorData).setPlusTestId(plusTestId);
            // The products come from the shared PersonalInfoManager singleton, not from the
            // entity, so the list shown is whatever that manager holds at bind time.
            List<UserPlusProduct> waresInfoList = PersonalInfoManager.getInstance().plusWareInfoList;
            if(homeConfig != null){
                // An empty label hides the title instead of showing blank text; the footer is
                // handled the same way below.
                if (!TextUtils.isEmpty(homeConfig.lableName)) {
                    plusProductTitle.setText(homeConfig.lableName);
                    plusProductTitle.setVisibility(View.VISIBLE);
                }else{
                    plusProductTitle.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(homeConfig.content)){
                    productFooter.setText(homeConfig.content);
                    productFooter.setVisibility(View.VISIBLE);
                }else {
                    productFooter.setVisibility(View.GONE);
                }

            }
            // Without a config, neither the title and footer nor the list are updated, even when
            // products are available.
            if (homeConfig != null && waresInfoList != null) {
                setPlusTestId(entity.plusTestId);
                update(waresInfoList);
                // The flag is cleared right after sending, so the event goes out once until the
                // floor data sets the flag again.
                if(((PersonalFloorData) mFloorData).isShouldMta()){
                    MtaReporter.sendEvent(baseActivity, "MyJD_MemberPlus_Expo", "", "MyJD_Main");
                    ((PersonalFloorData) mFloorData).setShouldMta(false);
                }

            }
        }
    }

    /**
     * Order matters: the test id is passed to the recycler before its update, and the SKU map is
     * read after the update, so the floor data receives the map as it stands once the new list is
     * applied.
     */
    private void update(List<UserPlusProduct> waresInfoList) {
        huiYuanPlusWaresRecyclerView.setPlusTestId(plusTestId);
        huiYuanPlusWaresRecyclerView.update(waresInfoList);
        if(mFloorData!=null){
            ((PersonalFloorData) mFloorData).setArrayMapSku(getArrayMapSku());
        }
    }

    private void setPlusTestId(String plusTestId) {
        this.plusTestId = plusTestId;
    }

    private ArrayMap<Integer,Long> getArrayMapSku() {
        return huiYuanPlusWaresRecyclerView.getArrayMapSku();
    }

    private void arrayMapSkuClear() {
        if (huiYuanPlusWaresRecyclerView != null) {
            huiYuanPlusWaresRecyclerView.arrayMapSkuClear();
        }
    }
}
