package com.yurii.sharkpoker.fortunegate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Base64;

import com.yurii.sharkpoker.acecp.fortunegate.R;

import java.net.InetAddress;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String URL = "https://example.org/page";
    /**
     * The reply carries the URL Base64-encoded twice; the app stores it decoded.
     */
    private static final String ENCODED = twice(URL);

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);

    /** Starts the splash against a server on the config setting's port (none when reply is null). */
    private String nextScreen(MockResponse reply) throws Exception {
        // The server must sit on config_url's host and port, since the app asks only there.
        HttpUrl config = HttpUrl.get(app.getString(R.string.config_url));
        MockWebServer server = new MockWebServer();
        try {
            if (reply != null) {
                server.enqueue(reply);
                // With reply null no server starts, so the request fails to connect.
                server.start(InetAddress.getByName(config.host()), config.port());
            }
            return Launcher.nextStarted(Robolectric.setupActivity(SplashActivity.class)).getComponent().getClassName();
        } finally {
            // Shut down even on failure, so the next case can bind the same port.
            server.shutdown();
        }
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    private static String twice(String url) {
        // NO_WRAP keeps both layers free of line breaks inside the JSON string.
        return Base64.encodeToString(Base64.encode(url.getBytes(), Base64.NO_WRAP), Base64.NO_WRAP);
    }

    @Test
    public void urlReplyIsStoredAndOpensTheWebScreen() throws Exception {
        assertEquals(WebActivity.class.getName(), nextScreen(json("{\"retCode\":0,\"data\":[\"" + ENCODED + "\"]}")));
        assertEquals(URL, prefs.getString(app.getPackageName(), null));
    }

    @Test
    public void everyOtherOutcomeOpensTheMenu() throws Exception {
        // In order: server error, 304, no retCode, retCode 1, empty data, empty string, no server.
        MockResponse[] replies = {
                json("{\"retCode\":0,\"data\":[\"" + ENCODED + "\"]}").setResponseCode(500),
                json("{\"retCode\":0,\"data\":[\"" + ENCODED + "\"]}").setResponseCode(304),
                json("{\"data\":[\"" + ENCODED + "\"]}"),
                json("{\"retCode\":1,\"data\":[\"" + ENCODED + "\"]}"),
                json("{\"retCode\":0,\"data\":[]}"),
                json("{\"retCode\":0,\"data\":[\"\"]}"),
                null,
        };
        for (MockResponse reply : replies) {
            assertEquals(MenuActivity.class.getName(), nextScreen(reply));
        }
        // No failed outcome stores anything.
        assertNull(prefs.getString(app.getPackageName(), null));
    }
}
