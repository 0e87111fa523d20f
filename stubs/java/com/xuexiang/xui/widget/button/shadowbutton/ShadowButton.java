/* Stand-in for XUI's ShadowButton (com.xuexiang.xui): a plain button. */
package com.xuexiang.xui.widget.button.shadowbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ShadowButton extends AppCompatButton {

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
