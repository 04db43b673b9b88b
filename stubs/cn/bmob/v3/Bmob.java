// Stand-in for the Bmob SDK (cn.bmob.v3), which is not served: initialize only keeps the context;
// the cloud function calls go to the stand-in server (see AsyncCustomEndpoints).
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static Context context;
    static String applicationId;

    public static void initialize(Context context, String applicationId) {
        Bmob.context = context.getApplicationContext();
        Bmob.applicationId = applicationId;
    }
}
