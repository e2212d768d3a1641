/*
 * Binds the alert_convert layout to typed fields for its progress bar and two text views. inflate
 * builds the view tree and bind looks up each child by ID. bind throws on the first missing view,
 * so an instance exists only when all three were found. The root must be a LinearLayout, returned
 * by getRoot.
 */
package com.gowtham.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gowtham.library.R;

import androidx.viewbinding.ViewBindings;

public final class AlertConvertBinding implements ViewBinding {
    public final ProgressBar progressTrimmer;
    private final LinearLayout rootView;
    public final TextView txtCancel;
    public final TextView txtProcess;

    private AlertConvertBinding(LinearLayout rootView, ProgressBar progressTrimmer, TextView txtCancel,
            TextView txtProcess) {
        this.rootView = rootView;
        this.progressTrimmer = progressTrimmer;
        this.txtCancel = txtCancel;
        this.txtProcess = txtProcess;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AlertConvertBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AlertConvertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching makes the call return the layout's own root rather than the
        // parent, which is what bind needs. Passing attachToParent as true also requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.alert_convert, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static AlertConvertBinding bind(View view) {
        // i always holds the ID currently being looked up. For example, if txt_cancel is absent,
        // the lookups stop there and the message names txt_cancel.
        int i = R.id.progress_trimmer;
        ProgressBar progressTrimmer = (ProgressBar) ViewBindings.findChildViewById(view, i);
        if (progressTrimmer != null) {
            i = R.id.txt_cancel;
            TextView txtCancel = (TextView) ViewBindings.findChildViewById(view, i);
            if (txtCancel != null) {
                i = R.id.txt_process;
                TextView txtProcess = (TextView) ViewBindings.findChildViewById(view, i);
                if (txtProcess != null) {
                    // The cast requires the root of alert_convert to be a LinearLayout.
                    return new AlertConvertBinding((LinearLayout) view, progressTrimmer, txtCancel, txtProcess);
                }
            }
        }
        // Reached only after a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
