package com.zenrivio.vsm.fw.scan.model

/**
 * Base class implementing abstract properties for the VSM threat definition.
 * An implementation has to be done by specific implementations that will cover JSON etc.
 */
abstract class BaseThreat {

    /** The ID of the Threat.  */
    abstract fun getThreatId(): String

    /** The name of the Threat.  */
    abstract fun getName(): String

    /** The element name of the infected object.  */
    abstract fun getElementName(): String

    /**
     * The path name or package name or class name of the infected object depending upon the file content type.
     * ex> infected.apk
     */
    abstract fun getInfectedObjectName(): String

    /**
     * The path url. ex> http://path-to-malware.example/path/to/file
     */
    abstract fun getInfectedObjectUrl(): String

    /** The infected object content type.
     * @return returns the infected object content type e.g FILE, APP etc
     */
    abstract fun getInfectedContentType(): VSMContentType

    /**
     * Class category. ex> PUP / MALWARE
     */
    abstract fun getCategory(): Category?

    /**
     * Class type. ex> TROJAN / VIRUS etc
     */
    abstract fun getThreatType(): TYPE

    /**
     * Class risk level. ex > LOW / MEDIUM / HIGH
     */
    abstract fun getRiskLevel(): RISK

    /**
     * Class weight.
     */
    abstract fun getThreatWeight(): String

    /**
     * Class variant.
     */
    abstract fun getThreatVariant(): String

    /**
     * Class reported time.
     */
    abstract fun getRecorderTime(): Long
}
