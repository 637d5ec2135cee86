package model

/** One setting value to save for the signed-in user. */
class SettingEntry(@JvmField val value: String)
