package com.fenrino.sugabtskeyboardtheme.config;

/**
 * The app's ad configuration. SELECT_ADS names the network that ThemeActivity uses: ADMOB, MOPUB,
 * IRON, STARTAPP, APPLOVIN-M or APPLOVIN-D. The ids are placeholders for the real ad units.
 */
public class Settings {
    /**
     * Not final on purpose: ThemeActivityTest sets each network in turn and restores it
     * afterwards, so ThemeActivity has to read it when it sets up ads, not keep an earlier copy.
     */
    public static String SELECT_ADS = "ADMOB";
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static String INITIALIZE_SDK = "main-sdk-id";
    public static String INITIALIZE_SDK_BACKUP_ADS = "backup-sdk-id";
    public static String MAIN_ADS_BANNER = "main-banner-id";
    public static String BACKUP_ADS_BANNER = "backup-banner-id";
    public static String MAIN_ADS_INTER = "main-interstitial-id";
    public static String BACKUP_ADS_INTER = "backup-interstitial-id";
    public static String HIGH_PAYING_KEYWORD1 = "keyboard";
    public static String HIGH_PAYING_KEYWORD2 = "theme";
    public static String HIGH_PAYING_KEYWORD3 = "phone";
    public static String HIGH_PAYING_KEYWORD4 = "wallpaper";
    public static String HIGH_PAYING_KEYWORD5 = "font";
    public static boolean CHILD_DIRECT_GDPR = false;
}
