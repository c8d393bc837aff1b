/*
 * Shows the stored user's name, organization, email and mobile number from PrefManager, and opens
 * EditProfileActivity from the settings icon. The views are filled in onResume rather than
 * onCreateView, so coming back from the edit screen shows whatever that screen saved.
 */
package evlarix.app.wash.ui.main.fragments.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import evlarix.app.wash.R
import evlarix.app.wash.utility.PrefManager

class ProfileFragment : Fragment() {

    private lateinit var viewModel: ProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the labels are reread from PrefManager each time the fragment
        // becomes visible.
        initUI()
    }

    private fun initUI() {
        // With no stored user data, each label is set to null text.
        requireView().findViewById<TextView>(R.id.name).text = PrefManager.prefManager.userData?.FullName
        requireView().findViewById<TextView>(R.id.OrganizationTV).text = PrefManager.prefManager.userData?.OrganizationName
        requireView().findViewById<TextView>(R.id.EmailTV).text = PrefManager.prefManager.userData?.Email
        requireView().findViewById<TextView>(R.id.MobileNumber).text = PrefManager.prefManager.userData?.Mobile

        // The listener is set again on each resume, replacing the previous one.
        requireView().findViewById<ImageView>(R.id.settingsBtn).setOnClickListener {
            startActivity(Intent(requireContext(), EditProfileActivity::class.java))
        }
    }
}
