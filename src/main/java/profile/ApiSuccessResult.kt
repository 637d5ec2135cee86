package profile

import app.profile.ApiResult

/** A profile update that the server accepted. */
object ApiSuccessResult : ApiResult()
