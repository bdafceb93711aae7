package tw.gov.dordador.imc.newtaipay.model

import kotlinx.serialization.Serializable

/**
 * A class representing a hospital booking data.
 *
 */
@Serializable
data class HospitalBookingData(
    /**
     * The area code of the hospital.
     */
    var areaCode: String,
    /**
     * The hospital name of the hospital.
     */
    var hospitalName: String,
    /**
     * The department ID of the hospital.
     */
    var deptId: String,
    /**
     * The department name of the hospital.
     */
    var deptName: String,
    /**
     * The doctor ID of the hospital.
     */
    var doctorId: String?  = null,
    /**
     * The doctor name of the hospital.
     */
    var doctorName: String? = null,
    /**
     * The OPD date.
     */
    var opdDate: String? = null,
    /**
     * The OPD time ID.
     */
    var opdTimeId: String? = null,
    /**
     * The OPD time name.
     */
    var opdTimeName: String? = null
)
