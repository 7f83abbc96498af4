/*
 * Each tab loads its list once into ContentFocusUtils and redraws from there. onCreateView shows
 * the stored list if one exists and requests it otherwise; onResume redraws a stored list. Rows
 * are filtered by the unfollowRecord ids read from the arguments. An unfollow removes the item
 * from the stored list, reports it to the page through ContentFocusView and redraws. Every answer
 * passes through Answer, which drops it once the view is gone and turns anything but code "0" into
 * onFail. Requests go out only when the activity is a BaseActivity.
 */
package com.jd.lib.contentfocus.view.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jd.framework.json.JDJSON;
import com.jd.lib.contentfocus.model.bean.ContentItem;
import com.jd.lib.contentfocus.model.bean.ContentListResponse;
import com.jd.lib.contentfocus.mvp.view.ContentFocusView;
import com.jd.lib.contentfocus.utils.ContentFocusUtils;
import com.jd.lib.personal.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.jdsdk.config.HostConfig;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the content-focus page: the followed content of the tab's title (contentFocusList),
 * each with an unfollow action (contentUnfollow). Content unfollowed in another tab comes in the
 * "unfollow_record" list and is hidden; content unfollowed here is recorded for the other tabs.
 */
public class ContentFocusFragment extends Fragment {

    /**
     * Key into ContentFocusUtils and the titleId sent with the list request; it stays null when
     * the fragment has no arguments.
     */
    private String titleId;
    /**
     * Only compared with 0: tab 0 reports unfollows with addUnfollowRecordOthers, every other tab
     * with addUnfollowRecordFirst.
     */
    private int fragmentIndex;
    /**
     * Ids hidden from this tab; null hides nothing.
     */
    private ArrayList<String> unfollowRecord;
    private LinearLayout listLayout;
    private TextView emptyView;
    private View errorView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.content_focus_fragment, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives "", so the map key is not null whenever arguments exist.
            titleId = args.getString("titleId", "");
            fragmentIndex = args.getInt("fragment_index");
            unfollowRecord = args.getStringArrayList("unfollow_record");
        }
        listLayout = root.findViewById(R.id.content_focus_list);
        emptyView = root.findViewById(R.id.content_focus_empty);
        errorView = root.findViewById(R.id.content_focus_error);
        // Retry: hide the error and request again; a second failure shows the error again through
        // onFail.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setVisibility(View.GONE);
                requestList();
            }
        });
        // A list stored by an earlier instance of this tab is reused without a network call; an
        // empty stored list also counts as loaded.
        if (ContentFocusUtils.getList(titleId) != null) {
            showList();
        } else {
            requestList();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Content unfollowed in another tab since this one was last shown disappears here too.
        if (ContentFocusUtils.getList(titleId) != null) {
            showList();
        }
    }

    private void requestList() {
        HttpSetting httpSetting = newSetting("contentFocusList");
        httpSetting.putJsonParam("titleId", titleId);
        httpSetting.setListener(new Answer() {
            @Override
            void onSuccess(ContentListResponse response) {
                // A null list is stored as empty, so showList can iterate it and later visits skip
                // the request.
                ContentFocusUtils.putList(titleId,
                        response.list == null ? new ArrayList<ContentItem>() : response.list);
                showList();
            }

            @Override
            void onFail() {
                // Clears rows and the empty text so that only the error view shows.
                listLayout.removeAllViews();
                emptyView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        });
        // If the activity is not a BaseActivity, nothing is sent and neither callback runs.
        add(httpSetting);
    }

    /**
     * Precondition: a list is stored for titleId; callers either check getList first or store a
     * list just before. All rows are rebuilt on each call. Example: stored [a, b, c] with b in the
     * record gives two rows and a hidden empty view; with all three in the record it gives no rows
     * and the empty text.
     */
    private void showList() {
        listLayout.removeAllViews();
        int shown = 0;
        for (final ContentItem item : ContentFocusUtils.getList(titleId)) {
            // Matches by id; hidden items stay in the stored list.
            if (unfollowRecord != null && unfollowRecord.contains(item.id)) {
                continue;
            }
            View row = getLayoutInflater().inflate(R.layout.content_focus_item, listLayout, false);
            ((TextView) row.findViewById(R.id.content_focus_item_title)).setText(item.title);
            row.findViewById(R.id.content_focus_item_unfollow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so each row's listener keeps its own item.
                    confirmUnfollow(item);
                }
            });
            listLayout.addView(row);
            shown++;
        }
        // The empty text shows when nothing is left after filtering, not only when the server list
        // was empty.
        emptyView.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
    }

    private void confirmUnfollow(final ContentItem item) {
        // Unfollow starts only from the positive button; cancel has a null listener and just
        // dismisses the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.content_unfollow_text)
                .setPositiveButton(R.string.content_unfollow_operate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        unfollow(item);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void unfollow(final ContentItem item) {
        HttpSetting httpSetting = newSetting("contentUnfollow");
        // Only the id is sent.
        httpSetting.putJsonParam("id", item.id);
        httpSetting.setListener(new Answer() {
            @Override
            void onSuccess(ContentListResponse response) {
                // ContentItem has no equals of its own, so remove matches this exact object, which
                // came from the stored list; the next draw then leaves it out without another
                // request.
                List<ContentItem> list = ContentFocusUtils.getList(titleId);
                if (list != null) {
                    list.remove(item);
                }
                ContentFocusView page = (ContentFocusView) getActivity();
                // Example: an unfollow in tab 2 calls addUnfollowRecordFirst with the id, and only
                // the first tab is told.
                if (fragmentIndex == 0) {
                    page.addUnfollowRecordOthers(item.id);
                } else {
                    page.addUnfollowRecordFirst(item.id);
                }
                showList();
            }

            @Override
            void onFail() {
            }
        });
        add(httpSetting);
    }

    /**
     * Shared by both requests: the same host, functionId as given, and effect 0.
     */
    private HttpSetting newSetting(String functionId) {
        HttpSetting httpSetting = new HttpSetting();
        httpSetting.setHost(HostConfig.getInstance().getHost("personal_host"));
        httpSetting.setFunctionId(functionId);
        httpSetting.setEffect(0);
        return httpSetting;
    }

    /**
     * Uses the activity's request pool; when getActivity is null or of another type, the request
     * is dropped without a callback.
     */
    private void add(HttpSetting httpSetting) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getHttpGroupaAsynPool().add(httpSetting);
        }
    }

    /** An answer with code "0" while this tab still shows; anything else fails. */
    private abstract class Answer implements HttpGroup.OnAllListener {

        /**
         * Runs only with a parsed response whose code is "0", and only while the view exists.
         */
        abstract void onSuccess(ContentListResponse response);

        /**
         * Runs on transport errors, unparseable bodies and non-"0" codes, again only while the
         * view exists.
         */
        abstract void onFail();

        @Override
        public void onEnd(HttpResponse httpResponse) {
            // A null view means this tab's views are gone, so neither callback runs.
            if (getView() == null) {
                return;
            }
            ContentListResponse response = null;
            try {
                // Any parse exception leaves response null and leads to onFail.
                response = JDJSON.parseObject(httpResponse.getString(), ContentListResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (response != null && "0".equals(response.code)) {
                onSuccess(response);
            } else {
                onFail();
            }
        }

        @Override
        public void onError(HttpError httpError) {
            if (getView() != null) {
                onFail();
            }
        }

        @Override
        public void onProgress(int i, int i1) {
        }

        @Override
        public void onStart() {
        }
    }
}
