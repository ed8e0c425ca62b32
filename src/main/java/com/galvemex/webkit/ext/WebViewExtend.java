/*
 * Hands non-web URLs to other apps: http and https return false at once, other schemes such as
 * tel: go out as an ACTION_VIEW intent, and false comes back when no activity accepts it.
 */
package com.galvemex.webkit.ext;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class WebViewExtend {

    public static boolean matchHandler(Activity ctx, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
