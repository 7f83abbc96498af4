/*
 * Turns one section HomeConfig into a two-level list for an ExpandableListView. The constructor
 * keeps the section's visible chindItem entries as groups, and each group's visible chindItem
 * become its rows. Groups are filtered once, at construction, but rows are filtered again on every
 * call through children. So a change to a row's visibility shows on the next refresh, while a
 * change to a group's needs a new adapter. Group views show only the label; row views reuse a
 * ChildViewHolder kept in the view's tag and set the label, icon and red dot.
 */
package com.jd.lib.personal.presenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.personal.R;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.common.utils.RedDotTimeUtils;
import com.weltetia.common.entity.personal.HomeConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The section page's list: one group per entry of the section's chindItem, its own chindItem as
 * the rows. Only visible entries are listed. A row's red dot shows while its reddotversion is
 * newer than the version recorded for its functionId.
 */
public class PersonalSubAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater inflater;
    /**
     * Filled only in the constructor and never changed afterwards, so group positions stay fixed
     * for the adapter's life.
     */
    private final List<HomeConfig> groups = new ArrayList<>();

    public PersonalSubAdapter(Context context, HomeConfig parent) {
        inflater = LayoutInflater.from(context);
        // A null section gives an empty list and no groups. Example: chindItem [A visible, null, B
        // hidden] leaves one group, A.
        for (HomeConfig group : visible(parent == null ? null : parent.chindItem)) {
            groups.add(group);
        }
    }

    /**
     * Returns a new list of the non-null entries whose visible flag is set, in their original
     * order; a null list gives an empty list, never null.
     */
    private static List<HomeConfig> visible(List<HomeConfig> list) {
        List<HomeConfig> out = new ArrayList<>();
        if (list != null) {
            for (HomeConfig config : list) {
                if (config != null && config.visible) {
                    out.add(config);
                }
            }
        }
        return out;
    }

    /**
     * Rebuilt on each call, so getChildrenCount, getChild and getChildView each filter the group's
     * chindItem anew; their positions agree only while the visible flags stay unchanged between
     * calls.
     */
    private List<HomeConfig> children(int groupPosition) {
        return visible(groups.get(groupPosition).chindItem);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Group views keep no holder, so the title TextView is looked up again on every bind.
            convertView = inflater.inflate(R.layout.personal_view_item_title, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(groups.get(groupPosition).lableName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.personal_view_item_group, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        HomeConfig item = children(groupPosition).get(childPosition);
        holder.title.setText(item.lableName);
        PersonalImageUtils.displayImage(item.lableImage, holder.icon);
        // The dot needs both redDotFlag and a reddotversion above the time stored for this
        // functionId. Example: version 5 against a stored 3 shows it; once 5 or more is stored, it
        // hides.
        boolean showDot = item.redDotFlag && item.reddotversion > RedDotTimeUtils.getRedDotTime(item.functionId);
        holder.redDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public static class ChildViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final View redDot;

        ChildViewHolder(View view) {
            icon = view.findViewById(R.id.iv_icon);
            title = view.findViewById(R.id.tv_title);
            redDot = view.findViewById(R.id.iv_red_point);
        }
    }
}
