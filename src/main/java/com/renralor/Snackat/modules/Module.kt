/*
 * Registers Koin definitions: one Repository singleton and seven view models, each built with one
 * constructor argument that get() resolves from Koin.
 */
package com.renralor.Snackat.modules

import com.renralor.Snackat.repository.Repository
import evlarix.app.wash.ui.login.LoginViewModel
import evlarix.app.wash.ui.main.fragments.Notifications.NotificationsViewModel
import evlarix.app.wash.ui.main.fragments.OrganizationCapacities.OrganizationCapacitiesViewModel
import evlarix.app.wash.ui.main.fragments.assessments.AssessmentViewModel
import evlarix.app.wash.ui.main.fragments.organization_response.OrganizationResponseViewModel
import evlarix.app.wash.ui.main.fragments.profile.ProfileViewModel
import evlarix.app.wash.ui.main.fragments.reports.ReportsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    // Koin creates this once, on first request, and returns that instance to every later lookup.
    single {
        Repository()
    }

    // viewModel binds each instance to an Android ViewModel owner, so it survives configuration
    // changes.
    viewModel {
        LoginViewModel(get())
    }

    viewModel {
        OrganizationCapacitiesViewModel(get())
    }

    viewModel {
        AssessmentViewModel(get())
    }

    viewModel {
        ReportsViewModel(get())
    }

    viewModel {
        ProfileViewModel(get())
    }

    viewModel {
        OrganizationResponseViewModel(get())
    }

    viewModel {
        NotificationsViewModel(get())
    }
}
