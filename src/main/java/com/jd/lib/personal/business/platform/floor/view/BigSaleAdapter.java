/*
 * Adapter for the big-sale floor's item list. Each item shows an image and a title, styled again
 * on every bind for the current text scale and dark mode. The holder's position-based click goes
 * back to onItemClick with the model at that position, which jumps with login and then reports.
 * Entities may be null: they bind with a null image and title and ignore clicks.
 */
package com.jd.lib.personal.business.platform.floor.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.common.PlatformJumpUtils;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.BigSaleEntity;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.jd.lib.personal.view.base.SimpleAdapter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.personal.dark.PersonalDarkColorResourceIds;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

/**
 * 大促楼层的商品列表：图片和标题，点击后跳转（需登录）并上报点击；每次刷新按当前字号和深色模式绑定
 */
public class BigSaleAdapter extends SimpleAdapter<BigSaleEntity, BigSaleAdapter.ViewHolder> {

    /**
     * Used as the context for text scaling, jumps and reports.
     */
    private final BaseActivity activity;
    private final LayoutInflater inflater;

    public BigSaleAdapter(BaseActivity activity, LayoutInflater inflater, RecyclerView recyclerView) {
        super(recyclerView);
        this.activity = activity;
        this.inflater = inflater;
        // Switches off the base adapter's diff callback for this list.
        setDiffCallbackEnable(false);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the LayoutInflater passed to the constructor, not one taken from the
        // parent.
        return new ViewHolder(inflater.inflate(R.layout.layout_big_sale_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BigSaleEntity entity = models.get(position);
        // A null entity still binds: the image call gets a null URL, and setText(null) clears the
        // title.
        PersonalImageUtils.displayImage(entity == null ? null : entity.imgUrl, holder.image);
        PersonalDarkHelper.setImageViewDark(holder.image);
        holder.title.setText(entity == null ? null : entity.title);
        // getScaledTextSize with 12 runs on every bind, so a changed text scale appears at the
        // next refresh.
        holder.title.setTextSize(DimenUtils.getScaledTextSize(activity, 12f));
        // Title colour is handed to PersonalDarkHelper as the pair personal_text_title and DARK_C1
        // on every bind.
        PersonalDarkHelper.setTextColor(holder.title, R.color.personal_text_title, PersonalDarkColorResourceIds.DARK_C1);
    }

    private void onItemClick(BigSaleEntity entity) {
        // Null entities and fast repeat taps are ignored.
        if (entity == null || ClickGuard.isFastClick()) {
            return;
        }
        // Here the login-checked jump comes before the click report, and the report goes through
        // MtaReporter.report.
        PlatformJumpUtils.clickJumpWithLogin(activity, entity.jumpInfo);
        MtaReporter.report(activity, entity.clickMta);
    }

    class ViewHolder extends BaseViewHolder {
        final SimpleDraweeView image;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            setHolderClickListener(new ViewHolderClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The model is looked up at click time from the position the base holder
                    // reports.
                    onItemClick(models.get(position));
                }
            });
        }
    }
}
