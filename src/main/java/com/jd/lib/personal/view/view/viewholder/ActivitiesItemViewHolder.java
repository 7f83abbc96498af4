/*
 * Binds one configuration entry to a list row: icon, title, an optional subtitle in a
 * server-supplied colour, and a red dot or count badge. setData fills the views and installs a
 * click listener. The listener clears the badge, stores the entry's read version, reports the
 * click and opens the entry's URL, going through login when the function id requires it. Badge
 * state is shared between setData and the listener through setRedPointVisibility, which picks the
 * badge view from isShowCount.
 */
package com.jd.lib.personal.view.view.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.common.ClickGuard;
import com.jd.lib.personal.core.common.jump.JumpHelper2;
import com.jd.lib.personal.core.common.utils.MtaReporter;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.personal.HomeConfig;
import com.weltetia.common.login.LoginUserBase;

public class ActivitiesItemViewHolder extends RecyclerView.ViewHolder {
    public BaseActivity mContext;
    public View itemView;

    public SimpleDraweeView icon;
    public JDDisplayImageOptions options;
    public TextView title;
    public TextView content;
    public TextView countView;
    public ImageView redPoint;
    public ImageView redCountPoint;
    /**
     * Selects which badge setRedPointVisibility toggles: the count badge when true, the plain dot
     * when false; as a boolean field it starts false.
     */
    public boolean isShowCount;

    public ActivitiesItemViewHolder(BaseActivity mContext, View itemView) {
        super(itemView);
        this.mContext = mContext;
        this.itemView = itemView;
        icon = itemView.findViewById(R.id.home_more_icon);
        title = itemView.findViewById(R.id.home_more_title);
        content = itemView.findViewById(R.id.home_more_content);
        countView = itemView.findViewById(R.id.home_more_count);
        redPoint = itemView.findViewById(R.id.home_more_red_point);
        redCountPoint = itemView.findViewById(R.id.home_more_red_count);
        // One options instance is built per holder and reused by every setData call on it.
        options = new JDDisplayImageOptions().setPlaceholder(18);
    }

    public void setData(final HomeConfig config) {
        if (config == null) {
            return;
        }
        PersonalImageUtils.displayImage(config.lableImage, icon, options);
        title.setText(config.lableName);
        // Hides the badge first so a recycled row never keeps the dot of a previous entry; it is
        // shown again only when the version check below passes.
        setRedPointVisibility(View.GONE);
        if (config.isRedDotFlag()) {
            // The dot appears only when the server version is newer than the stored read version
            // for this function id: reddotversion 5 against a stored 3 shows it, and after a click
            // saves 5 the next bind compares 5 > 5 and keeps it hidden.
            long time = RedDotTimeUtils.getReadVersion(config.functionId);
            if (config.reddotversion > time) {
                setRedPointVisibility(View.VISIBLE);
            }
        }

        if (!TextUtils.isEmpty(config.content)) {
            content.setText(config.content);
            bindContentColor(config.color);
        } else {
            // Clears the text so a recycled row does not show the previous entry's subtitle.
            content.setText("");
        }

        // A new listener replaces the previous one on each bind and captures this config, so a
        // click acts on the entry most recently bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true or there is no activity, the tap is ignored
                // entirely, including the badge clearing.
                if (!ClickGuard.isFastClick() && mContext != null) {
                    setRedPointVisibility(View.GONE);
                    // The read version is saved on every accepted click, even for entries without
                    // the red-dot flag, so the next setData hides the dot.
                    RedDotTimeUtils.saveReadVersion(config.functionId, config.reddotversion);
                    int i = config.sort;
                    // The event id is the fixed prefix plus the sort value, so sort 3 gives
                    // "MyJD_ConfigIcon3".
                    MtaReporter.report(mContext, "MyJD_ConfigIcon"+ i, config.lableName, "MyJD_Main");
                    // Routing by functionId prefix: "nologin" jumps directly, and "login" jumps
                    // directly only for a logged-in user, otherwise going through the login flow
                    // with config.action. Any other or empty id opens nothing, though the badge,
                    // read version and report above still apply.
                    if (!TextUtils.isEmpty(config.functionId) && config.functionId.startsWith("nologin")) {
                        JumpHelper2.jump(mContext, config.mUrl);
                    } else if (!TextUtils.isEmpty(config.functionId) && config.functionId.startsWith("login")) {
                        if (LoginUserBase.hasLogin()) {
                            JumpHelper2.jump(mContext, config.mUrl);
                        } else {
                            JumpHelper2.jumpWithLogin(mContext, config.mUrl, config.action);
                        }
                    }
                }
            }
        });
    }

    /**
     * Applies a server colour to the subtitle, accepting values with or without a leading '#':
     * "ff0000" becomes "#ff0000". An empty value, or one that Color.parseColor rejects, falls back
     * to the fixed default colour.
     */
    public void bindContentColor(String color){
        if (content ==null) return;
        int colorCode = Color.parseColor("#81838e");
        if(TextUtils.isEmpty(color)){
            content.setTextColor(colorCode);
        } else{
            try{
                if(!color.startsWith("#")){
                    color = "#" + color;
                }
                colorCode = Color.parseColor(color);
                content.setTextColor(colorCode);
            }catch (Exception e) {
                colorCode = Color.parseColor("#81838e");
                content.setTextColor(colorCode);
            }
        }
    }

    public void setRedPointVisibility(int visibility) {
        if (isShowCount) {
            redCountPoint.setVisibility(visibility);
        }else {
            redPoint.setVisibility(visibility);
        }
    }
}
