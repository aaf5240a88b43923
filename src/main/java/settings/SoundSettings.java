package settings;

import android.content.Context;

public final class SoundSettings {

    /**
     * The stored sound state that MusicToggleListener writes: 0 muted, 1 on (also when none is
     * stored). The preferences file and the key are both the package name.
     */
    public static int getSoundState(Context context) {
        // A stored value other than 0 or 1 comes back as is; callers compare with 1.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(context.getPackageName(), 1);
    }
}
