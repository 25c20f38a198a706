/*
 * Gathers the order detail screen's views in one pass: bind looks up a header, a name row, the
 * title bar and three text views under the root. The header and title bar are each wrapped in
 * their own nested binding, and all of them are kept in final fields. The inflate overloads
 * inflate the layout and then call bind, and getRoot returns the root bind was given. A missing
 * view ends the lookup with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;

import androidx.viewbinding.ViewBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the order detail layout.
 */
public final class OrderDetailBinding implements ViewBinding {

    public final @NonNull OrderStatusBinding itemOrderDetailHeader;

    public final @NonNull LinearLayout nameLayout;

    public final @NonNull TitleBarBinding toolbar;

    public final @NonNull TextView tvCourseInfo;

    public final @NonNull TextView tvName;

    public final @NonNull TextView tvOrderDetailInfo;

    private OrderDetailBinding(
            final @NonNull LinearLayout rootView,
            final @NonNull OrderStatusBinding itemOrderDetailHeader,
            final @NonNull LinearLayout loutName,
            final @NonNull TitleBarBinding toolbar,
            final @NonNull TextView tvCourseInfo,
            final @NonNull TextView tvName,
            final @NonNull TextView tvOrderDetailInfo
    ) {
        this.rootView = rootView;
        this.itemOrderDetailHeader = itemOrderDetailHeader;
        // The field is named nameLayout, while the constructor parameter for the same view is
        // loutName.
        this.nameLayout = loutName;
        this.toolbar = toolbar;
        this.tvCourseInfo = tvCourseInfo;
        this.tvName = tvName;
        this.tvOrderDetailInfo = tvOrderDetailInfo;
    }

    private final @NonNull LinearLayout rootView;

    public static @NonNull OrderDetailBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block runs the six lookups in order; the first one that returns null breaks
        // out with id still holding its identifier.
        missingId: {
            id = R.id.orderDetailHeader;
            View orderDetailHeader = rootView.findViewById(id);
            if (orderDetailHeader == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, so its nested binding is built even when
            // a later lookup fails and the whole bind throws.
            OrderStatusBinding binding_orderDetailHeader = OrderStatusBinding.bind(orderDetailHeader);

            id = R.id.nameLayout;
            LinearLayout nameLayout = rootView.findViewById(id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            TitleBarBinding binding_toolbar = TitleBarBinding.bind(toolbar);

            id = R.id.courseInfoText;
            TextView courseInfoText = rootView.findViewById(id);
            if (courseInfoText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.orderDetailText;
            TextView orderDetailText = rootView.findViewById(id);
            if (orderDetailText == null) {
                break missingId;
            }

            // Only reached when all six views were found; the cast makes a non-LinearLayout root
            // throw ClassCastException.
            return new OrderDetailBinding((LinearLayout)rootView, binding_orderDetailHeader, nameLayout,
                    binding_toolbar, courseInfoText, nameText, orderDetailText);
        }
        // For example, a missing name text leaves id at R.id.nameText, and the exception message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNull OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false only gives the root layout parameters from
        // it; when attachToParent is true the root is added by hand, so the parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.order_detail, parent, false);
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
