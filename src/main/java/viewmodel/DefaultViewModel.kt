package viewmodel

import androidx.lifecycle.ViewModel

/** The view model app.callbacks.ViewModelFactory gives for a kind it has no screen for: it holds nothing. */
class DefaultViewModel : ViewModel()
