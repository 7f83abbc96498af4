// Stand-in for the app SDK's custom theme (skin) store. The host has no skin installed: custom
// themes are off and no theme image exists for any id.
package com.weltetia.common.unification.customtheme;

import com.weltetia.common.unification.customtheme.entity.ImageInfoEntity;
import com.weltetia.common.unification.customtheme.inter.OnThemeChangeListener;

import java.util.HashMap;
import java.util.Map;

public final class UnCustomThemeHelper {
    private static final UnCustomThemeHelper INSTANCE = new UnCustomThemeHelper();

    /** The installed theme's images by id: none, as no skin is installed. */
    private final Map<String, ImageInfoEntity> images = new HashMap<>();
    private OnThemeChangeListener onThemeChangeListener;

    private UnCustomThemeHelper() {
    }

    public static UnCustomThemeHelper getInstance() {
        return INSTANCE;
    }

    /** The id of a theme image: page, module and image name joined. */
    public String createImageId(String pageId, String moduleId, String imageName) {
        return pageId + "_" + moduleId + "_" + imageName;
    }

    public ImageInfoEntity getImageInfo(String imageId) {
        return images.get(imageId);
    }

    public boolean customThemeEnable() {
        return !images.isEmpty();
    }

    public void setOnThemeChangeListener(OnThemeChangeListener listener) {
        this.onThemeChangeListener = listener;
    }

    public void removeThemeChangeListener() {
        this.onThemeChangeListener = null;
    }
}
