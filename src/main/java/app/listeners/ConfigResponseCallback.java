/*
 * OkHttp callback that turns the splash screen's config request into a
 * SplashActivity.onConfigResult call. It reports true only when a 2xx response carries JSON with
 * retCode 0 and a non-empty first entry in its data array. That entry is decoded and saved in the
 * package-named SharedPreferences, with the package name as its key. Every other path, including
 * parse errors and transport failures, reports false. onResponse reports on whatever thread
 * delivers it, while onFailure posts through the activity's handler.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.yurii.sharkpoker.fortunegate.ui.SplashActivity;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ConfigResponseCallback implements Callback {
    public final SplashActivity activity;

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // Only status codes 200 through 299 are read; for example, 304 or 500 goes to closing
            // the response and reporting false.
            boolean successful = response.code() >= 200 && response.code() <= 299;
            if (successful) {
                try {
                    ResponseBody body = response.body();

                    try {
                        String json;
                        try {
                            json = body.string();
                        } finally {
                            // The body is closed even if reading it throws, which frees the
                            // connection before JSON parsing starts.
                            body.close();
                        }

                        JSONObject rootJO = new JSONObject(json);
                        // A missing or non-integer retCode becomes -1, so only an explicit 0
                        // counts; any other value falls through to the false report after the try
                        // blocks.
                        int retCode = rootJO.optInt("retCode", -1);
                        if (retCode == 0) {
                            JSONArray dataJA = rootJO.optJSONArray("data");
                            // An absent or empty data array ends here with false; only the first
                            // element is ever used.
                            if (dataJA == null || dataJA.length() == 0) {
                                SplashActivity.onConfigResult(activity, false);
                                return;
                            }

                            String url = dataJA.getString(0);
                            if (!TextUtils.isEmpty(url)) {
                                // If decoding throws, url keeps the undecoded string, which is
                                // still saved below as long as it is non-empty.
                                try {
                                    // the value is Base64-encoded twice
                                    url = new String(Base64.decode(
                                            Base64.decode(url.getBytes(), Base64.NO_WRAP),
                                            Base64.NO_WRAP));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (TextUtils.isEmpty(url)) {
                                SplashActivity.onConfigResult(activity, false);
                                return;
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a read after the success report below sees the
                            // value.
                            final SharedPreferences.Editor edit = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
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
            } else {
                // A body that is not read is closed here, so its connection is released.
                response.close();
            }

            // Reached after a non-2xx response, a non-zero retCode, or an exception caught while
            // reading or parsing.
            SplashActivity.onConfigResult(activity, false);
        } catch (Exception e) {
            e.printStackTrace();
            // Catches anything thrown outside the inner blocks, such as from response.code(), and
            // still reports false.
            SplashActivity.onConfigResult(activity, false);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures report false on the activity's handler rather than on the thread that
        // delivers the failure.
        activity.handler.post(() -> SplashActivity.onConfigResult(activity, false));
    }

    public ConfigResponseCallback(SplashActivity activity) {
        this.activity = activity;
    }
}
