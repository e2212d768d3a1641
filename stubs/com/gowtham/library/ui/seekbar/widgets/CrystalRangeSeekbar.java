// Replacement for the trimmer fork's range seek bar (library not served here): Material's RangeSlider.
package com.gowtham.library.ui.seekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.slider.RangeSlider;

public class CrystalRangeSeekbar extends RangeSlider {

    public CrystalRangeSeekbar(Context context) {
        super(context);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
