package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the ShareSDK library, which is not served: sharing here goes through Android's
 * own chooser (see OnekeyShare), so there is nothing to set up.
 */
public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
