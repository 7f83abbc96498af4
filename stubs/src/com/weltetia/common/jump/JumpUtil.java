// Stand-in for the app SDK's protocol jump: starts an ACTION_VIEW Intent on the protocol URL, with
// the jump source, on the given activity.
package com.weltetia.common.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class JumpUtil {

    public static void execJump(Activity activity, String protocol, int from) {
        if (protocol == null || protocol.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(protocol));
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }
}
