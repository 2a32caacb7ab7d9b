// Stand-in for the AlienAds mediation library, which no registry here serves: no ad service is
// reached; each call logs under TAG what it was asked for.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AlienGDPR {
    static final String TAG = "AlienAds";

    public static void loadGdpr(Activity activity, String selectAds, boolean childDirected) {
        Log.d(TAG, "GDPR consent " + selectAds + " child-directed " + childDirected);
    }
}
