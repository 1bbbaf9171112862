package android.support.v4.media.session;

import android.util.Log;

/**
 * 日志工具
 */
public class b_2 {

    public static void p(String tag, String message) {
        Log.d(tag, message);
    }
}
