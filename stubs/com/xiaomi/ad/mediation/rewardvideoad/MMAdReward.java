// Stand-in for the channel's ad mediation SDK (not served by any registry): a granted reward.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
