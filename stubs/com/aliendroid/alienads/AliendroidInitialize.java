// Stand-in for the AlienAds mediation library, which no registry here serves: no ad service is
// reached; each call logs under AlienGDPR.TAG what it was asked for.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AliendroidInitialize {
    static void initialize(String network, String backupAds, String backupSdkId) {
        Log.d(AlienGDPR.TAG, "initialize " + network + ", backup " + backupAds + " sdk " + backupSdkId);
    }

    public static void SelectAdsAdmob(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        initialize("ADMOB", selectBackupAds, idInitializeBackupAds);
    }

    public static void SelectAdsMopub(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        initialize("MOPUB sdk " + idInitialize, selectBackupAds, idInitializeBackupAds);
    }

    public static void SelectAdsIron(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        initialize("IRON sdk " + idInitialize, selectBackupAds, idInitializeBackupAds);
    }

    public static void SelectAdsStartApp(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackupAds) {
        initialize("STARTAPP sdk " + idInitialize, selectBackupAds, idInitializeBackupAds);
    }

    public static void SelectAdsApplovinMax(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        initialize("APPLOVIN-M", selectBackupAds, idInitializeBackupAds);
    }

    public static void SelectAdsApplovinDis(Activity activity, String selectBackupAds, String idInitializeBackupAds) {
        initialize("APPLOVIN-D", selectBackupAds, idInitializeBackupAds);
    }
}
