// Stand-in for the tools library's ad-core info (no ad core here): its display tag is empty.
package com.ralterix.android.ad.core.info

object AdCoreInfo {
    @JvmStatic
    fun getDisplayTag(): String = ""
}
