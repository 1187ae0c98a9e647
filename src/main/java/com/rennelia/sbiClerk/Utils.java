package com.rennelia.sbiClerk;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class Utils {

    /**
     * Turns the HTML markup stored in the databases into styled text.
     */
    public static Spanned fromHtml(String html) {
        // From N on, the one-argument fromHtml is deprecated; LEGACY mode keeps the same output on
        // both paths.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }
}
