// Parked, not compiled: code moved verbatim out of pending/app/ui/discover/HomeViewModelFactory.kt (first-commit lines as numbered below).
// Why: an inlined ViewModelProvider.get with creation extras of a newer lifecycle (2.3.1 has none); replaced by ViewModelProvider(activity, factory)[MainViewModel::class.java], same default key

// --- first-commit lines 60-73 ---
        val store = activity.viewModelStore
        val extras = activity.defaultViewModelCreationExtras
        val viewModelProvider = ViewModelLoader(store, factory, extras)

        val modelClass = MainViewModel::class
        // The key matches the default ViewModelProvider key. A different prefix would create a
        // second instance instead of reusing the existing one.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")

        return viewModelProvider.load(
            modelClass,
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
        ) as MainViewModel

