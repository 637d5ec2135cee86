/*
 * Builds a CarouselNoSnapModel by running builder on a fresh EpoxyCarouselNoSnapBuilder, adds it
 * to this collector, and returns it.
 */
package com.cylemex.app.ui.home.model_helpers

import app.epoxy.models.CarouselNoSnapModel
import com.airbnb.epoxy.ModelCollector

fun ModelCollector.carouselNoSnapBuilder(builder: EpoxyCarouselNoSnapBuilder.() -> kotlin.Unit): CarouselNoSnapModel {
        val model = EpoxyCarouselNoSnapBuilder().apply(builder).carouselNoSnapModel
        add(model)
    return model
}
