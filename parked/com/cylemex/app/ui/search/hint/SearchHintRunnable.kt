// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/search/hint/SearchHintRunnable.kt (first-commit lines as numbered below).
// Why: kind 1 saves a setting through a store (UserDataRepository.settings.save(userId, value)) that exists nowhere in the project, and nothing creates SearchHintRunnable with kind 1 (only 0, 2 and 3); it can't compile and no job reaches it

// --- first-commit lines 53-58 ---
            1 -> {
                val repository = (target as RepositoryHolder).repository as UserDataRepository
                val settings = repository.settings
                val entry = argument as SettingEntry
                settings.save(repository.userId(), entry.value)
            }


// --- first-commit lines 12, 15 (the imports only kind 1 used) ---
import model.SettingEntry
import session.RepositoryHolder
