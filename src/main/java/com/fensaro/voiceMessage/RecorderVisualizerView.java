package com.fensaro.voiceMessage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.school365.csi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the microphone's level while recording: one vertical bar per amplitude sample, the newest
 * at the right, scrolling left as samples come in.
 */
public class RecorderVisualizerView extends View {

    private static final int BAR_WIDTH = 4;
    /** MediaRecorder's amplitudes run up to 32767. */
    private static final float MAX_AMPLITUDE = 32767f;

    private final List<Integer> amplitudes = new ArrayList<>();
    private final Paint paint = new Paint();

    public RecorderVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.primary));
        paint.setStrokeWidth(BAR_WIDTH - 1);
    }

    public void addAmplitude(int amplitude) {
        amplitudes.add(amplitude);
        // keep as many bars as fit across the view
        int fit = Math.max(1, getWidth() / BAR_WIDTH);
        while (amplitudes.size() > fit) {
            amplitudes.remove(0);
        }
    }

    /** Clears the bars for a new take. */
    public void startVisualizing() {
        amplitudes.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int middle = getHeight() / 2;
        float x = getWidth() - amplitudes.size() * BAR_WIDTH;
        for (int amplitude : amplitudes) {
            float half = amplitude / MAX_AMPLITUDE * middle;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
            x += BAR_WIDTH;
        }
    }
}
