/*
 * Feeds a ViewPager2 with fragments held in memory: fragments and titles are two parallel lists
 * filled through addFragment. The page count is the number of fragments, createFragment returns
 * the stored fragment for a position, and getPageTitle returns the title at the same index. The
 * mode given to the constructor is stored and switched on, but every branch does the same work, so
 * it changes no behaviour.
 */
package app.menu;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Index i here matches index i in titles; addFragment is the only method that appends, and no
     * method removes entries.
     */
    public final ArrayList fragments;
    /**
     * Page titles read only by getPageTitle; FragmentStateAdapter itself never sees them.
     */
    public final ArrayList titles;
    public final int mode;

    /**
     * Both lists start empty, so the pager has no pages until addFragment runs; only lifecycle is
     * null-checked, and manager goes straight to FragmentStateAdapter.
     */
    public TabPagerAdapter(FragmentManager manager, Lifecycle lifecycle, int mode) {
        super(manager, lifecycle);
        this.mode = mode;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
            default:
                Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                this.fragments = new ArrayList();
                this.titles = new ArrayList();
                return;
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from fragments alone, and it equals the size of titles because
        // addFragment grows both lists or neither.
        switch (this.mode) {
            case 0:
                return this.fragments.size();
            case 1:
                return this.fragments.size();
            case 2:
                return this.fragments.size();
            case 3:
                return this.fragments.size();
            case 4:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    /**
     * Appends to both lists together, and only when fragment.isAdded() returns false. Otherwise
     * neither list changes, so the title is dropped too and the lists stay aligned. Adding the same
     * fragment twice stores it twice.
     */
    public final void addFragment(Fragment fragment, String title) {
        // Appending sends the adapter no change notice.
        ArrayList titles = this.titles;
        ArrayList fragments = this.fragments;
        switch (this.mode) {
            case 0:
                // isAdded() is true once the fragment is attached to a FragmentManager, so a
                // fragment already attached is skipped.
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
            case 1:
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
            case 2:
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
            case 3:
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
            case 4:
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
            default:
                if (!fragment.isAdded()) {
                    fragments.add(fragment);
                    titles.add(title);
                    return;
                }
                return;
        }
    }

    /**
     * A position outside 0 to size-1 throws IndexOutOfBoundsException from ArrayList.get, and a
     * null title stored by addFragment makes the null check throw instead of returning null. After
     * addFragment(a, "Videos") and addFragment(b, "Audio"), position 1 gives "Audio".
     */
    public final CharSequence getPageTitle(int position) {
        ArrayList titles = this.titles;
        switch (this.mode) {
            case 0:
                Object obj = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                return (CharSequence) obj;
            case 1:
                Object obj2 = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                return (CharSequence) obj2;
            case 2:
                Object obj3 = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj3, "get(...)");
                return (CharSequence) obj3;
            case 3:
                Object obj4 = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj4, "get(...)");
                return (CharSequence) obj4;
            case 4:
                Object obj5 = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj5, "get(...)");
                return (CharSequence) obj5;
            default:
                Object obj6 = titles.get(position);
                Intrinsics.checkNotNullExpressionValue(obj6, "get(...)");
                return (CharSequence) obj6;
        }
    }

    /** The page at index i: the fragment added there through addFragment. */
    @Override
    public final Fragment createFragment(int position) {
        // Returns the stored instance itself, so the same position always yields the same fragment
        // object; a position past the end throws IndexOutOfBoundsException.
        return (Fragment) this.fragments.get(position);
    }
}
