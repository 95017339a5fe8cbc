// Stand-in for MaterialDesign's ButtonFloat (com.github.navasmdc:MaterialDesign, not served by any
// registry here): a plain Button, showing "+" when the layout gives it no text.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonFloat extends Button {

    public ButtonFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("+");
        }
    }
}
