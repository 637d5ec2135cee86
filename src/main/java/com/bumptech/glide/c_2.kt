package com.bumptech.glide

import com.elritix.common.network.model.MessageModel
import mapper.ModelMapper
import model.StatusMessage

/**
 * The app's status-message mapper (an app helper under this name, not part of the image library).
 */
object c_2 {
    /** A server status answer (code and description) as the app's status message. */
    @JvmStatic
    fun L(model: MessageModel): StatusMessage = ModelMapper.toStatusMessage(model)
}
