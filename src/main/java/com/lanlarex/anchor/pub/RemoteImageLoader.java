/*
 * Loads a bitmap from an HTTP URL into an ImageView. Every decoded bitmap is kept in a static map
 * keyed by URL, shared by all instances and never evicted. A cache hit is applied at once. A miss
 * starts a thread that downloads and decodes the image and posts it to handler, which applies it
 * and caches it. The view, URL and animate flag live in instance fields, so a second load on the
 * same instance before the first finishes makes the first image land in the second view under the
 * second URL.
 */
package com.lanlarex.anchor.pub;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class RemoteImageLoader {

    /**
     * A plain HashMap, read and written in load and in handler.
     */
    public static Map<String,Bitmap> cache=new HashMap<>();
    String TAG="RemoteImage";
    ImageView imageView; String pendingUrl;
    boolean animate=false;

    public void load(ImageView imageView,String url,boolean animate) {

        if(cache.containsKey(url)) {
            imageView.setImageBitmap(cache.get(url));
            return;
        }

        this.imageView=imageView;
        pendingUrl=url;
        this.animate=animate;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap=download(url);
                Message message=new Message();
                message.what=0;
                message.obj=bitmap;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Bound to the looper of the thread that constructs the loader, so the view is updated on that
     * thread.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message message) {

            switch (message.what) {
                case 0:
                    Bitmap bitmap=(Bitmap)message.obj;
                    // A failed download leaves the view unchanged and caches nothing, so a later
                    // load of that URL tries again.
                    if(bitmap!=null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        if(animate) applyBitmap(imageView, bitmap);
                        else imageView.setImageBitmap(bitmap);
                        cache.put(pendingUrl,bitmap);
                    }
                    break;
            }
        }
    };

    // resizes the view's height to keep the bitmap's aspect ratio
    void applyBitmap(ImageView iv,Bitmap bitmap) {
        ViewGroup.LayoutParams la=iv.getLayoutParams();
        // Integer arithmetic. For example, a view 300 wide and a 600x400 bitmap give 300*400/600 =
        // 200. A view not yet laid out has width 0, which gives height 0.
        la.height=iv.getWidth()*bitmap.getHeight()/bitmap.getWidth();
        iv.setLayoutParams(la);
        iv.setImageBitmap(bitmap);
    }

    /**
     * Returns null on any exception or undecodable data. Only a connect timeout of six seconds is
     * set.
     */
    public Bitmap download(String url) {
        Bitmap bitmap = null;
        try {
            URL imgUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) NBSInstrumentation.openConnection(imgUrl.openConnection());
            conn.setConnectTimeout(6000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = NBSBitmapFactoryInstrumentation.decodeStream(is);
            is.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return bitmap;
        }
    }
}
