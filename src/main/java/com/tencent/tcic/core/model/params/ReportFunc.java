package com.tencent.tcic.core.model.params;

/**
 * Names the page function that native reports are sent to.
 */
public class ReportFunc extends BaseParams {
    private String reportFunc;

    public String getReportFunc() {
        return reportFunc;
    }
}
