// Stand-in for the tools library's speed-test row model (not served): what TestSpeedAdapter reads.
package com.ralterix.android.tools.netlib

data class TestSpeedModel(val icon: Int, val name: CharSequence, val speed: CharSequence)
