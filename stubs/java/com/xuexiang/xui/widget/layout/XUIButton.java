/* Stand-in for XUI's XUIButton (com.xuexiang.xui): a plain button. */
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class XUIButton extends AppCompatButton {

    public XUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
