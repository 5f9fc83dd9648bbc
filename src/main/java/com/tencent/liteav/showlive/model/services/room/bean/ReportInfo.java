/*
 * One report reason with its selection flag; the audience screen keeps at most one flag set at a
 * time.
 */
package com.tencent.liteav.showlive.model.services.room.bean;

public class ReportInfo {

    private String text;
    private boolean select;

    public ReportInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
