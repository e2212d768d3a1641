/*
 * Keeps an arrow drawable and the action bar description in step with the start drawer of a drawer
 * layout, and opens or closes that drawer on request. The constructor takes a delegate from the
 * activity, or builds one, and uses it for the drawable's context and the home icon. Callbacks a,
 * c and d feed a position from 0 to 1 into setPosition. setPosition writes that position into the
 * drawable and redraws only on change, while c and d also swap the description when
 * indicatorEnabled holds.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnevik.video.downloader.R;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;

public final class DrawerArrowToggle implements g1.c_2 {
   public final g1.g_2 drawerLayout;
   public final DrawerToggleDelegate delegate;
   public final j.k_2 arrowDrawable;
   public Drawable homeIcon;
   public final int openDrawerDescRes;
   public final int closeDrawerDescRes;
   /**
    * Gates the description updates in c and d; defaults to true.
    */
   public boolean indicatorEnabled = true;
   /**
    * Set after the first warning, so setActionBarIndicator logs at most once per instance.
    */
   public boolean warnedNoIcon = false;

   /**
    * The delegate is assigned first because the arrow drawable's context and the initial home icon
    * both come from it.
    */
   public DrawerArrowToggle(Activity activity, Advance3DDrawerLayout drawerLayout) {
      if(activity instanceof DrawerToggleDelegateProvider) {
         this.delegate = ((DrawerToggleDelegateProvider)activity).getDrawerToggleDelegate();
      } else {
         this.delegate = new DrawerToggleDelegateImpl(activity);
      }

      this.drawerLayout = drawerLayout;
      this.openDrawerDescRes = R.string.drawerOpen;
      this.closeDrawerDescRes = R.string.drawerClose;
      this.arrowDrawable = new j.k_2(this.delegate.getThemeUpContext());
      this.homeIcon = this.delegate.getThemeUpIndicator();
   }

   @Override
   public final void a(View drawerView, float slideOffset) {
      // Clamps to 0..1, so 1.3 becomes 1.0 and -0.2 becomes 0.0, letting setPosition's exact 0 and
      // 1 checks match.
      slideOffset = Math.min(1.0F, Math.max(0.0F, slideOffset));
      this.setPosition(slideOffset);
   }

   @Override
   public final void c(View drawerView) {
      this.setPosition(1.0F);
      if(this.indicatorEnabled) {
         this.delegate.setActionBarDescription(this.closeDrawerDescRes);
      }

   }

   @Override
   public final void d(View drawerView) {
      this.setPosition(0.0F);
      if(this.indicatorEnabled) {
         this.delegate.setActionBarDescription(this.openDrawerDescRes);
      }

   }

   public final void setActionBarIndicator(Drawable icon, int contentDescRes) {
      if(!this.warnedNoIcon && !this.delegate.isNavigationVisible()) {
         Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
         this.warnedNoIcon = true;
      }

      // The icon is forwarded to the delegate whether or not the warning fired.
      this.delegate.setActionBarUpIndicator(icon, contentDescRes);
   }

   public final void setPosition(float position) {
      j.k_2 arrow = this.arrowDrawable;
      // Mirror the arrow only at the fully open or fully closed position.
      if(position == 1.0F) {
         if(!arrow.i) {
            arrow.i = true;
            arrow.invalidateSelf();
         }
      } else if(position == 0.0F && arrow.i) {
         arrow.i = false;
         arrow.invalidateSelf();
      }

      // With 0.5 arriving after 1.0, i stays true and only j_3 is updated; the redraw is skipped
      // when the value is unchanged.
      if(arrow.j_3 != position) {
         arrow.j_3 = position;
         arrow.invalidateSelf();
      }

   }

   public final void toggle() {
      g1.g_2 layout = this.drawerLayout;
      int lockMode = layout.i(Gravity.START);
      View drawer = layout.f(Gravity.START);
      // Close when the drawer is open and not locked open; otherwise open unless locked closed.
      if(drawer != null && g1.g_2.q(drawer) && lockMode != DrawerLayout.LOCK_MODE_LOCKED_OPEN) {
         layout.d();
      } else if(lockMode != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
         drawer = layout.f(Gravity.START);
         // A missing start drawer that is not locked closed throws instead of doing nothing.
         if(drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + g1.g_2.l(Gravity.START));
         }

         layout.s(drawer);
      }

   }

   @Override
   public final void b() {
   }
}
