// Stand-in for the rich-text library, which no registry here serves: only the calls the app makes.
package com.zzhoujay.richtext;

import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public class RichText {
    private final String html;

    private RichText(String html) {
        this.html = html;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText bind(Object tag) {
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        return this;
    }

    public RichText size(int width, int height) {
        return this;
    }

    /** Renders later, as the library does once loaded, so a raw setText right after is replaced. */
    public void into(TextView textView) {
        textView.post(() -> textView.setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)));
    }
}
