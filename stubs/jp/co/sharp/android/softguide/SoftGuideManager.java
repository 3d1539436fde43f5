// Stand-in for the Sharp IS01's SoftGuideManager, a system class of that phone (a device), which is
// absent elsewhere: it logs the full-screen mode that it is given with android.util.Log.
package jp.co.sharp.android.softguide;

import android.util.Log;

public class SoftGuideManager {
    private static final String TAG = "SoftGuideManager";

    public static void setFullScreenMode(boolean mode) {
        Log.v(TAG, "setFullScreenMode " + mode);
    }
}
