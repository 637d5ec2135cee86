// Parked from com/cylemex/app/ui/settings/account/AccountSettingsFragment.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import helper.AuthHelper
import result.CollectLoadResult
import scheduler.UiSchedulers
                viewModel.unbind(platfrom)
        compositeDisposable.addAll(*disposables)
            onSuccessCallback = { user ->
                if(user.site == "apple"){
                        pendingSnsAccount = {
            onErrorCallback = { _ ->
            onCancelCallback = {
}
