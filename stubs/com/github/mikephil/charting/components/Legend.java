// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart, not served): where
// and how the chart lists its slices (a colour square and a label each).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only two positions are defined here, while the library's enum has more (for example
     * BELOW_CHART_RIGHT and PIECHART_CENTER), so code that names another will not compile against
     * this stub.
     */
    public enum LegendPosition {
        RIGHT_OF_CHART,
        BELOW_CHART_LEFT
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private boolean drawInside;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float formSize = 8f;

    /**
     * These sizes are kept as given, whereas the library's Legend converts these dp values to
     * pixels in its constructor.
     */
    public Legend() {
        mTextSize = 10f;
        mXOffset = 5f;
        mYOffset = 3f;
    }

    public void setPosition(LegendPosition position) {
        switch (position) {
            case RIGHT_OF_CHART:
                horizontalAlignment = LegendHorizontalAlignment.RIGHT;
                verticalAlignment = LegendVerticalAlignment.TOP;
                orientation = LegendOrientation.VERTICAL;
                break;
            case BELOW_CHART_LEFT:
            default:
                horizontalAlignment = LegendHorizontalAlignment.LEFT;
                verticalAlignment = LegendVerticalAlignment.BOTTOM;
                orientation = LegendOrientation.HORIZONTAL;
                break;
        }
        drawInside = false;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public float getFormSize() {
        return formSize;
    }
}
