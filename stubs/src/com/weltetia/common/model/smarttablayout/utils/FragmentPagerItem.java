// Stand-in for the app SDK's pager item: a page title and the Fragment class (with its
// arguments) that the page shows.
package com.weltetia.common.model.smarttablayout.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentPagerItem {
    private final CharSequence title;
    private final Class<? extends Fragment> clazz;
    private final Bundle args;

    private FragmentPagerItem(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        this.title = title;
        this.clazz = clazz;
        this.args = args;
    }

    public static FragmentPagerItem of(CharSequence title, Class<? extends Fragment> clazz, Bundle args) {
        return new FragmentPagerItem(title, clazz, args);
    }

    CharSequence getTitle() {
        return title;
    }

    Fragment instantiate() {
        try {
            Fragment fragment = clazz.getConstructor().newInstance();
            if (args != null) {
                fragment.setArguments(new Bundle(args));
            }
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + clazz, e);
        }
    }
}
