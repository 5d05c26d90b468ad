package com.calvilix.common.db;

public final class ProgressText {
    // Negative old progress values stand for fixed states; otherwise the text compares old and new progress.
    public static final String describeProgress(int oldProgress, int newProgress) {
        // A negative old value wins over the new one: (-1, 100) gives the first-step text, not the
        // completed one. (40, 0) gives the restart text.
        if (oldProgress == Dream.STATUS_COMPLETE) {
            return "已完成";
        } else if (oldProgress == Dream.STATUS_STOP) {
            return "已终止";
        } else if (oldProgress == Dream.STATUS_FIRST) {
            return "迈出第一步";
        } else if (newProgress == 100) {
            return "已完成";
        } else if (newProgress == oldProgress) {
            return "原地踏步";
        } else if (newProgress < oldProgress) {
            return newProgress == 0 ? "从新开始" : "退后一步";
        } else {
            return "前进一步";
        }
    }
}
