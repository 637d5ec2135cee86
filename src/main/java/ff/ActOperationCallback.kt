package ff

/** A store that caches operation popups (CoreStoreWrapper). */
interface ActOperationCallback
