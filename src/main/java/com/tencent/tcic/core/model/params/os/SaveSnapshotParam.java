/*
 * Describes one slice of a snapshot sent in pieces. snapId and snapName name the snapshot,
 * sliceData holds this slice's content as text, and sliceIndex, sliceSize, totalSlices and
 * totalSize place the slice within the whole. The class only stores these values; its users must
 * match slices by snapId and check indexes and sizes against the totals.
 */
package com.tencent.tcic.core.model.params.os;

public class SaveSnapshotParam {
     private String snapId;//截图id
     private String snapName;//截图名字
     private String sliceData;//片数据
     /**
      * The int counts read 0 when never set.
      */
     private int totalSlices;//总片数
     private int totalSize;//总大小
     private int sliceIndex;//切片序号
     private int sliceSize;//分片大小

    public String getSliceData() {
        return sliceData;
    }
    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }
    public String getSnapId() {
        return snapId;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    public void setSliceData(String sliceData) {
        this.sliceData = sliceData;
    }

    public int getSliceIndex() {
        return sliceIndex;
    }

    public void setTotalSlices(int totalSlices) {
        this.totalSlices = totalSlices;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public void setSliceIndex(int sliceIndex) {
        this.sliceIndex = sliceIndex;
    }

    public void setSliceSize(int sliceSize) {
        this.sliceSize = sliceSize;
    }
    public int getSliceSize() {
        return sliceSize;
    }
    public String getSnapName() {
        return snapName;
    }
    public int getTotalSize() {
        return totalSize;
    }
    public int getTotalSlices() {
        return totalSlices;
    }

    @Override
    public String toString() {
        // sliceData is printed in full, so the logged text grows with each slice.
        return "SaveSnapshotParam{" +
                "snapId='" + snapId + '\'' +
                ", snapName='" + snapName + '\'' +
                ", sliceData='" + sliceData + '\'' +
                ", totalSlices=" + totalSlices +
                ", totalSize=" + totalSize +
                ", sliceIndex=" + sliceIndex +
                ", sliceSize=" + sliceSize +
                '}';
    }
}
