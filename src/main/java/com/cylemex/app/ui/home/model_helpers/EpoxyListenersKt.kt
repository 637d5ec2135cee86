package com.cylemex.app.ui.home.model_helpers
