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

/**
 * Binding for R.layout.view_video_controller: a RelativeLayout root with eight image views, a
 * range seek bar, a single seek bar and an image row.
 */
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
     * Parameter order is alphabetical by field name, not the visual order of the images; callers
     * must keep that order.
     */
    private ViewVideoControllerBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, CrystalRangeSeekbar crystalRangeSeekbar,
            CrystalSeekbar crystalSeekbar, LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.imageEight = imageView;
        this.imageFive = imageView2;
        this.imageFour = imageView3;
        this.imageOne = imageView4;
        this.imageSeven = imageView5;
        this.imageSix = imageView6;
        this.imageThree = imageView7;
        this.imageTwo = imageView8;
        this.rangeSeekBar = crystalRangeSeekbar;
        this.seekbarController = crystalSeekbar;
        this.viewImage = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ViewVideoControllerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ViewVideoControllerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached so the parent's layout params are used; attaching happens only if
        // requested.
        View inflate = layoutInflater.inflate(R.layout.view_video_controller, viewGroup, false);
        if (attachToParent) {
            // attachToParent true requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewVideoControllerBinding bind(View view) {
        // Lookups run in constructor order and stop at the first null; i then names that missing
        // view in the exception.
        int i = R.id.image_eight;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.image_five;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView2 != null) {
                i = R.id.image_four;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView3 != null) {
                    i = R.id.image_one;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                    if (imageView4 != null) {
                        i = R.id.image_seven;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView5 != null) {
                            i = R.id.image_six;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView6 != null) {
                                i = R.id.image_three;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView7 != null) {
                                    i = R.id.image_two;
                                    ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, i);
                                    if (imageView8 != null) {
                                        i = R.id.range_seek_bar;
                                        CrystalRangeSeekbar crystalRangeSeekbar = (CrystalRangeSeekbar) ViewBindings.findChildViewById(view, i);
                                        if (crystalRangeSeekbar != null) {
                                            i = R.id.seekbar_controller;
                                            CrystalSeekbar crystalSeekbar = (CrystalSeekbar) ViewBindings.findChildViewById(view, i);
                                            if (crystalSeekbar != null) {
                                                i = R.id.view_image;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                if (linearLayout != null) {
                                                    // The root is cast to RelativeLayout; another root
                                                    // type throws ClassCastException.
                                                    return new ViewVideoControllerBinding((RelativeLayout) view, imageView, imageView2,
                                                            imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, crystalRangeSeekbar,
                                                            crystalSeekbar, linearLayout);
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
        // Reached only when a lookup returned null; getResourceName throws if the id has no
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
