/*
 * Lists the companies an account can log in to (the server's logins_available) and hands the
 * picked one to the activity.
 */
package com.selleria.worktracker.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selleria.worktracker.databinding.BottomSheetPickLoginBinding
import com.selleria.worktracker.io.retrofit.data.NetworkResult

/**
 * Reads the offered logins from arguments, shows them in a vertical list, and passes the tapped
 * one to the host activity.
 */
class PickLoginBottomSheet : BottomSheetDialogFragment() {

    /**
     * The host activity must implement this interface, because the cast below throws
     * ClassCastException otherwise.
     */
    interface Callback {
        fun onLoginPicked(login: NetworkResult.MultiLoginData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetPickLoginBinding.inflate(inflater, container, false)
        // The logins argument must be present, because the !! throws otherwise; show always puts
        // it.
        val logins = requireArguments().getParcelableArrayList<NetworkResult.MultiLoginData>(ARG_LOGINS)!!
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The sheet is dismissed before the activity retries the login, so it is gone before any
        // new sheet for offered logins appears.
        binding.recyclerView.adapter = PickLoginAdapter(logins) { login ->
            dismiss()
            (activity as Callback).onLoginPicked(login)
        }
        return binding.root
    }

    companion object {
        private const val TAG = "PickLoginBottomSheet"
        private const val ARG_LOGINS = "arg_logins"

        /**
         * The list is copied into an ArrayList because the bundle accepts only that type, and
         * keeping it in arguments lets it survive recreation.
         */
        fun show(fragmentManager: FragmentManager, logins: List<NetworkResult.MultiLoginData>) {
            PickLoginBottomSheet().apply {
                arguments = Bundle().apply { putParcelableArrayList(ARG_LOGINS, ArrayList(logins)) }
            }.show(fragmentManager, TAG)
        }
    }
}
