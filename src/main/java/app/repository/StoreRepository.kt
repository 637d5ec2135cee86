package app.repository

import com.elritix.data.UserStore

/** The store front's repository over the session store. */
class StoreRepository(@JvmField val store: UserStore)
