// Stand-in for the app SDK's jumps to the story pages: starts a deep-link Intent carrying the
// bundle on the given context.
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DeepLinkStoryHelper {

    public static void startStoryCircleDetail(Context context, Bundle bundle) {
        start(context, "weltetia://story/circle", bundle);
    }

    public static void startStoryDetail(Context context, Bundle bundle) {
        start(context, "weltetia://story/detail", bundle);
    }

    public static void startStoryTopicDetail(Context context, Bundle bundle) {
        start(context, "weltetia://story/topic", bundle);
    }

    private static void start(Context context, String uri, Bundle bundle) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
