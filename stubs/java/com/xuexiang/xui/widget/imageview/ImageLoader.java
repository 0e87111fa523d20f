/* Stand-in for XUI's ImageLoader (com.xuexiang.xui): a drawable id, or an image url fetched with okhttp3. */
package com.xuexiang.xui.widget.imageview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** The last path asked for each view (main thread only), so a late answer can't overwrite a newer one. */
    private final Map<ImageView, Object> mRequested = new WeakHashMap<>();

    public static ImageLoader get() {
        return INSTANCE;
    }

    /** A failed or unreadable image leaves the view as it is. */
    public void loadImage(@NonNull ImageView imageView, Object path) {
        mRequested.put(imageView, path);
        if (path instanceof Integer) {
            imageView.setImageResource((Integer) path);
            return;
        }
        if (!(path instanceof String)) {
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url((String) path).build();
        } catch (IllegalArgumentException e) {
            return;
        }
        // Every call downloads the image again, with no memory or disk cache and no placeholder;
        // XUI's ImageLoader passes loading to a strategy, Glide by default, which caches.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                    if (bitmap != null) {
                        mMainHandler.post(() -> {
                            if (path.equals(mRequested.get(imageView))) {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                }
            }
        });
    }
}
