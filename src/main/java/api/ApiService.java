package api;

/**
 * The LINE sign-in service that the API client is built with; the client makes no call through it.
 */
public final class ApiService {
}
