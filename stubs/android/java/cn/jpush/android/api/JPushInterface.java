// Stand-in for JPush (cn.jpush.android.api), which no registry here serves. A push service is not
// rebuilt: these calls keep nothing and do nothing visible.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * No alias result is ever reported, unlike JPush, which reports the outcome back with the
     * sequence.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
