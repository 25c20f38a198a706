/*
 * Binds the fragment_parent_login layout: phone and password inputs, a password error text, a
 * forgot-password text and two buttons. inflate builds the tree and hands its root to bind, which
 * resolves six ids in a fixed order and only then calls the private constructor, so a returned
 * instance has every field set. The first id not found stops the lookups and is reported by
 * resource name in a NullPointerException.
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

public final class ParentLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final TextView forgetPassword;

    @NonNull
    public final Button loginByPhoneButton;

    /**
     * The parameters login and loginByPhone map to the fields loginButton and loginByPhoneButton;
     * bind must pass its arguments in this parameter order.
     */
    private ParentLoginBinding(@NonNull LinearLayout rootView,
                               @NonNull Button login, @NonNull EditText passwordInput,
                               @NonNull EditText phoneInput, @NonNull TextView passwordError,
                               @NonNull TextView forgetPassword, @NonNull Button loginByPhone) {
        super();
        this.rootView = rootView;
        this.loginButton = login;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.passwordError = passwordError;
        this.forgetPassword = forgetPassword;
        this.loginByPhoneButton = loginByPhone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ParentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ParentLoginBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout params; a true
        // attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_parent_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ParentLoginBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId:
        {
            id = R.id.btnLogin;
            Button login = (Button) rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.etPassword;
            EditText passwordInput = (EditText) rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            // findViewById searches only this root's hierarchy, so the same etPhone id in other
            // layouts does not clash.
            id = R.id.etPhone;
            EditText phoneInput = (EditText) rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.tvErrorPassword;
            TextView passwordError = (TextView) rootView.findViewById(id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.tvForgetPassword;
            TextView forgetPassword = (TextView) rootView.findViewById(id);
            if (forgetPassword == null) {
                break missingId;
            }

            // Although its id begins with tv, this view is cast to Button, so the layout must
            // declare a Button or a subclass here. A plain TextView would throw ClassCastException
            // instead of the missing-view error.
            id = R.id.tvLoginByPhone;
            Button loginByPhone = (Button) rootView.findViewById(id);
            if (loginByPhone == null) {
                break missingId;
            }

            return new ParentLoginBinding((LinearLayout) rootView, login, passwordInput, phoneInput,
                    passwordError, forgetPassword, loginByPhone);
        }
        // Reached only through a break, with id still holding the lookup that failed, e.g.
        // etPassword when the login button exists but the password field does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
