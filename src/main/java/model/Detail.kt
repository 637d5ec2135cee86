package model

/** A mapped result that callers pass on without reading its fields. */
class Detail
