/*
 * Walks a HomeConfig tree recursively, testing each node before its children, and returns the
 * first node whose functionId equals the one asked for.
 */
package com.jd.lib.personal.core.common.util;

import android.text.TextUtils;

import com.weltetia.common.entity.personal.HomeConfig;

/**
 * Finds a configuration entry by functionId: the root itself, then depth first through
 * showItem and then chindItem. Null when none matches.
 */
public final class HomeConfigFinder {

    private HomeConfigFinder() {
    }

    public static HomeConfig findConfig(HomeConfig root, String functionId) {
        if (root == null) {
            return null;
        }
        // TextUtils.equals treats two nulls as equal, so a null functionId matches the first node
        // that has none.
        if (TextUtils.equals(root.functionId, functionId)) {
            return root;
        }
        if (root.showItem != null) {
            // showItem is searched before chindItem, so for root A with showItem [B] and chindItem
            // [C], both with id "x", B is returned; a null element just returns null and is
            // skipped.
            for (HomeConfig item : root.showItem) {
                HomeConfig found = findConfig(item, functionId);
                if (found != null) {
                    return found;
                }
            }
        }
        if (root.chindItem != null) {
            for (HomeConfig child : root.chindItem) {
                HomeConfig found = findConfig(child, functionId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
