/*
 * A button that paints itself as a rounded face over a darker strip of shadow, and fakes a
 * physical press by swapping backgrounds and padding. Each constructor loads resource defaults,
 * then any XML attributes, and registers the button as its own touch listener. updateAppearance
 * turns the colour, radius and shadow settings into a normal and a pressed LayerDrawable and
 * stores both in fields. onTouch later swaps between the two, so updateAppearance must run first;
 * onFinishInflate and every setter call it. Padding is rebuilt from the stored XML paddings plus
 * shadowHeight on each redraw and touch.
 */
package com.fensaro.examSchedulerRevised.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.school365.csi.R;

public class FButton extends Button implements View.OnTouchListener {

    private int buttonColor;
    private int shadowColor;
    private int shadowHeight;
    private int cornerRadius;
    /**
     * These hold the padding declared in XML. They are kept apart from the view's live padding
     * because every redraw and touch overwrites that padding with shadowHeight added.
     */
    private int paddingTop;
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;

    private boolean shadowEnabled = true;

    /**
     * This becomes true once a shadow colour comes from XML or setShadowColor. While it is false,
     * updateAppearance derives the shadow from buttonColor again on each call.
     */
    boolean customShadowColor = false;
    /**
     * Both drawables are null until updateAppearance first runs. applyBackground ignores a null
     * drawable, so an early touch leaves the background unchanged.
     */
    private Drawable pressedDrawable;
    private Drawable normalDrawable;

