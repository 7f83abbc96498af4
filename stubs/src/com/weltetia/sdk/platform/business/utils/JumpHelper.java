// Stand-in for the app SDK's platform jump helper: starts an ACTION_VIEW Intent with the URL
// (the jump type goes along as an extra) on the given context.
package com.weltetia.sdk.platform.business.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public final class JumpHelper {
    private JumpHelper() {
    }

    public static void jump(Context context, String url, int jumpType) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.putExtra("jumpType", jumpType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
