/*
 * Exposes the stored user profile and VIP status from the injected LoginRepository as StateFlows,
 * and forwards VIP, logout and unregister actions to it in viewModelScope. The flows stay
 * collected for five seconds after the last observer leaves, so short UI restarts such as rotation
 * reuse them.
 */
package com.ralterix.android.esexplorer.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralterix.android.repository.network.api.model.UserInfo
import com.ralterix.android.repository.repo.login.LoginRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserProfileViewModel : ViewModel(), KoinComponent {

    private val loginRepository: LoginRepository by inject()

    val localUserInfoFlow: StateFlow<UserInfo?> = loginRepository.localUserInfo()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    val vipFlow: StateFlow<Boolean> = loginRepository.vipFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    /**
     * Always passes true, and returns before the repository call finishes.
     */
    fun updateVip() {
        viewModelScope.launch {
            loginRepository.updateVip(true)
        }
    }

    fun logout(){
        viewModelScope.launch {
            loginRepository.logout()
        }
    }

    fun unregister(){
        viewModelScope.launch {
            loginRepository.unregister()
        }
    }

}
