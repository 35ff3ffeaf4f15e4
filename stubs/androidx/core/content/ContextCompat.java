package androidx.core.content;

import android.content.Context;
import android.os.Binder;
import android.os.Process;

/**
 * Small working replacement for androidx.core's ContextCompat (served only from Google's
 * repository): the two calls the project makes.
 */
public final class ContextCompat {
    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
