package com.jalretec.huabai.ui.bean;

/** Sign-in row data. */
public class CheckInfo {
    /** One day of the sign-in row: its label and 1 when signed in. */
    public static class CheckModel {
        public final String day;
        public final int isCheck;

        public CheckModel(String day, int isCheck) {
            this.day = day;
            this.isCheck = isCheck;
        }
    }
}
