/*
 * Reads the bundled connect_services.json from the app's assets into a single UTF-8 string.
 */
package com.seldavik.sdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {

    private static final String CONNECT_SERVICES_FILE = "connect_services.json";

    /**
     * 读取 assets 中的服务配置文件
     */
    public static String readConnectServices(Context context) throws IOException {
        // try-with-resources closes the stream on return and on IOException; a missing asset
        // throws instead of returning empty.
        try (InputStream in = context.getAssets().open(CONNECT_SERVICES_FILE)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps a multi-byte character split across two reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
