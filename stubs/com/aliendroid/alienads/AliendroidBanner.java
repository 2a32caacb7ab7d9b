// Stand-in for the AlienAds mediation library, which no registry here serves: no ad service is
// reached; each banner call logs under AlienGDPR.TAG what it was asked for and puts a plain
// placeholder that names its network at the bottom of the layout.
package com.aliendroid.alienads;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AliendroidBanner {
    static void smallBanner(Activity activity, RelativeLayout layout, String network, String selectBackupAds, String idBanner, String idBannerBackup) {
        Log.d(AlienGDPR.TAG, "small banner " + network + " unit " + idBanner + ", backup " + selectBackupAds + " unit " + idBannerBackup);
        TextView banner = new TextView(activity);
        banner.setText(network + " banner");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.BLACK);
        banner.setBackgroundColor(Color.LTGRAY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (50 * activity.getResources().getDisplayMetrics().density));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(banner, params);
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup,
                                        String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        smallBanner(activity, layout, "ADMOB", selectBackupAds, idBanner, idBannerBackup);
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
        smallBanner(activity, layout, "MOPUB", selectBackupAds, idBanner, idBannerBackup);
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
        smallBanner(activity, layout, "IRON", selectBackupAds, idBanner, idBannerBackup);
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
        smallBanner(activity, layout, "STARTAPP", selectBackupAds, idBanner, idBannerBackup);
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
        smallBanner(activity, layout, "APPLOVIN-M", selectBackupAds, idBanner, idBannerBackup);
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
        smallBanner(activity, layout, "APPLOVIN-D", selectBackupAds, idBanner, idBannerBackup);
    }
}
