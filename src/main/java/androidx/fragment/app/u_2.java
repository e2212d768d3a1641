// Hands on to androidx.fragment.app.Fragment: its R8 member names as this app's fragments use them.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class u_2 extends Fragment {
    /** R8 name of mCalled: the overrides below set it, the real flag is set by the super calls. */
    public boolean n0;

    /** onCreateView without the saved state. */
    public View z(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onResume. */
    public void E() {
    }

    /** onActivityResult. */
    public void w(int requestCode, int resultCode, Intent data) {
    }

    /** onDestroyView. */
    public void A() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return z(inflater, container);
    }

    @Override
    public void onResume() {
        super.onResume();
        E();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        w(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    public final FragmentActivity K() {
        return requireActivity();
    }

    public final Context L() {
        return requireContext();
    }

    public final Context k() {
        return getContext();
    }

    public final FragmentActivity i() {
        return getActivity();
    }

    public final LayoutInflater l() {
        return getLayoutInflater();
    }

    public final String p(int resId) {
        return getString(resId);
    }

    public final boolean s() {
        return isAdded();
    }
}
