/*
 * Binds the activity_concerns layout: a LinearLayout root holding a DslTabLayout, a title bar
 * wrapped in a TitleBarBinding, and a ViewPager2. bind looks up the three IDs in the order
 * tabLayout, toolbar, viewPager. It creates the nested toolbar binding as soon as that view is
 * found, before the pager is checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ui.binding.TitleBarBinding;

public final class ConcernsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * Nested binding built from the view with ID toolbar, not the View itself.
   */
  @NonNull
  public final TitleBarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ConcernsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout tabLayout, @NonNull TitleBarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConcernsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConcernsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only shapes layout params; the addView below attaches
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.activity_concerns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConcernsActivityBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tabLayout;
      DslTabLayout tabLayout = (DslTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Because this runs before the viewPager lookup, a layout missing only the pager still
      // builds the nested toolbar binding and then throws.
      TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ConcernsActivityBinding((LinearLayout) rootView, tabLayout, binding_toolbar,
          viewPager);
    }
    // id names the failed lookup, e.g. R.id.viewPager in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
