/*
 * Binds the activity_forget_password layout to typed fields: a button, a phone input, a nested
 * ToolbarLoginBinding for the toolbar and a warning text. inflate creates the tree and forwards
 * its root to bind, which checks the four ids in a fixed order and builds the instance only when
 * all are found. The first absent id is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentetia.xbx.R;

public final class ForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button vpnButton;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final ToolbarLoginBinding toolbar;

    @NonNull
    public final TextView warning;

    private ForgetPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button vpnButton,
                                  @NonNull EditText phoneInput, @NonNull ToolbarLoginBinding toolbar,
                                  @NonNull TextView warning) {
        super();
        this.rootView = rootView;
        this.vpnButton = vpnButton;
        this.phoneInput = phoneInput;
        this.toolbar = toolbar;
        this.warning = warning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater only borrows parent for layout params. Adding
        // happens below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ForgetPasswordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.btnVpn;
            // Each cast assumes the layout declares that id with a compatible widget type;
            // otherwise a ClassCastException is thrown instead of the missing-view error.
            Button vpnButton = (Button) rootView.findViewById(id);
            if (vpnButton == null) {
                break missingId;
            }

            id = R.id.etPhone;
            EditText phoneInput = (EditText) rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested binding is made before tvWarring is checked, so any exception it throws
            // propagates unchanged and the warning lookup never runs.
            ToolbarLoginBinding binding = ToolbarLoginBinding.bind(toolbar);

            id = R.id.tvWarring;
            TextView warning = (TextView) rootView.findViewById(id);
            if (warning == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout for this cast to succeed.
            return new ForgetPasswordBinding((LinearLayout) rootView, vpnButton, phoneInput,
                    binding, warning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
