/*
 * Binds up to three promotional image icons in one RecyclerView row whose height follows the
 * screen width. The constructor sizes the row and looks up the icons. bindImageTextData hides all
 * three, then walks data.showItem. For each entry whose functionId matches one of the three
 * constants and whose lableImage is non-empty, it shows that icon, loads the image and sets a
 * click listener. Each click hands LoginUserHelper a runnable that jumps via JumpHelper2 with that
 * entry and reports a click event numbered by which earlier icons are shown.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

public class HomeActivityThreeViewHolder extends RecyclerView.ViewHolder{

    /**
     * Row height is the screen width times this ratio, truncated to int: a 1080 px wide screen
     * gives 232.66, so the row is 232 px.
     */
    private static final float SCALE_HEIGHT = 0.21542554F;

    /**
     * These functionId values pick the icon an entry fills; an entry matching none of them is
     * skipped.
     */
    public static final String FUNCTION_ID_ONE = "thirdimageone";
    public static final String FUNCTION_ID_TWO = "thirdimagetwo";
    public static final String FUNCTION_ID_THREE = "thirdimagethree";

    public SimpleDraweeView oneIcon;
    public SimpleDraweeView twoIcon;
    public SimpleDraweeView threeIcon;

    /**
     * Icon one uses this option set, while icons two and three share middleOptions; the two sets
     * differ only in the placeholder value passed.
     */
    private JDDisplayImageOptions options = new JDDisplayImageOptions().setPlaceholder(6);
    private JDDisplayImageOptions middleOptions = new JDDisplayImageOptions().setPlaceholder(7);

    Context context;

    public HomeActivityThreeViewHolder(BaseActivity activity,View itemView) {
        super(itemView);
        // This writes into the item view's existing layout params, so itemView must already have
        // them; a null from getLayoutParams() would throw here.
        itemView.getLayoutParams().height = (int)((float)DPIUtil.getWidth() * SCALE_HEIGHT);
        this.context = activity;
        initView(itemView);
    }

    private void initView(View view) {
        oneIcon = (SimpleDraweeView) view.findViewById(R.id.home_activity_three_one_icon);
        twoIcon = (SimpleDraweeView) view.findViewById(R.id.home_activity_three_two_icon);
        threeIcon = (SimpleDraweeView) view.findViewById(R.id.home_activity_three_three_icon);
    }

    public void bindImageTextData(final HomeConfig data) {
        // All icons are hidden first so that a recycled row keeps no icons from an earlier binding
        // when the new data is null, empty or has no matching entry.
        oneIcon.setVisibility(View.GONE);
        twoIcon.setVisibility(View.GONE);
        threeIcon.setVisibility(View.GONE);
        if (data == null || data.showItem == null|| data.showItem.isEmpty()){
            return;
        }

        // The double cast treats each element of showItem as a HomeConfig. Entries are handled in
        // list order, so a later entry with the same functionId replaces the earlier one's image
        // and listener.
        for (HomeConfig item:(List<HomeConfig>) (List) data.showItem) {
            if (TextUtils.equals(item.functionId,FUNCTION_ID_ONE) && !TextUtils.isEmpty(item.lableImage)){
                oneIcon.setVisibility(View.VISIBLE);
                oneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation and tracking happen only inside this runnable, which is
                        // passed to LoginUserHelper instead of being run directly.
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (context != null){
                                    JumpHelper2.jump((BaseActivity) context, item);
                                    JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon1",context.getClass().getName(),"","MyJD_Main");
                                }
                            }
                        };
                        LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) context,runnable);
                    }
                });
                PersonalImageUtils.displayImage(item.lableImage, oneIcon, options, true);
            } else if (TextUtils.equals(item.functionId,FUNCTION_ID_TWO) && !TextUtils.isEmpty(item.lableImage)){
                twoIcon.setVisibility(View.VISIBLE);
                twoIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (context != null){
                                    JumpHelper2.jump((BaseActivity) context, item);
                                    // isShown is checked when the click runs, not at bind time.
                                    // Icon two reports event 2 if icon one is shown and 1
                                    // otherwise, matching its visible position.
                                    if (oneIcon != null && oneIcon.isShown()){
                                        JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon2",context.getClass().getName(),"","MyJD_Main");
                                    } else {
                                        JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon1",context.getClass().getName(),"","MyJD_Main");
                                    }
                                }
                            }
                        };
                        LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) context,runnable);
                    }
                });
                PersonalImageUtils.displayImage(item.lableImage, twoIcon, middleOptions, true);
            } else if (TextUtils.equals(item.functionId,FUNCTION_ID_THREE) && !TextUtils.isEmpty(item.lableImage)){
                threeIcon.setVisibility(View.VISIBLE);
                threeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (context != null){
                                    JumpHelper2.jump((BaseActivity) context, item);
                                    // The index starts at 1 and gains one for each shown icon
                                    // among one and two. With only icon two shown the event is
                                    // MyJD_PromotionIcon2, and with both shown it is
                                    // MyJD_PromotionIcon3.
                                    int index = 1;
                                    if (oneIcon != null && oneIcon.isShown()){
                                        index += 1;
                                    }
                                    if (twoIcon != null && twoIcon.isShown()){
                                        index += 1;
                                    }
                                    JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon" + index,context.getClass().getName(),"","MyJD_Main");
                                }
                            }
                        };
                        LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) context,runnable);
                    }
                });
                PersonalImageUtils.displayImage(item.lableImage, threeIcon, middleOptions, true);
            }
        }
    }
}
