/*
 * Only fragmentManager enters equals and hashCode, while the mutable tag does not.
 */
package group.deny.snsauth

import androidx.fragment.app.FragmentManager

data class Builder(val fragmentManager: FragmentManager) {
    var tag: String? = null
}