    /**
     * This constructor has no attributes, so only the resource defaults apply and the four stored
     * paddings stay 0.
     */
    public FButton(Context context) {
        super(context);
        initDefaults();
        setOnTouchListener(this);
    }


    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        // The defaults load first, so any attribute that is absent from the XML keeps its resource
        // value.
        loadAttributes(context, attrs);
        setOnTouchListener(this);
    }


    public FButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDefaults();
        loadAttributes(context, attrs);
        setOnTouchListener(this);
    }


    private void loadAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FButton);
        if (ta == null) return;
        // attribute indexes within the FButton styleable
        for (int i = 0; i < ta.getIndexCount(); i++) {
            // Each index is tied to the field it sets, so the order of R.styleable.FButton must
            // match these branches.
            int attr = ta.getIndex(i);
            if (attr == 3) {
                shadowEnabled = ta.getBoolean(attr, true);
            } else if (attr == 0) {
                buttonColor = ta.getColor(attr, getResources().getColor(R.color.fbutton_default_color));
            } else if (attr == 2) {
                shadowColor = ta.getColor(attr, getResources().getColor(R.color.fbutton_default_shadow_color));
                // This marks the colour as explicit, so updateAppearance will not replace it with
                // the derived darker shade.
                customShadowColor = true;
            } else if (attr == 4) {
                shadowHeight = ta.getDimensionPixelSize(attr, (int) getResources().getDimension(R.dimen.fbutton_default_shadow_height));
            } else if (attr == 1) {
                cornerRadius = ta.getDimensionPixelSize(attr, (int) getResources().getDimension(R.dimen.fbutton_default_conner_radius));
            }
        }
        ta.recycle();

        // Each lookup returns its values in the order of its own int[]. Index 0 is the left
        // padding here and the top padding below. A null array returns early and leaves the
        // remaining paddings at 0.
        ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingLeft, android.R.attr.paddingRight});
        if (ta == null) return;
        paddingLeft = ta.getDimensionPixelSize(0, 0);
        paddingRight = ta.getDimensionPixelSize(1, 0);
        ta.recycle();

        ta = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingTop, android.R.attr.paddingBottom});
        if (ta == null) return;
        paddingTop = ta.getDimensionPixelSize(0, 0);
        paddingBottom = ta.getDimensionPixelSize(1, 0);
        ta.recycle();
    }


    /**
     * If getResources() returns null, the colours and sizes keep their field default of 0 and only
     * shadowEnabled is set.
     */
    private void initDefaults() {

        shadowEnabled = true;
        Resources resources = getResources();
        if (resources == null) return;
        buttonColor = resources.getColor(R.color.fbutton_default_color);
        shadowColor = resources.getColor(R.color.fbutton_default_shadow_color);
        shadowHeight = resources.getDimensionPixelSize(R.dimen.fbutton_default_shadow_height);
        cornerRadius = resources.getDimensionPixelSize(R.dimen.fbutton_default_conner_radius);
    }


    public int getButtonColor() {
        return buttonColor;
    }


    public int getCornerRadius() {
        return cornerRadius;
    }


    /**
     * This overrides TextView's text-shadow colour getter, so callers get the button's shadow
     * colour rather than the text shadow.
     */
    @Override
    public int getShadowColor() {
        return shadowColor;
    }


    public int getShadowHeight() {
        return shadowHeight;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The drawables are built here, after inflation has finished and the XML attributes are
        // loaded.
        updateAppearance();
    }


    /**
     * A press swaps in the pressed background and drops the extra bottom padding. The label then
     * sits shadowHeight lower than it does at rest, which together with the shifted face reads as
     * the button sinking.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                applyBackground(pressedDrawable);
                setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                applyBackground(normalDrawable);
                setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
                break;
            case MotionEvent.ACTION_MOVE:
                Rect rect = new Rect();
                v.getLocalVisibleRect(rect);
                // The pointer counts as still on the button if shifting it up or down by three
                // shadow heights lands inside the visible rect. For example, with shadowHeight 4
                // there is 12px of vertical slack; there is no slack horizontally.
                if (!rect.contains((int) event.getX(), (int) event.getY() + 3 * shadowHeight) && !rect.contains((int) event.getX(), (int) event.getY() - 3 * shadowHeight)) {
                    applyBackground(normalDrawable);
                    setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
                }
                break;
        }

        // Returning false leaves the event to the normal Button handling, so click listeners still
        // fire.
        return false;
    }


    public void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        updateAppearance();
    }


    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        updateAppearance();
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAppearance();
    }


    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        customShadowColor = true;
        updateAppearance();
    }


    /**
     * This zeroes shadowHeight through setShadowHeight, which already redraws, and then redraws
     * again with the new flag.
     */
    public void setShadowEnabled(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
        setShadowHeight(0);
        updateAppearance();
    }


    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        updateAppearance();
    }


    @SuppressWarnings("deprecation")
    public void updateAppearance() {
        // The button colour is converted to HSV so the shadow and disabled colours can be derived
        // by scaling one component while keeping the original alpha.
        int buttonColorAlpha = Color.alpha(buttonColor);
        float[] buttonHSV = new float[3];
        Color.colorToHSV(buttonColor, buttonHSV);


        // the default shadows color is 20% darker
        float[] shadowHSV = buttonHSV.clone();
        // Only the value (brightness) is scaled. For example, V 0.9 becomes 0.72, while hue and
        // saturation are unchanged.
        shadowHSV[2] *= 0.8f;
        if (!customShadowColor) shadowColor = Color.HSVToColor(buttonColorAlpha, shadowHSV);

        if (isEnabled()) {
            if (shadowEnabled) {
                pressedDrawable = createLayerDrawable(cornerRadius, 0, buttonColor);
                normalDrawable = createLayerDrawable(cornerRadius, buttonColor, shadowColor);
            } else {
                // With the shadow off the height is forced to 0, which also removes the inset and
                // extra padding. A later setShadowHeight can bring it back.
                shadowHeight = 0;
                pressedDrawable = createLayerDrawable(cornerRadius, shadowColor, 0);
                normalDrawable = createLayerDrawable(cornerRadius, buttonColor, 0);
            }
        } else {
            float[] toGrayHSV = buttonHSV.clone();
            // Saturation drops to a quarter, e.g. 0.8 becomes 0.2, giving a washed-out tone. It
            // overwrites shadowColor and is used for both states, so a disabled button shows no
            // press change.
            toGrayHSV[1] *= 0.25f;

            int originalShadowColor = Color.HSVToColor(buttonColorAlpha, toGrayHSV);
            shadowColor = originalShadowColor;

            pressedDrawable = createLayerDrawable(cornerRadius, originalShadowColor, 0);
            normalDrawable = createLayerDrawable(cornerRadius, originalShadowColor, 0);
        }

        applyBackground(normalDrawable);
        // The normal state puts shadowHeight on both the top and the bottom, so the label stays
        // centred on the face above the shadow strip.
        setPadding(paddingLeft, paddingTop + shadowHeight, paddingRight, paddingBottom + shadowHeight);
    }


    @SuppressWarnings("deprecation")
    private void applyBackground(Drawable drawable) {
        // This guards against a touch arriving before updateAppearance has built the drawables.
        // Calls on API 16 and above use setBackground.
        if (drawable == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }


    /**
     * Layer 0, in heightColor, is drawn first and sits underneath; layer 1, in topColor, is drawn
     * over it. Both use the same corner radius on all four corners.
     */
    private LayerDrawable createLayerDrawable(int cornerRadius, int topColor, int heightColor) {

        float roundness = cornerRadius;
        float[] outRadius = new float[]{roundness, roundness, roundness, roundness, roundness, roundness, roundness, roundness};

        RoundRectShape shape0 = new RoundRectShape(outRadius, null, null);
        ShapeDrawable secondDrawable = new ShapeDrawable(shape0);
        secondDrawable.getPaint().setColor(topColor);

        RoundRectShape shape1 = new RoundRectShape(outRadius, null, null);
        ShapeDrawable firstDrawable = new ShapeDrawable(shape1);
        firstDrawable.getPaint().setColor(heightColor);

        LayerDrawable drawable = new LayerDrawable(new Drawable[]{firstDrawable, secondDrawable});
        // In the pressed state with the shadow on, topColor is 0, so the top layer is transparent.
        // Layer 0 is then pushed down by shadowHeight and shows the face lowered. For example,
        // with a height of 40 and shadowHeight 4, the face covers y 4–40.
        if (!shadowEnabled || topColor == 0) {
            drawable.setLayerInset(0, 0, shadowHeight, 0, 0);
        } else {
            drawable.setLayerInset(0, 0, 0, 0, 0);
        }
        // The face always stops shadowHeight above the bottom. In the normal state this leaves a
        // strip of layer 0 that shadowHeight pixels tall as the visible shadow.
        drawable.setLayerInset(1, 0, 0, 0, shadowHeight);
        return drawable;
    }
}
