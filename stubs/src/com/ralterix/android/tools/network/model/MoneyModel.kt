// Stand-in for the tools library's currency entry: flag icon, name and short code (e.g. "USD").
package com.ralterix.android.tools.network.model

data class MoneyModel(val icon: Int, val name: String, val sName: String)
