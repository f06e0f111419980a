/*
 * Binds the login_activity_test_account_login layout, a screen with two text inputs, a title and a
 * button. inflate builds the tree and passes its root to bind. bind resolves all four views in
 * order or throws a NullPointerException naming the first id it cannot find. The binding adds no
 * behavior of its own: listeners and text handling are set by the caller on these public fields.
 */
package com.dornelia.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornelia.login.R;

public final class LoginActivityTestAccountLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain Button; click handling is attached by whoever holds the binding.
   */
  @NonNull
  public final Button btnLogin;

  /**
   * edtTestAccount and edtTestCode share a type, so they are told apart only by the ids looked up
   * in bind.
   */
  @NonNull
  public final EditText edtTestAccount;

  @NonNull
  public final EditText edtTestCode;

  @NonNull
  public final TextView tvTestTitle;

  /**
   * Private; reached only through bind once every view has been found.
   */
  private LoginActivityTestAccountLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText edtTestAccount, @NonNull EditText edtTestCode,
      @NonNull TextView tvTestTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtTestAccount = edtTestAccount;
    this.edtTestCode = edtTestCode;
    this.tvTestTitle = tvTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityTestAccountLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that add the root themselves, such as a call to
    // setContentView on getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityTestAccountLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it next.
    View root = inflater.inflate(R.layout.login_activity_test_account_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityTestAccountLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_test_account;
      EditText edtTestAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtTestAccount == null) {
        break missingId;
      }

      id = R.id.edt_test_code;
      EditText edtTestCode = ViewBindings.findChildViewById(rootView, id);
      if (edtTestCode == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      TextView tvTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after all four lookups pass and throws
      // ClassCastException for any other root type.
      return new LoginActivityTestAccountLoginBinding((ConstraintLayout) rootView, btnLogin,
          edtTestAccount, edtTestCode, tvTestTitle);
    }
    // Resolves the failing id to its resource name; this throws Resources.NotFoundException if the
    // id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
