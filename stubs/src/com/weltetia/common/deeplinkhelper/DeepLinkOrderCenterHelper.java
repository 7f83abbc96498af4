// Stand-in for the app SDK's jump to the logistics-track layer: starts a deep-link Intent carrying
// the bundle for a result on the given activity.
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DeepLinkOrderCenterHelper {

    public static void startLogisticsTrackLayerForResult(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weltetia://ordercenter/logistics"));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
