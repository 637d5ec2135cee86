package response;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;

/**
 * The answer of one LINE API call: its response code, and the data on success or the error
 * otherwise.
 */
public final class ApiResponse<T> {

    public final LineApiResponseCode responseCode;

    public final T responseData;

    public final LineApiError errorData;

    private ApiResponse(LineApiResponseCode responseCode, T responseData, LineApiError errorData) {
        this.responseCode = responseCode;
        this.responseData = responseData;
        this.errorData = errorData;
    }

    public static <T> ApiResponse<T> success(T data) {
        return new ApiResponse<>(LineApiResponseCode.SUCCESS, data, null);
    }

    public static <T> ApiResponse<T> ofError(LineApiResponseCode code, LineApiError error) {
        return new ApiResponse<>(code, null, error);
    }

    public boolean isSuccess() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }
}
