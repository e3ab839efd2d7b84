package com.google.android.material.datepicker;

import android.view.View;

/** A calendar's header button: h() switches between the day grid and the year list. */
public final class CalendarHeaderToggle {
    public final View dayFrame;
    public final View yearFrame;

    public CalendarHeaderToggle(View dayFrame, View yearFrame) {
        this.dayFrame = dayFrame;
        this.yearFrame = yearFrame;
    }

    public void h() {
        boolean days = dayFrame.getVisibility() == View.VISIBLE;
        dayFrame.setVisibility(days ? View.GONE : View.VISIBLE);
        yearFrame.setVisibility(days ? View.VISIBLE : View.GONE);
    }
}
