package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.xbx.R;

import c3.c_2;
import g.h0_2;
import g.i0_2;

/**
 * The layout's root is itself the RecyclerView, so both fields refer to the same view.
 */
public final class CollectionsFragmentBinding implements c_2 {
  @h0_2
  private final RecyclerView rootView;

  @h0_2
  public final RecyclerView recyclerView;

  private CollectionsFragmentBinding(@h0_2 RecyclerView rootView,
      @h0_2 RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @h0_2
  public RecyclerView a() {
    return rootView;
  }

  @h0_2
  public static CollectionsFragmentBinding inflate(@h0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @h0_2
  public static CollectionsFragmentBinding inflate(@h0_2 LayoutInflater inflater,
      @i0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @h0_2
  public static CollectionsFragmentBinding bind(@h0_2 View rootView) {
    // No child lookups are made here, so the only check is on the root itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new CollectionsFragmentBinding((RecyclerView) rootView, recyclerView);
  }
}
