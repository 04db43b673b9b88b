// Stand-in for the Bmob SDK (cn.bmob.v3), which is not served: initialize does nothing;
// the cloud function calls go to the stand-in server (see AsyncCustomEndpoints).
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    public static void initialize(Context context, String applicationId) {
        // The stand-in needs nothing from the context or the application id.
    }
}
