package app.email.reset

import app.common.ApiErrorParser
import app.model.EmailRequestResult

/**
 * Steps of the change-email request: kind 4 publishes the success, kind 5 publishes the parsed
 * error, kind 1 reloads the signed-in user so that the new address is stored.
 */
class EmailViewModelAction(
    private val viewModel: EmailViewModel,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            4 -> viewModel.resultSubject.onNext(value as EmailRequestResult)
            5 -> {
                val error = value as Throwable
                viewModel.errorSubject.onNext(
                    EmailRequestResult(ApiErrorParser.parse(error).code, ApiErrorParser.parse(error).desc)
                )
            }
            else -> viewModel.userRepository.getUser()
        }
    }
}
