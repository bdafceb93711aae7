/*
 * Holds two fixed, read-only lists of remote image URL strings in a singleton object, so any
 * caller reads the same sample addresses without building them itself. Both lists are created
 * once, when the object is first accessed, and nothing here changes them afterwards.
 */
package tw.gov.dordador.imc.newtaipay.utils

object Mock {
    /**
     * Six entries, so callers indexing into it must stay within 0 to 5.
     */
    val imageList = listOf(
        "https://kanaheis-small-animals.jp/wp-content/uploads/2025/01/images/510a94554a138e8b513f828e87cf38155057aca6.jpg",
        "https://kanaheis-small-animals.jp/wp-content/uploads/2025/02/images/20250221HPbanner_artsize_3rd.jpg",
        "https://kanaheis-small-animals.jp/wp-content/uploads/2025/04/kv_1000_500.jpg",
        "https://kanaheis-small-animals.jp/wp-content/uploads/2025/02/1920x1200px.png",
        "https://kanaheis-small-animals.jp/wp-content/uploads/2025/03/hompage_906x501_2.png",
        "https://kanaheis-small-animals.jp/wp-content/uploads/2024/12/images/PISKEandUSAGI_NuigurumiFrameKitteSet_OfficialHP-BNR_1210_906x501.jpg",
    )

    /**
     * Five entries, so valid indices run 0 to 4.
     */
    val squareList = listOf(
        "https://shoplineimg.com/5f671b69b3a7bc001a17a4e8/6443584e90f49a0017c38637/400x.jpeg",
        "https://stickershop.line-scdn.net/stickershop/v1/product/1287665/LINEStorePC/main.png",
        "https://imgcdn.sigstick.com/USxGpTvcAJ59YXhhFTlo/1.png",
        "https://encrypted-tbn0.gstatic.com/images?q=tbn:ANd9GcQy_KdFMp3JXBOO-9LBGKDOx4ZmLxQvgP7FcJzfpQHV6rNDhhWuz8UHENSL_3uepA15MZQ&usqp=CAU",
        "https://megapx-assets.dcard.tw/images/618264bf-0244-46b3-9966-712644b80cc2/orig.jpeg",
    )
}
