// Stand-in for the JPush SDK (not served by any registry here): no push service is reachable here; init does nothing and alias requests are accepted.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    /** Reports success (code 0) with the alias and no tags. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }

    /** The sequence-numbered form; its answer would go to a push receiver, which the app has none of. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
