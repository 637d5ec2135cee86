package session

/** Holds a repository for a task that runs off the main thread. */
class RepositoryHolder(@JvmField val repository: Any)
