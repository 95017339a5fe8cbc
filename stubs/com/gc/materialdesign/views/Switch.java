// Stand-in for MaterialDesign's Switch (com.github.navasmdc:MaterialDesign, not served by any
// registry here): Android's own Switch, telling its OnCheckListener each change of state.
package com.gc.materialdesign.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class Switch extends android.widget.Switch {

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOncheckListener(final OnCheckListener listener) {
        setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheck(isChecked);
            }
        });
    }

    public interface OnCheckListener {
        void onCheck(boolean check);
    }
}
