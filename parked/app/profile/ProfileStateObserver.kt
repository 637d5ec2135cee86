// Parked from app/profile/ProfileStateObserver.kt (not compiled): the first commit's lines that the working source no longer
// holds, verbatim and in their order. They are obfuscated library calls and names (R8-merged RxJava
// operators, Glide/Facebook/AndroidX internals, the tree's invented names) that the source now writes
// with the served libraries' own API, and a few lines replaced while mending name mismatches.
import e3.h_2
                fragment.binding.iconVip.isVisible = info.isVip
                            fragment.binding.iconVip
                            fragment.binding.iconVip
                        .n(R.drawable.img_user)
                        .f(R.drawable.img_user)
                        .i()
                        .t(h_2.b, true)
                Glide.b(fragment.context)
                    .d(fragment)
                    .k(info.avatarUrl)
                    .b(requestOptions)
                    .H(fragment.binding.avatar)
                fragment.binding.bgLoginMethod.isVisible =
                fragment.binding.bgLoginMethod.setImageResource(fragment.defaultAvatars[it[0].loginMethod]!!)
