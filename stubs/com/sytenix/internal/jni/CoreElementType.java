/*
 * Maps each constant to its integer code; fromValue scans every constant in turn, so an unknown
 * code such as 200 throws UnsupportedOperationException instead of giving null.
 */
package com.sytenix.internal.jni;

/**
 * Stand-in for the map SDK's native core enum CoreElementType (the core library is not available): the
 * constants the SDK reads, each with a code that getValue/fromValue map both ways.
 */
public enum CoreElementType {
    NONE(0),
    VARIANT(1),
    BOOL(2),
    INT8(3),
    INT16(4),
    INT32(5),
    INT64(6),
    UINT8(7),
    UINT16(8),
    UINT32(9),
    UINT64(10),
    FLOAT32(11),
    FLOAT64(12),
    STRING(13),
    DATETIME(14),
    ARRAY(15),
    DICTIONARY(16),
    GEOMETRY(17),
    CLIENTREFERENCE(18),
    DATUMTRANSFORMATION(100),
    HORIZONTALVERTICALTRANSFORMATIONSTEP(101),
    AGGREGATIONFEATUREREDUCTION(19),
    ANNOTATIONSUBLAYER(20),
    ARCGISFEATURETABLE(21),
    ARCGISSUBLAYER(22),
    ATTACHMENT(23),
    FEATURE(24),
    FEATURECOLLECTIONTABLE(25),
    FEATUREQUERYRESULT(26),
    FEATURETABLE(27),
    FIELD(28),
    GEOPROCESSINGFEATURESET(29),
    GEOPROCESSINGPARAMETER(30),
    GRAPHIC(31),
    GRAPHICSOVERLAY(32),
    KMLTRACKELEMENT(33),
    LAYER(34),
    RELATEDFEATUREQUERYRESULT(35),
    SCALERANGEDISPLAYFILTER(36),
    SERVICEFEATURETABLE(37),
    STATISTICDEFINITION(38),
    SUBTYPESUBLAYER(39),
    SUBTYPESUBTABLE(40),
    UTILITYASSETTYPE(41),
    UTILITYASSOCIATION(42),
    UTILITYCATEGORY(43),
    UTILITYELEMENT(44),
    WIFIREADING(45),
    WMSSUBLAYER(46),
    TOKENINFO(47),
    TOKENCREDENTIAL(48),
    OAUTHUSERCREDENTIAL(49),
    OAUTHUSERTOKENINFO(50),
    OAUTHAPPLICATIONCREDENTIAL(51),
    OAUTHAPPLICATIONTOKENINFO(52),
    AGGREGATEGEOELEMENT(102),
    LEVELOFDETAIL(103);

    private final int mValue;

    CoreElementType(int value) {
        this.mValue = value;
    }

    public int getValue() {
        return this.mValue;
    }

    public static CoreElementType fromValue(int value) {
        for (CoreElementType v : values()) {
            if (v.mValue == value) {
                return v;
            }
        }
        throw new UnsupportedOperationException("Value " + value + " not found in CoreElementType.values()");
    }
}
