/*
 * Converts an HTML string into styled text on a background thread and puts the result into the
 * given text view on the main thread. doInBackground parses the first parameter with
 * Html.fromHtml. Its image getter downloads each image synchronously through loadImage, so parsing
 * waits for every image in turn. onPostExecute then sets the finished text. Start it with
 * execute(html).
 */
package com.brarevio.musicplayer.cover;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Turns an HTML text into styled text off the main thread, downloading the images it names, and
 * shows the result in the text view. An image that cannot be loaded shows the platform's
 * placeholder.
 */
public class HtmlTextLoadTask extends AsyncTask<String, Void, Spanned> {

    private final TextView textView;

    public HtmlTextLoadTask(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected Spanned doInBackground(String... params) {
        // Only the first parameter is parsed; any further ones are ignored.
        String html = params.length > 0 ? params[0] : null;
        if (TextUtils.isEmpty(html)) {
            // A null result makes onPostExecute set null, which clears the text view.
            return null;
        }
        return Html.fromHtml(html, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return loadImage(source);
            }
        }, null);
    }

    @Override
    protected void onPostExecute(Spanned text) {
        textView.setText(text);
    }

    private Drawable loadImage(String source) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(source).openConnection();
            InputStream in = connection.getInputStream();
            try {
                // Bounds at the intrinsic size are needed because a drawable with empty bounds
                // takes no space and draws nothing in the text.
                Drawable drawable = BitmapDrawable.createFromStream(in, source);
                if (drawable != null) {
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                return drawable;
            } finally {
                // Closing the stream in the inner finally runs before disconnect in the outer one,
                // whether decoding succeeded or not.
                in.close();
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
