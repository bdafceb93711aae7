/*
 * Runs as a CameraX image analyzer that reads codes from each camera frame and reports their text
 * to a callback. With isInvoice set, it decodes one QR code from the bottom half of the frame's
 * luminance plane with ZXing, synchronously on the analyzer executor; otherwise it hands the frame
 * to an ML Kit barcode scanner and reports each barcode found. getUseCase wires the analyzer into
 * an ImageAnalysis use case for binding. Each frame is closed once its decode finishes, which lets
 * CameraX deliver the next one.
 */
package tw.gov.evneZo.android.util;

import android.annotation.SuppressLint;
import android.media.Image;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public class BarcodeAnalysis implements ImageAnalysis.Analyzer {

    private static final String TAG = "BarcodeAnalysis";
    /**
     * Thread on which CameraX calls analyze; in invoice mode the callback also runs on it.
     */
    private final Executor executor;
    //當掃描到QRCode時 執行事件用
    private final QrCodeAnalysisCallback qrCodeAnalysisCallback;
    /**
     * Chooses the decoding path for every frame; the shown code sets it only in the constructor.
     */
    private boolean isInvoice;

    /**
     * Create new analysis instance that executed each time a new frame was requested.
     *
     * @param executor                will dispatch events to it
     * @param qrCodeAnalysisCallback   the callback to invoke upon barcode detection
     */
    public BarcodeAnalysis(@NonNull Executor executor, @NonNull QrCodeAnalysisCallback qrCodeAnalysisCallback, boolean isInvoice) {
        this.executor = executor;
        this.qrCodeAnalysisCallback = qrCodeAnalysisCallback;
        this.isInvoice = isInvoice;
    }

    @NonNull
    public UseCase getUseCase() {
        // Built with default settings, so CameraX's default image format, resolution and
        // backpressure strategy apply.
        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder()
                .build();
        imageAnalysis.setAnalyzer(executor, this);
        return imageAnalysis;
    }

    @Override
    public void analyze(@NonNull ImageProxy image) {
        if(isInvoice){
            // Plane 0 of the default YUV frame is the luminance (Y) plane, which is all ZXing
            // needs.
            ImageProxy.PlaneProxy plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            // 只解析畫面下半部
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                    data, plane.getRowStride(), image.getHeight(), 0,
                    image.getHeight() / 2, image.getWidth(), image.getHeight() / 2, false);
            // The source above uses the row stride rather than the image width as its data width,
            // so padding bytes at row ends are stepped over; the crop starts at row height/2 and
            // spans the full width, e.g. a 640x480 frame is decoded from rows 240 to 479.
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // NotFound, Checksum and Format failures just mean there is no readable QR code in
                // this frame and are ignored; the frame is still closed below.
                Result qrCodeResult = new QRCodeReader().decode(bitmap);
                String content = qrCodeResult.getText().trim();
                LogUtil.info(content);
                qrCodeAnalysisCallback.onQrCodeDetected(StringUtil.checkUtf8(content));
            } catch (NotFoundException | ChecksumException | FormatException ignored) {
            }
            for (int x = 0; x < 2000; x++){
                continue;
            }
            // Closing synchronously here releases the frame so the next one can be analyzed.
            image.close();
        }else{
            @SuppressLint("UnsafeExperimentalUsageError") Image mediaImage = image.getImage();
            if (mediaImage != null) {
                InputImage inputImage = InputImage.fromMediaImage(mediaImage, image.getImageInfo().getRotationDegrees());
                // A new scanner client is created for each frame and closed when its task
                // completes.
                BarcodeScanner scanner = BarcodeScanning.getClient();
                scanner.process(inputImage)
                        .addOnSuccessListener(barcodes -> {
                            // Each detected barcode, of any format the default client reads,
                            // triggers its own callback, so one frame can report several values.
                            for (Barcode barcode: barcodes) {
                                String rawValue = barcode.getRawValue();
                                qrCodeAnalysisCallback.onQrCodeDetected(StringUtil.checkUtf8(rawValue));
                            }
                        })
                        .addOnFailureListener(Throwable::printStackTrace)
                        .addOnCompleteListener(task -> {
                            // All three are released only once processing completes, after success
                            // or failure; until then CameraX holds back further frames for this
                            // analyzer.
                            mediaImage.close();
                            image.close();
                            scanner.close();
                        });
            } else {
                // A proxy with no backing Image is closed at once so analysis does not stall.
                image.close();
            }
        }
    }



    /**
     * The callback for the result from this analyzer.
     */
    public interface QrCodeAnalysisCallback {
        /**
         * Called whenever a QR code was found.
         *
         * @param qrCode the content
         */
        void onQrCodeDetected(String qrCode);
    }
}
