/*
 * Named by class name, with isInAndroidSdk false, because the libGDX backend is not an SDK class.
 * Only checkGL20 is replaced; every other AndroidGraphics method runs unchanged.
 */
package com.seldavik.game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GL check under Robolectric, which has no EGL.
 * libGDX's AndroidGraphics.checkGL20() calls EGLContext.getEGL(); javax.* classes are never
 * instrumented by Robolectric, so EGLImpl's native static init fails. Skip the probe.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
