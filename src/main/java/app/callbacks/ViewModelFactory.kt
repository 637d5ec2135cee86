/*
 * Builds the view model a screen needs, choosing the concrete class by the integer kind given at
 * construction rather than by the requested class. For most kinds the requested class is checked
 * first and a mismatch throws. The model is then built with repositories and stores taken from
 * AppDataProvider. A factory serves only its one kind, so the kind must match the view model class
 * the provider is asked for.
 */
package app.callbacks

import app.account.email.EmailViewModel
import app.ads2.UserActionHelper
import app.data.AppDataProvider
import com.cylemex.app.RepositoryViewModel
import com.cylemex.app.ui.collect.CollectViewModel
import com.cylemex.app.ui.feedback.submit.SubmitFeedBackViewModel
import com.cylemex.app.ui.feedback.user.UserFeedBackViewModel
import com.cylemex.app.ui.history.HistoryViewModel
import com.cylemex.app.ui.main.MainViewModel
import com.cylemex.app.ui.mine.MineViewModel
import com.cylemex.app.ui.profile.nickname.NickNameViewModel
import com.cylemex.app.ui.search.hint.SearchHintViewModel
import com.cylemex.app.ui.settings.SettingsViewModel
import com.cylemex.app.ui.settings.account.AccountBindViewModel
import com.cylemex.app.ui.splash.SplashViewModel
import com.cylemex.app.ui.web.ContentUploadViewModel
import com.elritix.data.CoreStoreHolder
import app.config.AppConfig
import operation.OperationViewModel
import com.elritix.data.ActOperationRepository
import searchui.SearchViewModel
import viewmodel.DefaultViewModel

// Creates the view model selected by [kind].
class ViewModelFactory(val kind: Int) : androidx.lifecycle.ViewModelProvider.Factory {
    @Override
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        // The branch is chosen by kind alone, and modelClass only guards it. isAssignableFrom
        // passes when modelClass is the built class or one of its supertypes. So kind 0 with
        // ViewModel::class.java yields a ShortPlayViewModel, while kind 0 with
        // CollectViewModel::class.java throws IllegalArgumentException.
        return when (kind) {
            0 -> {
                if (!modelClass.isAssignableFrom(ShortPlayViewModel::class.java)) {
                    throw java.lang.IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                ShortPlayViewModel() as T
            }

            1 -> {
                if (!modelClass.isAssignableFrom(ExposureViewModel::class.java)) {
                    throw java.lang.IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                ExposureViewModel() as T
            }

            2 -> {
                // This is the same check as the other kinds, but the build sits in the true
                // branch. The repository wraps AppDataProvider.store.
                if (modelClass.isAssignableFrom(OperationViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    OperationViewModel(ActOperationRepository(AppDataProvider.store)) as T
                } else throw java.lang.IllegalArgumentException("Unknown ViewModel class")
            }

            3 -> {
                // A mismatch for this kind throws ClassCastException rather than
                // IllegalArgumentException, so a caller catching only one of them sees a different
                // exception here.
                if (modelClass.isAssignableFrom(RepositoryViewModel::class.java)) {
                    // The user-action store is wrapped in a UserActionHelper before it reaches
                    // RepositoryViewModel.
                    val cacheStore = AppDataProvider.userActionStore
                    @Suppress("UNCHECKED_CAST")
                    RepositoryViewModel(UserActionHelper(cacheStore)) as T
                } else throw ClassCastException("not BaseFragmentViewModel class")
            }

            4 -> {
                if (!modelClass.isAssignableFrom(CollectViewModel::class.java)) {
                    throw IllegalArgumentException("No such ViewModel.")
                }
                @Suppress("UNCHECKED_CAST")
                CollectViewModel() as T
            }

            5 -> if (!modelClass.isAssignableFrom(SubmitFeedBackViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                SubmitFeedBackViewModel(AppDataProvider.createRecordRepository()) as T
            }

            6 -> if (!modelClass.isAssignableFrom(UserFeedBackViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                UserFeedBackViewModel(AppDataProvider.createRecordRepository()) as T
            }

            7 -> {
                if (!modelClass.isAssignableFrom(HistoryViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                HistoryViewModel() as T
            }
            8 -> if (!modelClass.isAssignableFrom(MainViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                // AppDataProvider's create methods run on every create call, once per argument.
                // Whether they return new or shared repositories is decided inside
                // AppDataProvider.
                MainViewModel(
                    AppDataProvider.createChapterRepository(),
                    AppDataProvider.createRecordRepository()
                ) as T
            }

            9 -> {
                if (!modelClass.isAssignableFrom(MineViewModel::class.java)) {
                    throw IllegalArgumentException("No such ViewModel.")
                }
                // MineViewModel takes four collaborators. CoreStoreHolder is built here around
                // AppDataProvider.store, with the argument 1 passed as it stands.
                MineViewModel(
                    AppDataProvider.createRecordRepository(),
                    AppDataProvider.createBookRepository(),
                    AppDataProvider.createChapterRepository(),
                    CoreStoreHolder(AppDataProvider.store, 1)
                ) as T
            }

            10 -> if (!modelClass.isAssignableFrom(NickNameViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            } else {
                @Suppress("UNCHECKED_CAST")
                NickNameViewModel(AppDataProvider.createRecordRepository()) as T
            }

            11-> if (!modelClass.isAssignableFrom(SearchHintViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                // repositoryLazy.value is cast to AppConfig, so if it holds any other type the
                // cast throws ClassCastException when the model is created. Kind 16 relies on the
                // same cast.
                SearchHintViewModel(AppDataProvider.repositoryLazy.value as AppConfig) as T
            }

            12 -> {
                if (!modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                SettingsViewModel(
                    AppDataProvider.createChapterRepository(),
                    AppDataProvider.accountMigrationRepository()
                ) as T
            }

            13 -> {
                if (!modelClass.isAssignableFrom(AccountBindViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                AccountBindViewModel(AppDataProvider.createRecordRepository()) as T
            }

            14 -> {
                if (!modelClass.isAssignableFrom(SplashViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                @Suppress("UNCHECKED_CAST")
                SplashViewModel(AppDataProvider.createChapterRepository()) as T
            }

            // This kind skips the modelClass check and returns a ContentUploadViewModel whatever
            // class is requested.
            15 -> {
                @Suppress("UNCHECKED_CAST")
                ContentUploadViewModel() as T
            }

            16-> if (!modelClass.isAssignableFrom(SearchViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                SearchViewModel(AppDataProvider.repositoryLazy.value as AppConfig) as T
            }

            17-> if (!modelClass.isAssignableFrom(EmailViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                EmailViewModel(
                    AppDataProvider.createRecordRepository(),
                    AppDataProvider.accountMigrationRepository()
                ) as T
            }

            // Kind 18 builds the EmailViewModel from app.email.reset. It is a different class from
            // kind 17's app.account.email one, though both take the same two repositories.
            18-> if (!modelClass.isAssignableFrom(app.email.reset.EmailViewModel::class.java)) {
                throw IllegalArgumentException("Unknown ViewModel class")
            } else {
                app.email.reset.EmailViewModel(
                    AppDataProvider.createRecordRepository(),
                    AppDataProvider.accountMigrationRepository()
                ) as T
            }

            else -> {
                // Any kind outside 0 to 18, negatives included, falls through to DefaultViewModel
                // without a modelClass check.
                DefaultViewModel() as T
            }
        }
    }
}
