package unnamed

/** A goods row of GoodsAdapter. */
data class GoodsInfo(val imageRes: Int, val title: String, val description: String, val price: String)
