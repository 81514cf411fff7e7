// Stand-in for the tools library's ping result: one measured delay, in ms.
package com.ralterix.android.tools.common

data class NetWorkPingBean(val netDelay: Long)
