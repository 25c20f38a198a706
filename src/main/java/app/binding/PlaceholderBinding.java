/*
 * Wraps the placeholder layout, which has no child views to bind, so the binding holds only its
 * ConstraintLayout root and returns it from a().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import c3.c_2;
import g.h0_2;
import g.i0_2;

import java.util.Objects;

public final class PlaceholderBinding implements c_2 {
  @h0_2
  private final ConstraintLayout rootView;

  private PlaceholderBinding(@h0_2 ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @h0_2
  public ConstraintLayout a() {
    return rootView;
  }

  @h0_2
  public static PlaceholderBinding bind(@h0_2 View rootView) {
    // With no children to look up, a null root is the only case checked here; a root that is not a
    // ConstraintLayout fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new PlaceholderBinding((ConstraintLayout) rootView);
  }

  @h0_2
  public static PlaceholderBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @h0_2
  public static PlaceholderBinding inflateWithParent(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.R.layout.placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
