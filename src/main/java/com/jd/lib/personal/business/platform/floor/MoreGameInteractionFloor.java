/*
 * Shows a floor made of a title text, a title image and a list of entrance items in a
 * RecyclerView. The constructor looks up the views and wires one adapter to the list. bindData can
 * then run many times on the same holder, each time updating the title, image and list items and
 * reapplying the scaled title size.
 */
package com.jd.lib.personal.business.platform.floor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.personal.R;
import com.jd.lib.personal.business.platform.MoreGameInteractionFloorAdapter;
import com.jd.lib.personal.business.platform.common.EntranceDecoration;
import com.jd.lib.personal.common.DimenUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.MoreEntranceFloorEntity;
import com.jd.lib.personal.view.base.BaseViewHolder;
import com.weltetia.common.BaseActivity;

public class MoreGameInteractionFloor extends BaseViewHolder {

    private BaseActivity activity;
    private TextView titleText;
    private SimpleDraweeView titleImage;
    private RecyclerView recyclerView;
    private MoreGameInteractionFloorAdapter adapter;

    public MoreGameInteractionFloor(final View itemView, final BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        titleText = itemView.findViewById(R.id.common_title_text);
        titleImage = itemView.findViewById(R.id.common_title_image);
        recyclerView = itemView.findViewById(R.id.entrance_recyclerview);
        // One adapter is created per holder and reused on every bind. A null item animator stops
        // item changes from animating when the list data is replaced.
        adapter = new MoreGameInteractionFloorAdapter(activity, recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new EntranceDecoration(activity));
        recyclerView.setItemAnimator(null);
    }

    public final void bindData(MoreEntranceFloorEntity entity) {
        if (entity != null && entity.data != null) {
            if (!TextUtils.isEmpty(entity.data.title)) {
                titleText.setText(entity.data.title);
            } else {
                // The title is blanked explicitly so a reused holder does not keep the previous
                // entity's text.
                titleText.setText("");
            }
            PersonalImageUtils.displayImage(entity.data.picUrl, titleImage, null);
            // A missing or empty node list leaves the adapter's current items in place.
            if (entity.data.nodes != null && !entity.data.nodes.isEmpty()) {
                adapter.setData(entity.data.nodes);
            }
        }
        // The scaled 14sp size is applied on every call, even when the entity or its data is null.
        if (titleText != null) {
            titleText.setTextSize(DimenUtils.getScaledTextSize(activity, 14.0f));
        }
    }
}
