/*
 * Plain data holder for one API's aggregated call statistics: its name, call count, minimum,
 * maximum and average time, and 50th, 80th and 95th percentile figures. Every value is kept as a
 * String, so callers format numbers before setting them and parse them after reading. No setter
 * validates or converts its input, and a field that was never set reads as null.
 */
package com.zenrivio.csp.internal.base.instrumentation;

/**
 * Stores the aggregated information for each API
 *
 */
public class CspAPIInstrumentationInfo {
    private String apiName;
    /**
     * A count held as text, so nothing checks that it is numeric or non-negative.
     */
    private String totalCallsMade;
    private String minTimeTaken;
    private String maxTimeTaken;
    private String avgTimeTaken;
    /**
     * The three percentile fields are independent; nothing enforces that the 50th is at most the
     * 80th or the 95th.
     */
    private String avg50PercentileTime;
    private String avg80PercentileTime;
    private String avg95PercentileTime;

    public String getApiName() {
        return apiName;
    }

    public String getAvg50PercentileTime() {
        return avg50PercentileTime;
    }

    public String getAvg80PercentileTime() {
        return avg80PercentileTime;
    }

    public String getAvg95PercentileTime() {
        return avg95PercentileTime;
    }

    public String getAvgTimeTaken() {
        return avgTimeTaken;
    }

    public String getMaxTimeTaken() {
        return maxTimeTaken;
    }

    public String getMinTimeTaken() {
        return minTimeTaken;
    }

    public String getTotalCallsMade() {
        return totalCallsMade;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setAvg50PercentileTime(String avg50PercentileTime) {
        this.avg50PercentileTime = avg50PercentileTime;
    }

    public void setAvg80PercentileTime(String avg80PercentileTime) {
        this.avg80PercentileTime = avg80PercentileTime;
    }

    public void setAvg95PercentileTime(String avg95PercentileTime) {
        this.avg95PercentileTime = avg95PercentileTime;
    }

    public void setAvgTimeTaken(String avgTimeTaken) {
        this.avgTimeTaken = avgTimeTaken;
    }

    public void setMaxTimeTaken(String maxTimeTaken) {
        this.maxTimeTaken = maxTimeTaken;
    }

    public void setMinTimeTaken(String minTimeTaken) {
        this.minTimeTaken = minTimeTaken;
    }

    public void setTotalCallsMade(String totalCallsMade) {
        this.totalCallsMade = totalCallsMade;
    }
}
