/*
 * Binds the activity_guide layout, a RelativeLayout root holding a ViewPager2 and an IndicatorView
 * from the pager2banner library. The inflate overloads create the tree and pass its root to bind,
 * which looks up indicator first and viewPager second. The first absent view is reported by
 * resource name in a NullPointerException, so a layout missing both reports only indicator.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.to.aboomy.pager2banner.IndicatorView;
import com.fentetia.xbx.R;

public final class GuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ViewPager2 viewPager;

    private GuideBinding(@NonNull RelativeLayout rootView,
                         @NonNull IndicatorView indicator,
                         @NonNull ViewPager2 viewPager) {
        super();
        this.rootView = rootView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideBinding inflate(@NonNull LayoutInflater inflater,
                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so parent only supplies layout params; when attachToParent is true,
        // parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.indicator;
            IndicatorView indicator = (IndicatorView) rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            return new GuideBinding((RelativeLayout) rootView, indicator, viewPager);
        }
        // getResourceName turns the int id into its package:type/entry form, so when only the
        // pager is absent the message ends in id/viewPager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
