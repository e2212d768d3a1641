// Replacement for the trimmer fork's seek bar (library not served here): Material's Slider.
package com.gowtham.library.ui.seekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.Slider;

public class CrystalSeekbar extends Slider {

    public CrystalSeekbar(Context context) {
        super(context);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
