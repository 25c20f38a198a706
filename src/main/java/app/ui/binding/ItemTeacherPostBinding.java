/*
 * Binds the item_teacher_post layout: a RelativeLayout root with an RCImageView, a RecyclerView
 * and seven TextViews. inflate loads the layout and calls bind, which fetches each child by ID in
 * a set order and either returns a holder with all nine fields filled or throws naming the first
 * missing ID. The RecyclerView is exposed as found; this binding sets no adapter or layout manager
 * on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentetia.core.ui.widget.RCImageView;
import com.fentetia.xbx.R;

import androidx.viewbinding.ViewBinding;

/**
 * Item teacher post binding.
 */
public final class ItemTeacherPostBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RelativeLayout root;

    @androidx.annotation.NonNull
    public final RCImageView ivAvatar;

    /**
     * Nested list inside the item; this binding only holds the reference and configures nothing on
     * it.
     */
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final TextView tvContent;

    @androidx.annotation.NonNull
    public final TextView tvInfo;

    @androidx.annotation.NonNull
    public final TextView tvName;

    @androidx.annotation.NonNull
    public final TextView tvReadCount;

    @androidx.annotation.NonNull
    public final TextView tvShare;

    @androidx.annotation.NonNull
    public final TextView tvThumb;

    @androidx.annotation.NonNull
    public final TextView tvTime;

    /**
     * Arguments must come in this exact order; bind passes them positionally, so two swapped
     * TextView parameters would compile and silently swap fields.
     */
    private ItemTeacherPostBinding(@androidx.annotation.NonNull RelativeLayout rootView, @androidx.annotation.NonNull RCImageView ivAvatar,
                                   @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull TextView tvContent,
                                   @androidx.annotation.NonNull TextView tvInfo, @androidx.annotation.NonNull TextView tvName,
                                   @androidx.annotation.NonNull TextView tvReadCount, @androidx.annotation.NonNull TextView tvShare,
                                   @androidx.annotation.NonNull TextView tvThumb, @androidx.annotation.NonNull TextView tvTime) {
        this.root = rootView;
        this.ivAvatar = ivAvatar;
        this.recyclerView = recyclerView;
        this.tvContent = tvContent;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
        this.tvReadCount = tvReadCount;
        this.tvShare = tvShare;
        this.tvThumb = tvThumb;
        this.tvTime = tvTime;
    }

    @Override
    @androidx.annotation.NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Convenience overload equal to inflate(inflater, null, false): no layout parameters come from
     * a parent and nothing is attached.
     */
    @androidx.annotation.NonNull
    public static ItemTeacherPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemTeacherPostBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                 @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false so attaching happens only in the branch below,
        // which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_teacher_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind is called on the inflated root even when it was attached, because inflate with
        // attachToRoot false returns the layout's own root rather than parent.
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemTeacherPostBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each failed lookup stores its ID and leaves this labelled block, skipping the
        // constructor; with every view found, the return exits before the throw.
        missingId: {
            RCImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
            if (ivAvatar == null) {
                id = R.id.ivAvatar;
                break missingId;
            }

            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
            if (recyclerView == null) {
                id = R.id.recyclerView;
                break missingId;
            }

            TextView tvContent = rootView.findViewById(R.id.tvContent);
            if (tvContent == null) {
                id = R.id.tvContent;
                break missingId;
            }

            TextView tvInfo = rootView.findViewById(R.id.tvInfo);
            if (tvInfo == null) {
                id = R.id.tvInfo;
                break missingId;
            }

            TextView tvName = rootView.findViewById(R.id.tvName);
            if (tvName == null) {
                id = R.id.tvName;
                break missingId;
            }

            TextView tvReadCount = rootView.findViewById(R.id.tvReadCount);
            if (tvReadCount == null) {
                id = R.id.tvReadCount;
                break missingId;
            }

            TextView tvShare = rootView.findViewById(R.id.tvShare);
            if (tvShare == null) {
                id = R.id.tvShare;
                break missingId;
            }

            TextView tvThumb = rootView.findViewById(R.id.tvThumb);
            if (tvThumb == null) {
                id = R.id.tvThumb;
                break missingId;
            }

            TextView tvTime = rootView.findViewById(R.id.tvTime);
            if (tvTime == null) {
                id = R.id.tvTime;
                break missingId;
            }

            return new ItemTeacherPostBinding((RelativeLayout) rootView, ivAvatar, recyclerView,
                    tvContent, tvInfo, tvName, tvReadCount, tvShare, tvThumb, tvTime);
        }
        // The numeric ID is turned back into its resource name for the message, so a missing
        // tvShare is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
