package app.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.yurii.sharkpoker.fortunegate.ui.SplashActivity;

import java.io.IOException;

import l6.d0_2;
import l6.f0_2;
import l6.f_2;
import l6.g_2;
import m6.c_2;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles the splash config reply. It reports true only after a non-empty URL is stored, and every
 * other outcome reports false.
 */
public class ConfigResponseCallback implements g_2 {
    public final SplashActivity activity;

    @Override
    public void b(f_2 call, d0_2 response) {
        try {
            // Only 2xx statuses are read. For example, 204 passes and 304 reports false.
            boolean code = response.h >= 200 && response.h <= 299;
            if (code) {
                try {
                    f0_2 body = response.k;
                    x6.g_2 source = body.i();

                    try {
                        String json;
                        try {
                            json = source.F(c_2.r(source, body.a()));
                        } finally {
                            // Closed in finally so the body is released even when reading fails.
                            source.close();
                        }

                        JSONObject rootJO = new JSONObject(json);
                        // A missing retCode defaults to -1, so only an explicit 0 counts as
                        // success.
                        int retCode = rootJO.optInt("retCode", -1);
                        if (retCode == 0) {
                            JSONArray dataJA = rootJO.optJSONArray("data");
                            if (dataJA == null || dataJA.length() == 0) {
                                SplashActivity.onConfigResult(activity, false);
                                return;
                            }

                            // Only the first array element is used.
                            String url = dataJA.getString(0);
                            if (!TextUtils.isEmpty(url)) {
                                try {
                                    // the value is Base64-encoded twice
                                    url = new String(Base64.decode(
                                            Base64.decode(url.getBytes(), 2),
                                            2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (TextUtils.isEmpty(url)) {
                                SplashActivity.onConfigResult(activity, false);
                                return;
                            }

                            // The file and the key are both the package name.
                            final SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName(), 0)
                                    .edit();
                            edit.putString(activity.getPackageName(), url)
                                    .apply();
                            SplashActivity.onConfigResult(activity, true);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            SplashActivity.onConfigResult(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
            SplashActivity.onConfigResult(activity, false);
        }
    }

    @Override
    public void a(f_2 call, IOException e) {
        // Called when the call fails. The follow-up work is posted to the activity's handler.
        activity.handler.post(new androidx.activity.d_2(this));
    }

    public ConfigResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
