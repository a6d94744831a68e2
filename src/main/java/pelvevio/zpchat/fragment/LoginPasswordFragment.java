/*
 * Shows an account and password form and copies each field's text into the public account and
 * password fields after every edit, so a caller can read them without touching the views.
 * onCreateView binds the views, starts the password hidden and attaches the two text watchers. A
 * click on the eye icon switches between showing and hiding the password, and onDestroyView
 * releases the view bindings.
 */
package pelvevio.zpchat.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import pelvevio.zpchat.R;

public class LoginPasswordFragment extends Fragment {
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind
     * on it so the view fields are cleared.
     */
    Unbinder unbinder;
    @BindView(R.id.login_account_et)
    EditText accountEt;
    @BindView(R.id.login_password_et)
    EditText passwordEt;
    @BindView(R.id.login_eye_iv)
    ImageView eyeIv;
    /**
     * True while the password is shown as plain text; the eye image and the input type are always
     * changed together with it.
     */
    private boolean isPassWordCanSee;

    /**
     * Only the watcher writes these, so each stays null until the user first edits its field.
     */
    public String account;
    public String password;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_password, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Reset on every view creation, so a recreated view never starts with the password shown.
        isPassWordCanSee = false;
        eyeIv.setImageResource(R.drawable.eye_close);
        passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        accountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged receives the whole edited text, so each keystroke replaces
                // account with the full current value rather than appending.
                account = editable.toString();
            }
        });
        passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                password = editable.toString();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references once the view is gone, because the fragment object can
        // outlive its view.
        unbinder.unbind();
    }

    @OnClick(R.id.login_eye_iv)
    public void onViewClicked() {
        // Each click flips the flag and swaps the icon and input type as a pair: hidden uses the
        // password variation and eye_close, shown uses the visible-password variation and
        // eye_open.
        if (isPassWordCanSee) {
            isPassWordCanSee = false;
            eyeIv.setImageResource(R.drawable.eye_close);
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            isPassWordCanSee = true;
            eyeIv.setImageResource(R.drawable.eye_open);
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

    }
}
