/* Stand-in for XUI's BaseSplashActivity (com.xuexiang.xui): only what this app calls. */
package com.xuexiang.xui.widget.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseSplashActivity extends AppCompatActivity {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mSplashContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSplashContainer = new FrameLayout(this);
        setContentView(mSplashContainer);
        onCreateActivity();
    }

    protected void initSplashView(int splashImgResId) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(splashImgResId);
        mSplashContainer.addView(imageView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected void startSplash(boolean enableAlphaAnim) {
        if (enableAlphaAnim) {
            mSplashContainer.setAlpha(0.2f);
            mSplashContainer.animate().alpha(1f).setDuration(getSplashDurationMillis());
        }
        mHandler.postDelayed(this::onSplashFinished, getSplashDurationMillis());
    }

    protected long getSplashDurationMillis() {
        return 500;
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    protected abstract void onCreateActivity();

    protected abstract void onSplashFinished();
}
