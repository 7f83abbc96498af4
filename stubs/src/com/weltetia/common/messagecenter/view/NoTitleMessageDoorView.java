// Stand-in for the app SDK's message-centre entry: a FrameLayout with a "消息" label coloured
// white, gray or dark as the title asks, and a red dot that shows when the message count that
// the network stand-in answers (functionId "messageRedDot", {"num": n}) is above 0.
package com.weltetia.common.messagecenter.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public class NoTitleMessageDoorView extends FrameLayout {
    public static final String FUNCTION_ID = "messageRedDot";
    private static final int ICON_WHITE = 0;
    private static final int ICON_GRAY = 1;
    private static final int ICON_DARK = 2;
    private static final int TYPE_THEME_CHANGE = 1;

    public interface ClickMessageView {
        void onMessageClick(View v);
    }

    public interface MessageClickListener {
        void OnMessageClick();
    }

    private final TextView label;
    private final View redDot;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int channel;
    private int iconColor = ICON_WHITE;

    public NoTitleMessageDoorView(Context context) {
        this(context, null);
    }

    public NoTitleMessageDoorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setText("消息");
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        redDot = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(0xF0, 0x25, 0x0F));
        redDot.setBackground(dot);
        redDot.setVisibility(GONE);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        addView(redDot, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        applyColor();
    }

    /** The page's message channel and whether the icon starts gray (else white). */
    public void initChannelAndColor(int channel, boolean grayIcon) {
        this.channel = channel;
        scrollChangeGrayIcon(grayIcon);
    }

    public void scrollChangeGrayIcon(boolean grayIcon) {
        scrollChangeIconColor(grayIcon ? ICON_GRAY : ICON_WHITE);
    }

    /** 0 white, 1 gray, 2 dark. */
    public void scrollChangeIconColor(int color) {
        iconColor = color;
        applyColor();
    }

    /** Type 1 (a changed title theme) shows the icon white; the default type shows it gray. */
    public void setMessageDoorViewColorReverse(int type) {
        scrollChangeIconColor(type == TYPE_THEME_CHANGE ? ICON_WHITE : ICON_GRAY);
    }

    public void setMessageClickListener(final View.OnClickListener listener) {
        setOnClickListener(listener);
    }

    public void setMessageClickListener(final ClickMessageView listener) {
        setOnClickListener(listener == null ? null : new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMessageClick(v);
            }
        });
    }

    /** Asks the server for the unread count of this channel and shows the red dot when above 0. */
    public void getMessageDoorRedDot(HttpGroup httpGroup) {
        if (httpGroup == null) {
            return;
        }
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId(FUNCTION_ID);
        setting.putJsonParam("channel", channel);
        setting.setListener(new HttpGroup.OnAllListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onEnd(HttpResponse response) {
                int num;
                try {
                    num = response.getJSONObject().optInt("num");
                } catch (Exception e) {
                    num = 0;
                }
                final boolean show = num > 0;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        redDot.setVisibility(show ? VISIBLE : GONE);
                    }
                });
            }

            @Override
            public void onError(HttpError error) {
            }
        });
        httpGroup.add(setting);
    }

    private void applyColor() {
        switch (iconColor) {
            case ICON_GRAY:
                label.setTextColor(Color.rgb(0x84, 0x86, 0x89));
                break;
            case ICON_DARK:
                label.setTextColor(Color.rgb(0x1A, 0x1A, 0x1A));
                break;
            default:
                label.setTextColor(Color.WHITE);
                break;
        }
    }
}
