package operation

import androidx.lifecycle.ViewModel

/** The view model of the operation (retention offer) dialog, over the operation repository. */
class OperationViewModel(val repository: Any?) : ViewModel()
