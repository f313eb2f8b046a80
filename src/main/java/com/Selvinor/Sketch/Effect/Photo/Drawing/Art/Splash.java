/*
 * Runs the launch screen. It starts the application's ad setup and prepares two more ad objects.
 * On a first launch it waits for the lets-go button, which stores isfirst as false, and offers
 * terms and privacy links; later launches hide those views and continue at once. goToNextScreen
 * waits four seconds and then tries three ad paths in a fixed order, opening FirstActivity
 * directly when none is ready or when there is no network. The ad paths open FirstActivity from
 * their listener's a() callback, and onDestroy cancels the delayed step through the shared
 * handler.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import b.b.k.k;

import app.gallery.ImageUtils;
import c.e.b.a.a.b_2;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.wang.avi.AVLoadingIndicatorView;

public class Splash extends Activity {

    /**
     * Default shared preferences; isfirst is the only key read or written here.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * True until the lets-go button has committed isfirst as false; read once in onCreate.
     */
    public boolean isFirstRun;

    public ImageView letsGoButton;
    public TextView termsView, privacyView;


    public AVLoadingIndicatorView loadingView;
    public SampleApplication app;
    public h splashAd;
    public h backupAd;
    /**
     * Main-thread handler that holds the delayed navigation posted by goToNextScreen.
     */
    public Handler handler = new Handler();

    /**
     * Shows a dialog holding a WebView loaded with the given address, plus a Close button that
     * dismisses it. shouldOverrideUrlLoading loads each followed link itself and returns true, so
     * links stay inside the dialog.
     */
    public void showWebPage(String web, String title) {
        k.a_2 builder = new k.a_2(this);
        builder.a.f = title;
        final WebView webView = new WebView(this);
        webView.loadUrl(web);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        AlertController.b_2 p = builder.a;
        p.z = webView;
        p.y = 0;
        p.E = false;
        DialogInterface.OnClickListener closeListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        p.o = "Close";
        p.q = closeListener;
        builder.a().show();
    }

    /**
     * Calls splashAd.a.c() only when splashAd.a() is true; goToNextScreen checks the same
     * condition first.
     */
    public void showSplashAd() {
        if (splashAd.a()) {
            splashAd.a.c();
        }
    }

    public void showBackupAd() {
        if (backupAd.a()) {
            backupAd.a.c();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        loadingView = findViewById(R.id.avi);
        app = (SampleApplication) getApplication();
        // Application-level ad setup starts before the four-second delay in goToNextScreen, which
        // later checks app.isAdReady().
        app.initAds();
        app.loadAd();
        // A failure creating or requesting splashAd is swallowed, so the splash screen still
        // opens.
        try {
            splashAd = new h(this);
            splashAd.a(getResources().getString(R.string.SPLASH_ID));
            d_2 adRequest = new d_2.a_2().a();
            splashAd.a.a(adRequest.a);
        } catch (Exception e) {
        }
        // The a() callback opens FirstActivity; d() does nothing.
        splashAd.a(new b_2() {
            @Override
            public void d() {
            }

            @Override
            public void a() {
                Intent intent = new Intent(Splash.this, FirstActivity.class);
                startActivity(intent);
            }
        });
        try {
            backupAd = new h(this);
            backupAd.a(getResources().getString(R.string.SPLASH_BACKUP_ID));
            d_2 adRequest = new d_2.a_2().a();
            backupAd.a.a(adRequest.a);
        } catch (Exception e) {
        }
        // As with splashAd, only a() opens FirstActivity; d() and a(int) do nothing.
        backupAd.a(new b_2() {
            @Override
            public void d() {
            }

            @Override
            public void a(int errorCode) {
            }

            @Override
            public void a() {
                Intent intent = new Intent(Splash.this, FirstActivity.class);
                startActivity(intent);
            }
        });
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        letsGoButton = findViewById(R.id.letsgo);
        termsView = findViewById(R.id.terms_and_conditions);
        privacyView = findViewById(R.id.privacy);
        // A missing key counts as a first run.
        isFirstRun = prefs.getBoolean("isfirst", true);
        letsGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                letsGoButton.setVisibility(View.GONE);
                termsView.setVisibility(View.GONE);
                privacyView.setVisibility(View.GONE);
                // commit() writes synchronously, so isfirst is stored before navigation starts.
                prefsEditor = prefs.edit();
                prefsEditor.putBoolean("isfirst", false);
                prefsEditor.commit();
                goToNextScreen();
            }
        });
        termsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens only with a network connection, and exceptions from building the
                // dialog are swallowed.
                if (ImageUtils.isNetworkConnected(getApplicationContext())) {
                    try {
                        showWebPage("http://legal.example/moreapps/terms-and-conditions.html", "Terms and Conditions");
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ImageUtils.isNetworkConnected(getApplicationContext())) {
                    try {
                        showWebPage("http://legal.example/moreapps/privacy-policy.html", "Privacy Policy");
                    } catch (Exception e) {
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Connect to Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Any run where isFirstRun is false skips the lets-go button and links.
        if (!isFirstRun) {
            letsGoButton.setVisibility(View.GONE);
            termsView.setVisibility(View.GONE);
            privacyView.setVisibility(View.GONE);
            goToNextScreen();
        }

    }

    /**
     * Shows the indicator, then after 4000 ms hides it and chooses a path. Offline it opens
     * FirstActivity directly. Online it tries the app ad, then splashAd, then backupAd, and opens
     * FirstActivity itself only when none is ready. An exception is printed and leaves the user on
     * this screen.
     */
    public void goToNextScreen() {
        loadingView.setVisibility(View.VISIBLE);
        showLoading();
        handler.postDelayed(new Runnable() {
            public void run() {
                hideLoading();
                try {
                    if (ImageUtils.isNetworkConnected(getApplicationContext())) {
                        if (app.isAdReady()) {
                            app.showAd();
                            // The listener is attached after app.showAd() is called; its a()
                            // callback opens FirstActivity.
                            app.interstitialAd.a(new b_2() {
                                @Override
                                public void a() {
                                    Intent intent = new Intent(Splash.this, FirstActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } else if (splashAd.a()) {
                            showSplashAd();
                        } else if (backupAd.a()) {
                            showBackupAd();
                        } else {
                            Intent intent = new Intent(Splash.this, FirstActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(Splash.this, FirstActivity.class);
                        startActivity(intent);
                    }
                } catch (Exception le) {
                    le.printStackTrace();
                }
            }
        }, 4000);
    }

    /**
     * Called just before the delay is posted; hideLoading runs when the delayed step starts.
     */
    public void showLoading() {
        loadingView.b();
    }

    public void hideLoading() {
        loadingView.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left before the delay ends opens nothing.
        handler.removeCallbacksAndMessages(null);
    }
}
