// Stand-in for the channel's game-centre SDK (not served by any registry): a signed-in account,
// which the stand-in never has.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
