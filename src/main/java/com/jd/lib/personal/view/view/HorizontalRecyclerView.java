/*
 * Horizontal list that, once its last item is fully visible, lets the user keep dragging left to
 * slide the whole list out by up to footerWidth. Releasing at that limit calls the last-item
 * listener. onTouchEvent tracks the previous raw x and the pull width built up across events, and
 * shifts the view with a negative translation while dragging. On release or any other action it
 * snaps back to zero. Each event is then passed on to normal RecyclerView handling, so scrolling
 * still works.
 */
package com.jd.lib.personal.view.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.weltetia.jdsdk.utils.DPIUtil;

public class HorizontalRecyclerView extends RecyclerView {

    private static final String TAG = "HorizontalRecyclerView_huiyuanplus";
    private static final float OFFSET_RADIO = 1.5f;

    private float mLastX;
    /**
     * Pull in pixels, built up over a drag and kept between 0 and footerWidth while moving; a
     * release resets it to 1.
     */
    private float width;
    /**
     * Maximum pull and the threshold for jump: 8dp, e.g. 24px at density 3.
     */
    protected int footerWidth;

    public HorizontalRecyclerView(Context context) {
        super(context);
        initView();
    }
    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        footerWidth = DPIUtil.dip2px(8);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // -1 marks no tracked gesture; the first event after a release takes its own x, giving a
        // zero delta.
        if (mLastX == -1) {
            mLastX = e.getRawX();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastX = e.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                final float deltaX = e.getRawX() - mLastX;
                mLastX = e.getRawX();
                try {
                    // The pull grows only when the last item is fully visible; a layout manager
                    // that is not linear, or a null adapter, throws here and the catch skips the
                    // pull.
                    if (this.getLayoutManager() != null && ((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() == this.getAdapter().getItemCount() - 1) {
                        // The drag is damped by OFFSET_RADIO, so a 12px move left adds 8px, and
                        // the total is capped at footerWidth. A move right subtracts, down to a
                        // floor of 0.
                        width += -deltaX / OFFSET_RADIO;
                        if (width < 0) {
                            width = 0;
                        }
                        if (width > footerWidth) {
                            width = (float) footerWidth;
                        }
                        resetMoreView((int) width);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                try {
                    if (this.getLayoutManager() != null) {
                        // Fires only if the end is still fully visible and the pull reached
                        // footerWidth; e.g. with 24px, a 36px drag left from zero reaches it,
                        // since 36/1.5 = 24.
                        if (((LinearLayoutManager) getLayoutManager()).findLastCompletelyVisibleItemPosition() == this.getAdapter().getItemCount() - 1 && width >= footerWidth) {
                            //实现跳转
                            jump();
                        }
                        // The list always springs back on release, whether or not jump fired.
                        resetMoreView(0);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                width = 1;
                mLastX = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                resetMoreView(0);
            // Any other action, including cancel, which falls through to here, snaps back and
            // clears tracking without a jump.
            default:
                resetMoreView(0);
                mLastX = -1;// reset
                width = 1;// reset
                break;
        }

        // Passed on in every case so RecyclerView still scrolls and flings.
        return super.onTouchEvent(e);
    }

    private void jump() {
        if (mOnItemClickLitener != null) {
            mOnItemClickLitener.onItemClick();
        }
    }

    private void resetMoreView(int width) {
        // A negative translation moves the list left, opening a gap at its right edge.
        float trans = -width;
        setTranslationX(trans);
    }


    public void setOnLastItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick();
    }
}
