// Stand-in for the app SDK's themed title bar: a FrameLayout with a background image, a back
// button on the left (shown once a page gives it a click listener), a centred title, a right slot for a page's view and a settings icon with
// its red point. With no skin the theme is the default one: a dark title on light, a light title
// in dark mode.
package com.weltetia.common.unification.title.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.weltetia.common.unification.statusbar.UnStatusBarTintUtil;
import com.weltetia.common.utils.personal.dark.PersonalDarkHelper;

public class JdThemeTitle extends FrameLayout {
    private final ImageView titleBgImageView;
    private final TextView leftIv1;
    private final TextView titleTextView;
    private final FrameLayout rightLayout;
    private final FrameLayout redPointLayout;
    private final ImageView redPointImageView;
    private final TextView redPointTextView;
    private IThemeChangeListener themeChangeListener;

    public JdThemeTitle(Context context) {
        this(context, null);
    }

    public JdThemeTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBgImageView = new ImageView(context);
        titleBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(titleBgImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        leftIv1 = new TextView(context);
        leftIv1.setText("返回");
        leftIv1.setGravity(Gravity.CENTER);
        leftIv1.setPadding(dp(12), 0, dp(12), 0);
        leftIv1.setVisibility(GONE);
        addView(leftIv1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        titleTextView = new TextView(context);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleTextView.setGravity(Gravity.CENTER);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        LinearLayout right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout = new FrameLayout(context);
        right.addView(rightLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        redPointLayout = new FrameLayout(context);
        redPointImageView = new ImageView(context);
        redPointLayout.addView(redPointImageView, new LayoutParams(dp(24), dp(24), Gravity.CENTER));
        redPointTextView = new TextView(context);
        redPointTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        redPointTextView.setTextColor(Color.WHITE);
        redPointTextView.setBackgroundColor(Color.rgb(0xF0, 0x25, 0x0F));
        redPointTextView.setVisibility(GONE);
        redPointLayout.addView(redPointTextView, new LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.END));
        right.addView(redPointLayout, new LinearLayout.LayoutParams(dp(36), LayoutParams.MATCH_PARENT));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        loadTheme();
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getTitleBgImageView() {
        return titleBgImageView;
    }

    public FrameLayout getRedPointLayout() {
        return redPointLayout;
    }

    public ImageView getRedPointImageView() {
        return redPointImageView;
    }

    public TextView getRedPointTextView() {
        return redPointTextView;
    }

    public void setRedPointBgDrawable(Drawable drawable) {
        redPointImageView.setImageDrawable(drawable);
    }

    /** Shows the theme's icon of this name (see ThemeTitleHelper.getDarkDrawable). */
    public void setRedPointBgDrawableId(String name) {
        int res = ThemeTitleHelper.getDarkDrawable(name);
        setRedPointBgDrawable(res == 0 ? null : ContextCompat.getDrawable(getContext(), res));
    }

    public void setShowRedPoint(boolean show) {
        redPointTextView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightView(View view, FrameLayout.LayoutParams params) {
        rightLayout.removeAllViews();
        if (view != null) {
            rightLayout.addView(view, params);
        }
    }

    public void setLeftIv1ClickListener(View.OnClickListener listener) {
        leftIv1.setOnClickListener(listener);
        leftIv1.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setThemeChangeListener(IThemeChangeListener listener) {
        this.themeChangeListener = listener;
    }

    /** Dark status bar icons under a light title, light ones in dark mode. */
    public void setStatusBarColorStyle(Activity activity) {
        if (PersonalDarkHelper.isDarkMode()) {
            UnStatusBarTintUtil.setStatusBarLightMode(activity);
        } else {
            UnStatusBarTintUtil.setStatusBarDarkMode(activity);
        }
    }

    /** Applies the current theme: the default one, following dark mode. */
    public void loadTheme() {
        int textColor = PersonalDarkHelper.isDarkMode() ? Color.WHITE : Color.rgb(0x1A, 0x1A, 0x1A);
        titleTextView.setTextColor(textColor);
        leftIv1.setTextColor(textColor);
    }

    /** The app's theme changed: reapplies it and tells this title's listener. */
    public void notifyChange() {
        loadTheme();
        if (themeChangeListener != null) {
            String style = ThemeTitleHelper.getThemeTitleColorStyle("");
            themeChangeListener.onChanged(style);
            themeChangeListener.onThemeChange(false, style);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
