/*
 * Turns a string into a QR code bitmap. encode validates its arguments, reads an optional
 * error-correction level and margin from the hints, asks Encoder for the module matrix and passes
 * the result to renderResult. renderResult scales the modules to the requested size and returns a
 * BitMatrix whose set bits are the dark modules.
 */
package app.qrcode;

import app.correction.ErrorCorrectionLevel;
import app.encoder.ByteMatrix;
import app.encoder.Encoder;
import app.encoder.QRCode;
import app.matrix.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import java.util.Map;

public final class QrCodeWriter implements Writer {

    // Scales each module by the largest whole factor that fits and centres the code in the output.
    private static BitMatrix renderResult(QRCode qrCode, int width, int height, int quietZone) {
        ByteMatrix matrix = qrCode.getMatrix();
        if (matrix == null) {
            throw new IllegalStateException();
        }
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int outputWidth = Math.max(width, matrixWidth + (quietZone << 1));
        int outputHeight = Math.max(height, matrixHeight + (quietZone << 1));
        // Example: a 21x21 matrix with the default quiet zone of 4 needs 29 cells. Asked for
        // 200x200, multiple is min(200/29, 200/29) = 6, so the code spans 126 pixels.
        int multiple = Math.min(outputWidth / (matrixWidth + (quietZone << 1)), outputHeight / (matrixHeight + (quietZone << 1)));
        // Padding is measured from the matrix alone, so the quiet zone is just the unset border
        // left by centring: (200 - 126) / 2 = 37 here. With width 0 the output is 29 wide,
        // multiple is 1 and the padding is exactly 4.
        int leftPadding = (outputWidth - (matrixWidth * multiple)) / 2;
        int topPadding = (outputHeight - (matrixHeight * multiple)) / 2;
        BitMatrix outputBitMatrix = new BitMatrix(outputWidth, outputHeight);
        int y = topPadding;
        for (int matrixY = 0; matrixY < matrixHeight; matrixY++) {
            int x = leftPadding;
            for (int matrixX = 0; matrixX < matrixWidth; matrixX++) {
                // Only cells equal to 1 are drawn; every other cell stays unset in the new
                // BitMatrix.
                if (matrix.get(matrixX, matrixY) == 1) {
                    outputBitMatrix.setRegion(x, y, multiple, multiple);
                }
                x += multiple;
            }
            y += multiple;
        }
        return outputBitMatrix;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (format != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
        }
        // Zero is accepted, and the size then falls back to the matrix plus quiet zone at one
        // pixel per module.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
        }
        ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
        int quietZone = 4;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // The hint is read through toString(), so it is matched by name against this
                // package's ErrorCorrectionLevel.
                errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.MARGIN)) {
                quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
            }
        }
        QRCode qrCode = Encoder.encode(contents, errorCorrectionLevel, hints);
        return renderResult(qrCode, width, height, quietZone);
    }
}
