// Stand-in for MaterialDesign's ButtonFloatSmall (com.github.navasmdc:MaterialDesign, not served by
// any registry here): the smaller ButtonFloat, which it extends, as in the library.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;

public class ButtonFloatSmall extends ButtonFloat {

    public ButtonFloatSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
