package com.yurii.sharkpoker.fortunegate.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import app.listeners.ConfigResponseCallback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Asks the config endpoint where to go: the web screen when it gives a URL, the menu otherwise.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * The handler that onConfigResult posts the screen change to.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // A new client per launch; every reply or failure ends in onConfigResult.
        new OkHttpClient().newCall(new Request.Builder().url(getString(R.string.config_url)).build())
                .enqueue(new ConfigResponseCallback(this));
    }

    /**
     * Called from OkHttp's thread, so the screen change is posted to the main thread.
     */
    public static void onConfigResult(SplashActivity activity, boolean ok) {
        activity.handler.post(() -> {
            // ok is false for every failed request or unusable reply, as SplashActivityTest lists.
            activity.startActivity(new Intent(activity, ok ? WebActivity.class : MenuActivity.class));
            // Finished so Back from the next screen does not return here.
            activity.finish();
        });
    }
}
