/*
 * Holds one pie slice's angles, sweep, label and state, and moves the slice toward target angles
 * by a fixed number of degrees per step. Only the copying constructor sets targets, taken from
 * another segment; animateStep is then called repeatedly until isAtTarget reports true.
 */
package com.fensaro.chart;

public class PieSegment {
    private float startAngle;
    private float endAngle;
    private float targetStartAngle;
    private float targetEndAngle;
    private float sweepAngle;
    private String label;
    private int state;
    int speed = 5;

    public PieSegment(float percentage, int state) {
        this(percentage, null, state);
    }

    PieSegment(float percentage, String label, int state) {
        // Converts the percentage to degrees, so 25 becomes 25 * 360 / 100 = 90.
        this.sweepAngle = (percentage * 360) / 100;
        this.label = label;
        this.state = state;
    }

    void setAngles(float startAngle, float endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public String getLabel() {
        return label;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getEndAngle() {
        return endAngle;
    }

    /**
     * Exact float equality works here because stepToward snaps a value onto its target once it is
     * within one step.
     */
    boolean isAtTarget() {
        return (startAngle == targetStartAngle) && (endAngle == targetEndAngle);
    }

    boolean isActive() {
        return (state != 0);
    }

    void animateStep() {
        startAngle = stepToward(startAngle, targetStartAngle, speed);
        endAngle = stepToward(endAngle, targetEndAngle, speed);
        // The sweep is recomputed from the stepped ends, so during the animation it differs from
        // the sweep copied in the constructor.
        sweepAngle = endAngle - startAngle;
    }

    public int getState() {
        return state;
    }

    private float stepToward(float start, float target, int step) {
        if (start < target) {
            start += step;
        } else if (start > target) {
            start -= step;
        }

        // Snapping stops overshoot and back-and-forth steps. For example, stepping from 88 toward
        // 90 with step 5 gives 93, and since |90 - 93| = 3 < 5 the result becomes exactly 90.
        if (Math.abs(target - start) < step) {
            start = target;
        }

        return start;
    }

    /**
     * Starts at the given angles and takes the other PieSegment's angles as the target
     *
     * @param start the initial start angle
     * @param end   the initial end angle
     * @param other the other PieSegment to mimic
     */
    PieSegment(float start, float end, PieSegment other) {
        // The segment starts at the given angles but takes its label, state and final geometry
        // from the other segment.
        startAngle = start;
        endAngle = end;
        targetStartAngle = other.getStartAngle();
        targetEndAngle = other.getEndAngle();
        sweepAngle = other.getSweepAngle();
        label = other.getLabel();
        state = other.getState();
    }

    String getDefaultLabel() {
        return "";
    }
}
