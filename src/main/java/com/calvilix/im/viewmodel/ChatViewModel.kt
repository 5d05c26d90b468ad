package com.calvilix.im.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The chat list's view model; it holds nothing yet.
 */
class ChatViewModel : ViewModel()
