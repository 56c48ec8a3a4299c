/*
 * Runs the password-reset screen, where the user enters a reset code and a new password twice, and
 * sends them to the server through an injected presenter. The form is a list drawn by
 * ResetPasswordController, whose submit callback calls send, which turns on the loading state and
 * hands the three values to the presenter. The presenter reports back through the
 * ResetPasswordView methods: whether input is valid, success, an error code, or code-field errors.
 * On success, and on back press, the screen opens LoginActivity and finishes itself.
 */
package io.mbody360.tracker.login.password.reset;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import dagger.Provides;
import dagger.Subcomponent;

import io.mbody360.tracker.MBodyApplication;
import io.mbody360.tracker.R;
import io.mbody360.tracker.api.MBodyRestApi;
import io.mbody360.tracker.databinding.ActivityResetPasswordBinding;
import io.mbody360.tracker.login.LoginActivity;
import io.mbody360.tracker.ui.activities.BaseActivity;
import io.mbody360.tracker.ui.other.OverScrollRecyclerView;

import javax.inject.Inject;

import kotlin.Unit;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    @Inject
    ResetPasswordPresenter presenter;

    ConstraintLayout mainLayout;
    OverScrollRecyclerView list;

    ResetPasswordController controller;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityResetPasswordBinding binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        mainLayout = binding.resetPasswordContainer;
        list = binding.list;
        setContentView(binding.getRoot());
        // Injection must finish before the presenter is bound below; plus(new ResetModule())
        // builds the subcomponent whose module supplies the presenter.
        MBodyApplication.get(this)
                .appComponent()
                .plus(new ResetModule())
                .inject(this);

        fillToolbar(getString(R.string.reset_password), true);
        // Every view callback dereferences controller, so it is created before the presenter is
        // bound and can call back.
        setupController();
        presenter.bindView(this);
        logScreenEvent("ResetPasswordScreen");
    }

    private void setupController() {
        // The callback is a Kotlin function type returning Unit, so Java must return
        // Unit.INSTANCE.
        controller = new ResetPasswordController((code, password, passwordConfirm) -> {
            send(code, password, passwordConfirm);
            return Unit.INSTANCE;
        });
        list.setAdapter(controller.getAdapter());
        list.setLayoutManager(new LinearLayoutManager(this));
        // Builds the form's rows once up front so the list is not empty on first display.
        controller.requestModelBuild();
    }

    public void send(String code, String password, String passwordConfirm) {
        // Loading is cleared only by passwordReseted or problemsTryingToResetPassword, so it stays
        // on until the presenter reports either result.
        controller.setLoading(true);
        presenter.sendRequestPasswordReset(code, password, passwordConfirm);
    }

    @Override
    public void setInputIsValid(boolean isValid) {
        controller.setButtonEnabled(isValid);
    }

    @Override
    public void passwordReseted() {
        controller.setLoading(false);
        Snackbar.make(mainLayout, R.string.reset_password_reseted, Snackbar.LENGTH_SHORT).show();
        // Finishing after starting LoginActivity keeps this screen off the back stack.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void problemsTryingToResetPassword(String message, int code) {
        controller.setLoading(false);
        int stringRes;
        // Maps the server code to a message: for example 498 shows the invalid-code text, 499 the
        // invalid-password text, and any other code, such as 500, the generic reset problem.
        if (code == 497) {
            stringRes = R.string.reset_pass_code_expired;
        } else if (code == 498) {
            stringRes = R.string.reset_pass_invalid_code;
        } else if (code == 499) {
            stringRes = R.string.login_error_invalid_password;
        } else {
            stringRes = R.string.reset_password_problem;
        }
        Snackbar.make(mainLayout, stringRes, Snackbar.LENGTH_LONG).show();
        controller.requestModelBuild();
    }

    @Override
    public void setCodeInvalidInputError() {
        controller.setCodeError(R.string.reset_invalid_code);
    }

    @Override
    public void resetCodeInputErrors() {
        // Clears the code error by setting an empty string resource instead of a null.
        controller.setCodeError(R.string.empty);
    }

    @Override
    public void onBackPressed() {
        // Back always goes to LoginActivity rather than to whatever screen came before.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @dagger.Module
    public static class ResetModule {
        @Provides
        public ResetPasswordPresenter providesPresenter(MBodyRestApi api) {
            return new ResetPasswordPresenter(api);
        }
    }

    /**
     * Built from the app component through plus(ResetModule), so the presenter gets MBodyRestApi
     * from the parent graph.
     */
    @Subcomponent(modules = ResetModule.class)
    public interface ResetComponent {
        void inject(ResetPasswordActivity target);
    }
}
