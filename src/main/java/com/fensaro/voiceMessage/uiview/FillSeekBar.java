/*
 * Frame layout that shows progress as a translucent filled rectangle whose width is progress
 * divided by maxVal, times the bar's own width. The constructor reads a starting progress from
 * styled attributes and adds one child fill view of zero width. setProgress clamps its argument to
 * maxVal and resizes that child, so setMaxVal has to be called first to set the scale.
 */
package com.fensaro.voiceMessage.uiview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

public class FillSeekBar extends FrameLayout {

    private final int placeholder = -1;
    private FillView fillView;
    private long progress = 0;
    private double maxVal = 1;

    public FillSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        /*Control attr retrieve*/
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.FillSeekBar, R.attr.fillseekbarViewStyle, 0);

        int fillColor = ContextCompat.getColor(context,R.color.teal_400);
        // Index 1 of the FillSeekBar attribute array, default 0; it is stored but has no effect on
        // the fill until setProgress runs.
        progress = a.getInt(1,0);
        a.recycle();

        fillView = new FillView(context, null);
        fillView.setFillColor(fillColor);
        // This overload replaces the fill view's own LinearLayout params with this frame's default
        // params, width 0 and full height, which is why updateFillWidth can cast them to the
        // frame's LayoutParams.
        addView(fillView,0, LayoutParams.MATCH_PARENT);
    }

    public void setMaxVal(double maxVal) {
        this.maxVal = maxVal;
    }

    public void setProgress(long progres) {
        this.progress = progres > maxVal ? (long) maxVal : progres;
        updateFillWidth();
    }

    private void updateFillWidth() {
        // Width 400, progress 25, maxVal 100: difference is 400 * 0.75 = 300, so the fill becomes
        // 400 - 300 = 100 wide; before layout getWidth() is 0 and the fill stays empty.
        int difference  = (int) (getWidth() * (1 - progress / maxVal));
        ViewGroup.LayoutParams fillLayoutParams =  fillView.getLayoutParams();
        if(fillLayoutParams!= null)
            ((LayoutParams) fillLayoutParams).width = getWidth() - difference;

        fillView.setLayoutParams(fillLayoutParams);
    }

    private static class FillView extends View{

        private Paint paint;

        public FillView(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public FillView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            linearLayoutParams.weight = 1;
            setLayoutParams(linearLayoutParams);
        }

        public void setFillColor(int fillColor) {
            paint = new Paint();
            paint.setColor(fillColor);
            paint.setAlpha(125);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(getLeft(), 0, getWidth(), getBottom(), paint);
        }
    }
}
