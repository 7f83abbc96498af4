/*
 * Inflates the score layout once in its constructor and shows the text of a
 * JingxiangCreditSecondStyle in its current-score field.
 */
package com.jd.lib.personal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jd.lib.personal.R;
import com.jd.lib.personal.core.model.entity.JingxiangCreditSecondStyle;

/**
 * 积分样式：显示当前分值
 */
public class ScoreView extends FrameLayout {

    private final TextView currentScore;

    public ScoreView(Context context) {
        this(context, null);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.personal_home_view_score, this, true);
        currentScore = findViewById(R.id.current_score);
    }

    public void setScore(JingxiangCreditSecondStyle score) {
        // A null style clears the text, so a rebind without data shows nothing rather than an old
        // score.
        currentScore.setText(score == null ? null : score.text);
    }
}
