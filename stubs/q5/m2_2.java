// Stand-in for the mobile ads SDK: a callback bound to the settings manager.
package q5;

import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;

public final class m2_2 {
    public final MobileAdsSettingManager manager;

    public m2_2(final MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
