// Stand-in for the app SDK's product-page route: jump starts a deep-link Intent with the sku on the
// given activity.
package com.weltetia.common.unification.router.builderimpl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class ProductDetailBuilder {

    private String skuId;

    public ProductDetailBuilder() {
    }

    public ProductDetailBuilder skuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public void jump(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weltetia://product/detail?skuId=" + skuId));
        intent.putExtra("skuId", skuId);
        activity.startActivity(intent);
    }
}
