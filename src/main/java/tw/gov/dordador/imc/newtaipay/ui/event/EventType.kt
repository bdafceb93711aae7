/*
 * Defines the three tabs of the event screen. Each tab pairs a string-resource title with a
 * typeIndex that follows declaration order: 0, 1 and 2.
 */
package tw.gov.dordador.imc.newtaipay.ui.event

import kotlinx.serialization.Serializable
import briraren.composeapp.generated.resources.Res
import briraren.composeapp.generated.resources.event_tab_check_in
import briraren.composeapp.generated.resources.event_tab_qa
import briraren.composeapp.generated.resources.event_tab_survey

@Serializable
enum class EventType(val data: EventTabData) {
    /**
     * If tabs are reordered or added, each typeIndex must be changed by hand to keep them unique.
     */
    CHECK_IN(
        EventTabData(
            title = Res.string.event_tab_check_in,
            typeIndex = 0
        )
    ),
    QA(
        EventTabData(
            title = Res.string.event_tab_qa,
            typeIndex = 1
        )
    ),
    SURVEY(
        EventTabData(
            title = Res.string.event_tab_survey,
            typeIndex = 2
        )
    )
}
