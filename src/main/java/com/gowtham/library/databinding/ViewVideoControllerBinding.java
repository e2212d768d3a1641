/*
 * Binds the view_video_controller layout to typed fields: eight ImageViews, a CrystalRangeSeekbar,
 * a CrystalSeekbar and a LinearLayout. inflate builds the tree from the layout resource and bind
 * resolves the eleven children by ID in a fixed order. bind throws at the first one that is
 * absent. The root must be a RelativeLayout, which getRoot returns. All fields are final and
 * assigned once in the private constructor, so every instance comes from bind after every lookup
 * succeeded.
 */
package com.gowtham.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.gowtham.library.R;
import com.gowtham.library.ui.seekbar.widgets.CrystalRangeSeekbar;
import com.gowtham.library.ui.seekbar.widgets.CrystalSeekbar;

import androidx.viewbinding.ViewBindings;

public final class ViewVideoControllerBinding implements ViewBinding {
    public final ImageView imageEight;
    public final ImageView imageFive;
    public final ImageView imageFour;
    public final ImageView imageOne;
    public final ImageView imageSeven;
    public final ImageView imageSix;
    public final ImageView imageThree;
    public final ImageView imageTwo;
    public final CrystalRangeSeekbar rangeSeekBar;
    private final RelativeLayout rootView;
    public final CrystalSeekbar seekbarController;
    public final LinearLayout viewImage;

    /**
     * The arguments follow the alphabetical order of the IDs, the same order in which bind looks
     * them up. Adding a view means editing the fields, this signature and bind together.
     */
    private ViewVideoControllerBinding(RelativeLayout rootView, ImageView imageEight, ImageView imageFive,
            ImageView imageFour, ImageView imageOne, ImageView imageSeven, ImageView imageSix,
            ImageView imageThree, ImageView imageTwo, CrystalRangeSeekbar rangeSeekBar,
            CrystalSeekbar seekbarController, LinearLayout viewImage) {
        this.rootView = rootView;
        this.imageEight = imageEight;
        this.imageFive = imageFive;
        this.imageFour = imageFour;
        this.imageOne = imageOne;
        this.imageSeven = imageSeven;
        this.imageSix = imageSix;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.rangeSeekBar = rangeSeekBar;
        this.seekbarController = seekbarController;
        this.viewImage = viewImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the result is neither attached nor given parent-derived layout params.
     */
    public static ViewVideoControllerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewVideoControllerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not forwarded, so inflate returns the layout's root instead of the
        // parent. Attaching is done below by addView, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.view_video_controller, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup happens only if all earlier ones succeeded, so at most eleven lookups run and a
     * failure stops the rest.
     */
    public static ViewVideoControllerBinding bind(View view) {
        // i always holds the ID of the current lookup, so the throw below can name it. For
        // example, if image_five is absent, the lookups stop after image_eight and image_five, and
        // the message names image_five.
        int i = R.id.image_eight;
        ImageView imageEight = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageEight != null) {
            i = R.id.image_five;
            ImageView imageFive = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageFive != null) {
                i = R.id.image_four;
                ImageView imageFour = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageFour != null) {
                    i = R.id.image_one;
                    ImageView imageOne = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageOne != null) {
                        i = R.id.image_seven;
                        ImageView imageSeven = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageSeven != null) {
                            i = R.id.image_six;
                            ImageView imageSix = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageSix != null) {
                                i = R.id.image_three;
                                ImageView imageThree = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageThree != null) {
                                    i = R.id.image_two;
                                    ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageTwo != null) {
                                        // The two seekbars are custom widget classes. A view with
                                        // this ID but of another class makes the cast throw
                                        // ClassCastException, not the missing-view exception.
                                        i = R.id.range_seek_bar;
                                        CrystalRangeSeekbar rangeSeekBar = (CrystalRangeSeekbar) ViewBindings.findChildViewById(view, i);
                                        if (rangeSeekBar != null) {
                                            i = R.id.seekbar_controller;
                                            CrystalSeekbar seekbarController = (CrystalSeekbar) ViewBindings.findChildViewById(view, i);
                                            if (seekbarController != null) {
                                                // viewImage is the last lookup, so success here
                                                // means all eleven children were found.
                                                i = R.id.view_image;
                                                LinearLayout viewImage = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (viewImage != null) {
                                                    // The cast requires the layout root to be a
                                                    // RelativeLayout.
                                                    return new ViewVideoControllerBinding((RelativeLayout) view, imageEight, imageFive,
                                                            imageFour, imageOne, imageSeven, imageSix, imageThree, imageTwo, rangeSeekBar,
                                                            seekbarController, viewImage);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the integer ID held
        // in i into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
