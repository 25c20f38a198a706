/*
 * Binds fragment_home, collecting ten typed children of its LinearLayout root: a DslTabLayout and
 * a ViewPager2, a LoadingLayout, a RelativeLayout, the texts tvCompleteInfo, tvGrade and tvHello,
 * plain views for arrow and statusBar, and an included view wrapped in ItemHomeErrorBinding. bind
 * looks each one up in a fixed order and builds the nested binding as soon as its view is found.
 * It constructs the binding only when all ten are present. Callers reach bind through the inflate
 * overloads or by passing an already inflated root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.fentetia.core.ui.widget.LoadingLayout;
import com.fentetia.xbx.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View arrow;

  /**
   * Holds the binding of the included view rather than the view itself; its root and children are
   * reached through ItemHomeErrorBinding.
   */
  @NonNull
  public final ItemHomeErrorBinding include;

  /**
   * The casts in bind require the views with ids loading and tabLayout to be LoadingLayout and
   * DslTabLayout, or subclasses of them.
   */
  @NonNull
  public final LoadingLayout loading;

  @NonNull
  public final RelativeLayout rlGrade;

  /**
   * Kept as a plain View like arrow, so no cast is applied to it.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvCompleteInfo;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull View arrow,
      @NonNull ItemHomeErrorBinding include, @NonNull LoadingLayout loading,
      @NonNull RelativeLayout rlGrade, @NonNull View statusBar, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvCompleteInfo, @NonNull TextView tvGrade, @NonNull TextView tvHello,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.include = include;
    this.loading = loading;
    this.rlGrade = rlGrade;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvCompleteInfo = tvCompleteInfo;
    this.tvGrade = tvGrade;
    this.tvHello = tvHello;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.arrow;
      View arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.include;
      // ItemHomeErrorBinding.bind runs right after this check, before the later views are looked
      // up, so it is invoked even when a later view turns out to be missing.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ItemHomeErrorBinding binding_include = ItemHomeErrorBinding.bind(include);

      id = R.id.loading;
      LoadingLayout loading = (LoadingLayout) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rlGrade;
      RelativeLayout rlGrade = (RelativeLayout) rootView.findViewById(id);
      if (rlGrade == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = (DslTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCompleteInfo;
      TextView tvCompleteInfo = (TextView) rootView.findViewById(id);
      if (tvCompleteInfo == null) {
        break missingId;
      }

      id = R.id.tvGrade;
      TextView tvGrade = (TextView) rootView.findViewById(id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = (TextView) rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      // Last lookup. Example: if only viewPager is absent, all nine earlier lookups succeed and id
      // ends as R.id.viewPager, which the message then names.
      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // View or TextView type, so a swap would still compile.
      return new FragmentHomeBinding((LinearLayout) rootView, arrow, binding_include, loading,
          rlGrade, statusBar, tabLayout, tvCompleteInfo, tvGrade, tvHello, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
