/*
 * Binds a screen made of a tab strip, a title bar and a ViewPager2 under one LinearLayout root.
 * bind checks each view in turn and stores all of them in final fields, wrapping the title bar in
 * its own binding. The inflate overloads only inflate the layout and optionally attach it before
 * calling bind, so both share bind's missing-view error.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the tab layout with a view pager.
 */
public final class TabPagerBinding implements ViewBinding {

    public final @NonNull DslTabLayout tabLayout;

    public final @NonNull TitleBarBinding toolbar;

    public final @NonNull ViewPager2 viewPager;

    private TabPagerBinding(
            final @NonNull LinearLayout rootView,
            final @NonNull DslTabLayout tabLayout,
            final @NonNull TitleBarBinding toolbar,
            final @NonNull ViewPager2 viewPager
    ) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    private final @NonNull LinearLayout rootView;

    public static @NonNull TabPagerBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives all three lookups one exit: the first null result breaks out,
        // leaving id set to that view's identifier.
        missingId: {
            id = R.id.tabLayout;
            DslTabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested title bar binding is created right after its view is found, before the
            // view pager is looked up.
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            id = R.id.viewPager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // Only reached when all three views exist; the cast requires the root itself to be a
            // LinearLayout.
            return new TabPagerBinding((LinearLayout)rootView, tabLayout, binding_toolbar, viewPager
                    );
        }
        // For example, a missing view pager leaves id at R.id.viewPager, and the message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull TabPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the parent supplies only layout parameters; attaching happens by
        // hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }
}
