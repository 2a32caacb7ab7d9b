// Stand-in for the AlienAds mediation library, which no registry here serves: no ad service is
// reached and no interstitial shows; each call logs under AlienGDPR.TAG what it was asked for.
package com.aliendroid.alienads;

import android.app.Activity;
import android.util.Log;

public class AliendroidIntertitial {
    static void interstitial(String what, String network, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        Log.d(AlienGDPR.TAG, what + " interstitial " + network + " unit " + idIntertitial + ", backup " + selectBackupAds + " unit " + idIntertitialBackup);
    }

    public static void LoadIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        interstitial("load", "ADMOB", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void LoadIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        interstitial("load", "MOPUB", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void LoadIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        interstitial("load", "IRON", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void LoadIntertitialStartApp(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        interstitial("load", "STARTAPP", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        interstitial("load", "APPLOVIN-M", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void LoadIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
        interstitial("load", "APPLOVIN-D", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval,
                                            String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
        interstitial("show", "ADMOB", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        interstitial("show", "MOPUB", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        interstitial("show", "IRON", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        interstitial("show", "STARTAPP", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        interstitial("show", "APPLOVIN-M", selectBackupAds, idIntertitial, idIntertitialBackup);
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
        interstitial("show", "APPLOVIN-D", selectBackupAds, idIntertitial, idIntertitialBackup);
    }
}
