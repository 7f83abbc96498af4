/*
 * Binds up to two promotional image icons in a RecyclerView row sized from the screen width, with
 * the same flow as HomeActivityThreeViewHolder but reporting click events numbered 4 and 5.
 * bindImageTextData hides both icons. For each showItem entry whose functionId matches one of the
 * two constants and whose lableImage is non-empty, it shows that icon, loads its image and sets a
 * click listener that passes a jump-and-track runnable to LoginUserHelper.
 */
package com.jd.lib.personal.view.view.viewholder;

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

public class HomeActivityTwoViewHolder extends RecyclerView.ViewHolder{

    /**
     * Row height is the screen width times this ratio, truncated to int: a 720 px wide screen
     * gives 155.1, so the row is 155 px.
     */
    private static final float SCALE_HEIGHT = 0.21542554F;

    public static final String FUNCTION_ID_ONE = "secondimageone";
    public static final String FUNCTION_ID_TWO = "secondimagetwo";

    public SimpleDraweeView oneIcon;
    public SimpleDraweeView twoIcon;

    /**
     * Both icons load with this single option set.
     */
    private JDDisplayImageOptions options = new JDDisplayImageOptions().setPlaceholder(6);

    /**
     * Because this is typed as BaseActivity, JumpHelper2.jump takes it without a cast.
     */
    BaseActivity context;

    public HomeActivityTwoViewHolder(BaseActivity activity,View itemView) {
        super(itemView);
        // itemView must already carry layout params; a null getLayoutParams() would throw here.
        itemView.getLayoutParams().height = (int)((float)DPIUtil.getWidth() * SCALE_HEIGHT);
        this.context = activity;
        initView(itemView);
    }

    private void initView(View view) {

        oneIcon = (SimpleDraweeView) view.findViewById(R.id.home_activity_two_one_icon);
        twoIcon = (SimpleDraweeView) view.findViewById(R.id.home_activity_two_two_icon);

    }

    public void bindImageTextData(final HomeConfig data) {
        // Both icons are hidden first so a recycled row keeps no icons from an earlier binding.
        oneIcon.setVisibility(View.GONE);
        twoIcon.setVisibility(View.GONE);
        if (data == null || data.showItem == null|| data.showItem.isEmpty()){
            return;
        }

        // A later entry with the same functionId overwrites the earlier one's listener and image.
        for (HomeConfig item:(List<HomeConfig>) (List) data.showItem) {
            if (TextUtils.equals(item.functionId,FUNCTION_ID_ONE) && !TextUtils.isEmpty(item.lableImage)){
                oneIcon.setVisibility(View.VISIBLE);
                oneIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Runnable runnable = new Runnable() {
                            @Override
                            public void run() {
                                if (context != null){
                                    JumpHelper2.jump(context, item);
                                    JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon4",context.getClass().getName(),"","MyJD_Main");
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
                                    JumpHelper2.jump(context, item);
                                    // The check runs at click time. Icon two reports 5 when icon
                                    // one is shown and 4 otherwise, so the number follows its
                                    // visible position.
                                    if (oneIcon != null && oneIcon.isShown()){
                                        JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon5",context.getClass().getName(),"","MyJD_Main");
                                    } else {
                                        JDMtaUtils.onClickWithPageId(context, "MyJD_PromotionIcon4",context.getClass().getName(),"","MyJD_Main");
                                    }
                                }
                            }
                        };
                        LoginUserHelper.getInstance().executeLoginRunnable((BaseActivity) context,runnable);
                    }
                });
                PersonalImageUtils.displayImage(item.lableImage, twoIcon, options, true);
            }
        }
    }
}
