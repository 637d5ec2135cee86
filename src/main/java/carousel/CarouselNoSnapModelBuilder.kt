package carousel

/**
 * What a CarouselNoSnap model is built through: the model itself and the builder that
 * collects its child models both are one, so builder calls can be chained on either.
 */
interface CarouselNoSnapModelBuilder
