/*
 * Binds the namedialog layout, whose root is a CardView, to typed fields for a cancel button, a
 * name EditText and a submit button. inflate creates the views and passes them to bind. bind
 * checks each ID in turn and throws when one is missing.
 */
package com.gowtham.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gowtham.library.R;

import androidx.viewbinding.ViewBindings;

public final class NamedialogBinding implements ViewBinding {
    public final Button cancel;
    public final EditText name;
    private final CardView rootView;
    public final Button submit;

    private NamedialogBinding(CardView rootView, Button cancel, EditText name, Button submit) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.name = name;
        this.submit = submit;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout_* attributes on the layout's root are not applied.
     */
    public static NamedialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NamedialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and then added by hand, so that bind receives the
        // inflated root. attachToParent true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.namedialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NamedialogBinding bind(View view) {
        // i is reassigned before each lookup so that the final throw names the first ID that found
        // nothing. If submit is missing, for example, the message names submit.
        int i = R.id.cancel;
        Button cancel = (Button) ViewBindings.findChildViewById(view, i);
        if (cancel != null) {
            i = R.id.name;
            EditText name = (EditText) ViewBindings.findChildViewById(view, i);
            if (name != null) {
                i = R.id.submit;
                Button submit = (Button) ViewBindings.findChildViewById(view, i);
                if (submit != null) {
                    // The cast fails with ClassCastException unless the layout root is a CardView.
                    return new NamedialogBinding((CardView) view, cancel, name, submit);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
