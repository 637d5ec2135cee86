package app.model

/** The mine screen's loaded data, handed on as a whole. */
class MineData
