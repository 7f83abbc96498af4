// Stand-in for the one-letter helper that BigSaleFloor.kt calls (a view property setter):
// a(TextView, colour) sets the text colour, a(ImageView, Bitmap) sets the image.
package org.jetbrains.a;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

public final class a {
    private a() {
    }

    public static void a(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void a(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
