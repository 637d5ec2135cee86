package org.spongycastle.pqc.crypto.xmss

/**
 * The web page's keyboard workaround state (an app class under the name its users give it): the
 * activity's content view (c), its first child (b) and that child's layout params (g), the
 * observed view tree (d), the layout callback (e_3), the visible frame (f) and the last bottom
 * applied (a_5). On each layout the child is resized to the part of the window the keyboard
 * leaves visible.
 */
class p_2 {
    @JvmField
    var a_5: Int = 0

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    @JvmField
    var e_3: Any? = null

    @JvmField
    var f: Any? = null

    @JvmField
    var g: Any? = null
}
