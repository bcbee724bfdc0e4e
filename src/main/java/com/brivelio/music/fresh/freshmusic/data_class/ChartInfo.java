/*
 * Holds one chart entry's display fields as strings, filled through setters with no constructor or
 * validation, so each field stays null until set.
 */
package com.brivelio.music.fresh.freshmusic.data_class;

public class ChartInfo {

    private String chartName;
    private String chartArtist;
    private String chartImageUrl;
    /**
     * As filled by the chart fragments, this is the 1-based position among kept rows stored as
     * text, for example "1".
     */
    private String chartRank;
    private String chartIncrease;
    /**
     * As filled by the chart fragments, this is the trimmed class attribute of the rank span, not
     * a boolean.
     */
    private String chartIncreaseYN;

    public String getChartIncreaseYN() {
        return chartIncreaseYN;
    }

    public void setChartIncreaseYN(String chartIncreaseYN) {
        this.chartIncreaseYN = chartIncreaseYN;
    }

    public String getChartIncrease() {
        return chartIncrease;
    }

    public void setChartIncrease(String chartIncrease) {
        this.chartIncrease = chartIncrease;
    }

    public String getChartName() {
        return chartName;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    public String getChartRank() {
        return chartRank;
    }

    public void setChartRank(String chartRank) {
        this.chartRank = chartRank;
    }

    public String getChartArtist() {
        return chartArtist;
    }

    public void setChartArtist(String chartArtist) {
        this.chartArtist = chartArtist;
    }

    public String getChartImageUrl() {
        return chartImageUrl;
    }

    public void setChartImageUrl(String chartImageUrl) {
        this.chartImageUrl = chartImageUrl;
    }
}
