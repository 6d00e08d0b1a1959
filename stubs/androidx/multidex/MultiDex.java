// Stand-in for androidx.multidex (not served by Maven Central): API 21 and later load every dex
// file themselves, so there is nothing to install.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {

    /**
     * Empty below API 21 too, where the library does install the extra dex files.
     */
    public static void install(Context context) {
    }
}
