// Parked from app/login/LoginEmailInitializer.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.lifecycle.s1_2
import app.common.ModelProvider
             val provider = ModelProvider(fragment.viewModelStore,
                factory,
                fragment.defaultViewModelCreationExtras
             return provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName") as LoginEmailViewModel
             fragment.requireActivity().supportFragmentManager.S()
