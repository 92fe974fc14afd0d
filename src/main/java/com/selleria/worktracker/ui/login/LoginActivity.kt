/*
 * Logs a worker in with username and password. When the account has logins in several companies,
 * the server offers them and the one picked in the sheet is logged in; success opens the dashboard.
 */
package com.selleria.worktracker.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import com.selleria.worktracker.R
import com.selleria.worktracker.databinding.ActivityLoginBinding
import com.selleria.worktracker.io.retrofit.data.NetworkResult
import com.selleria.worktracker.ui.common.BaseActivity
import com.selleria.worktracker.ui.dashboard.DashboardActivity
import org.koin.android.ext.android.inject

/**
 * Implements PickLoginBottomSheet.Callback, because that sheet casts its activity to this
 * interface when a company is tapped.
 */
class LoginActivity : BaseActivity(), PickLoginBottomSheet.Callback {

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, LoginActivity::class.java)
    }

    private val presenter: LoginPresenter by inject()

    private lateinit var binding: ActivityLoginBinding

    override val isLoginRequired = false

    override fun onSetContentView(): Int = R.layout.activity_login

    override fun onInitViews(savedInstanceState: Bundle?) {
        // The binding attaches to the first child of the content frame, which has to be the root
        // of activity_login for the binding's views to match.
        binding = ActivityLoginBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        // A null pick means the first attempt, sent without a company or entity.
        binding.loginButton.setOnClickListener { login(null) }
        binding.txtForgottenPassword.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.forgotten_password_url))))
        }
    }

    /**
     * The pick is retried with the username and password still in the fields, now together with
     * the chosen company.
     */
    override fun onLoginPicked(login: NetworkResult.MultiLoginData) = login(login)

    private fun login(picked: NetworkResult.MultiLoginData?) {
        val username = binding.loginUsername.text.toString()
        val password = binding.loginPassword.text.toString()
        // Only the username is checked for blanks; a password of spaces is sent as typed.
        if (username.isBlank() || password.isEmpty()) {
            showError(getString(R.string.error_login_fields_empty))
            return
        }
        showLoading(true)
        // With no pick, companyId and entity go through as null.
        presenter.login(username, password, picked?.companyId, picked?.entity).subscribe { result ->
            showLoading(false)
            val logins = result.error?.errorData?.loginsAvailable
            // Success wins first; otherwise a non-empty list of offered logins opens the picker;
            // otherwise the error message is shown, and that message can be null.
            when {
                result.isSuccessful() -> {
                    startActivity(Intent(this, DashboardActivity::class.java))
                    finish()
                }
                // A tap in this sheet calls onLoginPicked, which calls login again with the pick.
                !logins.isNullOrEmpty() -> PickLoginBottomSheet.show(supportFragmentManager, logins)
                else -> showError(result.error?.errorMessage)
            }
        }.also { addDisposables(it) }
    }
}
