// Parked from com/cylemex/app/ui/settings/SettingsActionHandler.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import common.ToastUtil
import resource.CollectLoadResult
import resource.ErrorDetail
import resource.Loading
import resource.Success
internal fun SettingsFragment.onVersionResult(result: CollectLoadResult) {
            if (version.versionCode > versionCode || version.promptAlways == 1) {
                if (version.forceUpdate == 0) {
                ToastUtil.show(requireContext(), getString(R.string.setting_up_to_date))
        ToastUtil.show(requireContext(), getString(R.string.setting_up_to_date))
    val model = viewModel
    val disposable = model.repo.fetchVersion()
        .map { CollectLoadResult(Success, it) }
        .onErrorReturn { CollectLoadResult(ErrorDetail(it.message), null) }
