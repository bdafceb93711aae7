package tw.gov.dordador.imc.newtaipay.ui.event

import app.event.EventTabData
import kotlinx.serialization.Serializable
import app.resources.PrimaryStringResources

/**
 * Each tab carries its title and an index; indices follow declaration order, 0 to 2.
 */
@Serializable
enum class EventType(val data: EventTabData) {
    CHECK_IN(
        EventTabData(
            title = PrimaryStringResources.checkInTitle,
            index = 0
        )
    ),
    QA(
        EventTabData(
            title = PrimaryStringResources.qaTitle,
            index = 1
        )
    ),
    SURVEY(
        EventTabData(
            title = PrimaryStringResources.surveyTitle,
            index = 2
        )
    )
}
