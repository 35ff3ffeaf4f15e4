package app.ocr;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Takes a picture with the camera and reads its text with Tesseract (English, Debian's tessdata).
 */
public class OcrManager {
    public static final int REQUEST_CODE = 107;
    private static final String TAG = "OcrManager";
    private static final String TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";
    private static OcrManager instance;
    private Tesseract tesseract;

    public static synchronized OcrManager getInstance() {
        if (instance == null) {
            instance = new OcrManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (tesseract == null) {
            tesseract = new Tesseract();
            tesseract.setDatapath(TESSDATA);
            tesseract.setLanguage("eng");
        }
    }

    /**
     * Asks the camera to put the picture in the app's own file; the answer comes on REQUEST_CODE.
     */
    public void startRecognize(Activity activity) {
        Uri output = new Uri.Builder().scheme("content").authority(OcrPictureProvider.AUTHORITY)
                .appendPath(OcrPictureProvider.PICTURE).build();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Reads the text in the picture the camera wrote; an unreadable picture sends nothing.
     */
    public void parseResult(Context context, OcrResultCallback callback) {
        try {
            BufferedImage image = ImageIO.read(OcrPictureProvider.pictureFile(context));
            if (image == null) {
                Log.e(TAG, "picture cannot be decoded");
                return;
            }
            callback.onResult(tesseract.doOCR(image).trim());
        } catch (IOException | TesseractException e) {
            Log.e(TAG, "recognition failed", e);
        }
    }

    public void release(Context context) {
        tesseract = null;
    }
}
