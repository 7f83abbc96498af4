/*
 * Inflates the personal home page layout and reads a string, a colour and a dimension through the
 * R classes of three packages. It fails if any of those ids no longer points at the expected
 * resource.
 */
package com.jd.lib.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.jd.lib.personal.view.view.userinfo.PersonalThemeTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources aapt built answer to the ids of the shipped R classes. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void shippedIdsResolve() {
        Context context = ApplicationProvider.getApplicationContext();
        Resources res = context.getResources();
        View page = LayoutInflater.from(context).inflate(R.layout.personal_home_fragment, null);
        assertTrue(page.findViewById(R.id.title_bar) instanceof PersonalThemeTitle);
        assertEquals("Personal", res.getString(com.jd.lib.personal.core.R.string.app_name));
        // The colour is compared as an ARGB int, so its alpha byte must be FF.
        assertEquals(0xFF252525, res.getColor(com.jd.lib.personal.feature.R.color.content_color_252525, null));
        // This is 8 dp in pixels: at density 2.0 the gap must be 16 px, within 0.01.
        assertEquals(res.getDisplayMetrics().density * 8, res.getDimension(R.dimen.personal_card_gap_width), 0.01);
    }
}
