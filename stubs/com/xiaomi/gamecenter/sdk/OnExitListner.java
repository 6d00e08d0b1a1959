// Stand-in for the channel's game-centre SDK (not served by any registry).
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {

    void onExit(int code);
}
