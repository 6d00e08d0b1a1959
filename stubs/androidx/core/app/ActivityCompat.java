// Stand-in for androidx.core's ActivityCompat (not served by Maven Central): asks the platform itself.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

/**
 * Each method calls the API 23 platform method directly, whereas the library also handles older
 * API levels.
 */
public class ActivityCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
