// Parked from com/cylemex/app/ui/settings/SettingsSupplier.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import androidx.fragment.app.v0_2
import app.common.u_2
import m3.m_2
                val glide = com.bumptech.glide.b_2.a(fragment.requireContext())
                m_2.a()
                glide.v.j(0L)
                glide.u.k()
                val arrayPool = glide.x
                // The array pool is only touched while holding its own lock.
                synchronized(arrayPool) {
                    arrayPool.b(0)
                io.reactivex.internal.operators.observable.j_2(
                    androidx.work.impl.utils.h_2(
                        fragment,
                        5
                    )
                ).e(rg.e.c).a(lg.c_2.a()).b()
                val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
                val provider = u_2(viewModelStore, factory, defaultViewModelCreationExtras)
                val modelClass = v0_2.u(
                    SettingsViewModel::class.java,
                    "<this>",
                    SettingsViewModel::class.java,
                    "modelClass",
                    "modelClass"
                )
                val qualifiedName = modelClass.b()
                result = provider.y(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName))
}
