package model

/** A server status message: its code and text (the email screens' request result). */
typealias StatusMessage = app.model.EmailRequestResult
