/* Stand-in for Broccoli (me.samlss.broccoli): grey placeholders over views until their content arrives. */
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Broccoli {
    private static final int PLACEHOLDER_COLOR = 0xFFDDDDDD;

    private final List<View> mViews = new ArrayList<>();
    private final List<Runnable> mRestores = new ArrayList<>();

    public Broccoli addPlaceholders(View... views) {
        Collections.addAll(mViews, views);
        return this;
    }

    public void show() {
        if (!mRestores.isEmpty()) {
            return;
        }
        for (View view : mViews) {
            Drawable background = view.getBackground();
            mRestores.add(() -> view.setBackground(background));
            view.setBackgroundColor(PLACEHOLDER_COLOR);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                ColorStateList colors = textView.getTextColors();
                mRestores.add(() -> textView.setTextColor(colors));
                textView.setTextColor(Color.TRANSPARENT);
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                int alpha = imageView.getImageAlpha();
                mRestores.add(() -> imageView.setImageAlpha(alpha));
                imageView.setImageAlpha(0);
            }
        }
    }

    public void removeAllPlaceholders() {
        for (Runnable restore : mRestores) {
            restore.run();
        }
        mRestores.clear();
        mViews.clear();
    }
}
