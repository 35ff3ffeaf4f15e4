/*
 * Tests the PDF417 reader by encoding text with the ZXing writer, turning the bit matrix into an
 * image and checking that the decoded text matches. A plain white image must raise
 * NotFoundException.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Writer;

import org.junit.Test;

public class Pdf417ReaderTest {
    private static BinaryBitmap image(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set bits become opaque black and clear bits opaque white, so the binarizer sees
                // full contrast.
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
    }

    private static String roundTrip(String text) throws Exception {
        // 400 by 200 is the size passed to the writer; image reads the real dimensions back from
        // the matrix.
        BitMatrix matrix = new PDF417Writer().encode(text, BarcodeFormat.PDF_417, 400, 200);
        return new Pdf417Reader().decode(image(matrix)).getText();
    }

    @Test
    public void decodesWhatThePdf417WriterEncoded() throws Exception {
        assertEquals("HELLO PDF417", roundTrip("HELLO PDF417"));
        assertEquals("order 42: 3 items, paid", roundTrip("order 42: 3 items, paid"));
    }

    @Test(expected = NotFoundException.class)
    public void imageWithoutSymbolIsNotFound() throws Exception {
        // A new BitMatrix has every bit clear, so the image is all white with no symbol to find.
        new Pdf417Reader().decode(image(new BitMatrix(300, 150)));
    }
}
