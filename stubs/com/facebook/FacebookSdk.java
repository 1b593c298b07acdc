// Stand-in for com.facebook.FacebookSdk (Facebook SDK, a sign-in/social service not rebuilt here):
// there is no service to set up.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
    }
}
