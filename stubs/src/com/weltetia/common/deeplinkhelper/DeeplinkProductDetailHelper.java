// Stand-in for the app SDK's jump to the product page: starts a deep-link Intent carrying the
// product's data on the given context.
package com.weltetia.common.deeplinkhelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weltetia.common.entity.SourceEntity;

public class DeeplinkProductDetailHelper {

    public static void startProductDetail(Context context, long skuId, String title, String imageUrl, String price,
                                          SourceEntity source) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weltetia://product/detail?skuId=" + skuId));
        intent.putExtra("skuId", skuId);
        intent.putExtra("title", title);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("price", price);
        if (source != null) {
            intent.putExtra("sourceType", source.sourceType);
            intent.putExtra("sourceValue", source.sourceValue);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
