/*
 * Backs the camera's output URI with one fixed file, ocr_picture.jpg in the app's files dir.
 * OcrManager.startRecognize builds the URI from AUTHORITY and PICTURE, the camera writes through
 * openFile, and parseResult reads the same file via pictureFile.
 */
package app.ocr;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lends the camera the one file in the app's own storage that the OCR picture goes to.
 */
public class OcrPictureProvider extends ContentProvider {
    static final String AUTHORITY = "com.lorlarel.xdzx.ocr";
    static final String PICTURE = "ocr_picture.jpg";

    /**
     * Shared by openFile and OcrManager.parseResult, so the writer and the reader use the same
     * path.
     */
    static File pictureFile(Context context) {
        return new File(context.getFilesDir(), PICTURE);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The uri is ignored, so any path under this authority opens the same file; parseMode
        // turns the camera's mode string, such as "w", into open flags.
        return ParcelFileDescriptor.open(pictureFile(getContext()), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
