package app.ocr;

/**
 * Receives the text OcrManager read in the captured picture.
 */
public interface OcrResultCallback {
    void onResult(String msg);
}
