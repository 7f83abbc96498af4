/*
 * Applies served colour strings to text views and forwards avatar and image loading to
 * PersonalImageUtils. Colour setting funnels into the three-argument applyColor, which tries the
 * served colour and then an optional resource fallback. The login helpers route avatar taps
 * through LoginUserHelper.
 */
package com.jd.lib.personal.common;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jd.lib.personal.core.common.utils.ColorUtils;
import com.jd.lib.personal.core.common.utils.PersonalImageUtils;
import com.jd.lib.personal.core.model.entity.UserInfoFloorEntity;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.weltetia.app.util.image.JDDisplayImageOptions;
import com.weltetia.app.util.image.listener.JDImageLoadingListener;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.login.LoginUserHelper;

/**
 * Served text colours, and the header's avatar calls. A colour that is empty or does not parse
 * leaves the text colour as it is, or sets the fallback colour resource when one is given.
 */
public final class TextColorUtils {

    private TextColorUtils() {
    }

    public static void applyColor(TextView view, String color) {
        // Zero means no fallback resource, so a bad colour leaves the text unchanged.
        applyColor(view, color, 0);
    }

    /**
     * Example: colour "" with a fallback resource sets that resource's colour. Colour "zzz" with 0
     * changes nothing. A colour that parses returns before the fallback is looked at.
     */
    public static void applyColor(TextView view, String color, int fallbackColorRes) {
        if (view == null) {
            return;
        }
        if (!TextUtils.isEmpty(color)) {
            try {
                view.setTextColor(android.graphics.Color.parseColor(ColorUtils.formatColorString(color)));
                // Returning here keeps the fallback from overwriting a served colour that parsed.
                return;
            } catch (IllegalArgumentException ignored) {
                // falls back below
            }
        }
        // Zero is never a valid resource id, so it serves as "no fallback".
        if (fallbackColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), fallbackColorRes));
        }
    }

    /**
     * This and the setTextColor overloads are other names for applyColor.
     */
    public static void applyTextColor(TextView view, String color) {
        applyColor(view, color, 0);
    }

    public static void setTextColor(TextView view, String color) {
        applyColor(view, color, 0);
    }

    public static void setTextColor(TextView view, String color, int fallbackColorRes) {
        applyColor(view, color, fallbackColorRes);
    }

    /**
     * Sets the served text colour (its caller, PriceCreditView.updateTitle, passes the header's
     * text colour), or the fallback colour when it is empty or does not parse.
     */
    public static void setText(TextView view, String color, int colorRes) {
        applyColor(view, color, colorRes);
    }

    /**
     * An image URL is a non-empty http, https or file address.
     */
    public static boolean isImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String value = url.trim().toLowerCase();
        return value.startsWith("http://") || value.startsWith("https://") || value.startsWith("file:");
    }

    /**
     * Same as isImageUrl.
     */
    public static boolean isValidImageUrl(String url) {
        return isImageUrl(url);
    }

    public static void displayImage(String url, ImageView view, JDDisplayImageOptions options, boolean flag) {
        PersonalImageUtils.displayImage(url, view, options, flag);
    }

    public static void loadAvatar(String url, ImageView avatar) {
        PersonalImageUtils.displayImage(url, avatar);
    }

    public static void loadAvatar(String url, ImageView avatar, ImageLoadingListener listener) {
        // This overload loads through loadCornerMark with no display options, and the listener
        // receives the load callbacks.
        PersonalImageUtils.loadCornerMark(url, avatar, null, listener);
    }

    public static void displayAvatar(String url, ImageView avatar, JDImageLoadingListener listener, boolean flag) {
        // Passes no display options, only the flag and listener.
        PersonalImageUtils.displayImage(url, avatar, null, flag, listener);
    }

    /**
     * Face login is a sign-in: it goes through the login flow.
     */
    public static void openFaceLogin(BaseActivity activity, String faceLoginImg) {
        // Starts the login flow with no runnable to run after sign-in.
        LoginUserHelper.getInstance().executeLoginRunnable(activity, null);
    }

    /**
     * A signed-out tap on an avatar: face login when the data gives its image, else the generic login flow.
     */
    public static void askForLogin(BaseActivity activity, UserInfoFloorEntity.UserInfoData.UserInfoSns userInfoSns) {
        // A null sns entry or an empty face image takes the generic login branch.
        if (userInfoSns != null && !TextUtils.isEmpty(userInfoSns.faceLoginImg)) {
            openFaceLogin(activity, userInfoSns.faceLoginImg);
        } else {
            LoginUserHelper.getInstance().executeLoginRunnable(activity, null);
        }
    }
}
