// Stand-in for me.dm7.barcodescanner.core.BarcodeScannerView (dm7 barcode scanner, served only on
// the old support library): a frame holding the camera preview (android.hardware.Camera) and the
// view finder; startCamera opens the camera and starts the preview, whose frames go to
// onPreviewFrame; stopCamera releases it.
package me.dm7.barcodescanner.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.List;

public abstract class BarcodeScannerView extends FrameLayout implements Camera.PreviewCallback {

    private Camera camera;
    private SurfaceView preview;
    private IViewFinder viewFinder;
    private boolean flashOn;
    private boolean autoFocus = true;

    public BarcodeScannerView(Context context) {
        super(context);
    }

    public BarcodeScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    protected IViewFinder createViewFinderView(Context context) {
        return new ViewFinderView(context);
    }

    public void startCamera() {
        startCamera(-1);
    }

    public void startCamera(int cameraId) {
        stopCamera();
        try {
            // The camera is opened on the calling thread, unlike the library, which opens it on a
            // background handler thread and then sets up the preview on the main thread.
            camera = cameraId >= 0 ? Camera.open(cameraId) : Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        removeAllViews();
        preview = new SurfaceView(getContext());
        preview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (camera != null) {
                    try {
                        camera.setPreviewDisplay(holder);
                    } catch (IOException ignored) {
                        // the preview stays blank; frames still arrive
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        addView(preview, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewFinder = createViewFinderView(getContext());
        if (viewFinder instanceof View) {
            addView((View) viewFinder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        viewFinder.setupViewFinder();
        applyParameters();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** Frames are taken again after a result, until stopCamera. */
    protected void resumePreview() {
        if (camera != null) {
            camera.setPreviewCallback(this);
        }
    }

    public void setFlash(boolean flag) {
        flashOn = flag;
        applyParameters();
    }

    public void setAutoFocus(boolean state) {
        autoFocus = state;
        applyParameters();
    }

    private void applyParameters() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        List<String> flashModes = parameters.getSupportedFlashModes();
        String flashMode = flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Autofocus here only selects the continuous-picture focus mode, unlike the library, which
        // keeps calling Camera.autoFocus on a timer.
        String focusMode = autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : Camera.Parameters.FOCUS_MODE_FIXED;
        if (focusModes != null && focusModes.contains(focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        camera.setParameters(parameters);
    }
}
