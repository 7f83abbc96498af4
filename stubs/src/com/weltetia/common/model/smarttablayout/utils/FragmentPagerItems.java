// Stand-in for the app SDK's list of pager items.
package com.weltetia.common.model.smarttablayout.utils;

import android.content.Context;

import java.util.ArrayList;

public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    public FragmentPagerItems(Context context) {
        super();
    }
}
