// Parked, not compiled: code moved verbatim out of pending/com/cylemex/app/ui/profile/nickname/NickNameActions.kt (first-commit lines as numbered below).
// Why: blocks of R8-merged library operator internals and obfuscated helper calls that this file now writes with the served libraries' own API

// --- first-commit lines 7-9 ---
import com.elritix.data.DataFunctionAdapter
import com.elritix.data.DataFunctions
import com.elritix.data.DataStore

// --- first-commit lines 86-97 ---
              val saved = io.reactivex.internal.operators.single.c_2(
                  request,
                  DataFunctionAdapter(RepositoryActions(repository, 1), 6),
                  1
              )
              val composed = io.reactivex.internal.operators.single.d(
                  saved,
                  FunctionAdapter(DataFunctions(10), 4),
                  1
              )
              val completed = io.reactivex.internal.operators.completable.c_2(composed, 2)
                  .b(NickNameCompleteActions(viewModel, 1))

