/*
 * Lets the user pick one of ten keyboard preview images, save the choice as a 0-based index under
 * THEME_KEY in the default SharedPreferences, and get this app's input method enabled and
 * selected. onCreate wires the ten theme buttons to onClick. It then checks isInputEnabled to
 * either open the system keyboard picker or show the enable panel. It also sets up GDPR consent,
 * the ad SDK, a bottom banner and a preloaded interstitial for the network named in
 * Settings.SELECT_ADS. onClick only records select_theme and updates the preview; nothing is saved
 * until setTheme's four-second timer finishes, which writes the preference and then shows the
 * interstitial. Back presses drive a two-press gate that reveals an exit panel whose handlers
 * close it, rate, share or finish.
 */
package com.fenrino.sugabtskeyboardtheme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.fenrino.sugabtskeyboardtheme.config.Settings;

import java.util.List;

/**
 * Acts as the single click listener for all ten theme buttons, so onClick tells them apart by view
 * id.
 */
public class ThemeActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Preference key holding the saved theme as 0 to 9, one less than the button number kept in
     * select_theme; any reader of this key must use the same 0-based scheme.
     */
    public static final String THEME_KEY = "theme_key";
    public static final String AD_COUNT = "ad_count";

    /**
     * Large preview image that onClick swaps to show the theme that would be saved.
     */
    ImageView imgselect;

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Holds 1 to 10 once a theme button is pressed and stays 0 until then, which setTheme treats
     * as no new choice and so keeps the stored value.
     */
    private int select_theme = 0;

    /**
     * Panels toggled in code: laySetEnable prompts to enable the keyboard, layExit is the exit
     * panel raised by onBackPressed, and layAds covers the four-second wait in setTheme; layExit
     * and layAds are forced hidden at start.
     */
    private RelativeLayout laySetEnable,layExit,layAds;

    /**
     * True for 2000 ms after a first back press; a second press inside that window shows layExit.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        //Button Set Enable
        laySetEnable = findViewById(R.id.laySetting);
        layExit = findViewById(R.id.layExit);
        layExit.setVisibility(View.GONE);
        layAds = findViewById(R.id.layAds);
        layAds.setVisibility(View.GONE);

        // If this app's input method is already enabled, go straight to the system picker so the
        // user can switch to it; otherwise reveal the enable panel.
        if(isInputEnabled()){
            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
        }else{
            laySetEnable.setVisibility(View.VISIBLE);
        }

        imgselect = findViewById(R.id.imcover);


        // imageButton
        ImageButton theme1ImageButton = findViewById(R.id.theme1_imageButton);
        ImageButton theme2ImageButton = findViewById(R.id.theme2_imageButton);
        ImageButton theme3ImageButton = findViewById(R.id.theme3_imageButton);
        ImageButton theme4ImageButton = findViewById(R.id.theme4_imageButton);
        ImageButton theme5ImageButton = findViewById(R.id.theme5_imageButton);
        ImageButton theme6ImageButton = findViewById(R.id.theme6_imageButton);
        ImageButton theme7ImageButton = findViewById(R.id.theme7_imageButton);
        ImageButton theme8ImageButton = findViewById(R.id.theme8_imageButton);
        ImageButton theme9ImageButton = findViewById(R.id.theme9_imageButton);
        ImageButton theme10ImageButton = findViewById(R.id.theme10_imageButton);

        theme1ImageButton.setOnClickListener(this);
        theme2ImageButton.setOnClickListener(this);
        theme3ImageButton.setOnClickListener(this);
        theme4ImageButton.setOnClickListener(this);
        theme5ImageButton.setOnClickListener(this);
        theme6ImageButton.setOnClickListener(this);
        theme7ImageButton.setOnClickListener(this);
        theme8ImageButton.setOnClickListener(this);
        theme9ImageButton.setOnClickListener(this);
        theme10ImageButton.setOnClickListener(this);

        // Preferences must be ready before any setTheme call, since its timer both reads and
        // writes them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
       if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(true);
        editor = sharedPreferences.edit();

        //advertisment


        RelativeLayout mainLayout = findViewById(R.id.mainLayout);

        //--Ads start---------------------------------------------------------------------------
        //----GDPR--
        AlienGDPR.loadGdpr(this, Settings.SELECT_ADS,Settings.CHILD_DIRECT_GDPR);

        //--Initialize for all Mediation---------------------------------------------------------
        //Admob-------
        if(Settings.SELECT_ADS.equals("ADMOB")){
            AliendroidInitialize.SelectAdsAdmob(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK_BACKUP_ADS);

            //MOPUB-------
        } else if (Settings.SELECT_ADS.equals("MOPUB")){
            AliendroidInitialize.SelectAdsMopub(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK,Settings.INITIALIZE_SDK_BACKUP_ADS);

            //IRONSOURCE-------
        } else if (Settings.SELECT_ADS.equals("IRON")){
            AliendroidInitialize.SelectAdsIron(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK,Settings.INITIALIZE_SDK_BACKUP_ADS);

            //STARTAPP-------
        } else if (Settings.SELECT_ADS.equals("STARTAPP")){
            AliendroidInitialize.SelectAdsStartApp(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK,Settings.INITIALIZE_SDK_BACKUP_ADS);

            //Applovin MAX-------
        } else if (Settings.SELECT_ADS.equals("APPLOVIN-M")){
            AliendroidInitialize.SelectAdsApplovinMax(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK_BACKUP_ADS);

            //Applovin Discovery-------
        }  else if (Settings.SELECT_ADS.equals("APPLOVIN-D")){
            AliendroidInitialize.SelectAdsApplovinDis(this,Settings.SELECT_BACKUP_ADS,Settings.INITIALIZE_SDK_BACKUP_ADS);
        }

        //--Banner For Bottom---------------------------------------------------------------------
        //Admob---------
        if(Settings.SELECT_ADS.equals("ADMOB")){
            AliendroidBanner.SmallBannerAdmob(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER, Settings.HIGH_PAYING_KEYWORD1,Settings.HIGH_PAYING_KEYWORD2,Settings.HIGH_PAYING_KEYWORD3,Settings.HIGH_PAYING_KEYWORD4,Settings.HIGH_PAYING_KEYWORD5);

            //MOPUB---------
        } else if (Settings.SELECT_ADS.equals("MOPUB")){
            AliendroidBanner.SmallBannerMopub(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER);

            //Ironsource---------
        }   else if (Settings.SELECT_ADS.equals("IRON")){
            AliendroidBanner.SmallBannerIron(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER);

            //STARTAPP-----------
        } else if (Settings.SELECT_ADS.equals("STARTAPP")){
            AliendroidBanner.SmallBannerStartApp(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER);

            //Applovin MAX-------
        } else if (Settings.SELECT_ADS.equals("APPLOVIN-M")){
            AliendroidBanner.SmallBannerApplovinMax(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER);

            //Applovin Discovery-------
        }  else if (Settings.SELECT_ADS.equals("APPLOVIN-D")){
            AliendroidBanner.SmallBannerApplovinDis(this,mainLayout,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_BANNER,Settings.BACKUP_ADS_BANNER);
        }


        //Load Intertitial---------------

        //Ironsource-------
        if(Settings.SELECT_ADS.equals("IRON")){
            AliendroidIntertitial.LoadIntertitialIron(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER);
            //Admob-------------
        } else if (Settings.SELECT_ADS.equals("ADMOB")){
            AliendroidIntertitial.LoadIntertitialAdmob(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER,Settings.HIGH_PAYING_KEYWORD1,Settings.HIGH_PAYING_KEYWORD2,Settings.HIGH_PAYING_KEYWORD3,Settings.HIGH_PAYING_KEYWORD4,Settings.HIGH_PAYING_KEYWORD5);

            //MOPUB------------------
        } else if (Settings.SELECT_ADS.equals("MOPUB")){
            AliendroidIntertitial.LoadIntertitialMopub(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER);

            //Applovin max-------
        }  else if (Settings.SELECT_ADS.equals("APPLOVIN-M")){
        AliendroidIntertitial.LoadIntertitialApplovinMax(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER);

            //Applovin Discovery-------
        }  else if (Settings.SELECT_ADS.equals("APPLOVIN-D")){
            AliendroidIntertitial.LoadIntertitialApplovinDis(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER);

            //STARTAPP-------------------
        } else if (Settings.SELECT_ADS.equals("STARTAPP")){
            AliendroidIntertitial.LoadIntertitialStartApp(this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER);

        }

        //--Ads end---------------------------------------------------------------------------
    }



    /**
     * Records which of the ten buttons was pressed as select_theme 1 to 10 and swaps the preview
     * to the matching keyboard drawable; nothing is persisted here. For example,
     * theme4_imageButton sets select_theme to 4 and shows keyboard_4. An id outside the ten cases
     * changes nothing, but the toast after the switch still appears on every call.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theme1_imageButton:
                select_theme = 1;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_1));
                break;
            case R.id.theme2_imageButton:
                select_theme = 2;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_2));
                break;
            case R.id.theme3_imageButton:
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_3));
                select_theme = 3;
                break;
            case R.id.theme4_imageButton:
                select_theme = 4;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_4));
                break;
            case R.id.theme5_imageButton:
                select_theme = 5;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_5));
                break;
            case R.id.theme6_imageButton:
                select_theme = 6;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_6));
                break;
            case R.id.theme7_imageButton:
                select_theme = 7;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_7));
                break;
            case R.id.theme8_imageButton:
                select_theme = 8;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_8));
                break;
            case R.id.theme9_imageButton:
                select_theme = 9;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_9));
                break;
            case R.id.theme10_imageButton:
                select_theme = 10;
                imgselect.setImageDrawable(ContextCompat.getDrawable(ThemeActivity.this, R.drawable.keyboard_10));
                break;


        }

        Toast.makeText(this, "Please click Set Theme", Toast.LENGTH_SHORT).show();
    }


    /**
     * Shows the layAds panel, waits four seconds, then saves the theme and shows the interstitial.
     * select_theme is read when the timer finishes, not when this is called, so a button pressed
     * during the wait is the one saved. Each call starts its own timer, so two quick calls produce
     * two saves and two interstitial requests.
     */
    public void setTheme(View view) {
        final SharedPreferences.Editor finalEditor = sharedPreferences.edit();

        layAds.setVisibility(View.VISIBLE);
        // 4000 ms in total with 1000 ms ticks; onTick is empty, so only onFinish does any work.
        new CountDownTimer(4000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // successfully setting and update theme
                Toast.makeText(ThemeActivity.this,"Success Set Theme", Toast.LENGTH_SHORT).show();
                layAds.setVisibility(View.GONE);
                // The stored index is select_theme minus one: theme 1 stores 0, theme 5 stores 4,
                // theme 10 stores 9.
                if (select_theme == 1) {
                    finalEditor.putInt(THEME_KEY, 0).apply();
                } else if (select_theme == 2) {
                    finalEditor.putInt(THEME_KEY, 1).apply();
                } else if (select_theme == 3) {
                    finalEditor.putInt(THEME_KEY, 2).apply();
                } else if (select_theme == 4) {
                    finalEditor.putInt(THEME_KEY, 3).apply();
                } else if (select_theme == 5) {
                    finalEditor.putInt(THEME_KEY, 4).apply();
                } else if (select_theme == 6) {
                    finalEditor.putInt(THEME_KEY, 5).apply();
                } else if (select_theme == 7) {
                    finalEditor.putInt(THEME_KEY, 6).apply();
                } else if (select_theme == 8) {
                    finalEditor.putInt(THEME_KEY, 7).apply();
                } else if (select_theme == 9) {
                    finalEditor.putInt(THEME_KEY, 8).apply();
                } else if (select_theme == 10) {
                    finalEditor.putInt(THEME_KEY, 9).apply();
                } else {
                    finalEditor.putInt(THEME_KEY, sharedPreferences.getInt(THEME_KEY, 9)).apply();
                }
                //ironsource-----------------------
                if(Settings.SELECT_ADS.equals("IRON")){
                    AliendroidIntertitial.ShowIntertitialIron(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER, 0);
                    //Admob-------------
                } else if (Settings.SELECT_ADS.equals("ADMOB")){
                    AliendroidIntertitial.ShowIntertitialAdmob(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER, 0,Settings.HIGH_PAYING_KEYWORD1,Settings.HIGH_PAYING_KEYWORD2,Settings.HIGH_PAYING_KEYWORD3,Settings.HIGH_PAYING_KEYWORD4,Settings.HIGH_PAYING_KEYWORD5);

                    //MOPUB------------------
                } else if (Settings.SELECT_ADS.equals("MOPUB")){
                    AliendroidIntertitial.ShowIntertitialMopub(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER,0);

                    //Applovin MAX-------
                }  else if (Settings.SELECT_ADS.equals("APPLOVIN-M")){
                    AliendroidIntertitial.ShowIntertitialApplovinMax(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER, 0);

                    //Applovin Discovery-------
                }  else if (Settings.SELECT_ADS.equals("APPLOVIN-D")){
                    AliendroidIntertitial.ShowIntertitialApplovinDis(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER, 0);

                    //STARTAPP-------------------
                } else if (Settings.SELECT_ADS.equals("STARTAPP")){
                    AliendroidIntertitial.ShowIntertitialSartApp(ThemeActivity.this,Settings.SELECT_BACKUP_ADS,Settings.MAIN_ADS_INTER,Settings.BACKUP_ADS_INTER,0);

                }

            }
        }.start();

    }

    /**
     * Scans the enabled input methods and returns true if any id contains this package name as a
     * substring, logging every id along the way. An empty list returns false.
     */
    public boolean isInputEnabled() {
        List<InputMethodInfo> inputMethods = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList();
        boolean isKeyboardIME = false;
        for (InputMethodInfo inputMethodInfo : inputMethods) {
            Log.d("INPUT ID", inputMethodInfo.getId());
            if (inputMethodInfo.getId().contains(getPackageName())) {
                isKeyboardIME = true;
            }
        }
        return isKeyboardIME;
    }

    /**
     * Opens the system input method settings with request code 0 so onActivityResult can react
     * when the user comes back.
     */
    public void setEnable(View view) {
        startActivityForResult(new Intent(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs on any return with request code 0, whatever resultCode is; it opens the picker and
        // hides the enable panel even if the user left without enabling the keyboard.
        if (requestCode == 0) {
            InputMethodManager imm = (InputMethodManager)getApplicationContext().
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showInputMethodPicker();
            laySetEnable.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the exit panel without leaving, so the back-press gate can raise it again later.
     */
    public void closedialog(View view) {
        layExit.setVisibility(View.GONE);

    }

    /**
     * Opens this package's store listing with ACTION_VIEW; startActivity throws
     * ActivityNotFoundException if no app can handle the link.
     */
    public void ratedialog(View view) {
        Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenrino.sugabtskeyboardtheme"));
        startActivity(rate);

    }

    public void exitdialog(View view) {
        finish();
    }

    /**
     * Sends plain text made of the shareit string resource followed by the store link through
     * ACTION_SEND; it fails the same way as ratedialog if nothing can receive it.
     */
    public void shareialog(View view) {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.shareit)+" https://play.google.com/store/apps/details?id=com.fenrino.sugabtskeyboardtheme");
        i.setType("text/plain");
        startActivity(i);

    }



    /**
     * Never calls super, so Back never closes the activity directly; only exitdialog finishes it.
     * The first press sets the flag, shows a toast and schedules a reset on the main looper after
     * 2000 ms. A second press within that time shows layExit instead.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            layExit.setVisibility(View.VISIBLE);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

            @Override
            public void run() {
                // Clearing the flag ends the window, so a press more than 2 s later starts over
                // with the toast.
                doubleBackToExitPressedOnce=false;
            }
        }, 2000);
    }

}
