package com.calvilix.profile.viewmodel

import androidx.lifecycle.ViewModel
import com.calvilix.common.bean.ResLogin

/**
 * Scoped to LoginActivity and shared with its fragments: the phone step stores the login result,
 * the info step the picked portrait and the user the server returns.
 */
class LoginViewModel : ViewModel() {
    var resLogin: ResLogin? = null

    /** Key of the uploaded portrait, sent with the profile update. */
    var portraitKey: String? = null

    /** Local file of the picked portrait, shown as the preview. */
    var localPortraitPath: String? = null

    suspend fun getLoginResult(): ResLogin? = resLogin
}
