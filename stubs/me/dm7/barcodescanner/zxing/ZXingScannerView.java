// Stand-in for me.dm7.barcodescanner.zxing.ZXingScannerView (dm7 barcode scanner, served only on
// the old support library): decodes each camera preview frame (NV21, luminance first) with ZXing's
// MultiFormatReader (the real, served ZXing core). A decoded code goes to the ResultHandler on the
// main thread, and frames stop until setResultHandler is called again.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.core.BarcodeScannerView;

public class ZXingScannerView extends BarcodeScannerView {

    public interface ResultHandler {

        void handleResult(Result rawResult);
    }

    private final MultiFormatReader multiFormatReader = new MultiFormatReader();
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public ZXingScannerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
        resumePreview();
    }

    /** Takes frames again after a result, handing the next code to resultHandler. */
    public void resumeCameraPreview(ResultHandler resultHandler) {
        setResultHandler(resultHandler);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (resultHandler == null || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        Result rawResult = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                    0, 0, size.width, size.height, false);
            rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // no code in this frame
        } finally {
            multiFormatReader.reset();
        }
        if (rawResult == null) {
            return;
        }
        final Result finalRawResult = rawResult;
        final ResultHandler handler = resultHandler;
        // one result per setResultHandler: frames stop until the handler is set again
        resultHandler = null;
        camera.setPreviewCallback(null);
        new Handler(Looper.getMainLooper()).post(() -> handler.handleResult(finalRawResult));
    }
}
