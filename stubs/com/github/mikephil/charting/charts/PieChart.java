// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart, not served): a view
// that keeps the PieData, legend, description and settings it is given and draws, in onDraw, the
// slices (one colour each, in entry order, from the rotation angle), the hole and transparent
// circle, the centre text, each slice's value (as a percentage of the total when percent values
// are used) through the data's formatter, the legend and the description. animateY grows the
// slices with the easing given.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class PieChart extends View {

    private PieData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private Highlight[] indicesToHighlight;

    private boolean usePercentValues;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadiusPercent = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private float rotationAngle = 270f;
    /**
     * Rotation, tap highlighting and drag friction are stored but never read, since this view
     * handles no touch; the library lets the user spin the pie by dragging, slowed by this
     * friction, and highlights the slice tapped.
     */
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSizeDp = 13f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;
    private float phaseY = 1f;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint centerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint legendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- data and components ----

    public void setData(PieData data) {
        this.data = data;
        indicesToHighlight = null;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The highlights are kept but drawing ignores them, whereas the library draws a highlighted
     * slice pushed outward by its selection shift.
     */
    public void highlightValues(Highlight[] highs) {
        indicesToHighlight = highs;
        invalidate();
    }

    // ---- settings ----

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = dp(left);
        extraTop = dp(top);
        extraRight = dp(right);
        extraBottom = dp(bottom);
    }

    public void setDragDecelerationFrictionCoef(float newValue) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(newValue, 0.999f));
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle % 360f;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSizeDp = size;
    }

    // ---- animation ----

    public void animateY(int durationMillis, Easing.EasingOption option) {
        animateY(durationMillis, Easing.getEasingFunctionFromOption(option));
    }

    public void animateY(int durationMillis, EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(easing);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getValues().isEmpty()) {
            valuePaint.setColor(Color.rgb(247, 189, 51));
            valuePaint.setTextSize(dp(12f));
            valuePaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, valuePaint);
            return;
        }
        IPieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getValues();

        RectF content = new RectF(getPaddingLeft() + extraLeft, getPaddingTop() + extraTop,
                getWidth() - getPaddingRight() - extraRight, getHeight() - getPaddingBottom() - extraBottom);
        float legendWidth = legendWidth(entries, dataSet);
        if (legend.isEnabled() && !legend.isDrawInsideEnabled()
                && legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                content.right -= legendWidth;
            } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                content.left += legendWidth;
            }
        }
        float radius = Math.max(0f, Math.min(content.width(), content.height()) / 2f);
        float centerX = content.centerX();
        float centerY = content.centerY();
        RectF circle = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        float total = data.getYValueSum();
        float angle = rotationAngle;
        float spaceAngle = radius > 0 ? (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius) : 0f;
        valuePaint.setColor(data.getValueTextColor());
        valuePaint.setTextSize(dp(data.getValueTextSize()));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        if (data.getValueTypeface() != null) {
            valuePaint.setTypeface(data.getValueTypeface());
        }
        DecimalFormat defaultFormat = new DecimalFormat("###,###,##0.0");
        float holeRadius = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = total == 0f ? 0f : Math.abs(entry.getValue()) / total * 360f * phaseY;
            if (sweep > 0f) {
                slicePaint.setColor(dataSet.getColor(i));
                slicePaint.setStyle(Paint.Style.FILL);
                float drawn = sweep > spaceAngle ? sweep - spaceAngle : sweep;
                canvas.drawArc(circle, angle + (sweep - drawn) / 2f, drawn, true, slicePaint);

                float value = usePercentValues ? Math.abs(entry.getValue()) / total * 100f : entry.getValue();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getFormattedValue(value, entry, 0)
                        : defaultFormat.format(value);
                double middle = Math.toRadians(angle + sweep / 2f);
                float labelRadius = dataSet.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                        ? radius * 1.1f : (radius + holeRadius) / 2f;
                float x = centerX + labelRadius * (float) Math.cos(middle);
                float y = centerY + labelRadius * (float) Math.sin(middle);
                // The value, and the entry label below it, are drawn for every slice wider than
                // zero, whereas the library skips values when the data set turns value drawing off
                // and skips labels when entry label drawing is off.
                canvas.drawText(text, x, y, valuePaint);
                if (entry.getLabel() != null) {
                    Paint labelPaint = new Paint(valuePaint);
                    labelPaint.setColor(entryLabelColor);
                    labelPaint.setTextSize(dp(entryLabelTextSizeDp));
                    canvas.drawText(entry.getLabel(), x, y + labelPaint.getTextSize(), labelPaint);
                }
            }
            angle += sweep;
        }

        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, radius * transparentCircleRadiusPercent / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(centerX, centerY, holeRadius, slicePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            drawCenterText(canvas, centerX, centerY, drawHole ? holeRadius : radius);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, entries, dataSet, content);
        }
        if (description != null && description.isEnabled() && description.getText() != null) {
            legendPaint.setColor(description.getTextColor());
            legendPaint.setTextSize(dp(description.getTextSize()));
            legendPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(description.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(description.getYOffset()), legendPaint);
        }
    }

    private void drawCenterText(Canvas canvas, float centerX, float centerY, float innerRadius) {
        centerTextPaint.setColor(centerTextColor);
        centerTextPaint.setTextSize(dp(12f));
        if (centerTextTypeface != null) {
            centerTextPaint.setTypeface(centerTextTypeface);
        }
        int width = Math.max(1, (int) (innerRadius * 2f * 0.9f));
        StaticLayout layout = StaticLayout.Builder.obtain(centerText, 0, centerText.length(), centerTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        canvas.save();
        canvas.translate(centerX - width / 2f, centerY - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    private String legendLabel(PieEntry entry) {
        return entry.getLabel() == null ? "" : entry.getLabel();
    }

    private float legendWidth(List<PieEntry> entries, IPieDataSet dataSet) {
        if (!legend.isEnabled()) {
            return 0f;
        }
        legendPaint.setTextSize(dp(legend.getTextSize()));
        float widest = dataSet.getLabel() == null ? 0f : legendPaint.measureText(dataSet.getLabel());
        for (PieEntry entry : entries) {
            widest = Math.max(widest, legendPaint.measureText(legendLabel(entry)));
        }
        return dp(legend.getFormSize()) + dp(legend.getXEntrySpace()) + widest + dp(legend.getXOffset()) * 2f;
    }

    private void drawLegend(Canvas canvas, List<PieEntry> entries, IPieDataSet dataSet, RectF content) {
        legendPaint.setColor(legend.getTextColor());
        legendPaint.setTextSize(dp(legend.getTextSize()));
        legendPaint.setTextAlign(Paint.Align.LEFT);
        float formSize = dp(legend.getFormSize());
        float lineHeight = Math.max(formSize, legendPaint.getTextSize()) + dp(legend.getYEntrySpace()) + dp(2f);
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x;
        float y;
        if (vertical) {
            x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? content.right + dp(legend.getXOffset()) : getPaddingLeft() + dp(legend.getXOffset());
            int lines = entries.size() + (dataSet.getLabel() == null ? 0 : 1);
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - lines * lineHeight;
            } else if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER) {
                y = (getHeight() - lines * lineHeight) / 2f;
            } else {
                y = getPaddingTop() + dp(legend.getYOffset());
            }
        } else {
            x = getPaddingLeft() + dp(legend.getXOffset());
            y = getHeight() - getPaddingBottom() - dp(legend.getYOffset()) - lineHeight;
        }
        for (int i = 0; i <= entries.size(); i++) {
            String label;
            if (i < entries.size()) {
                slicePaint.setColor(dataSet.getColor(i));
                slicePaint.setAlpha(255);
                canvas.drawRect(x, y, x + formSize, y + formSize, slicePaint);
                label = legendLabel(entries.get(i));
            } else {
                label = dataSet.getLabel();
                if (label == null) {
                    break;
                }
            }
            float textX = x + formSize + dp(legend.getXEntrySpace());
            canvas.drawText(label, textX, y + formSize, legendPaint);
            if (vertical) {
                y += lineHeight;
            } else {
                x = textX + legendPaint.measureText(label) + dp(legend.getXEntrySpace());
            }
        }
    }
}
