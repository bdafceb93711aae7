package app.banner

import common.floorModPage

/**
 * Maps a pager page to an item index.
 */
internal class BannerPageMapper(val pageCount: Int) : (Int) -> Int {
    /**
     * This uses the same page-to-item mapping as BannerPage, so lookups stay consistent.
     */
    override fun invoke(page: Int): Int {
        return floorModPage(pageCount, page)
    }
}
