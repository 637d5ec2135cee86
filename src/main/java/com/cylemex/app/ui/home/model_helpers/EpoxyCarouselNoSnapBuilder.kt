/*
 * Builds one CarouselNoSnapModel. Models passed to add collect in a private list that is handed to
 * the model after every add. Each setter writes straight onto the model, calling notifyMutation
 * and updating setFlags. Setters return the model itself, so after the first call a chain goes to
 * the model's own methods. Within each group of rival setters, the last call wins.
 */
package com.cylemex.app.ui.home.model_helpers

import androidx.recyclerview.widget.RecyclerView
import app.epoxy.models.CarouselNoSnapModel
import carousel.CarouselNoSnapModelBuilder
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.cylemex.app.ui.home.epoxy_models.CarouselNoSnap

/**
 * Collects the models added to it into a [CarouselNoSnapModel].
 */
class EpoxyCarouselNoSnapBuilder(
    internal val carouselNoSnapModel: CarouselNoSnapModel = CarouselNoSnapModel()
) : ModelCollector, CarouselNoSnapModelBuilder {
    /**
     * Grows by one entry per add, so three add calls leave three entries, and the model then holds
     * this list.
     */
    private val models: MutableList<EpoxyModel<*>> = ArrayList()

    // The assigned-attribute bits keep padding, paddingRes and paddingDp (and
    // numViewsToShowOnScreen and initialPrefetchItemCount) mutually exclusive.
    override fun add(model: EpoxyModel<*>) {
        models.add(model)
        if (models == null) {
            throw IllegalArgumentException("models cannot be null")
        }
        // Sets the same bit 2 as models does. A later models call replaces the list built by add,
        // and a later add sets it back.
        carouselNoSnapModel.setFlags.set(2)
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.models = models
    }
    /**
     * Writes hasFixedSize without touching setFlags, unlike the grouped setters below.
     */
    public fun hasFixedSize(hasFixedSize: Boolean): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.hasFixedSize = hasFixedSize
        return carouselNoSnapModel
    }

    public fun id(l: Long): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(l)
        return carouselNoSnapModel
    }

    /**
     * Sets bit 6, clears bit 5 and zeroes numViewsToShow. For example,
     * numViewsToShowOnScreen(2.5f) then initialPrefetchItemCount(4) leaves numViewsToShow at 0.0,
     * initialPrefetchCount at 4 and only bit 6 of the pair set.
     */
    public fun initialPrefetchItemCount(count: Int): CarouselNoSnapModelBuilder {
        val assignedAttributes = carouselNoSnapModel.setFlags
        assignedAttributes.set(6)
        assignedAttributes.clear(5)
        carouselNoSnapModel.numViewsToShow = 0.0f
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.initialPrefetchCount = count
        return carouselNoSnapModel
    }

    public fun itemDecoration(decoration: RecyclerView.ItemDecoration?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.itemDecoration = decoration
        return carouselNoSnapModel
    }

    public fun onBind(listener: OnModelBoundListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.boundListener = listener
        return carouselNoSnapModel
    }

    public fun onUnbind(unbindListener: OnModelUnboundListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        return carouselNoSnapModel
    }

    public fun onVisibilityChanged(visibilityListener: OnModelVisibilityChangedListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        return carouselNoSnapModel
    }

    public fun onVisibilityStateChanged(visibilityStateListener: OnModelVisibilityStateChangedListener<CarouselNoSnapModel, CarouselNoSnap>?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        return carouselNoSnapModel
    }

    /**
     * Replaces the model's list outright and leaves the builder's own list from add unchanged.
     */
    public fun models(models: List<EpoxyModel<*>>): CarouselNoSnapModelBuilder {
        if (models == null) {
            throw IllegalArgumentException("models cannot be null")
        }
        carouselNoSnapModel.setFlags.set(2)
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.models = models
        return carouselNoSnapModel
    }

    /**
     * Mirror of initialPrefetchItemCount: it sets bit 5, clears bit 6 and zeroes
     * initialPrefetchCount before storing numViews.
     */
    public fun numViewsToShowOnScreen(numViews: Float): CarouselNoSnapModelBuilder {
        val assignedAttributes = carouselNoSnapModel.setFlags
        assignedAttributes.set(5)
        assignedAttributes.clear(6)
        carouselNoSnapModel.initialPrefetchCount = 0
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.numViewsToShow = numViews
        return carouselNoSnapModel
    }

    /**
     * Sets bit 3, clears bits 7 and 8, and resets paddingRes to 0 and paddingDp to -1, so neither
     * of the other padding setters stays in effect.
     */
    public fun padding(padding: Carousel.Padding?): CarouselNoSnapModelBuilder {
        val assignedAttributes = carouselNoSnapModel.setFlags
        assignedAttributes.set(3)
        assignedAttributes.clear(7)
        carouselNoSnapModel.paddingRes = 0
        assignedAttributes.clear(8)
        carouselNoSnapModel.paddingDp = -1
        carouselNoSnapModel.notifyMutation()
        return carouselNoSnapModel
    }

    /**
     * Sets bit 8, clears bits 3 and 7, and returns paddingRes to 0. For example, paddingRes(r)
     * then paddingDp(16) leaves paddingRes at 0, paddingDp at 16 and only bit 8 of the three set.
     */
    public fun paddingDp(paddingDp: Int): CarouselNoSnapModelBuilder {
        val assignedAttributes = carouselNoSnapModel.setFlags
        assignedAttributes.set(8)
        assignedAttributes.clear(3)
        assignedAttributes.clear(7)
        carouselNoSnapModel.paddingRes = 0
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.paddingDp = paddingDp
        return carouselNoSnapModel
    }

    /**
     * Sets bit 7, clears bits 3 and 8, and resets paddingDp to -1 before storing the resource.
     */
    public fun paddingRes(paddingRes: Int): CarouselNoSnapModelBuilder {
        val assignedAttributes = carouselNoSnapModel.setFlags
        assignedAttributes.set(7)
        assignedAttributes.clear(3)
        assignedAttributes.clear(8)
        carouselNoSnapModel.paddingDp = -1
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.paddingRes = paddingRes
        return carouselNoSnapModel
    }

    public fun scrollTo0(scrollTo0: Boolean): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.notifyMutation()
        carouselNoSnapModel.scrollTo0 = scrollTo0
        return carouselNoSnapModel
    }

    /**
     * Delegates to the model. This method and the id overloads below touch no setFlags bit and do
     * not call notifyMutation here.
     */
    public fun spanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.spanSizeOverride(callback)
        return carouselNoSnapModel
    }

    /**
     * Two-long form; each id overload forwards its arguments unchanged to the model's matching id.
     */
    public fun id(l: Long, l1: Long): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(l, l1)
        return carouselNoSnapModel
    }

    public fun id(key: CharSequence?): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(key)
        return carouselNoSnapModel
    }

    public fun id(key: CharSequence?, l: Long): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(key, l)
        return carouselNoSnapModel
    }

    public fun id(key: CharSequence?, vararg otherKeys: CharSequence): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(key, *otherKeys)
        return carouselNoSnapModel
    }

    public fun id(vararg numbers: Number): CarouselNoSnapModelBuilder {
        carouselNoSnapModel.id(*numbers)
        return carouselNoSnapModel
    }
}
