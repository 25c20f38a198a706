package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import annotation.NonNullValue;
import annotation.NullableValue;

import app.R;

import binding.LayoutBinding;

import ui.binding.TitleBarBinding;

/**
 * View binding for the order detail layout.
 */
public final class OrderDetailBinding implements LayoutBinding {

    public final @NonNullValue OrderStatusBinding orderDetailHeader;

    public final @NonNullValue LinearLayout nameLayout;

    public final @NonNullValue TitleBarBinding toolbar;

    public final @NonNullValue TextView courseInfoText;

    public final @NonNullValue TextView nameText;

    public final @NonNullValue TextView orderDetailText;

    private OrderDetailBinding(
            final @NonNullValue LinearLayout rootView,
            final @NonNullValue OrderStatusBinding itemOrderDetailHeader,
            final @NonNullValue LinearLayout loutName,
            final @NonNullValue TitleBarBinding toolbar,
            final @NonNullValue TextView tvCourseInfo,
            final @NonNullValue TextView tvName,
            final @NonNullValue TextView tvOrderDetailInfo
    ) {
        this.rootView = rootView;
        this.orderDetailHeader = itemOrderDetailHeader;
        this.nameLayout = loutName;
        this.toolbar = toolbar;
        this.courseInfoText = tvCourseInfo;
        this.nameText = tvName;
        this.orderDetailText = tvOrderDetailInfo;
    }

    private final @NonNullValue LinearLayout rootView;

    public static @NonNullValue OrderDetailBinding bind(@NonNullValue View rootView) {
        int id;
        // id is set before every lookup, so the exception names the first missing view in check
        // order: header, nameLayout, toolbar, courseInfoText, nameText, orderDetailText.
        missingId: {
            id = R.id.orderDetailHeader;
            View orderDetailHeader = rootView.findViewById(id);
            if (orderDetailHeader == null) {
                break missingId;
            }
            // The header is an included layout, so it is wrapped in its own OrderStatusBinding
            // rather than kept as a plain View.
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

            // Three TextView arguments share one type, so their order must match the constructor;
            // a swap would still compile. The cast assumes a LinearLayout root.
            return new OrderDetailBinding((LinearLayout)rootView, binding_orderDetailHeader, nameLayout,
                    binding_toolbar, courseInfoText, nameText, orderDetailText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static @NonNullValue OrderDetailBinding inflate(@NonNullValue LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNullValue OrderDetailBinding inflate(@NonNullValue LayoutInflater inflater,
            @NullableValue ViewGroup parent, boolean attachToParent) {
        // attachToParent is false so that bind receives the inflated root itself. When attaching,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public @NonNullValue LinearLayout getRoot() {
        return rootView;
    }
}
